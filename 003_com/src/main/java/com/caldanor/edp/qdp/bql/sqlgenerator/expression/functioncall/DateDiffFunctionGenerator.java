/*
 * Produces SQL for a DateDiffFunction node by deferring to the generic function-call generator:
 * the name, each parameter rendered recursively inside parentheses, and then any over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DateDiffFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class DateDiffFunctionGenerator extends FunctionCallGenerator {
    private DateDiffFunction _dateDiffFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * The base constructor receives both arguments, and its copies are what the inherited
     * generateSql reads.
     */
    public DateDiffFunctionGenerator(DateDiffFunction dateDiffFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dateDiffFunction, generatorFactory);
        this._dateDiffFunction = dateDiffFunction;
        this._generatorFactory = generatorFactory;
    }

    /**
     * Only the base runs here, so three parameters x, y and z would render as the name followed by
     * (x, y, z).
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
