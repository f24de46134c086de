/*
 * Renders a string literal node as a single-quoted SQL string. Each embedded quote is doubled so
 * the value cannot close the literal early.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.valueexpression;

import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.StringLiteral;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class StringLiteralGenerator extends AbstractNodeGenerator
{
	private StringLiteral _stringLiteral;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public StringLiteralGenerator(StringLiteral stringLiteral, AbstractNodeGeneratorFactory generatorFactory)
	{
		_stringLiteral = stringLiteral;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)
	{
		// For example, the value O'Brien becomes 'O''Brien'. String.valueOf turns a null value
		// into the text null, so the output is then the quoted string 'null' rather than SQL NULL.
		sqlBuilder.appendSql(String.format("'%s'", String.valueOf(_stringLiteral.getValue()).replace("'", "''")));
	}
}
