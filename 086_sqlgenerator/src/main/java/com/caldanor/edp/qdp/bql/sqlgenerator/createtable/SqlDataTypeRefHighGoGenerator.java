/*
 * Writes a data type reference as HighGo SQL. The type keyword from SqlDataTypeOptionHighGoHelper
 * is appended first, and the inherited generateSql then adds its own output.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SqlDataTypeRefHighGoGenerator extends SqlDataTypeReferenceGenerator {
    private SqlDataTypeReference _sqlDataTypeRef;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public SqlDataTypeRefHighGoGenerator(SqlDataTypeReference sqlDataTypeRef, AbstractNodeGeneratorFactory generatorFactory) {
        super(sqlDataTypeRef, generatorFactory);
        _sqlDataTypeRef = sqlDataTypeRef;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // A new helper, with its own lookup table, is built on every call. An unmapped option
        // throws here, before anything is appended to the builder.
        String typeString = new SqlDataTypeOptionHighGoHelper().generateSpecificType(_sqlDataTypeRef.getSqlDataTypeOption());
        sqlBuilder.appendSql(typeString);
        // Calling super after the append keeps the keyword first: for DateTime the builder gets
        // "TIMESTAMP" ahead of whatever the base class writes.
        super.generateSql(context, sqlBuilder);
    }
}
