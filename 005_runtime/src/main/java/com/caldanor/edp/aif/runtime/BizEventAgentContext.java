/*
 * Context for a business event agent: a VO id, a business event id and two string lists, change
 * details and entity data. StringListToJson turns each list into a single JSON text, which is
 * stored as a string attribute. On load that string is read back and StringListFromJson turns it
 * into a list again, so the two helpers must stay a matching pair.
 */
package com.caldanor.edp.aif.runtime;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

//业务事件代理上下文
public class BizEventAgentContext extends JsonConvertableImpl {
    /**
     * Both lists start empty, so their getters return lists on a new object.
     */
    public BizEventAgentContext(){
        this.voChangeDetails  = new ArrayList<>();
        this.voEntityDatas = new ArrayList<>();
    }

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.voId = null;
        this.bizEventId = null;
        // New lists replace the old ones, so lists a caller already holds keep their items.
        this.voChangeDetails = new ArrayList<>();
        this.voEntityDatas = new ArrayList<>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue( obj, "voId", voId );
        BpmnModelJsonHelper.SetAttributeValue( obj, "bizEventId", bizEventId );

        // The list is written as text, not as a JSON array, and reading it as a string on load
        // depends on that.
        BpmnModelJsonHelper.SetAttributeValue( obj, "voChangeDetails", BpmnModelJsonHelper.StringListToJson( this.voChangeDetails ) );
        BpmnModelJsonHelper.SetAttributeValue( obj, "voEntityDatas", BpmnModelJsonHelper.StringListToJson( this.voEntityDatas ) );
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        voId = BpmnModelJsonHelper.GetAttributeValueAsString( obj, "voId" );
        bizEventId = BpmnModelJsonHelper.GetAttributeValueAsString( obj, "bizEventId" );

        this.voChangeDetails = BpmnModelJsonHelper.StringListFromJson( BpmnModelJsonHelper.GetAttributeValueAsString( obj, "voChangeDetails" ) );
        this.voEntityDatas = BpmnModelJsonHelper.StringListFromJson( BpmnModelJsonHelper.GetAttributeValueAsString( obj, "voEntityDatas" ) );
    }

    //VO节点编号
    private String voId;
    /**
     * Fields sit after the methods; only these four are written and read.
     */
    private String bizEventId; //业务事件ID
    private List<String> voChangeDetails;
    private List<String> voEntityDatas; //vo实体

    public String getVoId() {
        return voId;
    }

    public void setVoId(String voId) {
        this.voId = voId;
    }

    public String getBizEventId() {
        return bizEventId;
    }

    public void setBizEventId(String bizEventId) {
        this.bizEventId = bizEventId;
    }

    public List<String> getVoChangeDetails() {
        return voChangeDetails;
    }

    public void setVoChangeDetails(List<String> voChangeDetails) {
        this.voChangeDetails = voChangeDetails;
    }

    public List<String> getVoEntityDatas() {
        return voEntityDatas;
    }

    public void setVoEntityDatas(List<String> voEntityDatas) {
        this.voEntityDatas = voEntityDatas;
    }
}
