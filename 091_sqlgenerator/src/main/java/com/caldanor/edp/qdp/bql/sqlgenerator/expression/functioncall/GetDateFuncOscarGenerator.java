/*
 * Writes the current-date function as a fixed CURTIMESTAMP() call.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class GetDateFuncOscarGenerator extends GetDateFunctionGenerator {

	public GetDateFuncOscarGenerator(GetDateFunction getDateFunction, AbstractNodeGeneratorFactory generatorFactory) {
		super(getDateFunction, generatorFactory);
		_getDateFunction = getDateFunction;
		_generatorFactory = generatorFactory;
	}

	private GetDateFunction _getDateFunction;
	private AbstractNodeGeneratorFactory _generatorFactory;


	/**
	 * 生成SQL代码
	 * @param sqlBuilder
	 * @param context
	 */
	@Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder){

        // The function node, its parameters and the context are never read, so any parameters
        // given in the query are dropped from the output.
        sqlBuilder.appendSql("CURTIMESTAMP()");

    }

}
