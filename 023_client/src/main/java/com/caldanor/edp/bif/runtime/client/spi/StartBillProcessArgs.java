/*
 * Abstract start-argument base that adds a VO function session id to BizEventAgentArgs and stores
 * it in JSON under "voFuncSessionId". Each override calls super first, so the inherited fields are
 * written and read before this one.
 */
package com.caldanor.edp.bif.runtime.client.spi;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.runtime.client.spi.BizEventAgentArgs;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public abstract class StartBillProcessArgs extends BizEventAgentArgs {
  private String voFuncSessionId;

  @Override
  protected void ResetBeforeLoadFrom() {
    super.ResetBeforeLoadFrom();
    // Clears the session id to null so a reset object carries no session from an earlier load.
    voFuncSessionId = null;
  }

  @Override
  public JsonObject ConvertToJsonObject() {
    JsonObject obj = super.ConvertToJsonObject();
    BpmnModelJsonHelper.SetAttributeValue(obj, "voFuncSessionId", voFuncSessionId);
    return obj;
  }

  @Override
  public void LoadFromJsonObject(JsonObject obj) {
    super.LoadFromJsonObject(obj);
    voFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voFuncSessionId");
  }

  public String getVoFuncSessionId() {
    return voFuncSessionId;
  }

  public void setVoFuncSessionId(String value) {
    voFuncSessionId = value;
  }

}
