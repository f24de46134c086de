/*
 * Models one row in an insert's value list as an ordered list of scalar expressions. A
 * ValuesInsertSource holds a list of these rows, and each row is turned into SQL by the factory's
 * RowValue generator.
 */
package com.caldanor.edp.qdp.bql.dom.insert;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.RowValueDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.RowValueSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = RowValueSerializer.class)
@JsonDeserialize(using = RowValueDeserializer.class)
public class RowValue extends AbstractNode {

	/**
	 * Starts empty and has no setter. Entries are appended through the live list the getter
	 * returns, and their order is the order in which the values are listed.
	 */
	@JsonProperty("ColumnValues")
	private List<ScalarExpression> columnValues = new ArrayList<>();

	public List<ScalarExpression> getColumnValues() {
		return columnValues;
	}
	
	@JsonProperty("NodeType")
	private String nodeType = "RowValue";

	@Override
	public String getNodeType() {
		return nodeType;
	}

	@Override
	public AbstractNodeGenerator getNodeGenerator(
			AbstractNodeGeneratorFactory generatorFactory) {
		return generatorFactory.getRowValueGenerator(this);
	}

}
