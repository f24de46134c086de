/*
 * Acts as the root entity, driven by metadata. It creates root data for an id, and for a child
 * code it looks up the child node across the whole entity to build child data, accessors or child
 * entities. Child entities get a context created for the same code and id, and have this entity
 * set as their parent. Calling InvokeAction on this class throws; actions run through the manager
 * instead.
 */
package com.caldanor.edp.bef.engine.core.be;

import com.caldanor.edp.bef.api.be.IBENodeEntity;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.core.be.BusinessEntity;
import com.caldanor.edp.bef.engine.api.IEngineBusinessEntity;
import com.caldanor.edp.bef.engine.common.GspBizEntityUtil;
import com.caldanor.edp.bef.engine.entity.EngineChildAccessor;
import com.caldanor.edp.bef.engine.entity.EngineChildData;
import com.caldanor.edp.bef.engine.entity.EngineRootData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

public class EngineBusinessEntity extends BusinessEntity implements IEngineBusinessEntity {
    private final GspBusinessEntity be;

    public EngineBusinessEntity(GspBusinessEntity be, String id) {
        super(id);
        this.be = be;
    }

    @Override
    public String getNodeCode() {
        return be.getMainObject().getCode();
    }

    @Override
    public IEntityData createEntityData(String id) {
        // The id is set on the data before initValue is called with the main node.
        EngineRootData data = new EngineRootData(be.getMainObject());
        data.setID(id);
        GspBizEntityUtil.initValue(be.getMainObject(), data);
        return data;
    }

    @Override
    public IEntityData createChildEntityData(String childCode, String id) {
        // The child node is looked up from the whole entity by code, not just from the main node's
        // direct children.
        IGspCommonObject childNode = GspBizEntityUtil.findNode(be, childCode);
        EngineChildData data = new EngineChildData(childNode);
        data.setID(id);
        GspBizEntityUtil.initValue(childNode, data);
        return data;
    }

    @Override
    public IEntityData createChildAccessor(String childCode, IEntityData data) {
        return new EngineChildAccessor(GspBizEntityUtil.findNode(be, childCode), data);
    }

    @Override
    public IBENodeEntity getChildBEEntity(String childCode, String id) {
        EngineChildEntity entity = new EngineChildEntity(GspBizEntityUtil.findNode(be, childCode), id);
        // The context is set and the parent is linked before the child entity is returned, so the
        // caller gets a child that is already tied to this entity.
        entity.setContext(createChildEntityContext(childCode, id));
        entity.setParent(this);
        return entity;
    }

    @Override
    public void assignDefaultValue(IEntityData data) {
        GspBizEntityUtil.assignDefaultValue(be.getMainObject(), data);
    }

    @Override
    public Object InvokeAction(String actionCode, Object... pars) {
        // This always throws with the message shown, whatever the action code.
        throw new RuntimeException("未实现");
    }
}
