package com.caldanor.edp.cef.api.repository;

/**
 * Data type of a DB column that stores a property.
 */
public enum GspDbDataType {
	VarChar,
	Char,
	NVarChar,
	NChar,
	Int,
	Decimal,
	DateTime,
	Clob,
	NClob,
	Blob
}
