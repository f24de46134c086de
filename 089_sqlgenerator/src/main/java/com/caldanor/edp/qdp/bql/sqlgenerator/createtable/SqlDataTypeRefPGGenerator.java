/*
 * Writes a column data type for PostgreSQL. The type keyword from SqlDataTypeOptionPGHelper is
 * written first, and then whatever the base SqlDataTypeReferenceGenerator appends to the same
 * builder.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SqlDataTypeRefPGGenerator extends SqlDataTypeReferenceGenerator {
    private SqlDataTypeReference _sqlDataTypeRef;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public SqlDataTypeRefPGGenerator(SqlDataTypeReference sqlDataTypeRef, AbstractNodeGeneratorFactory generatorFactory) {
        super(sqlDataTypeRef, generatorFactory);
        this._sqlDataTypeRef = sqlDataTypeRef;
        this._generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // A new helper is built on every call. An unmapped option throws before anything is
        // appended.
        String typeString = new SqlDataTypeOptionPGHelper().generateSpecificType(_sqlDataTypeRef.getSqlDataTypeOption());
        sqlBuilder.appendSql(typeString);
        // Runs after the keyword, so any base output follows it; for example, VARCHAR comes first
        // and any text the base adds follows.
        super.generateSql(context, sqlBuilder);
    }


}
