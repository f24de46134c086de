package com.caldanor.edp.cef.api.repository.readerWriter;

/**
 * One row read from the DB: the column value of a property, by property name (null when the row
 * has no such column).
 */
public interface ICefReader {
	Object readValue(String propertyName);
}
