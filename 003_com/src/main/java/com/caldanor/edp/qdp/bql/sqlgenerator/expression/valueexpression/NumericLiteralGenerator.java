/*
 * Renders a numeric literal node into SQL by appending its value directly to the builder, with no
 * quotes. The context plays no part, so repeated calls on the same node emit identical text.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.valueexpression;

import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.NumericLiteral;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class NumericLiteralGenerator extends AbstractNodeGenerator
{
	private NumericLiteral _numericLiteral;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public NumericLiteralGenerator(NumericLiteral numericLiteral, AbstractNodeGeneratorFactory generatorFactory)
	{
		_numericLiteral = numericLiteral;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)
	{
		// The spelling of the number, such as its digits and decimal point, is whatever the
		// appendSql overload for getValue's return type produces.
		sqlBuilder.appendSql(_numericLiteral.getValue());
	}
}
