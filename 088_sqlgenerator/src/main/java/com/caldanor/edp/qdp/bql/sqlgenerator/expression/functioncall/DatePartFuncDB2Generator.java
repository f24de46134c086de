/*
 * Renders DATEPART(unit, value) for DB2 as EXTRACT(unit FROM value). After checking that exactly
 * two parameters are present, it generates the first parameter as the unit and the second as the
 * source expression, both through the shared factory. They are written in that order between the
 * fixed pieces EXTRACT(, FROM and ).
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

public class DatePartFuncDB2Generator extends DatePartFunctionGenerator {
    private DatePartFunction _datePartFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public DatePartFuncDB2Generator(DatePartFunction datePartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(datePartFunction, generatorFactory);
        _datePartFunction = datePartFunction;
        _generatorFactory = generatorFactory;
    }

    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        List<ScalarExpression> pars = _datePartFunction.getParameters();
        // Any other parameter count raises DATE_PART_PARS_IS_2 before output starts.
        if (pars.size() != 2) {
            throw new BqlException(ErrorCode.DATE_PART_PARS_IS_2.getCode(), null);
        }
        ScalarExpression par0 = pars.get(0);
        ScalarExpression par1 = pars.get(1);

        sqlBuilder.appendSql("EXTRACT(");

        // The unit is emitted by whatever generator its node provides and is not checked here.
        // Parameters rendering as YEAR and d therefore produce EXTRACT(YEAR FROM d).
        AbstractNodeGenerator par0Generator = par0.getNodeGenerator(_generatorFactory);
        par0Generator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(" FROM ");
        AbstractNodeGenerator par1Generator = par1.getNodeGenerator(_generatorFactory);
        par1Generator.generateSql(context, sqlBuilder);

        sqlBuilder.appendSql(")");
    }
}
