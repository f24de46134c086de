/*
 * Models an INSERT statement as a target table, an insert option, a column list and a row source;
 * in this package the row source is a SelectInsertSource or a ValuesInsertSource. Callers fill it
 * through the setters and by adding to the live column list. Jackson conversion uses the annotated
 * serializer pair, and SQL output comes from the factory's insert-statement generator.
 */
package com.caldanor.edp.qdp.bql.dom.insert;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.InsertStatementDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.InsertStatementSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = InsertStatementSerializer.class)
@JsonDeserialize(using = InsertStatementDeserializer.class)
public class InsertStatement extends AbstractNode {

	@JsonProperty("Target")
	private TableReference target  = null;
	/**
	 * Unlike the GROUP BY option, this field has no default and stays null until set, so code that
	 * reads it must handle null as well as None.
	 */
	@JsonProperty("InsertOption")
	private InsertOption insertOption;
	public TableReference getTarget() {
		return target;
	}
	public void setTarget(TableReference target) {
		this.target = target;
	}
	public InsertOption getInsertOption() {
		return insertOption;
	}
	public void setInsertOption(InsertOption insertOption) {
		this.insertOption = insertOption;
	}

	/**
	 * Columns are ScalarExpression nodes rather than plain strings. The list starts empty and has
	 * no setter, so callers add entries through the live list the getter returns.
	 */
	@JsonProperty("Columns")
	private List<ScalarExpression> columns = new ArrayList<>();
	public List<ScalarExpression> getColumns() {
		return columns;
	}

	/**
	 * Declared as the abstract type; the concrete subclass assigned here decides whether rows come
	 * from a query or from explicit values. It is null until set.
	 */
	@JsonProperty("InsertSource")
	private InsertSource insertSource = null;
	public InsertSource getInsertSource() {
		return insertSource;
	}
	public void setInsertSource(InsertSource insertSource) {
		this.insertSource = insertSource;
	}
	
	@JsonProperty("NodeType")
	private String nodeType = "InsertStatement";

	@Override
	public String getNodeType() {
		return nodeType;
	}

	@Override
	public AbstractNodeGenerator getNodeGenerator(
			AbstractNodeGeneratorFactory generatorFactory) {
		return generatorFactory.getInsertStatementGenerator(this);
	}

}
