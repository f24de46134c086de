/*
 * One BQL entry with an id, a parsed statement node, the raw BQL text and a description. Each is a
 * plain getter and setter pair written under its own JSON key. Serialization goes through
 * BqlItemSerializer and BqlItemDeserializer, and the node type is the simple class name,
 * "BqlItem".
 */
package com.caldanor.edp.qdp.api.processunit.modify;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.BqlItemDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.BqlItemSerializer;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.base.ISerializer;

@JsonSerialize(using = BqlItemSerializer.class)
@JsonDeserialize(using = BqlItemDeserializer.class)
public class BqlItem implements ISerializer {
    @Override
    public String getNodeType() {
        return BqlItem.class.getSimpleName();
    }

    @JsonProperty("ID")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stored under the plural JSON key "BqlStatements", although the field holds a single
     * AbstractNode.
     */
    @JsonProperty("BqlStatements")
    private AbstractNode statement;

    public AbstractNode getStatement() {
        return statement;
    }

    public void setStatement(AbstractNode value) {
        statement = value;
    }

    /**
     * The BQL text is kept apart from the parsed statement, and neither setter updates the other,
     * so the two can disagree.
     */
    @JsonProperty("Bql")
    private String bql;


    public String getBql() {
        return bql;
    }

    public void setBql(String value) {
        bql = value;
    }

    @JsonProperty("Description")
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }
}
