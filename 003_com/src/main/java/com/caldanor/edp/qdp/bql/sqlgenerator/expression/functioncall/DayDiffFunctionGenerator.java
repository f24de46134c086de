/*
 * Renders a DayDiffFunction node as SQL through the generic function-call path: the name, the
 * parameters separated by commas inside parentheses, and then any over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class DayDiffFunctionGenerator extends FunctionCallGenerator {
    private DayDiffFunction dayDiffFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    /**
     * The base constructor stores the same node and factory that its rendering depends on.
     */
    public DayDiffFunctionGenerator(DayDiffFunction dayDiffFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dayDiffFunction, generatorFactory);
        this.dayDiffFunction = dayDiffFunction;
        this.generatorFactory = generatorFactory;
    }

    /**
     * Delegates without change, so commas appear only between parameters and never after the last
     * one.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
