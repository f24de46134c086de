/*
 * Holds a BizEventEntity plus two string attributes, canDoExpression and bizFlowchartIdExpression.
 * The reset, save and load overrides each call the Content base first and then handle these two
 * fields. The JSON object therefore carries the base attributes and then two keys named like the
 * fields.
 */
package com.caldanor.edp.aif.common.content.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.content.IBizEventContent;
import com.caldanor.edp.aif.common.entity.impl.BizEventEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/** 
 类名:BizEventContent.java

 业务事件内容
*/
public class BizEventContent extends Content<BizEventEntity> implements IBizEventContent {
    //region field
    private String canDoExpression;
    //endregion

    private String bizFlowchartIdExpression;

    //region ResetBeforeLoadFrom
    @Override
    protected void ResetBeforeLoadFrom() {
        // The base reset runs first, so the inherited entity is nulled as well as the two
        // expressions.
        super.ResetBeforeLoadFrom();

        canDoExpression = null;
        bizFlowchartIdExpression = null;
    }
    //endregion

    //region ConvertToJsonObject
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        // The keys match the field names, and LoadFromJsonObject reads the same two keys back, so
        // renaming a key here needs the same change there.
        BpmnModelJsonHelper.SetAttributeValue(obj, "canDoExpression", canDoExpression);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartIdExpression", bizFlowchartIdExpression);
        return obj;
    }
    //endregion

    //region LoadFromJsonObject
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // Both values are read back as plain strings; the expressions are kept as text and are not
        // evaluated anywhere in this class.
        canDoExpression = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "canDoExpression");
        bizFlowchartIdExpression = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartIdExpression");
    }
    //endregion

    //region EntityClass
    @Override
    protected Class<BizEventEntity> GetEntityClass() {
        return BizEventEntity.class;
    }
    //endregion

    @Override
    public String getCanDoExpression() {
        return this.canDoExpression;
    }

    @Override
    public void setCanDoExpression(String value) {
        this.canDoExpression = value;
    }

    @Override
    public String getBizFlowchartIdExpression() {
        return this.bizFlowchartIdExpression;
    }

    @Override
    public void setBizFlowchartIdExpression(String value) {
        this.bizFlowchartIdExpression = value;
    }
}
