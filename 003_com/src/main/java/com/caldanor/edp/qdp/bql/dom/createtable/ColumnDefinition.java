/*
 * Column node that adds an optional default constraint to the base column and, unlike its base,
 * can produce SQL. Its custom serializer and deserializer handle JSON.
 */
package com.caldanor.edp.qdp.bql.dom.createtable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.ColumnDefinitionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.ColumnDefinitionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = ColumnDefinitionSerializer.class)
@JsonDeserialize(using = ColumnDefinitionDeserializer.class)
public class ColumnDefinition extends ColumnDefinitionBase {

  /**
   * Stays null unless set, so generators and serializers that read it must allow for a column with
   * no default.
   */
  private DefaultConstraintDefinition defaultConstraint;

  public DefaultConstraintDefinition getDefaultConstraint() {
    return this.defaultConstraint;
  }

  public void setDefaultConstraint(DefaultConstraintDefinition value) {
    this.defaultConstraint = value;
  }

  /**
   * This field hides the base class's private nodeType, so this class and its base each keep their
   * own "NodeType" value.
   */
  @JsonProperty("NodeType")
  private String nodeType = "ColumnDefinition";

  /**
   * Returns "ColumnDefinition", not the base's "ColumnDefinitionBase", because it reads this
   * class's own field.
   */
  public String getNodeType() {
    return nodeType;
  }

  /**
   * Overrides the base method, which throws, so only this subclass yields a column generator.
   */
  @Override
  public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
    return generatorFactory.getColumnDefinitionGenerator(this);
  }
}
