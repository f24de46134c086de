/*
 * Describes one bill record for tracking: its data id, caption and summary, a flag for whether
 * tracking can go further, a list of tracking mapping associations and a list of child table
 * infos. The object converts to and from JSON field by field. The two lists are nested as
 * TrackingMappingAssociation and BillChildInfo objects, and each BillChildInfo carries its own
 * BillItemInfo list. Every override calls the base class before it handles these fields.
 */
package com.caldanor.edp.bif.runtime.tracking;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 单据数据信息
 */
public class BillDataInfo extends JsonConvertableImpl {
    /**
     * 数据标识
     */
    private String dataId;

    /**
     * 标题
     */
    private String caption;

    /**
     * 摘要
     */
    private String summary;

    /**
     * 是否可继续穿透
     */
    private boolean canContinueTracking;

    /**
     * 穿透映射关系
     */
    private List<TrackingMappingAssociation> trackingMappingAssociations;

    /**
     * 单据子表信息
     */
    private List<BillChildInfo> billChildInfos = new ArrayList<BillChildInfo>();

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();

        dataId = null;

        caption = null;

        summary = null;

        // False is also the default that a new instance has, so for this flag a reset object
        // matches a fresh one.
        canContinueTracking = false;

        trackingMappingAssociations = null;

        // Child infos get a new empty list, while trackingMappingAssociations above is set to
        // null. The two lists therefore differ in their empty state after reset.
        billChildInfos = new ArrayList<BillChildInfo>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "dataId", dataId);

        BpmnModelJsonHelper.SetAttributeValue(obj, "caption", caption);

        BpmnModelJsonHelper.SetAttributeValue(obj, "summary", summary);

        BpmnModelJsonHelper.SetAttributeValue(obj, "canContinueTracking", canContinueTracking);

        // Unlike billChildInfos, this list may be null here. It has no initializer, so it is null
        // on a new instance, and reset also sets it to null.
        BpmnModelJsonHelper.SetAttributeValue(obj, "trackingMappingAssociations", trackingMappingAssociations);

        BpmnModelJsonHelper.SetAttributeValue(obj, "billChildInfos", billChildInfos);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        dataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "dataId");

        caption = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "caption");

        summary = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "summary");

        // Read with the boolean accessor to fill the primitive field that ConvertToJsonObject
        // writes from canContinueTracking.
        canContinueTracking = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "canContinueTracking");

        // The class arguments decide which element type is built for each list. Each BillChildInfo
        // element carries its own nested BillItemInfo list.
        trackingMappingAssociations = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "trackingMappingAssociations", TrackingMappingAssociation.class);

        billChildInfos = BpmnModelJsonHelper.GetAttributeValueAsList(obj, "billChildInfos", BillChildInfo.class);
    }

    /**
     * 数据标识
     */
    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    /**
     * 标题
     */
    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * 摘要
     */
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * 是否可继续穿透
     */
    public boolean getCanContinueTracking() {
        return canContinueTracking;
    }

    public void setCanContinueTracking(boolean canContinueTracking) {
        this.canContinueTracking = canContinueTracking;
    }

    /**
     * 穿透映射关系
     */
    public List<TrackingMappingAssociation> getTrackingMappingAssociations() {
        // Can return null, because this field has no initializer and reset sets it to null.
        // Callers that iterate over it should check for null first.
        return trackingMappingAssociations;
    }

    public void setTrackingMappingAssociations(List<TrackingMappingAssociation> trackingMappingAssociations) {
        this.trackingMappingAssociations = trackingMappingAssociations;
    }

    /**
     * 单据子表信息
     */
    public List<BillChildInfo> getBillChildInfos() {
        // Starts as an empty list on a new or reset object, so iterating right after construction
        // finds no elements instead of failing.
        return billChildInfos;
    }

    public void setBillChildInfos(List<BillChildInfo> billChildInfos) {
        this.billChildInfos = billChildInfos;
    }
}
