/*
 * Describes one data-permission entry: which element of which source object it applies to, the
 * object that is granted the permission with its display name, and the field the permission is
 * applied through, plus the UDT infos of the source element. Its JSON form is written and read by
 * DataRightItemSerializer and DataRightItemDeserializer named in the class annotations, so Jackson
 * hands the whole object to them instead of mapping fields by their @JsonProperty names on its
 * own. DataSource keeps these entries in its DataRightSet list.
 */
package com.caldanor.edp.qdp.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.DataRightItemDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.DataRightItemSerializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据权限项
 */
@JsonSerialize(using = DataRightItemSerializer.class)
@JsonDeserialize(using = DataRightItemDeserializer.class)
public class DataRightItem implements ISerializer {
    /**
     * Node tag returned through ISerializer; it starts as the class name and any value passed to
     * setNodeType replaces it.
     */
    @JsonProperty("NodeType")
    private String nodeType = "DataRightItem";
    @JsonProperty("ID")
    private String id;
    @JsonProperty("ElementID")
    private String elementID;
    /**
     * 字段Code + 字段显示名称
     */
    @JsonProperty("ElementName")
    private String elementName;
    //字段所属数据源的ID
    @JsonProperty("SourceObjectID")
    private String sourceObjectID;
    //被赋权对象
    @JsonProperty("DataRightObject")
    private String dataRightObject;
    //被赋权对象的显示名称
    @JsonProperty("DataRightObjectName")
    private String dataRightObjectName;
    //数据权限应用字段的ID
    @JsonProperty("DataRightField")
    private String dataRightField;

    @Override
    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String v) {
        nodeType = v;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getElementID() {
        return elementID;
    }

    public void setElementID(String v) {
        elementID = v;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getSourceObjectID() {
        return sourceObjectID;
    }

    public void setSourceObjectID(String v) {
        this.sourceObjectID = v;
    }

    public String getDataRightObject() {
        return dataRightObject;
    }

    public void setDataRightObject(String v) {
        this.dataRightObject = v;
    }

    public String getDataRightObjectName() {
        return dataRightObjectName;
    }

    public void setDataRightObjectName(String dataRightObjectName) {
        this.dataRightObjectName = dataRightObjectName;
    }

    public String getDataRightField() {
        return dataRightField;
    }

    public void setDataRightField(String v) {
        this.dataRightField = v;
    }


    /**
     * Starts empty, never null, on a new instance; the setter stores the caller's list reference
     * itself, so later changes to that list show here, and null may be stored.
     */
    @JsonProperty("SourceUdtInfos")
    private List<UdtInfo> sourceUdtInfos = new ArrayList<>();

    public void setSourceUdtInfos(List<UdtInfo> sourceUdtInfos) {
        this.sourceUdtInfos = sourceUdtInfos;
    }

    public List<UdtInfo> getSourceUdtInfos() {
        return sourceUdtInfos;
    }
}
