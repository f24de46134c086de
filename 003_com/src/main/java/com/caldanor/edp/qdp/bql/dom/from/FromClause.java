/*
 * Holds the table references of a FROM clause as an ordered list and hands SQL generation to the
 * factory's from-clause generator. JSON conversion uses the custom serializer pair named in the
 * annotations.
 */
package com.caldanor.edp.qdp.bql.dom.from;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.jsonserializer.from.FromClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.FromClauseSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = FromClauseSerializer.class)
@JsonDeserialize(using = FromClauseDeserializer.class)
public class FromClause extends AbstractNode {
    /**
     * Starts as an empty list, never null unless replaced through reflection or deserialization.
     */
    @JsonProperty("TableReferences")
    private List<TableReference> tableReferences = new ArrayList<TableReference>();

    /**
     * Returns the field itself, not a copy, so callers add references by mutating it; there is no
     * setter.
     */
    public List<TableReference> getTableReferences() {
        return tableReferences;
    }

    @JsonProperty("NodeType")
    private String nodeType = "FromClause";
    @Override
            public String getNodeType() {
            return nodeType;
            }
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getFromClauseGenerator(this);
    }
}
