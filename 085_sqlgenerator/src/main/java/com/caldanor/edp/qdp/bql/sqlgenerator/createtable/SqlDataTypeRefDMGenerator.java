/*
 * Writes a data type reference for the DM dialect: the type option's keyword comes first, followed
 * by whatever the base type-reference generator appends.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SqlDataTypeRefDMGenerator extends SqlDataTypeReferenceGenerator {

    private SqlDataTypeReference _sqlDataTypeRef;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public SqlDataTypeRefDMGenerator(SqlDataTypeReference sqlDataTypeRef, AbstractNodeGeneratorFactory generatorFactory) {
        super(sqlDataTypeRef, generatorFactory);
        _sqlDataTypeRef = sqlDataTypeRef;
        _generatorFactory = generatorFactory;
    }

    /**
     * A fresh helper, and so a fresh table, is built on every call. The keyword must be appended
     * before super.generateSql runs so that it precedes anything the base class adds. An
     * unsupported option fails with BqlException before any text is written for this node.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        //SqlDataTypeOption转换
        SqlDataTypeOptionDMHelper sqlDataTypeOptionDMHelper = new SqlDataTypeOptionDMHelper();
        String typeString = sqlDataTypeOptionDMHelper.generateSpecificType(_sqlDataTypeRef.getSqlDataTypeOption());
        sqlBuilder.appendSql(typeString);
        super.generateSql(context, sqlBuilder);
    }
}
