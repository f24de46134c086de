/*
 * Holds one column pair of an association, a source element ID matched to a target element ID, as
 * a plain Jackson bean; AssociationBE keeps a list of these, and the setters store values
 * unchecked.
 */
package com.caldanor.edp.qdp.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.base.ISerializer;

public class AssociationCondition implements ISerializer {
    @JsonProperty("ID")
    private String id;
    @JsonProperty("SourceElementID")
    private String sourceElementID;
    @JsonProperty("TargetElementID")
    private String targetElementID;

    /**
     * 站内关联的条件ID
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSourceElementID() {
        return sourceElementID;
    }

    public void setSourceElementID(String sourceElementID) {
        this.sourceElementID = sourceElementID;
    }

    public String getTargetElementID() {
        return targetElementID;
    }

    public void setTargetElementID(String targetElementID) {
        this.targetElementID = targetElementID;
    }
    /**
     * Starts as the class name and is returned as the ISerializer node tag; a NodeType read from
     * JSON or passed to setNodeType replaces it.
     */
    @JsonProperty("NodeType")
    private String nodeType = "AssociationCondition";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String v) {
        nodeType=v;
    }
}
