/*
 * Base generator for data type references; its generateSql appends nothing, so subclasses that
 * call it after their own output add no further text.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.DataTypeReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 *  数据类型引用生成器
 *
 * {@link DataTypeReference}
*/
public class DataTypeReferenceGenerator extends AbstractNodeGenerator {

    private DataTypeReference _dataTypeRef;
    private AbstractNodeGeneratorFactory _generatorFactory;
    public DataTypeReferenceGenerator(DataTypeReference dataTypeRef , AbstractNodeGeneratorFactory generatorFactory){
        _dataTypeRef = dataTypeRef;
        _generatorFactory=generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // Returns without touching the builder or reading the stored node and factory.
        return ;
    }
}
