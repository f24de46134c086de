/*
 * Produces SQL for a ConcatFunction node through the inherited function-call rendering: the name,
 * each parameter rendered by its own generator inside parentheses, and then any over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ConcatFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class ConcatFunctionGenerator extends FunctionCallGenerator {
    private ConcatFunction _concatFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * The base constructor stores the node and factory that its rendering later reads.
     */
    public ConcatFunctionGenerator(ConcatFunction concatFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(concatFunction, generatorFactory);
        this._concatFunction = concatFunction;
        this._generatorFactory = generatorFactory;
    }

    /**
     * Delegates directly, so the parameter order and comma separators come from the base loop.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
