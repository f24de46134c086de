/*
 * Base column node holding the column name and data type. It names itself "ColumnDefinitionBase"
 * and cannot produce SQL on its own.
 */
package com.caldanor.edp.qdp.bql.dom.createtable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

public class ColumnDefinitionBase extends AbstractNode {

    /**
     * Null until set; nothing here checks that a name or data type is present.
     */
    @JsonProperty("ColumnIdentifier")
    private Identifier columnIdentifier;

    public Identifier getColumnIdentifier() {
        return columnIdentifier;
    }

    public void setColumnIdentifier(Identifier value) {
        columnIdentifier = value;
    }

    @JsonProperty("DataType")
    private DataTypeReference dataType;

    public DataTypeReference getDataType() {
        return dataType;
    }

    public void setDataType(DataTypeReference value) {
        dataType = value;
    }

    @JsonProperty("NodeType")
    private String nodeType = "ColumnDefinitionBase";

    /**
     * Subclasses that keep their own nodeType field override this, so it returns
     * "ColumnDefinitionBase" only for plain instances.
     */
    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Any attempt to generate SQL from a plain base instance fails with a RuntimeException, so
     * generation needs a subclass that overrides this.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        throw new RuntimeException("Not Suppot Create Impl");
    }
}
