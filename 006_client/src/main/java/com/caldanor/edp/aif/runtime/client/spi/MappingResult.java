/*
 * Abstract base for mapping results: a model id and a change detail, converted to and from a JSON
 * object after the base class's attributes. The change detail goes through VoHelper keyed by the
 * model id, so the two values are serialized and deserialized together.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.runtime.client.adapter.VoHelper;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * 法定单据间映射基类映射结果
 */
public abstract class MappingResult extends JsonConvertableImpl {
    private String voId;

    private com.caldanor.edp.cef.entity.changeset.IChangeDetail changeDetail;

    public MappingResult() {
    }

    // region ResetBeforeLoadFrom

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();

        this.voId = null;
        this.changeDetail = null;
    }

    // endregion

    // region ConvertToJsonObject

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "voId", voId);

        // VoHelper receives voId along with the change detail, so voId should be set before
        // conversion.
        BpmnModelJsonHelper.SetAttributeValue(obj, "changeDetail",
                VoHelper.SerializeVoChangeDetail(this.voId, this.changeDetail));

        return obj;
    }

    // endregion

    // region LoadFromJsonObject

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.voId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voId");
        // voId is loaded on the line above because DeserializeVoChangeDetail needs it; the
        // changeDetail attribute is read as a string, not as a JSON object.
        this.changeDetail = VoHelper.DeserializeVoChangeDetail(this.voId,
                BpmnModelJsonHelper.GetAttributeValueAsString(obj, "changeDetail"));
    }

    // endregion

    // region 属性

    /**
     * <p>目标单据模型ID</p>
     */
    public String getVoId() {
        return this.voId;
    }

    public void setVoId(String voId) {
        this.voId = voId;
    }

    /**
     * <p>单据（根实体）变更集</p>
     */
    public final com.caldanor.edp.cef.entity.changeset.IChangeDetail getChangeDetail() {
        return this.changeDetail;
    }

    public final void setChangeDetail(com.caldanor.edp.cef.entity.changeset.IChangeDetail value) {
        this.changeDetail = value;
    }

    // endregion
}
