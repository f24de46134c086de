package com.caldanor.edp.cef.repository.sqlgenerator;

/**
 * SQL Server dialect: a delete through a table alias names the alias first.
 */
public class SqlSvrSqlGenerator extends BaseSqlGenerator {
	@Override
	public String getDeleteSql() {
		return "Delete %2$s From %1$s %2$s";
	}
}
