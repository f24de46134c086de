/*
 * Default-value constraint on a column. It holds the target column, the default expression and a
 * withValues flag. Besides the name inherited from ConstraintDefinition, it supplies its own type
 * name and picks the default-constraint generator. Nothing here ties its column to the column
 * definition that holds it.
 */
package com.caldanor.edp.qdp.bql.dom.createtable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.DefaultConstraintDefinitionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.createtable.DefaultConstraintDefinitionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = DefaultConstraintDefinitionSerializer.class)
@JsonDeserialize(using = DefaultConstraintDefinitionDeserializer.class)
public class DefaultConstraintDefinition extends ConstraintDefinition {

    /**
     * Starts null; it is separate from the identifier of any ColumnDefinition that holds this
     * constraint, and the two are not kept in step.
     */
    @JsonProperty("Column")
    private Identifier column = null;
    public Identifier getColumn()
    {
        return column;
    }
    public void setColumn(Identifier value)
    {
        column = value;
    }

    /**
     * Scalar expression giving the default value; null until set.
     */
    @JsonProperty("Expression")
    private ScalarExpression expression;
    public ScalarExpression getExpression()
    {
        return expression;
    }
    public void setExpression(ScalarExpression value)
    {
        expression = value;
    }

    /**
     * A primitive boolean, so it reads false until set, including after deserialization when the
     * flag is absent.
     */
    @JsonProperty("WithValues")
    private boolean withValues;
    public boolean getWithValues()
    {
        return withValues;
    }
    public void setWithValues(boolean value)
    {
        withValues = value;
    }

  @JsonProperty("NodeType")
  private String nodeType ="DefaultConstraintDefinition";

  /**
   * Always returns "DefaultConstraintDefinition", whatever name the constraint carries.
   */
  public String getNodeType() {
    return nodeType;
  }

  /**
   * The factory returns its default-constraint generator for this node.
   */
  public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
    return generatorFactory.getDefaultConstraintDefinitionGenerator(this);
  }
}
