/*
 * Renders an AbsFunction node as SQL using the generic function-call output: the function name,
 * the parameters in parentheses separated by commas, and then any over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.AbsFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class AbsFunctionGenerator extends FunctionCallGenerator {
    private AbsFunction _absFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * Passes the node and factory to the base constructor, whose own copies drive the emitted SQL.
     */
    public AbsFunctionGenerator(AbsFunction absFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(absFunction, generatorFactory);
        this._absFunction = absFunction;
        this._generatorFactory = generatorFactory;
    }

    /**
     * Adds nothing to the base rendering, so the output is exactly what FunctionCallGenerator
     * produces.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
