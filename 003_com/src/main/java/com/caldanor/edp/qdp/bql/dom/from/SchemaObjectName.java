/*
 * Identifies the object a named table reference points at by two string IDs, BEID and
 * EntitySourceID, plus an optional table Rule. It is a node in its own right, so it has its own
 * custom JSON serializer pair and gets its own generator from the factory.
 */
package com.caldanor.edp.qdp.bql.dom.from;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.jsonserializer.from.SchemaObjectNameDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.SchemaObjectNameSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = SchemaObjectNameSerializer.class)
@JsonDeserialize(using = SchemaObjectNameDeserializer.class)
public class SchemaObjectName extends AbstractNode {
    /**
     * Starts as an empty string rather than null, as does entitySourceID; the setters store
     * whatever they are given, null included.
     */
    @JsonProperty("BEID")
    private String beID = "";

    public String getBEID() {
        return beID;
    }

    public void setBEID(String beID) {
        this.beID = beID;
    }

    @JsonProperty("EntitySourceID")
    private String entitySourceID = "";

    public String getEntitySourceID() {
        return entitySourceID;
    }

    public void setEntitySourceID(String entitySourceID) {
        this.entitySourceID = entitySourceID;
    }

    /**
     * Optional Rule attached to the table, null until set.
     */
    @JsonProperty("TableRule")
    private Rule tableRule = null;

    public Rule getTableRule() {
        return tableRule;
    }

    public void setTableRule(Rule tableRule) {
        this.tableRule = tableRule;
    }

    @JsonProperty("NodeType")
    private String nodeType = "SchemaObjectName";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getSchemaObjectNameGenerator(this);
    }
}
