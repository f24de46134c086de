/*
 * Maps one dimension of a bill category to the BccBillCategoryDimension table. Besides the plain
 * string columns, two fields hold structured settings. For each of them, the same converter class
 * serves as the JPA attribute converter for the text column and as the Jackson deserializer for
 * incoming JSON. Unknown JSON properties are ignored.
 */
package com.caldanor.edp.bcc.billcategory.entity.dimension;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.caldanor.edp.bcc.billcategory.entity.dimension.converter.DimensionItemInfoConverter;
import com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype.AbstractInputInfo;
import com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype.converter.InputInfoConverter;
import com.caldanor.edp.bcc.billcategory.entity.dimension.item.DimensionItemInfo;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A dimension of a bill category: its type (with an optional ex1 qualifier), the item it reads and
 * how its value is input. Item and input settings are kept as JSON through their converters.
 */
@Entity
@Table(name = "BccBillCategoryDimension")
@JsonIgnoreProperties(ignoreUnknown = true)
public class BillCategoryDimension {
	@Id
	private String id;
	/**
	 * Holds the owning bill category as a plain id with no mapped relationship, so loading a
	 * dimension does not load its category.
	 */
	private String billCategoryId;
	private String dimensionType;
	private String ex1;
	private String name;
	/**
	 * columnDefinition "text" makes generated schemas declare a text column rather than a
	 * length-limited varchar, which leaves room for the JSON held here.
	 */
	@Column(columnDefinition = "text")
	@Convert(converter = DimensionItemInfoConverter.class)
	@JsonDeserialize(using = DimensionItemInfoConverter.class)
	private DimensionItemInfo itemInfo;
	/**
	 * Declared as the abstract base type, so when the converter reads a value it has to build one
	 * of the concrete input-info subclasses; the field itself does not say which one it holds.
	 */
	@Column(columnDefinition = "text")
	@Convert(converter = InputInfoConverter.class)
	@JsonDeserialize(using = InputInfoConverter.class)
	private AbstractInputInfo inputInfo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBillCategoryId() {
		return billCategoryId;
	}

	public void setBillCategoryId(String billCategoryId) {
		this.billCategoryId = billCategoryId;
	}

	public String getDimensionType() {
		return dimensionType;
	}

	public void setDimensionType(String dimensionType) {
		this.dimensionType = dimensionType;
	}

	public String getEx1() {
		return ex1;
	}

	public void setEx1(String ex1) {
		this.ex1 = ex1;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DimensionItemInfo getItemInfo() {
		return itemInfo;
	}

	public void setItemInfo(DimensionItemInfo itemInfo) {
		this.itemInfo = itemInfo;
	}

	public AbstractInputInfo getInputInfo() {
		return inputInfo;
	}

	public void setInputInfo(AbstractInputInfo inputInfo) {
		this.inputInfo = inputInfo;
	}
}
