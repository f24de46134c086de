/*
 * Writes a column's data type by looking up its type option in the helper and appending that name,
 * then lets the base generator write the rest.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SqlDataTypeRefOscarGenerator extends SqlDataTypeReferenceGenerator {
	public SqlDataTypeRefOscarGenerator(SqlDataTypeReference sqlDataTypeRef, AbstractNodeGeneratorFactory generatorFactory) {
		super(sqlDataTypeRef, generatorFactory);
		_sqlDataTypeRef = sqlDataTypeRef;
		_generatorFactory = generatorFactory;
	}

	private SqlDataTypeReference _sqlDataTypeRef;
	private AbstractNodeGeneratorFactory _generatorFactory;


	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		// A fresh helper, and with it a fresh lookup table, is built on each call. An unmapped
		// option throws here before anything is appended.
		String typeString = new SqlDataTypeOptionOscarHelper().generateSpecificType(_sqlDataTypeRef.getSqlDataTypeOption());
		sqlBuilder.appendSql(typeString);
		// Runs after the type name so that whatever the base class writes comes after it.
		super.generateSql(context, sqlBuilder);
	}
}
