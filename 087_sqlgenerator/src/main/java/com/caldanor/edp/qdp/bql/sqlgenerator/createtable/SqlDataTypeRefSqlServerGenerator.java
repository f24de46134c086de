/*
 * Writes a column data type for SQL Server by emitting the dialect keyword for the reference's
 * option. The inherited generator then appends its own output.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SqlDataTypeRefSqlServerGenerator extends SqlDataTypeReferenceGenerator {
	private SqlDataTypeReference _sqlDataTypeRef;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public SqlDataTypeRefSqlServerGenerator(SqlDataTypeReference sqlDataTypeRef , AbstractNodeGeneratorFactory generatorFactory) {
		super(sqlDataTypeRef,generatorFactory);
		_sqlDataTypeRef = sqlDataTypeRef;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		// A new helper is built on each call, so its lookup table is filled every time. An
		// unsupported option throws here, before anything is appended.
		String typeString = new SqlDataTypeOptionSqlServerHelper().generateSpecificType(_sqlDataTypeRef.getSqlDataTypeOption());
		sqlBuilder.appendSql(typeString);
		// Runs after the keyword, so whatever the base writes comes directly after it, for example
		// after VARCHAR.
		super.generateSql(context,sqlBuilder);
	}
}
