/*
 * A process unit that describes a query: a parsed SelectStatement, the raw BQL text, a
 * QueryUnitResultType saying how the result is handled, and a result variant string. Its node type
 * is the literal "QueryUnit", and Jackson uses QueryUnitSerializer and QueryUnitDeserializer. All
 * four fields are plain getter and setter pairs with no validation between them.
 */
package com.caldanor.edp.qdp.api.processunit.query;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.QueryUnitDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.processunit.QueryUnitSerializer;
import com.caldanor.edp.qdp.api.processunit.ProcessUnit;
import com.caldanor.edp.qdp.bql.dom.query.SelectStatement;

@JsonSerialize(using = QueryUnitSerializer.class)
@JsonDeserialize(using = QueryUnitDeserializer.class)
public class QueryUnit extends ProcessUnit {
	@Override
	public String getNodeType() {
		return "QueryUnit";
	}

	@JsonProperty("SelectStatement")
	private SelectStatement selectStatement;

	public SelectStatement getSelectStatement() {
		return selectStatement;
	}

	public void setSelectStatement(SelectStatement value) {
		selectStatement = value;
	}

	/**
	 * Null until set. The enum codes are 0 for StoreResult and 1 for ReturnResult.
	 */
	@JsonProperty("ResultType")
	private QueryUnitResultType resultType;

	public QueryUnitResultType getResultType() {
		return resultType;
	}

	public void setResultType(QueryUnitResultType value) {
		resultType = value;
	}

	/**
	 * A free-form string under "ResultVariant"; this class does not check it against resultType.
	 */
	@JsonProperty("ResultVariant")
	private String resultVariant;

	public String getResultVariant() {
		return resultVariant;
	}

	public void setResultVariant(String value) {
		resultVariant = value;
	}

	/**
	 * Set independently of selectStatement, so this text and the parsed statement are not kept in
	 * sync here.
	 */
	@JsonProperty("Bql")
	private String bql;

	public String getBql() {
		return bql;
	}

	public void setBql(String value) {
		bql = value;
	}

}
