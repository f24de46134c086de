/*
 * Holds one variable as three strings (a key, a type name and a text value) and converts them to
 * and from a Gson JsonObject under keys of the same names, after the base class handles its own
 * attributes.
 */
package com.caldanor.edp.aif.runtime;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class VariableValueInfo extends JsonConvertableImpl {
    //region 属性
    private String key;
    private String typeName;
    /**
     * The value is kept as text next to its type name. Nothing in this class converts it to that
     * type or checks it against that type.
     */
    private String textValue;
    //endregion

    //region 构造
    public VariableValueInfo() {
        super();
    }
    //endregion

    //region 序列化
    @Override
    protected void ResetBeforeLoadFrom() {
        // All three fields return to null after the base reset, the same state a new instance
        // starts in.
        super.ResetBeforeLoadFrom();
        key = null;
        typeName = null;
        textValue = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "key", key);
        BpmnModelJsonHelper.SetAttributeValue(obj, "typeName", typeName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "textValue", textValue);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        // Each field is replaced by the attribute of the same name, so the keys here must stay in
        // step with those written in ConvertToJsonObject.
        key = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "key");
        typeName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "typeName");
        textValue = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "textValue");
    }
    //endregion

    //region Get/Set
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }
    //endregion
}
