/*
 * Emulates "text before the first occurrence of a separator" in SQL Server. It trims the string
 * with LEFT to the position that CHARINDEX finds, minus one. A CASE returns the whole string when
 * the separator is absent. Both parameter expressions are written several times: the string four
 * times and the separator twice.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FirstPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class FirstPartFuncSqlServerGenerator extends FirstPartFunctionGenerator {
	private FirstPartFunction _firstPartFunction;
	/**
	 * Resolves the node generators of the two parameter expressions so that they render in this
	 * dialect.
	 */
	private AbstractNodeGeneratorFactory _generatorFactory;

	public FirstPartFuncSqlServerGenerator(FirstPartFunction firstPartFunction ,AbstractNodeGeneratorFactory generatorFactory){
		super(firstPartFunction,generatorFactory);
		_firstPartFunction=firstPartFunction;
		_generatorFactory=generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		java.util.List<ScalarExpression> pars = _firstPartFunction.getParameters();
		// The check comes before any output, so a wrong parameter count leaves the builder
		// untouched.
		if (pars.size() != 2) {
			throw new BqlException(ErrorCode.FIRST_PART_PARS_IS_2.getCode(),null);
		}
		//first par is param, second par is substring.
		ScalarExpression parString = pars.get(0);
		ScalarExpression parSubString = pars.get(1);
		AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(_generatorFactory);
		AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(_generatorFactory);
		// The result is LEFT(s, CASE CHARINDEX(sep, s) WHEN 0 THEN LEN(s) ELSE CHARINDEX(sep, s) -
		// 1 END). For s = 'abc-def' and sep = '-', CHARINDEX is 4, so LEFT(s, 3) gives 'abc'. If
		// sep is missing, CHARINDEX is 0 and LEN(s) returns all of s.
		sqlBuilder.appendSql("LEFT(");
		parStringGenerator.generateSql(context,sqlBuilder);
		sqlBuilder.appendCommaAndSpace();
		sqlBuilder.appendSql("CASE CHARINDEX(");
		parSubStringGenerator.generateSql(context,sqlBuilder);
		sqlBuilder.appendCommaAndSpace();
		parStringGenerator.generateSql(context,sqlBuilder);
		sqlBuilder.appendSql(") WHEN 0 THEN LEN(");
		parStringGenerator.generateSql(context,sqlBuilder);
		sqlBuilder.appendSql(") ELSE CHARINDEX(");
		parSubStringGenerator.generateSql(context,sqlBuilder);
		sqlBuilder.appendCommaAndSpace();
		parStringGenerator.generateSql(context,sqlBuilder);
		// The - 1 drops the separator itself from the kept prefix.
		sqlBuilder.appendSql(") - 1 END)");
	}
}
