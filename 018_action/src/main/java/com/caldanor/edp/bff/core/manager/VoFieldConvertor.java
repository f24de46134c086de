package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.bff.api.dataprocessor.IFilterFieldConvertor;
import com.caldanor.edp.bff.api.dataprocessor.MapperBEPropertyInfo;
import com.caldanor.edp.bff.spi.AbstractDefaultValueConvertor;

import java.util.HashMap;

/**
 * Names the BE field of a root VO field, for filters, sorts and default values; a field without
 * a mapping keeps its name in filters and is left out of default values.
 */
class VoFieldConvertor extends AbstractDefaultValueConvertor implements IFilterFieldConvertor {
    private final VoEntityPropertyMapper mapper;

    VoFieldConvertor(VoEntityPropertyMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String transFilterField(String voField) {
        MapperBEPropertyInfo beProp = mapper.getBEPropertyInfoFromVO(voField);
        return beProp == null ? voField : beProp.getBEPropertyName();
    }

    @Override
    protected void convertDefaultFormVo(String voKey, Object value, HashMap<String, Object> beDefaultValue) {
        MapperBEPropertyInfo beProp = mapper.getBEPropertyInfoFromVO(voKey);
        if (beProp != null) {
            beDefaultValue.put(beProp.getBEPropertyName(), value);
        }
    }
}
