/*
 * Emits SQL for a CoalesceFunction node by deferring to the generic function-call generator, which
 * writes the name, the parameters in parentheses separated by commas, and an over clause when one
 * is present.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CoalesceFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class CoalesceFunctionGenerator extends FunctionCallGenerator {
    private CoalesceFunction _coalesceFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * Forwards both arguments to the base constructor, whose fields supply the name, parameters
     * and over clause.
     */
    public CoalesceFunctionGenerator(CoalesceFunction coalesceFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(coalesceFunction, generatorFactory);
        this._coalesceFunction = coalesceFunction;
        this._generatorFactory = generatorFactory;
    }

    /**
     * The override only calls the base, so a call with parameters a and b comes out as the
     * function name followed by (a, b).
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
