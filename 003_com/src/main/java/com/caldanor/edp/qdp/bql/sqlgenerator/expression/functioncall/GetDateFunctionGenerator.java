/*
 * Renders a GetDateFunction node as SQL through the shared function-call logic: the name, the
 * parameters in parentheses, and then any over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class GetDateFunctionGenerator extends FunctionCallGenerator {
    private GetDateFunction _getDateFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * The base constructor receives the node and factory, and its own copies are what generation
     * uses.
     */
    public GetDateFunctionGenerator(GetDateFunction getDateFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(getDateFunction, generatorFactory);
        this._getDateFunction = getDateFunction;
        this._generatorFactory = generatorFactory;
    }

    /**
     * Adds nothing, so a call without parameters renders as the name followed by empty
     * parentheses.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
