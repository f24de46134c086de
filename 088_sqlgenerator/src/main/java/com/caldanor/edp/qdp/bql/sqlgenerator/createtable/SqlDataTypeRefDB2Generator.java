/*
 * Writes a column or cast data type for DB2. The type keyword comes from
 * SqlDataTypeOptionDB2Helper, and the inherited generator then appends its own output after it.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SqlDataTypeRefDB2Generator extends SqlDataTypeReferenceGenerator {
	private SqlDataTypeReference _sqlDataTypeRef;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public SqlDataTypeRefDB2Generator(SqlDataTypeReference sqlDataTypeRef, AbstractNodeGeneratorFactory generatorFactory) {
		super(sqlDataTypeRef, generatorFactory);
		this._sqlDataTypeRef = sqlDataTypeRef;
		this._generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		// A new helper is built on each call, so its table is rebuilt every time. An unmapped
		// option throws here, before anything is appended.
		String typeString = new SqlDataTypeOptionDB2Helper()
				.generateSpecificType(_sqlDataTypeRef.getSqlDataTypeOption());
		sqlBuilder.appendSql(typeString);
		super.generateSql(context, sqlBuilder);
	}
}
