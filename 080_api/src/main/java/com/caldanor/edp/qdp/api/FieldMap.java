/*
 * Maps one item to a target query property, with FieldMapType choosing the kind of mapping among a
 * data-source field, a constant and an expression. The object carries a slot for each kind: the
 * data-source field ID and name with the source element and object IDs and UDT infos, constValue,
 * and express; nothing here checks that the slot matching mapType is filled. FieldMapSerializer
 * and FieldMapDeserializer named in the annotations handle its JSON, and DataSource keeps these in
 * its FieldMaps list.
 */
package com.caldanor.edp.qdp.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.FieldMapDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.FieldMapSerializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = FieldMapSerializer.class)
@JsonDeserialize(using = FieldMapDeserializer.class)
public class FieldMap implements ISerializer {
    @JsonProperty("ID")
    private String id;
    @JsonProperty("DataSrcFieldID")
    private String dataSrcFieldID;
    @JsonProperty("DataSrcFieldName")
    private String dataSrcFieldName;
    @JsonProperty("TargetQueryPropertyID")
    private String targetQueryPropertyID;
    @JsonProperty("MapType")
    private FieldMapType mapType;
    @JsonProperty("SourceElementID")
    private String sourceElementID;
    @JsonProperty("SourceObjectID")
    private String sourceObjectID;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataSrcFieldID() {
        return dataSrcFieldID;
    }

    public void setDataSrcFieldID(String dataSrcFieldID) {
        this.dataSrcFieldID = dataSrcFieldID;
    }

    public String getDataSrcFieldName() {
        return dataSrcFieldName;
    }

    public void setDataSrcFieldName(String dataSrcFieldName) {
        this.dataSrcFieldName = dataSrcFieldName;
    }

    public String getTargetQueryPropertyID() {
        return targetQueryPropertyID;
    }

    public void setTargetQueryPropertyID(String v) {
        this.targetQueryPropertyID = v;
    }

    public FieldMapType getMapType() {
        return mapType;
    }

    public void setMapType(FieldMapType v) {
        this.mapType = v;
    }

    public String getSourceElementID() {
        return sourceElementID;
    }

    public void setSourceElementID(String v) {
        this.sourceElementID = v;
    }

    public String getSourceObjectID() {
        return sourceObjectID;
    }

    public void setSourceObjectID(String v) {
        this.sourceObjectID = v;
    }


    /**
     * Has a getter but no setter, so the list a new instance starts with, empty and never null, is
     * the one callers fill in place through getSourceUdtInfo; the JSON key is plural while the
     * field name is singular.
     */
    @JsonProperty("SourceUdtInfos")
    private List<UdtInfo> sourceUdtInfo = new ArrayList<>();

    public List<UdtInfo> getSourceUdtInfo() {
        return sourceUdtInfo;
    }

    @JsonProperty("ConstValue")
    private String constValue;
    @JsonProperty("Express")
    private String express;

    public String getConstValue() {
        return constValue;
    }

    public void setConstValue(String v) {
        this.constValue = v;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String v) {
        this.express = v;
    }

    /**
     * The default node tag is "Mapping" rather than the class name; setNodeType replaces it.
     */
    @JsonProperty("NodeType")
    private String nodeType = "Mapping";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String v) {
        nodeType = v;
    }
}
