/*
 * Writes a last-part function, which takes a string and a separator, as a SUBSTR that starts just
 * after the last occurrence of the separator. When the separator does not occur, the SUBSTR starts
 * at position 1.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LastPartFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import java.util.List;

public class LastPartFuncOscarGenerator extends LastPartFunctionGenerator {

	public LastPartFuncOscarGenerator(LastPartFunction lastPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
		super(lastPartFunction, generatorFactory);
		this.lastPartFunction = lastPartFunction;
		this.generatorFactory = generatorFactory;
	}

	private LastPartFunction lastPartFunction;
	private AbstractNodeGeneratorFactory generatorFactory;

	/**
	 * 生成SQL代码
	 * @param sqlBuilder
	 * @param context
	 */
	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder){
		List<ScalarExpression> pars = lastPartFunction.getParameters();
		// Two parameters are required, string then separator, and the check runs before anything
		// is appended.
		if (pars.size() != 2) {
			throw new BqlException(ErrorCode.LAST_PART_PARS_IS_2.getCode(), null);
		}

		ScalarExpression parString = pars.get(0);
		ScalarExpression parSubString = pars.get(1);

		AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(generatorFactory);
		AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(generatorFactory);

		// The string generator writes its SQL three times and the separator generator writes its
		// SQL three times. Each must therefore give the same text on every call, and the database
		// evaluates each expression more than once.
		sqlBuilder.appendSql("SUBSTR(");
		parStringGenerator.generateSql(context, sqlBuilder);
		// With s = 'a.b.c' and d = '.', INSTR with start -1 finds the last '.' at 4, so the start
		// is 4 + LENGTH('.') = 5 and SUBSTR returns 'c'. If d is absent, INSTR gives 0, the CASE
		// picks 1 and the whole string is returned.
		sqlBuilder.appendSql(", CASE INSTR(");
		parStringGenerator.generateSql(context, sqlBuilder);
		sqlBuilder.appendCommaAndSpace();
		parSubStringGenerator.generateSql(context, sqlBuilder);
		sqlBuilder.appendSql(", -1) WHEN 0 THEN 1 ELSE INSTR(");
		parStringGenerator.generateSql(context, sqlBuilder);
		sqlBuilder.appendCommaAndSpace();
		parSubStringGenerator.generateSql(context, sqlBuilder);
		sqlBuilder.appendSql(", -1) + LENGTH(");
		parSubStringGenerator.generateSql(context, sqlBuilder);
		sqlBuilder.appendSql(") END)");

	}
}
