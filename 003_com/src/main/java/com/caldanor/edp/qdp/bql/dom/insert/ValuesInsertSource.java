/*
 * Supplies insert rows as explicit values: a list of RowValue nodes plus a flag for the
 * default-values form. It is the values counterpart of SelectInsertSource under InsertSource, is
 * converted by its own annotated serializer pair, and gets its SQL from the factory's
 * values-source generator.
 */
package com.caldanor.edp.qdp.bql.dom.insert;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.ValuesInsertSourceDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.insert.ValuesInsertSourceSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = ValuesInsertSourceSerializer.class)
@JsonDeserialize(using = ValuesInsertSourceDeserializer.class)
public class ValuesInsertSource extends InsertSource {

	/**
	 * A primitive boolean, so it is false unless set and can never be null.
	 */
	@JsonProperty("IsDefaultValues")
	private boolean isDefaultValues;
	public boolean getIsDefaultValues() {
		return isDefaultValues;
	}
	public void setIsDefaultValues(boolean isDefaultValues) {
		this.isDefaultValues = isDefaultValues;
	}

	/**
	 * Starts empty and has no setter; callers append RowValue entries through the live list the
	 * getter returns, and the rows keep that order.
	 */
	@JsonProperty("IsDefaultValues")
	private List<RowValue> rowValues = new ArrayList<>();
	public List<RowValue> getRowValues() {
		return rowValues;
	}

	@JsonProperty("NodeType")
	private String nodeType = "ValuesInsertSource";

	@Override
	public String getNodeType() {
		return nodeType;
	}

	@Override
	public AbstractNodeGenerator getNodeGenerator(
			AbstractNodeGeneratorFactory generatorFactory) {
		return generatorFactory.getValuesInsertSourceGenerator(this);
	}

}
