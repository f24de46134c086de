/*
 * Argument object pairing a VO id with a list of entity data and carrying both through JSON. The
 * entity list is written and read through VoHelper keyed by the VO id, so the id governs how the
 * list is encoded.
 */
package com.caldanor.edp.bif.runtime.client.spi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.runtime.client.adapter.VoHelper;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class MappingConditionExecutArgs extends JsonConvertableImpl {
  private String voId;
  private List<IEntityData> voEntityDatas;

  @Override
  protected void ResetBeforeLoadFrom() {
    super.ResetBeforeLoadFrom();
    voId = null;
    // Resets to an empty list rather than null, so readers after a reset see no entries.
    voEntityDatas = new ArrayList<>();
  }

  @Override
  public JsonObject ConvertToJsonObject() {
    JsonObject obj = super.ConvertToJsonObject();
    BpmnModelJsonHelper.SetAttributeValue(obj, "voId", voId);
    // Uses the current voId, so the id must be set before converting, or the entities are
    // serialized against a null id.
    BpmnModelJsonHelper.SetAttributeValue(obj, "voEntityDatas", VoHelper.SerializeVoEntities(getVoId(), voEntityDatas));
    return obj;
  }

  @Override
  public void LoadFromJsonObject(JsonObject obj) {
    super.LoadFromJsonObject(obj);
    voId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voId");
    // Runs after the voId line above because deserialization needs the id just read. The cast
    // throws ClassCastException if the stored value is not a JSON array.
    voEntityDatas = VoHelper.DeserializeVoEntities(getVoId(), JsonArray.class.cast(BpmnModelJsonHelper.GetAttributeValue(obj, "voEntityDatas")));
  }

  public String getVoId() {
    return voId;
  }

  public void setVoId(String value) {
    voId = value;
  }

  public List<IEntityData> getVoEntityDatas() {
    return voEntityDatas;
  }

  public void setVoEntityDatas(List<IEntityData> value) {
    voEntityDatas = value;
  }
}
