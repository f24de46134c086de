/*
 * Adds the runtime settings shared by creation and writeback processes: an enabled flag and the
 * ids of the event-router conditions, mapping conditions, mapping mode and save mode. These are
 * layered onto the base bill-process JSON form. ConvertToJsonObject lets the superclass build the
 * object and then appends five keys. LoadFromJsonObject lets the superclass read first and then
 * reads the same five keys back, so the key strings in the two methods must stay identical for a
 * round trip.
 */
package com.caldanor.edp.bif.common.slimentity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * The Implements Of AbstractRt BillProcess Entity
 * 
 */
public abstract class AbstractRtSlimBillProcessEntity extends AbstractSlimBillProcessEntity implements IRtSlimBillProcessEntity {

	/**
	 * 是否启用
	 */
	private boolean isEnabled;
	
	/**
	 * 获取事件路由条件设置
	 */
	private String eventRouterConditionsId ;
	
	/**
	 * 获取映射条件设置
	 */
	private String mappingConditionsId ;
	
	/**
	 * 获取映射模式设置
	 */
	private String mappingModeId ;

	
	/**
	 * 保存方式
	 */
	private String saveModeId ;
	
	/**
	 * Restores the five fields declared here to false and null, the same values they hold on a
	 * newly built instance.
	 */
	@Override
	protected void ResetBeforeLoadFrom() 
	{
		isEnabled = false;
        eventRouterConditionsId = null;
        mappingConditionsId = null;
        mappingModeId = null;
        saveModeId = null;
	}
	
	@Override
	public JsonObject ConvertToJsonObject()	{
		// Superclass fields are written first, and the keys added here go into that same object
		// after them.
		JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "isEnabled", isEnabled);
        BpmnModelJsonHelper.SetAttributeValue(obj, "eventRouterConditionsId", eventRouterConditionsId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingConditionsId", mappingConditionsId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingModeId", mappingModeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "saveModeId", saveModeId);

		return obj;
	}	

	@Override
	public void LoadFromJsonObject(JsonObject obj){
        // Base fields are read before these five, so the whole inheritance chain fills from one
        // flat object.
        super.LoadFromJsonObject(obj);

        isEnabled = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "isEnabled");
        eventRouterConditionsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "eventRouterConditionsId");
        mappingConditionsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingConditionsId");
        mappingModeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingModeId");
        saveModeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "saveModeId");
	}

	/**
	 * The getter and setter pairs below only read or write the fields and do no validation, so
	 * null ids are accepted as they are.
	 */
	@Override
	public boolean getIsEnabled(){
        return isEnabled;
	}
	@Override
	public void setIsEnabled(boolean value){
        this.isEnabled = value;
	}

	@Override
	public String getEventRouterConditionsId(){
        return eventRouterConditionsId;
	}
	@Override
	public void setEventRouterConditionsId(String value){
        this.eventRouterConditionsId = value;
	}

	@Override
	public String getMappingConditionsId(){
        return mappingConditionsId;
	}
	@Override
	public void setMappingConditionsId(String value){
        this.mappingConditionsId = value;
	}

	@Override
	public String getMappingModeId(){
        return mappingModeId;
	}
	@Override
	public void setMappingModeId(String value){
        this.mappingModeId = value;
	}

	@Override
	public String getSaveModeId(){
        return saveModeId;
	}
	@Override
	public void setSaveModeId(String value){
        this.saveModeId = value;
	}


}
