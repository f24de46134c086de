/*
 * Adds a bill process code to StartBillProcessArgs. Through the super calls, one JSON object holds
 * the code under "billProcessCode", the session id, and the BizEventAgentArgs fields.
 */
package com.caldanor.edp.bif.runtime.client.spi;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public abstract class StartBillProcessByCodeArgs extends StartBillProcessArgs {
  private String billProcessCode;

  @Override
  protected void ResetBeforeLoadFrom() {
    super.ResetBeforeLoadFrom();
    // Nulls the code on reset so a value from an earlier load does not survive.
    billProcessCode = null;
  }

  @Override
  public JsonObject ConvertToJsonObject() {
    JsonObject obj = super.ConvertToJsonObject();
    BpmnModelJsonHelper.SetAttributeValue(obj, "billProcessCode", billProcessCode);
    return obj;
  }

  @Override
  public void LoadFromJsonObject(JsonObject obj) {
    super.LoadFromJsonObject(obj);
    billProcessCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "billProcessCode");
  }

  public String getBillProcessCode() {
    return billProcessCode;
  }

  public void setBillProcessCode(String value) {
    billProcessCode = value;
  }
}
