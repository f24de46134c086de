/*
 * Writes a table definition as its column definitions in list order, separated by a comma and a
 * space. Each column is produced by the generator its node obtains through the factory.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.ColumnDefinition;
import com.caldanor.edp.qdp.bql.dom.createtable.TableDefinition;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * 表定义生成器
 * {@link TableDefinition }
 *
 */
public class TableDefinitionGenerator extends AbstractNodeGenerator {

    private TableDefinition _tableDef;
    private AbstractNodeGeneratorFactory _generatorFactory;
    public TableDefinitionGenerator(TableDefinition tableDef , AbstractNodeGeneratorFactory generatorFactory){
        _tableDef = tableDef;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
       // An empty column list writes nothing, while a null list throws NullPointerException.
       for(int i = 0 ; i < _tableDef.getColumnDefinitions().size() ; i ++){
           ColumnDefinition columnDef = _tableDef.getColumnDefinitions().get(i);
           AbstractNodeGenerator columnDefGenerator = columnDef.getNodeGenerator(_generatorFactory);
           columnDefGenerator.generateSql(context , sqlBuilder);
           // The separator goes only between columns: with three columns rendered as a, b and c
           // the output is "a, b, c", with nothing after the last.
           if(_tableDef.getColumnDefinitions().size() > 1 && i != _tableDef.getColumnDefinitions().size() - 1){
               sqlBuilder.appendCommaAndSpace();
           }
       }
    }
}
