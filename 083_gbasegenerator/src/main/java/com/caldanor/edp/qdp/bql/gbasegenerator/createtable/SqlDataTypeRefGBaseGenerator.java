/*
 * Writes a column's data type in GBase form by appending the GBase keyword for the type option,
 * then running the inherited generateSql on the same builder.
 */
package com.caldanor.edp.qdp.bql.gbasegenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.createtable.SqlDataTypeReferenceGenerator;

public class SqlDataTypeRefGBaseGenerator extends SqlDataTypeReferenceGenerator {

    private SqlDataTypeReference _sqlDataTypeRef ;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public SqlDataTypeRefGBaseGenerator(SqlDataTypeReference sqlDataTypeRef, AbstractNodeGeneratorFactory generatorFactory)
    {
        super(sqlDataTypeRef,generatorFactory);
        this._sqlDataTypeRef = sqlDataTypeRef;
        this._generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)
    {
        // A new helper is built on every call, and an unmapped option throws here, before anything
        // is appended to the builder.
        String typeString = new SqlDataTypeOptionGBaseHelper().generateSpecificType(this._sqlDataTypeRef.getSqlDataTypeOption());
        sqlBuilder.appendSql(typeString);
        // Runs after the keyword, so anything the superclass writes follows the type name.
        super.generateSql(context, sqlBuilder);
    }

}
