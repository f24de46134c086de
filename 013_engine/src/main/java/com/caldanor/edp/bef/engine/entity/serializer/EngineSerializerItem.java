package com.caldanor.edp.bef.engine.entity.serializer;

import com.caldanor.edp.das.commonmodel.IGspCommonObject;

/**
 * Serializer item of BE engine data: the common model's serializer item for a BE node.
 */
public class EngineSerializerItem extends com.caldanor.edp.commonmodel.engine.core.data.serializer.EngineSerializerItem {
    public EngineSerializerItem(IGspCommonObject node) {
        super(node);
    }
}
