package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.runtime.client.adapter.VoHelper;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Event-agent arguments that add VO change details and VO entity data to AgentArgs. Both lists are
 * serialized through VoHelper against the VO id inherited from the parent. That is why super runs
 * first on both load and save.
 */
public class BizEventAgentArgs extends AgentArgs {

    /**
     * Both lists start empty, so the getters return non-null lists until a set or load replaces
     * them.
     */
    private List<IChangeDetail> voChangeDetails = new ArrayList<>();

    private List<IEntityData> voEntityDatas = new ArrayList<>();

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "voChangeDetails", VoHelper.SerializeVoChangeDetails(this.getVoId(), voChangeDetails));
        // Entity data is encoded against the same VO id as the change details.
        BpmnModelJsonHelper.SetAttributeValue(obj, "voEntityDatas", VoHelper.SerializeVoEntities(this.getVoId(), voEntityDatas));
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // These decodes depend on getVoId returning the id that super.LoadFromJsonObject just
        // read. Moving them above that call would decode against a cleared id.
        voChangeDetails = VoHelper.DeserializeVoChangeDetails(this.getVoId(), (JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "voChangeDetails"));
        voEntityDatas = VoHelper.DeserializeVoEntities(this.getVoId(), (JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "voEntityDatas"));
    }

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // The reset gives fresh lists instead of clearing them, so lists handed in through the
        // setters are left untouched.
        voChangeDetails = new ArrayList<>();
        voEntityDatas = new ArrayList<>();
    }

    public List<IChangeDetail> getVoChangeDetails() {
        return voChangeDetails;
    }

    public void setVoChangeDetails(List<IChangeDetail> voChangeDetails) {
        this.voChangeDetails = voChangeDetails;
    }

    public final List<IEntityData> getVoEntityDatas() {
        return voEntityDatas;
    }

    public final void setVoEntityDatas(List<IEntityData> value) {
        voEntityDatas = value;
    }
}
