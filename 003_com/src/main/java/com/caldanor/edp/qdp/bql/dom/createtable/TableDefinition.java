/*
 * Table body made of an ordered list of column definitions. It names itself "TableDefinition" and
 * returns the factory's table definition generator. The create-table statement holds it and
 * reaches columns through it.
 */
package com.caldanor.edp.qdp.bql.dom.createtable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.TableDefinitionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.TableDefinitionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = TableDefinitionSerializer.class)
@JsonDeserialize(using = TableDefinitionDeserializer.class)
public class TableDefinition extends AbstractNode {

    /**
     * Starts empty and has no setter; columns are added through the getter, which returns this
     * live list. List order is the order in which columns were added.
     */
    @JsonProperty("ColumnDefinitions")
    private List<ColumnDefinition> columnDefinitions = new ArrayList<ColumnDefinition>();
    public List<ColumnDefinition> getColumnDefinitions()
    {
        return columnDefinitions;
    }

  @JsonProperty("NodeType")
  private String nodeType ="TableDefinition";

  public String getNodeType() {
    return nodeType;
  }

    /**
     * The factory returns its table definition generator for this node.
     */
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
    return generatorFactory.getTableDefinitionGenerator(this);
  }
}
