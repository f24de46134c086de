/*
 * Produces SQL for a LastPartFunction node through the generic function-call path, writing the
 * name, the parameters separated by commas inside parentheses, and then an over clause when one is
 * attached.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class LastPartFunctionGenerator extends FunctionCallGenerator {
    private LastPartFunction _lastPartFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * Forwards the node and factory upward, since the base constructor's copies drive all of the
     * rendering.
     */
    public LastPartFunctionGenerator(LastPartFunction lastPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(lastPartFunction, generatorFactory);
        this._lastPartFunction = lastPartFunction;
        this._generatorFactory = generatorFactory;
    }

    /**
     * Only the base runs, so parameters are written in list order, each through the generator the
     * factory provides.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
