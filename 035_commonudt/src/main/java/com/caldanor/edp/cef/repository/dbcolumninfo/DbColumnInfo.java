package com.caldanor.edp.cef.repository.dbcolumninfo;

import com.caldanor.edp.cef.api.repository.GspDbDataType;
import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;

/**
 * A property of an entity node and the DB column that stores it.
 */
public class DbColumnInfo {
	private String columnName;
	private String dbColumnName;
	private GspDbDataType columnType;
	private int length;
	private int precision;
	private Object defaultValue;
	private ITypeTransProcesser typeTransProcesser;
	private boolean isPrimaryKey;
	private boolean isAssociateRefElement;
	private boolean isMultiLang;
	private boolean isUdtElement;
	private boolean isAssociation;
	private boolean isEnum;
	private String belongElementLabel;
	private boolean isParentId;

	/** The property (element label) name. */
	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getDbColumnName() {
		return dbColumnName;
	}

	public void setDbColumnName(String dbColumnName) {
		this.dbColumnName = dbColumnName;
	}

	public GspDbDataType getColumnType() {
		return columnType;
	}

	public void setColumnType(GspDbDataType columnType) {
		this.columnType = columnType;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	public ITypeTransProcesser getTypeTransProcesser() {
		return typeTransProcesser;
	}

	public void setTypeTransProcesser(ITypeTransProcesser typeTransProcesser) {
		this.typeTransProcesser = typeTransProcesser;
	}

	public boolean getIsPrimaryKey() {
		return isPrimaryKey;
	}

	public void setIsPrimaryKey(boolean isPrimaryKey) {
		this.isPrimaryKey = isPrimaryKey;
	}

	/** A column brought in through an association: read, never written. */
	public boolean getIsAssociateRefElement() {
		return isAssociateRefElement;
	}

	public void setIsAssociateRefElement(boolean isAssociateRefElement) {
		this.isAssociateRefElement = isAssociateRefElement;
	}

	/** The DB column name takes the language suffix (@Language@). */
	public boolean getIsMultiLang() {
		return isMultiLang;
	}

	public void setIsMultiLang(boolean isMultiLang) {
		this.isMultiLang = isMultiLang;
	}

	public boolean getIsUdtElement() {
		return isUdtElement;
	}

	public void setIsUdtElement(boolean isUdtElement) {
		this.isUdtElement = isUdtElement;
	}

	public boolean getIsAssociation() {
		return isAssociation;
	}

	public void setIsAssociation(boolean isAssociation) {
		this.isAssociation = isAssociation;
	}

	public boolean getIsEnum() {
		return isEnum;
	}

	public void setIsEnum(boolean isEnum) {
		this.isEnum = isEnum;
	}

	/** Label of the UDT element the column belongs to; empty when it belongs to none. */
	public String getBelongElementLabel() {
		return belongElementLabel;
	}

	public void setBelongElementLabel(String belongElementLabel) {
		this.belongElementLabel = belongElementLabel;
	}

	/** The column holds the ID of the parent row (child nodes). */
	public boolean getIsParentId() {
		return isParentId;
	}

	public void setIsParentId(boolean isParentId) {
		this.isParentId = isParentId;
	}
}
