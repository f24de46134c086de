/*
 * Models a HAVING clause as a single boolean search condition applied to grouped rows. Jackson
 * conversion uses the serializer pair named in the annotations, and SQL text comes from the
 * generator the factory returns for this node.
 */
package com.caldanor.edp.qdp.bql.dom.groupby;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.groupby.HavingClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.groupby.HavingClauseSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = HavingClauseSerializer.class)
@JsonDeserialize(using = HavingClauseDeserializer.class)
public class HavingClause extends AbstractNode {

	/**
	 * Has no default value, so it is null until setSearchCondition assigns it.
	 */
	@JsonProperty("SearchCondition")
	private BooleanExpression searchCondition;
	public BooleanExpression getSearchCondition() {
		return searchCondition;
	}
	public void setSearchCondition(BooleanExpression searchCondition) {
		this.searchCondition = searchCondition;
	}
	
	@JsonProperty("NodeType")
	private String nodeType = "HavingClause";

	@Override
	public String getNodeType() {
		return nodeType;
	}

	/**
	 * Hands itself to the factory's HavingClause method so that the generator chosen matches this
	 * node type.
	 */
	@Override
	public AbstractNodeGenerator getNodeGenerator(
			AbstractNodeGeneratorFactory generatorFactory) {
		return generatorFactory.getHavingClauseGenerator(this);
	}

}
