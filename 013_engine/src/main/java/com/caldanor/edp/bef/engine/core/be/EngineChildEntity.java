/*
 * Does for one child node what the root entity does for the main node. Data, accessors and
 * grandchild entities are resolved from this node's own subtree. Each getChildBEEntity call goes
 * one level deeper, with the new entity's parent set to this one.
 */
package com.caldanor.edp.bef.engine.core.be;

import com.caldanor.edp.bef.api.be.IBENodeEntity;
import com.caldanor.edp.bef.core.be.BENodeEntity;
import com.caldanor.edp.bef.engine.api.IEngineChildEntity;
import com.caldanor.edp.bef.engine.common.GspBizEntityUtil;
import com.caldanor.edp.bef.engine.entity.EngineChildAccessor;
import com.caldanor.edp.bef.engine.entity.EngineChildData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class EngineChildEntity extends BENodeEntity implements IEngineChildEntity {
    /**
     * This is the metadata node the entity stands for. It is fixed at construction and used for
     * every lookup and value initialization.
     */
    private final IGspCommonObject node;

    public EngineChildEntity(IGspCommonObject beNode, String dataId) {
        super(dataId);
        node = beNode;
    }

    @Override
    public IEntityData createEntityData(String id) {
        EngineChildData data = new EngineChildData(node);
        data.setID(id);
        GspBizEntityUtil.initValue(node, data);
        return data;
    }

    @Override
    public IEntityData createChildEntityData(String childCode, String id) {
        // The search starts at this node, so the code is resolved within this node's subtree, not
        // across the whole entity.
        IGspCommonObject childNode = GspBizEntityUtil.findNode(node, childCode);
        EngineChildData data = new EngineChildData(childNode);
        data.setID(id);
        GspBizEntityUtil.initValue(childNode, data);
        return data;
    }

    @Override
    public IEntityData createChildAccessor(String childCode, IEntityData data) {
        return new EngineChildAccessor(GspBizEntityUtil.findNode(node, childCode), data);
    }

    @Override
    public IBENodeEntity getChildBEEntity(String childCode, String id) {
        // The new child is built from the node found under this node and keeps that node for its
        // own deeper lookups.
        EngineChildEntity entity = new EngineChildEntity(GspBizEntityUtil.findNode(node, childCode), id);
        entity.setContext(createChildEntityContext(childCode, id));
        entity.setParent(this);
        return entity;
    }

    @Override
    public void assignDefaultValue(IEntityData data) {
        GspBizEntityUtil.assignDefaultValue(node, data);
    }

    @Override
    public Object InvokeAction(String actionCode, Object... pars) {
        // This always throws, as on the root entity.
        throw new RuntimeException("未实现");
    }
}
