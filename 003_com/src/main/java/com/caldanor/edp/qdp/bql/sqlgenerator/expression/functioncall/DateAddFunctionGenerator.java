/*
 * Writes SQL for a DateAddFunction node through the shared function-call logic, which emits the
 * name, the parameters separated by commas inside parentheses, and an optional over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateAddFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class DateAddFunctionGenerator extends FunctionCallGenerator {
    private DateAddFunction dateAddFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    /**
     * The node and factory are handed to the base constructor, which keeps the copies that
     * generation uses.
     */
    public DateAddFunctionGenerator(DateAddFunction dateAddFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dateAddFunction, generatorFactory);
        this.dateAddFunction = dateAddFunction;
        this.generatorFactory = generatorFactory;
    }

    /**
     * The base rendering is reused as is, so parameters appear in the order the node lists them.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
