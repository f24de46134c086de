/*
 * Writes a day function as DAYOFMONTH wrapped around whatever parameter list the base generator
 * produces.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class DayFuncOscarGenerator extends DayFunctionGenerator {

	public DayFuncOscarGenerator(DayFunction dayFunction, AbstractNodeGeneratorFactory generatorFactory) {
		super(dayFunction, generatorFactory);
		_dayFunction = dayFunction;
		_generatorFactory = generatorFactory;
	}

	private DayFunction _dayFunction;
	private AbstractNodeGeneratorFactory _generatorFactory;


	/**
	 * 生成SQL代码
	 * @param sqlBuilder
	 * @param context
	 */
	@Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder){

        // No parameter count is checked here, so the arguments inside the parentheses are whatever
        // the DOM node holds.
        sqlBuilder.appendSql("DAYOFMONTH(");
        super.generateFunctionParameters(context, sqlBuilder);
        sqlBuilder.appendSql(")");

    }

}
