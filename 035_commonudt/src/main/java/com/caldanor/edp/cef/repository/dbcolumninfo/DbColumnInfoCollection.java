package com.caldanor.edp.cef.repository.dbcolumninfo;

import java.util.ArrayList;

/**
 * The columns of an entity node in the order they were added, found by property name.
 */
public class DbColumnInfoCollection extends ArrayList<DbColumnInfo> {
	public boolean contains(String columnName) {
		return getItem(columnName) != null;
	}

	/** The column of the property, or null. */
	public DbColumnInfo getItem(String columnName) {
		for (DbColumnInfo column : this) {
			if (column.getColumnName().equals(columnName)) {
				return column;
			}
		}
		return null;
	}
}
