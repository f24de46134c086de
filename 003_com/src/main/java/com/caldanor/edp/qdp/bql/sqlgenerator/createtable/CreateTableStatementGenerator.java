/*
 * Generates a CREATE TABLE statement by filling two sections of a CreateTableBuilder: first the
 * schema object name, then the table definition with its columns. Both child generators receive
 * the same outer builder. The current builder is switched before each child runs, so that its text
 * goes to the matching section.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.CreateTableStatement;
import com.caldanor.edp.qdp.bql.dom.createtable.TableDefinition;
import com.caldanor.edp.qdp.bql.dom.from.SchemaObjectName;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.CreateTableBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * 建表语句节点生成器
 * {@link CreateTableStatement }
 *
*/
public class CreateTableStatementGenerator extends AbstractNodeGenerator {

    /**
     * The statement node whose schema object name and table definition are rendered.
     */
    private CreateTableStatement _createTableStatement;
    private AbstractNodeGeneratorFactory _generatorFactory;
    public  CreateTableStatementGenerator(CreateTableStatement createTableStatement,
                                          AbstractNodeGeneratorFactory generatorFactory){
       _createTableStatement = createTableStatement;
       _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The builder passed in must be a CreateTableBuilder; any other SqlBuilder makes this cast
        // throw ClassCastException.
        CreateTableBuilder builder = (CreateTableBuilder)sqlBuilder;
        /**
         * 生成表名 set current builder = builder.getTableNameBuilder
         */
        builder.setCurrentBuilder(builder.getTableNameBuilder());
        SchemaObjectName schemaObjName = _createTableStatement.getSchemaObjectName();
        AbstractNodeGenerator schemaObjNameGenerator = schemaObjName.getNodeGenerator(_generatorFactory);
        schemaObjNameGenerator.generateSql(context , sqlBuilder);
        /**
         *
         * 生成字段 set current builder = builder.getColumnsBuilder
         */
        builder.setCurrentBuilder(builder.getColumnsBuilder());
        // The name is fully generated before the switch above, so any text appended from here on
        // belongs to the columns section.
        TableDefinition tableDef = _createTableStatement.getDefinition();
        AbstractNodeGenerator tableDefGenerator = tableDef.getNodeGenerator(_generatorFactory);
        tableDefGenerator.generateSql(context , sqlBuilder);
    }
}
