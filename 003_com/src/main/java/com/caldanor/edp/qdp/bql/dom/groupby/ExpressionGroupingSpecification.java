/*
 * Represents one GROUP BY item that groups by a scalar expression. It is a concrete
 * GroupingSpecification: Jackson converts it through the serializer and deserializer classes named
 * in its annotations, and its SQL comes from the generator the factory hands back for it.
 */
package com.caldanor.edp.qdp.bql.dom.groupby;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.groupby.ExpressionGroupingSpecificationDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.groupby.ExpressionGroupingSpecificationSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = ExpressionGroupingSpecificationSerializer.class)
@JsonDeserialize(using = ExpressionGroupingSpecificationDeserializer.class)
public class ExpressionGroupingSpecification extends GroupingSpecification {

	/**
	 * Starts as null and stays null until setExpression is called; nothing here checks that an
	 * expression is present before a generator is requested.
	 */
	@JsonProperty("Expression")
	private ScalarExpression expression = null;
	public ScalarExpression getExpression() {
		return expression;
	}
	public void setExpression(ScalarExpression expression) {
		this.expression = expression;
	}

	@JsonProperty("NodeType")
	private String nodeType = "ExpressionGroupingSpecification";

	@Override
	public String getNodeType() {
		return nodeType;
	}

	/**
	 * Passing this to the factory's type-specific method lets each factory pick its own generator
	 * for this node kind, without callers needing to know the concrete class.
	 */
	@Override
	public AbstractNodeGenerator getNodeGenerator(
			AbstractNodeGeneratorFactory generatorFactory) {
		return generatorFactory.getExpressionGroupingSpecificationGenerator(this);
	}

}
