/*
 * Describes one condition: an identifier, an enabled flag, a name, a ConditionType, the condition
 * content and remarks. These are exposed through IConditionEntity and converted to and from a Gson
 * JsonObject. The type is stored as its constant name and parsed back with valueOf, while the
 * other fields use the matching string or boolean helper calls.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.bif.common.entity.ConditionType;
import com.caldanor.edp.bif.common.entity.IConditionEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class ConditionEntity extends JsonConvertableImpl implements IConditionEntity {
    private String id;//表达式标识字段；
    private boolean isEnabled;//是否启用字段；
    private String name;//名称字段；
    private ConditionType type;//条件类型字段；
    private String content;//条件内容字段；
    private String remarks = null;//备注字段；

    /**
     * Returns every field to its zero value, so type stays null after reset until
     * LoadFromJsonObject or setType fills it.
     */
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        id = null;
        isEnabled = false;
        name = null;
        type = null;
        content = null;
        remarks = null;
    }


    /**
     * Calls type.name(), so the type must be set first; on a new or just-reset instance, where
     * type is null, this throws NullPointerException.
     */
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "id", id);
        BpmnModelJsonHelper.SetAttributeValue(obj, "isEnabled", isEnabled);
        BpmnModelJsonHelper.SetAttributeValue(obj, "name", name);
        BpmnModelJsonHelper.SetAttributeValue(obj, "type", type.name());
        BpmnModelJsonHelper.SetAttributeValue(obj, "content", content);
        BpmnModelJsonHelper.SetAttributeValue(obj, "remarks", remarks);
        return obj;
    }


    /**
     * Turns the stored type string back into a ConditionType with valueOf, so a string naming no
     * constant throws IllegalArgumentException and a null one throws NullPointerException. Because
     * content and remarks are read after the type, such a failure leaves them unloaded from this
     * object.
     */
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        id = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "id");
        isEnabled = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "isEnabled");
        name = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "name");
        type = ConditionType.valueOf(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "type"));
        content = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "content");
        remarks = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "remarks");
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean getIsEnabled() {
        return isEnabled;
    }

    @Override
    public void setIsEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public ConditionType getType() {
        return type;
    }

    @Override
    public void setType(ConditionType type) {
        this.type = type;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getRemarks() {
        return remarks;
    }

    @Override
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
