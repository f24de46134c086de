/*
 * Top node of a create-table tree. It pairs the target schema object name with a table definition,
 * which holds column definitions. Each column definition holds a data type and may hold a default
 * constraint. SQL generation starts here: the factory returns the create-table generator for this
 * node, and that generator works from the child nodes. JSON goes through the custom serializer and
 * deserializer classes named in the annotations.
 */
package com.caldanor.edp.qdp.bql.dom.createtable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.from.SchemaObjectName;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.CreateTableStatementDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.CreateTableStatementSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = CreateTableStatementSerializer.class)
@JsonDeserialize(using = CreateTableStatementDeserializer.class)
public class CreateTableStatement extends AbstractNode {

  /**
   * Starts null, so a statement built without a setter call has no table name.
   */
  @JsonProperty("SchemaObjectName")
  private SchemaObjectName schemaObjectName = null;
  public SchemaObjectName getSchemaObjectName()
  {
    return schemaObjectName;
  }
  public void setSchemaObjectName(SchemaObjectName value)
  {
    schemaObjectName = value;
  }

  /**
   * Starts null until set; the generator and serializer receive whatever is present.
   */
  @JsonProperty("Definition")
  private TableDefinition definition = null;
  public TableDefinition getDefinition()
  {
    return definition;
  }
  public void setDefinition(TableDefinition value)
  {
    definition = value;
  }

  @JsonProperty("NodeType")
  private String nodeType ="CreateTableStatement";

  public String getNodeType() {
    return nodeType;
  }

  /**
   * Hands this statement to the factory's create-table generator method.
   */
  public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
    return generatorFactory.getCreateTableStatementGenerator(this);
  }
}
