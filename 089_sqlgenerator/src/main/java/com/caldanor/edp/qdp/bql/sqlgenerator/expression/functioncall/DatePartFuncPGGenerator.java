/*
 * Renders a two-parameter date-part call as PostgreSQL EXTRACT(field FROM source). The first
 * parameter becomes the field and the second becomes the source value.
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

public class DatePartFuncPGGenerator extends DatePartFunctionGenerator {
    private DatePartFunction _datePartFunction;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public DatePartFuncPGGenerator(DatePartFunction datePartFunction, AbstractNodeGeneratorFactory generatorFactory) {
        super(datePartFunction, generatorFactory);
        this._datePartFunction = datePartFunction;
        this._generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        //解析参数列表
        List<ScalarExpression> pars = _datePartFunction.getParameters();
        // Any count other than two throws before anything is appended, leaving the builder
        // untouched.
        if (pars.size() != 2)
            throw new BqlException(ErrorCode.DATE_PART_PARS_IS_2.getCode(), null);

        ScalarExpression par0 = pars.get(0);
        ScalarExpression par1 = pars.get(1);

        sqlBuilder.appendSql("EXTRACT(");
        AbstractNodeGenerator par0Generator = par0.getNodeGenerator(_generatorFactory);
        // The field goes through its own node generator, so the field name is whatever text that
        // generator writes. For rendered parameters p0 and p1, the output is EXTRACT(p0 FROM p1).
        par0Generator.generateSql(context, sqlBuilder);
        // The spaces around FROM keep it apart from the rendered operands on either side.
        sqlBuilder.appendSql(" FROM ");
        AbstractNodeGenerator par1Generator = par1.getNodeGenerator(_generatorFactory);
        par1Generator.generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(")");
    }
}
