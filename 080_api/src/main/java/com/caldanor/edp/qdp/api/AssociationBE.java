/*
 * Holds one association from a source object to a target BE as a plain bean that Jackson reads and
 * writes through the @JsonProperty names on its fields. The target is named by its BE ID, BE name
 * and object ID, the join by a JoinType, and the matching column pairs by a list of
 * AssociationCondition entries; DataSource keeps a list of these associations. Each setter stores
 * the given value as is, with no checks, so null and empty strings pass straight through.
 */
package com.caldanor.edp.qdp.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.base.ISerializer;

import java.util.ArrayList;
import java.util.List;

public class AssociationBE implements ISerializer {
    @JsonProperty("ID")
    private String id;
    @JsonProperty("SourceObjectId")
    private String sourceObjectId;
    @JsonProperty("TargetBEId")
    private String targetBEId;
    @JsonProperty("TargetBEName")
    private String targetBEName;
    @JsonProperty("TargetObjectId")
    private String targetObjectId;
    @JsonProperty("JoinType")
    private JoinType joinType;
    @JsonProperty("FilterCondition")
    private String filterCondition;
    @JsonProperty("ConditionText")
    private String conditionText;

    /**
     * 关联ID
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSourceObjectId() {
        return sourceObjectId;
    }

    public void setSourceObjectId(String sourceObjectId) {
        this.sourceObjectId = sourceObjectId;
    }

    public String getTargetBEId() {
        return targetBEId;
    }

    public void setTargetBEId(String targetBEId) {
        this.targetBEId = targetBEId;
    }

    public String getTargetBEName() {
        return targetBEName;
    }

    public void setTargetBEName(String targetBEName) {
        this.targetBEName = targetBEName;
    }

    public String getTargetObjectId() {
        return targetObjectId;
    }

    public void setTargetObjectId(String targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    public JoinType getJoinType() {
        return joinType;
    }

    public void setJoinType(JoinType joinType) {
        this.joinType = joinType;
    }

    public String getFilterCondition() {
        return filterCondition;
    }

    public void setFilterCondition(String filterCondition) {
        this.filterCondition = filterCondition;
    }

    public String getConditionText() {
        return conditionText;
    }

    public void setConditionText(String conditionText) {
        this.conditionText = conditionText;
    }


    /**
     * 关联条件
     */
    @JsonProperty("AssociationConditions")
    private List<AssociationCondition> associationConditions = new ArrayList<>();

    /**
     * Returns the live list, so callers add conditions to it in place; a new instance starts with
     * an empty list, never null, until setAssociationConditions stores another reference, which
     * may itself be null.
     */
    public List<AssociationCondition> getAssociationConditions() {
        return associationConditions;
    }

    public void setAssociationConditions(List<AssociationCondition> associationConditions) {
        this.associationConditions = associationConditions;
    }
    /**
     * NodeType starts as the class name and is the tag returned through ISerializer.getNodeType; a
     * NodeType value read from JSON or passed to setNodeType replaces it.
     */
    @JsonProperty("NodeType")
    private String nodeType= "AssociationBE";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String v) {
        nodeType=v;
    }
}
