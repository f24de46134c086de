/*
 * Writes one column definition into the caller's builder as its name, a space, then whatever the
 * column's data type generator produces.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.ColumnDefinitionBase;
import com.caldanor.edp.qdp.bql.dom.createtable.DataTypeReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * 列定义基类生成器
 *
*/
public class ColumnDefinitionBaseGenerator extends AbstractNodeGenerator {
    private ColumnDefinitionBase _columnDefBase;
    //节点生成器工厂
    private AbstractNodeGeneratorFactory _generatorFactory;

    public ColumnDefinitionBaseGenerator(ColumnDefinitionBase columnDefBase , AbstractNodeGeneratorFactory generatorFactory){
        _columnDefBase = columnDefBase;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The column identifier and data type must be non-null; either one being null stops
        // generation with a NullPointerException. For a column named price the builder gets "price
        // " before the type text.
        String  columnName = _columnDefBase.getColumnIdentifier().getValue();
        sqlBuilder.appendSql(columnName);
        sqlBuilder.appendSpace();
        DataTypeReference dataTypeRef = _columnDefBase.getDataType();
        // The data type node supplies its own generator through the factory, so the type text
        // depends on the concrete data type subclass.
        AbstractNodeGenerator dataTypeRefGenerator = dataTypeRef.getNodeGenerator(_generatorFactory);
        dataTypeRefGenerator.generateSql(context , sqlBuilder);
    }
}
