/*
 * Produces SQL for a FloorFunction node using the generic function-call form: the name, each
 * parameter rendered in order inside parentheses, and then an optional over clause.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FloorFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class FloorFunctionGenerator extends FunctionCallGenerator {
    private FloorFunction _floorFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    /**
     * Forwards the node and factory to the base class, whose fields are what its generateSql
     * reads.
     */
    public FloorFunctionGenerator(FloorFunction floorFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(floorFunction, generatorFactory);
        this._floorFunction = floorFunction;
        this._generatorFactory = generatorFactory;
    }

    /**
     * Delegates unchanged, so the same context and builder are passed through to any parameter
     * generators.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        super.generateSql(context, sqlBuilder);
    }
}
