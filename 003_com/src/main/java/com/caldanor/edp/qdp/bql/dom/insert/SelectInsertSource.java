/*
 * Supplies insert rows from a query by wrapping a QueryExpression as the InsertSource of an
 * InsertStatement. It uses the same annotated serializer pair and generator-factory hook as the
 * other nodes.
 */
package com.caldanor.edp.qdp.bql.dom.insert;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.SelectInsertSourceDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.SelectInsertSourceSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = SelectInsertSourceSerializer.class)
@JsonDeserialize(using = SelectInsertSourceDeserializer.class)
public class SelectInsertSource extends InsertSource {

	/**
	 * Null until setSelect is called; nothing here checks that a query is present before
	 * generation.
	 */
	@JsonProperty("Select")
	private QueryExpression select = null;
	public QueryExpression getSelect() {
		return select;
	}
	public void setSelect(QueryExpression select) {
		this.select = select;
	}
	
	@JsonProperty("NodeType")
	private String nodeType = "SelectInsertSource";

	@Override
	public String getNodeType() {
		return nodeType;
	}

	@Override
	public AbstractNodeGenerator getNodeGenerator(
			AbstractNodeGeneratorFactory generatorFactory) {
		return generatorFactory.getSelectInsertSourceGenerator(this);
	}

}
