/*
 * Writes date-part extraction for Oracle after requiring exactly two parameters. Each parameter is
 * written by its own node generator: the part after "EXTRACT(", the date after " FROM ".
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

/**
 * DATEPART(part, date) as EXTRACT(part FROM date).
 */
public class DatePartFuncOracleGenerator extends DatePartFunctionGenerator {
    private DatePartFunction _function;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public DatePartFuncOracleGenerator(DatePartFunction function, AbstractNodeGeneratorFactory generatorFactory) {
        super(function, generatorFactory);
        _function = function;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = _function.getParameters();
        // The count is checked before anything is appended, so a wrong count throws and leaves the
        // builder untouched.
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.DATE_PART_PARS_IS_2.getCode(), null);
        }
        sqlBuilder.appendSql("EXTRACT(");
        // Unlike date addition, the part is neither checked nor rewritten. Whatever SQL its
        // generator gives is placed after "EXTRACT(" as it is, so it must already be a unit
        // Oracle's EXTRACT accepts.
        pars.get(0).getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(" FROM ");
        pars.get(1).getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
