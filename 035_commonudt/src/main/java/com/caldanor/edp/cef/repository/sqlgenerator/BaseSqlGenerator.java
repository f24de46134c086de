package com.caldanor.edp.cef.repository.sqlgenerator;

/**
 * Format strings of the repository SQL of one database dialect.
 */
public abstract class BaseSqlGenerator {
	/** %1$s table, %2$s column list, %3$s parameter list. */
	public String getInsertSql() {
		return "Insert Into %1$s (%2$s) Values (%3$s)";
	}

	/** %1$s table, %2$s table alias. */
	public String getDeleteSql() {
		return "Delete From %1$s %2$s";
	}

	/** %1$s column list, %2$s table with joins, %3$s key column, %4$s parameter. */
	public String getRetrieveSql() {
		return "Select %1$s From %2$s Where %3$s = %4$s";
	}

	/** %1$s column list, %2$s table with joins, %3$s key column, %4$s parameter list. */
	public String getRetrieveBatchSql() {
		return "Select %1$s From %2$s Where %3$s In (%4$s)";
	}

	/** %1$s joined table with alias, %2$s and %3$s the columns that must be equal. */
	public String getInnerJoinTableName() {
		return " Inner Join %1$s On %2$s = %3$s";
	}

	/** %1$s joined table with alias, %2$s and %3$s the columns that must be equal. */
	public String getJoinTableName() {
		return " Left Outer Join %1$s On %2$s = %3$s";
	}
}
