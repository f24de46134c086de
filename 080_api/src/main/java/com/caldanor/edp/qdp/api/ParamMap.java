/*
 * Maps one parameter to a target query property, with ParamMapType choosing among a parameter
 * element, a constant and an expression; the object keeps a slot for each (SourceElementID,
 * ConstValue and Express), and nothing here checks that the slot for the chosen type is filled.
 * ParamMapSerializer and ParamMapDeserializer named in the annotations handle its JSON, and
 * DataSource keeps these in its ParamMaps list.
 */
package com.caldanor.edp.qdp.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ParamMapDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ParamMapSerializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;

@JsonSerialize(using = ParamMapSerializer.class)
@JsonDeserialize(using = ParamMapDeserializer.class)
public class ParamMap implements ISerializer {
    /**
     * Starts as "ParamMapping" and, with no setNodeType in this class, stays so through the public
     * methods.
     */
    @JsonProperty("NodeType")
    private String nodeType = "ParamMapping";
    @JsonProperty("ID")
    private String id;
    @JsonProperty("TargetQueryPropertyID")
    private String targetQueryPropertyID;
    /**
     * Field names from here on start with a capital letter, but the accessors use the usual
     * getMapType-style names, so callers never see the difference.
     */
    @JsonProperty("MapType")
    private ParamMapType MapType;
    @JsonProperty("SourceElementID")
    private String SourceElementID;
    @JsonProperty("ConstValue")
    private String ConstValue;
    @JsonProperty("Express")
    private String Express;

    @Override
    public String getNodeType() {
        return nodeType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTargetQueryPropertyID() {
        return targetQueryPropertyID;
    }

    public void setTargetQueryPropertyID(String targetQueryPropertyID) {
        this.targetQueryPropertyID = targetQueryPropertyID;
    }

    public ParamMapType getMapType() {
        return MapType;
    }

    public void setMapType(ParamMapType mapType) {
        MapType = mapType;
    }

    public String getSourceElementID() {
        return SourceElementID;
    }

    public void setSourceElementID(String sourceElementID) {
        SourceElementID = sourceElementID;
    }

    public String getConstValue() {
        return ConstValue;
    }

    public void setConstValue(String constValue) {
        ConstValue = constValue;
    }

    public String getExpress() {
        return Express;
    }

    public void setExpress(String express) {
        Express = express;
    }
}
