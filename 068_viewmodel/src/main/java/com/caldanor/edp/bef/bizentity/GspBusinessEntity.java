package com.caldanor.edp.bef.bizentity;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.bef.bizentity.collection.BizMgrActionCollection;
import com.caldanor.edp.bef.bizentity.json.BizEntityDeserializer;
import com.caldanor.edp.bef.bizentity.json.BizEntitySerializer;
import com.caldanor.edp.das.commonmodel.entity.GspCommonModel;

/**
 * A business entity: the common model with the business entity's manager actions.
 */
@JsonSerialize(using = BizEntitySerializer.class)
@JsonDeserialize(using = BizEntityDeserializer.class)
public class GspBusinessEntity extends GspCommonModel {
    private BizMgrActionCollection bizMgrActions = new BizMgrActionCollection();

    public BizMgrActionCollection getBizMgrActions() {
        return bizMgrActions;
    }

    /** The main object, a business-entity object. */
    @Override
    public GspBizEntityObject getMainObject() {
        return (GspBizEntityObject) super.getMainObject();
    }

    /**
     * A deep copy, made through the entity's JSON form.
     */
    @Override
    public GspBusinessEntity clone() {
        return BizEntitySerializer.fromJson(BizEntitySerializer.toJson(this));
    }
}
