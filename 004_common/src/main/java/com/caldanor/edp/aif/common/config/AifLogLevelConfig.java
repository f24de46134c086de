/*
 * Holds a log-level configuration: the level as an AifLogLevel name, a write-all-info flag and
 * eight lists of id strings. It converts to and from a JsonObject through BpmnModelJsonHelper.
 * Each list travels as one string attribute, produced by StringListToJson and parsed back by
 * StringListFromJson. A new instance and a reset both start at level NONE with empty lists.
 * Getters and setters hand out and take the list objects themselves.
 */
package com.caldanor.edp.aif.common.config;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class AifLogLevelConfig extends JsonConvertableImpl {

    /**
     * 单据日志等级
     */
    private String logLevel;

    /**
     * 是否记录全部信息
     */
    private boolean writeAllInfo;

    private List<String> bifCpIds;

    private List<String> bifWpIds;

    private List<String> aifEventIds;

    private List<String> aifCpIds;

    private List<String> aifWpIds;

    private List<String> aifCrIds;

    private List<String> aifWrIds;

    /**
     * AIF动作
     */
    private List<String> aifActionIds;

    public AifLogLevelConfig() {
        // The level is kept as the enum constant's name, a String, not as the enum itself.
        logLevel = AifLogLevel.NONE.name();
        bifCpIds = new ArrayList<String>();
        bifWpIds = new ArrayList<String>();
        aifEventIds = new ArrayList<String>();
        aifCpIds = new ArrayList<String>();
        aifWpIds = new ArrayList<String>();
        aifCrIds = new ArrayList<String>();
        aifWrIds = new ArrayList<String>();
        aifActionIds = new ArrayList<String>();

    }

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.writeAllInfo = false;
        this.logLevel = AifLogLevel.NONE.name();

        // Lists are emptied in place, so a list handed in through a setter is emptied for its
        // caller too. A null set that way would make this throw.
        bifCpIds.clear();
        bifWpIds.clear();
        aifEventIds.clear();
        aifCpIds.clear();
        aifWpIds.clear();
        aifCrIds.clear();
        aifWrIds.clear();
        aifActionIds.clear();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "writeAllInfo", this.writeAllInfo);
        BpmnModelJsonHelper.SetAttributeValue(obj, "logLevel", this.logLevel);
        // Each list is encoded by StringListToJson and stored under the attribute named after its
        // field; the load path reads the same names back.
        BpmnModelJsonHelper.SetAttributeValue(obj, "bifCpIds", BpmnModelJsonHelper.StringListToJson(this.bifCpIds));
        BpmnModelJsonHelper.SetAttributeValue(obj, "bifWpIds", BpmnModelJsonHelper.StringListToJson(this.bifWpIds));
        BpmnModelJsonHelper.SetAttributeValue(obj, "aifEventIds", BpmnModelJsonHelper.StringListToJson(this.aifEventIds));
        BpmnModelJsonHelper.SetAttributeValue(obj, "aifCpIds", BpmnModelJsonHelper.StringListToJson(this.aifCpIds));
        BpmnModelJsonHelper.SetAttributeValue(obj, "aifWpIds", BpmnModelJsonHelper.StringListToJson(this.aifWpIds));
        BpmnModelJsonHelper.SetAttributeValue(obj, "aifCrIds", BpmnModelJsonHelper.StringListToJson(this.aifCrIds));
        BpmnModelJsonHelper.SetAttributeValue(obj, "aifWrIds", BpmnModelJsonHelper.StringListToJson(this.aifWrIds));
        BpmnModelJsonHelper.SetAttributeValue(obj, "aifActionIds", BpmnModelJsonHelper.StringListToJson(this.aifActionIds));
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.writeAllInfo = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "writeAllInfo");
        // Taken as stored, without the AifLogLevel.valueOf check that setLogLevel applies, so any
        // string the helper returns ends up here.
        this.logLevel = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "logLevel");

        // Each list field is replaced by what StringListFromJson returns, not refilled, so a list
        // fetched earlier through a getter no longer reflects this config.
        this.bifCpIds = BpmnModelJsonHelper.StringListFromJson(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bifCpIds"));

        this.bifWpIds = BpmnModelJsonHelper.StringListFromJson(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bifWpIds"));

        this.aifEventIds = BpmnModelJsonHelper.StringListFromJson(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "aifEventIds"));

        this.aifCpIds = BpmnModelJsonHelper.StringListFromJson(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "aifCpIds"));

        this.aifWpIds = BpmnModelJsonHelper.StringListFromJson(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "aifWpIds"));

        this.aifCrIds = BpmnModelJsonHelper.StringListFromJson(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "aifCrIds"));
        this.aifWrIds = BpmnModelJsonHelper.StringListFromJson(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "aifWrIds"));

        this.aifActionIds = BpmnModelJsonHelper.StringListFromJson(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "aifActionIds"));

    }

    public String getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(String logLevel) {
        // Round-trips through AifLogLevel.valueOf, which is case-sensitive. "WARNING" is stored as
        // is, while "warning" or an unknown name throws IllegalArgumentException and null throws
        // NullPointerException, leaving the old level in place.
        this.logLevel = AifLogLevel.valueOf(logLevel).name();
    }

    public boolean isWriteAllInfo() {
        return writeAllInfo;
    }

    public void setWriteAllInfo(boolean writeAllInfo) {
        this.writeAllInfo = writeAllInfo;
    }

    public List<String> getBifCpIds() {
        // Returns the live list; adding to it changes what ConvertToJsonObject writes.
        return bifCpIds;
    }

    public void setBifCpIds(List<String> bifCpIds) {
        // Stores the caller's list itself, with no copy.
        this.bifCpIds = bifCpIds;
    }

    public List<String> getBifWpIds() {
        return bifWpIds;
    }

    public void setBifWpIds(List<String> bifWpIds) {
        this.bifWpIds = bifWpIds;
    }

    public List<String> getAifEventIds() {
        return aifEventIds;
    }

    public void setAifEventIds(List<String> aifEventIds) {
        this.aifEventIds = aifEventIds;
    }

    public List<String> getAifCpIds() {
        return aifCpIds;
    }

    public void setAifCpIds(List<String> aifCpIds) {
        this.aifCpIds = aifCpIds;
    }

    public List<String> getAifWpIds() {
        return aifWpIds;
    }

    public void setAifWpIds(List<String> aifWpIds) {
        this.aifWpIds = aifWpIds;
    }

    public List<String> getAifCrIds() {
        return aifCrIds;
    }

    public void setAifCrIds(List<String> aifCrIds) {
        this.aifCrIds = aifCrIds;
    }

    public List<String> getAifWrIds() {
        return aifWrIds;
    }

    public void setAifWrIds(List<String> aifWrIds) {
        this.aifWrIds = aifWrIds;
    }

    public List<String> getAifActionIds() {
        return aifActionIds;
    }

    public void setAifActionIds(List<String> aifActionIds) {
        this.aifActionIds = aifActionIds;
    }
}
