/*
 * Renders the to-date function as SQL Server CONVERT to DATETIME2. It overrides parameter
 * generation to write the target type, then only the first parameter. generateSql calls that
 * override rather than the base version, so the output is CONVERT(DATETIME2, expr).
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToDateFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class ToDateFuncSqlServerGenerator extends ToDateFunctionGenerator{
	private ToDateFunction _toDateFunction;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public ToDateFuncSqlServerGenerator(ToDateFunction toDateFunction , AbstractNodeGeneratorFactory generatorFactory){
		super(toDateFunction,generatorFactory);
		_toDateFunction = toDateFunction;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		sqlBuilder.appendSql("CONVERT(");
		// Dispatches to the override below, which inserts the target type ahead of the value.
		generateFunctionParameters(context,sqlBuilder);
		sqlBuilder.appendSql(")");
	}

	@Override
	public void generateFunctionParameters(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		// More than two parameters throws TO_DATE_PARS_IS_2 before the type is written. One or two
		// are allowed, but only the first reaches the SQL.
		if(_toDateFunction.getParameters().size()>2){
			throw new BqlException(ErrorCode.TO_DATE_PARS_IS_2.getCode(),null);
		}
		// DATETIME2 is the fixed target type.
		String typeString = "DATETIME2";
		sqlBuilder.appendSql(typeString);
		sqlBuilder.appendCommaAndSpace();
		// True when the list has at least one entry. In that case only element 0 is rendered,
		// through its own node generator, so a second parameter is not emitted.
		boolean hasParams = _toDateFunction.getParameters()!=null&(_toDateFunction.getParameters().size()>0);
		if(hasParams) {
			ScalarExpression parExp = _toDateFunction.getParameters().get(0);
			AbstractNodeGenerator parExpGenerator = parExp.getNodeGenerator(_generatorFactory);
			parExpGenerator.generateSql(context,sqlBuilder);
		}
	}
}
