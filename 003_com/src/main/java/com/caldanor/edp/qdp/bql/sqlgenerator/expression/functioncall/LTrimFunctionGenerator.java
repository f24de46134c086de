/*
 * Writes an LTrimFunction node into the SQL builder with the inherited function-call rendering:
 * the name, each parameter inside parentheses, and then any over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LTrimFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class LTrimFunctionGenerator extends FunctionCallGenerator {
    private LTrimFunction lTrimFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    /**
     * The base class stores the node and factory that its generateSql later reads.
     */
    public LTrimFunctionGenerator(LTrimFunction lTrimFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(lTrimFunction,generatorFactory);
        this.lTrimFunction = lTrimFunction;
        this.generatorFactory = generatorFactory;
    }

    /**
     * The base output is reused as is; one parameter s renders as the name followed by (s).
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
