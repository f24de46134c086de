/*
 * Holds an identifier, a value expression, or both in one node, and getValue returns the text from
 * whichever one is present. Both fields start as null and nothing stops both from being set.
 * Jackson conversion and SQL generation follow the same annotated-serializer and factory pattern
 * as the other DOM nodes.
 */
package com.caldanor.edp.qdp.bql.dom.identifier;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.Literal;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.ValueExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.identifier.IdentifierOrValueExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.identifier.IdentifierOrValueExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = IdentifierOrValueExpressionSerializer.class)
@JsonDeserialize(using = IdentifierOrValueExpressionDeserializer.class)
public class IdentifierOrValueExpression extends AbstractNode
{
	@JsonProperty("Identifier")
	private Identifier identifier = null;
	public Identifier getIdentifier() {
		return identifier;
	}
	public void setIdentifier(Identifier identifier) {
		this.identifier = identifier;
	}

	@JsonProperty("ValueExpression")
	private ValueExpression valueExpression = null;
	public ValueExpression getValueExpression() {
		return valueExpression;
	}
	public void setValueExpression(ValueExpression valueExpression) {
		this.valueExpression = valueExpression;
	}

	//auxiliary function
	public String getValue(){
		if(getIdentifier()!=null){
			return getIdentifier().getValue();
		}
		else if(getValueExpression()!=null) {
			Literal literal = (Literal) getValueExpression();
			if (literal != null) {
				return literal.getValue();
			}
			return null;
		}
		else {
			return null;
		}
	}

	@JsonProperty("NodeType")
	private String nodeType = "IdentifierOrValueExpression";

	@Override
	public String getNodeType() {
		return nodeType;
	}

	@Override
	public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
		return generatorFactory.getIdentifierOrValueExpressionGenerator(this);
	}

}
