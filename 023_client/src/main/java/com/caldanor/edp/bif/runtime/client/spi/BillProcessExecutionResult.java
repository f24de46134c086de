/*
 * Holds one ConditionResult and carries it through JSON under the key "conditionResult", on top of
 * the base class's own serialization. Each override calls super first, so base fields are handled
 * before this one.
 */
package com.caldanor.edp.bif.runtime.client.spi;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.bif.runtime.ConditionResult;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class BillProcessExecutionResult extends JsonConvertableImpl {
  private ConditionResult conditionResult;

  @Override
  protected void ResetBeforeLoadFrom() {
    super.ResetBeforeLoadFrom();
    conditionResult = null;
  }

  @Override
  public JsonObject ConvertToJsonObject() {
    JsonObject obj = super.ConvertToJsonObject();
    BpmnModelJsonHelper.SetAttributeValue(obj, "conditionResult", conditionResult);
    return obj;
  }

  @Override
  public void LoadFromJsonObject(JsonObject obj) {
    super.LoadFromJsonObject(obj);
    conditionResult = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "conditionResult", ConditionResult.class);
  }

  public ConditionResult getConditionResult() {
    return conditionResult;
  }

  public void setConditionResult(ConditionResult value) {
    conditionResult = value;
  }
}
