/*
 * Holds a group of string identifiers: a UDT id and references to a model, an object and an
 * element. A ColumnReferenceExpression keeps a list of these records. The class implements
 * ISerializer to supply its node type tag, and Cloneable so that ColumnReferenceExpression can
 * copy its list entry by entry.
 */
package com.caldanor.edp.qdp.bql.dom.expression.scalarexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.UdtInfoDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.UdtInfoSerializer;

@JsonSerialize(using = UdtInfoSerializer.class)
@JsonDeserialize(using = UdtInfoDeserializer.class)
public class UdtInfo implements ISerializer, Cloneable{

    /**
     * All four identifiers default to the empty string, never null, until a setter changes them.
     */
    @JsonProperty("UdtID")
    private String udtID = "";

    public String getUdtID() {
        return udtID;
    }

    public void setUdtID(String udtID) {
        this.udtID = udtID;
    }

    @JsonProperty("RefModelID")
    private String refModelID = "";

    public String getRefModelID() {
        return refModelID;
    }

    public void setRefModelID(String refModelID) {
        this.refModelID = refModelID;
    }

    @JsonProperty("RefObjectID")
    private String refObjectID = "";

    public String getRefObjectID() {
        return refObjectID;
    }

    public void setRefObjectID(String refObjectID) {
        this.refObjectID = refObjectID;
    }

    @JsonProperty("RefElementID")
    private String refElementID = "";

    public String getRefElementID() {
        return refElementID;
    }

    public void setRefElementID(String refElementID) {
        this.refElementID = refElementID;
    }

    /**
     * Tag returned by getNodeType and written under the NodeType key; the class has no setter for
     * it.
     */
    @JsonProperty("NodeType")
    private String nodeType = "UdtInfo";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Object.clone makes a field-by-field copy; since every field is an immutable String, the copy
     * and the original share nothing that can be changed.
     */
    @Override
    public UdtInfo clone() throws CloneNotSupportedException {
        return (UdtInfo) super.clone();
    }
}
