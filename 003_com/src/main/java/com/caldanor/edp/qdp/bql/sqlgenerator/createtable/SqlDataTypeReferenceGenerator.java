/*
 * Generator for SQL data type references that adds no behaviour of its own. Its generateSql defers
 * entirely to the parameterized generator, so the output is the parenthesized parameter list, or
 * nothing when there are no parameters.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * sql数据类型生成器
 *
 *{@link SqlDataTypeReference}
 *
*/
public class SqlDataTypeReferenceGenerator extends ParameterizedDataTypeReferenceGenerator {

    private SqlDataTypeReference _sqlDataTypeRef;
    private AbstractNodeGeneratorFactory _generatorFactory;


    public SqlDataTypeReferenceGenerator(SqlDataTypeReference sqlDataTypeRef , AbstractNodeGeneratorFactory generatorFactory){
        super(sqlDataTypeRef , generatorFactory);
        _sqlDataTypeRef = sqlDataTypeRef;
        _generatorFactory = generatorFactory;
    }


    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // Output is identical to the parent's; the stored node and factory are not read here.
        super.generateSql(context , sqlBuilder);
    }
}
