/*
 * Names a table through a SchemaObjectName, inherits an optional alias from
 * TableReferenceWithAlias, and keeps a list of TableHint nodes. JSON conversion uses the custom
 * serializer pair, and SQL generation the factory's named-table-reference generator.
 */
package com.caldanor.edp.qdp.bql.dom.from;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.from.NamedTableReferenceDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.NamedTableReferenceSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = NamedTableReferenceSerializer.class)
@JsonDeserialize(using = NamedTableReferenceDeserializer.class)
public class NamedTableReference extends TableReferenceWithAlias {
    @JsonProperty("SchemaObjectName")
    private SchemaObjectName schemaObjectName = null;

    /**
     * The accessors are named getSchemaObject and setSchemaObject while the field and JSON
     * property are SchemaObjectName; the value is null until set.
     */
    public SchemaObjectName getSchemaObject() {
        return schemaObjectName;
    }

    public void setSchemaObject(SchemaObjectName schemaObjectName) {
        this.schemaObjectName = schemaObjectName;
    }

    /**
     * Starts empty, so a table with no hints has an empty list rather than null.
     */
    @JsonProperty("TableHints")
    private List<TableHint> tableHints = new ArrayList<TableHint>();

    /**
     * Returns the list itself; hints are added by mutating it, since there is no setter.
     */
    public List<TableHint> getTableHints() {
        return tableHints;
    }

    @JsonProperty("NodeType")
    private String nodeType = "NamedTableReference";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getNamedTableReferenceGenerator(this);
    }
}
