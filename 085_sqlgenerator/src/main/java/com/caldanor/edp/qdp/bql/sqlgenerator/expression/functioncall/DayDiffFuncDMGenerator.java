/*
 * Renders the day-difference function as a DATEDIFF call with a fixed day unit, and leaves
 * rendering of the parameters to the base function generator.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayDiffFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

public class DayDiffFuncDMGenerator extends DayDiffFunctionGenerator {
    private DayDiffFunction dayDiffFunction;
    private AbstractNodeGeneratorFactory generatorFactory;
    public DayDiffFuncDMGenerator(DayDiffFunction dayDiffFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(dayDiffFunction,generatorFactory);
        this.dayDiffFunction = dayDiffFunction;
        this.generatorFactory = generatorFactory;
    }

    /**
     * The argument count is checked before anything reaches the builder. A call with one or three
     * arguments therefore throws BqlException DAY_DIFF_PARS_IS_2 and leaves no partial text
     * behind. Otherwise the output is "DATEDIFF(day, ", then the base class's rendering of the
     * parameters, then ")". Only the parameters vary between calls, because the day unit is
     * hard-coded here.
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = dayDiffFunction.getParameters();
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.DAY_DIFF_PARS_IS_2.getCode(), null);
        }
        sqlBuilder.appendSql("DATEDIFF(day, ");
        super.generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
