/*
 * Copies field values between a BE row and a VO row of one node. The VO node's own field list
 * drives the copy, so only fields defined on the VO node and mapped to a BE element are touched.
 * Both directions use the same VO-to-BE lookup, and child rows get a new convertor built from the
 * child node's mapper.
 */
package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.bff.api.dataprocessor.MapperBEPropertyInfo;
import com.caldanor.edp.bff.spi.AbstractDataConvertor;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * Copies the mapped fields of one VO node between BE and VO data; child nodes have the BE's node
 * codes.
 */
class VoDataConvertor extends AbstractDataConvertor {
    private final VoEntityPropertyMapper mapper;

    VoDataConvertor(VoEntityPropertyMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    protected void mappingEntityDataProperties(IEntityData beData, IEntityData vmData) {
        for (IGspCommonField field : mapper.getVoObject().getContainElements()) {
            // Example: a VO field labelled Amt, mapped to BE element Amount, gets beData's Amount
            // value. A field with no mapping is not set, so vmData keeps whatever it already held.
            MapperBEPropertyInfo beProp = mapper.getBEPropertyInfoFromVO(field.getLabelID());
            if (beProp != null) {
                vmData.setValue(field.getLabelID(), beData.getValue(beProp.getBEPropertyName()));
            }
        }
    }

    @Override
    protected void mappingEntityDataPropertiesFromVo(IEntityData beData, IEntityData vmData) {
        for (IGspCommonField field : mapper.getVoObject().getContainElements()) {
            MapperBEPropertyInfo beProp = mapper.getBEPropertyInfoFromVO(field.getLabelID());
            if (beProp != null) {
                beData.setValue(beProp.getBEPropertyName(), vmData.getValue(field.getLabelID()));
            }
        }
    }

    @Override
    public AbstractDataConvertor getChildDataConvertor(String childCode) {
        VoEntityPropertyMapper childMapper = (VoEntityPropertyMapper) mapper.getMapperByVOCode(childCode);
        return childMapper == null ? null : new VoDataConvertor(childMapper);
    }
}
