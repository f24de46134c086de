package com.caldanor.edp.bef.bizentity;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.bef.bizentity.collection.BizMgrActionCollection;
import com.caldanor.edp.bef.bizentity.json.BizEntityDeserializer;
import com.caldanor.edp.bef.bizentity.json.BizEntitySerializer;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.entity.GspCommonModel;

import java.util.LinkedHashMap;

/**
 * A business entity: the common model with the business entity's manager actions and variables.
 */
@JsonSerialize(using = BizEntitySerializer.class)
@JsonDeserialize(using = BizEntityDeserializer.class)
public class GspBusinessEntity extends GspCommonModel {
    private BizMgrActionCollection bizMgrActions = new BizMgrActionCollection();
    private LinkedHashMap<String, Object> variables = new LinkedHashMap<>();

    public BizMgrActionCollection getBizMgrActions() {
        return bizMgrActions;
    }

    /** The entity's declared variables by name, with their default values: each session starts with them. */
    public LinkedHashMap<String, Object> getVariables() {
        return variables;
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

    /**
     * The entity as a common model: a deep copy.
     */
    public IGspCommonModel copyToCommonModel() {
        return clone();
    }
}
