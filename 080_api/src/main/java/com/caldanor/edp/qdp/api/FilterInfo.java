/*
 * Describes one filter entry tied to a data source: the source object and element with their names
 * and UDT infos, an actual-to-formal parameter string, and a compare type kept as free text. It is
 * a plain Jackson bean with no custom serializer, so the @JsonProperty names on the fields give
 * the JSON keys directly. Entries can nest: OtherInfos holds further FilterInfo objects, each of
 * which may hold its own, so the structure forms a tree whose depth nothing here limits.
 */
package com.caldanor.edp.qdp.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;

import java.util.ArrayList;
import java.util.List;

public class FilterInfo implements ISerializer {

    /**
     * The annotation applies to the field after the blank line; that field is the node tag
     * returned through ISerializer and starts as the class name.
     */
    @JsonProperty("NodeType")

    private String nodeType = "FilterInfo";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    @JsonProperty("DataSrcID")
    private String dataSrcID;
    @JsonProperty("ActualFormalParameter")
    private String actualFormalParameter;
    @JsonProperty("SourceObjectID")
    private String sourceObjectID;
    @JsonProperty("SourceObjectName")
    private String sourceObjectName;
    @JsonProperty("SourceElementID")
    private String sourceElementID;
    @JsonProperty("SourceElementName")
    private String sourceElementName;
    @JsonProperty("SourceUdtInfos")
    private List<UdtInfo> sourceUdtInfo = new ArrayList<>();

    @JsonProperty("ShowOtherInfosNames")
    private String showOtherInfosNames;

    /**
     * Kept as a plain string, so any value is accepted; no enum narrows it.
     */
    @JsonProperty("CompareType")
    private String compareType;

    /**
     * Starts as an empty list, never null, on a new instance; the getter returns the live list and
     * the setter stores the caller's reference as is.
     */
    @JsonProperty("OtherInfos")
    private List<FilterInfo> otherInfos = new ArrayList<>();

    public String getDataSrcID() {
        return dataSrcID;
    }

    public void setDataSrcID(String dataSrcID) {
        this.dataSrcID = dataSrcID;
    }

    public String getActualFormalParameter() {
        return actualFormalParameter;
    }

    public void setActualFormalParameter(String actualFormalParameter) {
        this.actualFormalParameter = actualFormalParameter;
    }

    public String getSourceObjectID() {
        return sourceObjectID;
    }

    public void setSourceObjectID(String sourceObjectID) {
        this.sourceObjectID = sourceObjectID;
    }

    public String getSourceObjectName() {
        return sourceObjectName;
    }

    public void setSourceObjectName(String sourceObjectName) {
        this.sourceObjectName = sourceObjectName;
    }

    public String getSourceElementID() {
        return sourceElementID;
    }

    public void setSourceElementID(String sourceElementID) {
        this.sourceElementID = sourceElementID;
    }

    public String getSourceElementName() {
        return sourceElementName;
    }

    public void setSourceElementName(String sourceElementName) {
        this.sourceElementName = sourceElementName;
    }

    public String getCompareType() {
        return compareType;
    }

    public void setCompareType(String compareType) {
        this.compareType = compareType;
    }

    public List<UdtInfo> getSourceUdtInfo() {
        return sourceUdtInfo;
    }

    public void setSourceUdtInfo(List<UdtInfo> sourceUdtInfo) {
        this.sourceUdtInfo = sourceUdtInfo;
    }

    public String getShowOtherInfosNames() {
        return showOtherInfosNames;
    }

    public void setShowOtherInfosNames(String showOtherInfosNames) {
        this.showOtherInfosNames = showOtherInfosNames;
    }

    public List<FilterInfo> getOtherInfos() {
        return otherInfos;
    }

    public void setOtherInfos(List<FilterInfo> otherInfos) {
        this.otherInfos = otherInfos;
    }
}
