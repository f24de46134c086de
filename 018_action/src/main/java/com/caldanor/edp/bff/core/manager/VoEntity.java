package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.cef.api.dataType.base.ICefDataTypeContext;
import com.caldanor.edp.cef.api.dataType.entity.ICefEntity;
import com.caldanor.edp.cef.api.dataType.entity.ICefRootEntity;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

/**
 * One row of a VO node, as far as the VO actions use it: it gives new VO data the default values
 * of the node's fields, and leads to the rows of its child nodes.
 */
class VoEntity implements ICefRootEntity {
    private final IGspCommonObject node;
    private final String id;

    VoEntity(IGspCommonObject node, String id) {
        this.node = node;
        this.id = id;
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public ICefEntity getChildEntity(String childCode, String childId) {
        return new VoEntity(CMUtil.checkNodeExists(node, childCode, null), childId);
    }

    @Override
    public void assignDefaultValue(IEntityData data) {
        CMUtil.assignDefaultValue(node, data);
    }

    @Override
    public ICefDataTypeContext getContext() {
        throw new UnsupportedOperationException("VO实体没有数据类型上下文");
    }
}
