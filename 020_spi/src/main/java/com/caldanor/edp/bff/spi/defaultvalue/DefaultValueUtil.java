package com.caldanor.edp.bff.spi.defaultvalue;

import com.caldanor.edp.bff.api.dataprocessor.IEntityPropertyMapper;
import com.caldanor.edp.bff.api.dataprocessor.MapperBEPropertyInfo;
import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the default values of a VO node into those of the BE node it maps.
 */
public final class DefaultValueUtil {
    private DefaultValueUtil() {
    }

    /**
     * Keys the values by the BE property that each VO property maps on the last of nodeCodes (the
     * root node when nodeCodes is empty); VO properties without a BE property are left out.
     */
    public static Map<String, Object> transVoDefaultValueToBe(IFSManagerContext context, VoDefaultValue defaultValue,
                                                               List<String> nodeCodes) {
        Map<String, Object> beValues = new HashMap<>();
        if (defaultValue == null || defaultValue.getDefaultValue() == null) {
            return beValues;
        }
        IEntityPropertyMapper mapper = context.getRootEntityPropertyMapper();
        if (mapper != null && nodeCodes != null && !nodeCodes.isEmpty()) {
            mapper = mapper.getMapperByVOCode(nodeCodes.get(nodeCodes.size() - 1));
        }
        if (mapper == null) {
            throw new RuntimeException("未找到VO节点的属性映射：" + nodeCodes);
        }
        for (Map.Entry<String, Object> item : defaultValue.getDefaultValue().entrySet()) {
            MapperBEPropertyInfo beProp = mapper.getBEPropertyInfoFromVO(item.getKey());
            if (beProp != null) {
                beValues.put(beProp.getBEPropertyName(), item.getValue());
            }
        }
        return beValues;
    }
}
