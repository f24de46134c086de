/*
 * Renders an integer literal node into SQL by appending the value it holds straight to the
 * builder, with no quotes added by this class. The context is never read, so every call on the
 * same node emits the same text.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.valueexpression;

import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.IntegerLiteral;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class IntegerLiteralGenerator extends AbstractNodeGenerator
{
	private IntegerLiteral _integerLiteral;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public IntegerLiteralGenerator(IntegerLiteral integerLiteral, AbstractNodeGeneratorFactory generatorFactory)
	{
		_integerLiteral = integerLiteral;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)
	{
		// How the number is spelled depends on the type getValue returns and on the appendSql
		// overload chosen for that type.
		sqlBuilder.appendSql(_integerLiteral.getValue());
	}
}
