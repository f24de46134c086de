/*
 * Extends the base column output with an optional default clause. The base class writes the name
 * and type, then a default constraint, when present, is appended by its own generator.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.ColumnDefinition;
import com.caldanor.edp.qdp.bql.dom.createtable.DefaultConstraintDefinition;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * 列定义节点生成器
 *
 * {@link ColumnDefinition}
 */
public class ColumnDefinitionGenerator extends ColumnDefinitionBaseGenerator {
    /**
     * Kept alongside the base field with the narrower ColumnDefinition type so that the default
     * constraint can be read.
     */
    private ColumnDefinition _columnDef ;
    private AbstractNodeGeneratorFactory _generatorFactory;
    public ColumnDefinitionGenerator(ColumnDefinition  columnDef , AbstractNodeGeneratorFactory generatorFactory){
        super(columnDef , generatorFactory);
        _columnDef = columnDef;
        _generatorFactory = generatorFactory;
    }

    /**
     * 根据表达式以及上下文环境生成sql字符串
     *
     * @param context    sql生成环境
     * @param sqlBuilder sql增量生成器构建类
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The base call must come first so that the DEFAULT clause follows the type; a column
        // without a default constraint ends right after the type text.
        super.generateSql(context , sqlBuilder);
        if(_columnDef.getDefaultConstraint() != null){
            DefaultConstraintDefinition defaultConstraintDef = _columnDef.getDefaultConstraint();
             AbstractNodeGenerator defaultConstraintDefGenerator = defaultConstraintDef.getNodeGenerator(_generatorFactory);
             defaultConstraintDefGenerator.generateSql(context , sqlBuilder);
        }
    }
}
