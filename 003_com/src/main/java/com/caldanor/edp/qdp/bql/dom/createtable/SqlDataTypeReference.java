/*
 * Data type reference naming a SQL type option plus inherited literal parameters. It has custom
 * JSON handling and its own generator.
 */
package com.caldanor.edp.qdp.bql.dom.createtable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.SqlDataTypeReferenceDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.SqlDataTypeReferenceSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = SqlDataTypeReferenceSerializer.class)
@JsonDeserialize(using = SqlDataTypeReferenceDeserializer.class)
public class SqlDataTypeReference extends ParameterizedDataTypeReference {

  /**
   * Null until set, so a reference built without it has parameters but no type option.
   */
  @JsonProperty("SqlDataTypeOption")
  private SqlDataTypeOption sqlDataTypeOption;
  public SqlDataTypeOption getSqlDataTypeOption() {
    return sqlDataTypeOption;
  }
  public void setSqlDataTypeOption(SqlDataTypeOption value) {
    sqlDataTypeOption = value;
  }

  /**
   * Fixed to "SqlDataTypeReference" and not shared with the parameterized base.
   */
  @JsonProperty("NodeType")
  private String nodeType = "SqlDataTypeReference";
  public String getNodeType()  {
    return nodeType;
  }
  /**
   * The factory returns its SQL data type generator for this node.
   */
  public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
    return generatorFactory.getSqlDataTypeReferenceGenerator(this);
  }
}
