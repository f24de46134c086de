/*
 * Writes a CeilingFunction node into the SQL builder using the shared function-call logic: the
 * name, then the parameters rendered recursively in parentheses, then any over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CeilingFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class CeilingFunctionGenerator extends FunctionCallGenerator {
    private CeilingFunction ceilingFunction;
    private AbstractNodeGeneratorFactory generatorFactory;

    /**
     * The node and factory must reach the base class, because its generateSql reads only its own
     * fields.
     */
    public CeilingFunctionGenerator(CeilingFunction ceilingFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(ceilingFunction,generatorFactory);
        this.ceilingFunction = ceilingFunction;
        this.generatorFactory = generatorFactory;
    }

    /**
     * No extra text is added, so the output is identical to the base function-call rendering.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
