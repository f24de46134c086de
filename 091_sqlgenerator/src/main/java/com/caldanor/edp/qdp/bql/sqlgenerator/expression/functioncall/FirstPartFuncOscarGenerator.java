/*
 * Writes a first-part function, which takes a string and a separator, as a SPLIT_PART call that
 * asks for field 1 of the string split on the separator.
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

import java.util.List;

public class FirstPartFuncOscarGenerator extends FirstPartFunctionGenerator {

	public FirstPartFuncOscarGenerator(FirstPartFunction firstPartFunction, AbstractNodeGeneratorFactory generatorFactory) {
		super(firstPartFunction, generatorFactory);
		this.firstPartFunction = firstPartFunction;
		this.generatorFactory = generatorFactory;
	}

	private FirstPartFunction firstPartFunction;
	private AbstractNodeGeneratorFactory generatorFactory;

	/**
	 * 生成SQL代码
	 * @param sqlBuilder
	 * @param context
	 */
	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder){
		List<ScalarExpression> pars = firstPartFunction.getParameters();
		// Two parameters are required, the string and then the separator. The check comes before
		// any output, so a rejected call appends nothing.
		if (pars.size() != 2) {
			throw new BqlException(ErrorCode.FIRST_PART_PARS_IS_2.getCode(), null);
		}

		ScalarExpression parString = pars.get(0);
		ScalarExpression parSubString = pars.get(1);

		// Both generators come from the factory passed in at construction, which keeps nested
		// expressions in the same dialect.
		AbstractNodeGenerator parStringGenerator = parString.getNodeGenerator(generatorFactory);
		AbstractNodeGenerator parSubStringGenerator = parSubString.getNodeGenerator(generatorFactory);

		// With string s and separator d, the output reads SPLIT_PART(s, d, 1). The argument order
		// must stay string first, separator second.
		sqlBuilder.appendSql("SPLIT_PART(");
		parStringGenerator.generateSql(context, sqlBuilder);
		sqlBuilder.appendCommaAndSpace();
		parSubStringGenerator.generateSql(context, sqlBuilder);
		sqlBuilder.appendSql(", 1)");

	}
}
