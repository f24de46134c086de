/*
 * Renders an AvgFunction node as SQL through the inherited function-call path: the name, the
 * parameters in parentheses separated by commas, and then an optional over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.AvgFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class AvgFunctionGenerator extends FunctionCallGenerator {
    private AvgFunction _avgFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * The base constructor receives the same node and factory, and those base copies are what
     * generation reads.
     */
    public AvgFunctionGenerator(AvgFunction avgFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(avgFunction, generatorFactory);
        this._avgFunction = avgFunction;
        this._generatorFactory = generatorFactory;
    }

    /**
     * Delegates unchanged, so the text for this node matches the generic function-call form.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
