/*
 * Writes a day-difference call as DATEDIFF with the 'day' unit, placing the function's parameters
 * after the unit.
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

public class DayDiffFuncOscarGenerator extends DayDiffFunctionGenerator {

	public DayDiffFuncOscarGenerator(DayDiffFunction dayDiffFunction, AbstractNodeGeneratorFactory generatorFactory) {
		super(dayDiffFunction, generatorFactory);
		this.dayDiffFunction = dayDiffFunction;
		this.generatorFactory = generatorFactory;
	}

	private DayDiffFunction dayDiffFunction;
	private AbstractNodeGeneratorFactory generatorFactory;

	/**
	 * 生成SQL代码
	 * @param sqlBuilder
	 * @param context
	 */
	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder){
		List<ScalarExpression> pars = dayDiffFunction.getParameters();
		// Exactly two parameters are required. The check runs before anything is appended, so a
		// failing call leaves the builder untouched.
		if (pars.size() != 2) {
			throw new BqlException(ErrorCode.DAY_DIFF_PARS_IS_2.getCode(), null);
		}

		// The unit literal and its trailing comma and space are written here. The base parameter
		// list follows directly, and the closing parenthesis completes the call.
		sqlBuilder.appendSql("DATEDIFF('day', ");
		super.generateFunctionParameters(context, sqlBuilder);
		sqlBuilder.appendSql(")");
	}
}
