/*
 * Renders a null literal node as the SQL keyword NULL. Neither the node's contents nor the
 * generator context changes what is emitted.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.valueexpression;

import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.NullLiteral;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * 空字面量语法解析器
 *
 */
public class NullLiteralGenerator extends AbstractNodeGenerator
{
	private NullLiteral nullLiteral;
	private AbstractNodeGeneratorFactory generatorFactory;

	public NullLiteralGenerator(NullLiteral nullLiteral, AbstractNodeGeneratorFactory generatorFactory)
	{
		this.nullLiteral = nullLiteral;
		this.generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)
	{
		// Written as a bare keyword, not quoted, so the database reads a null value rather than
		// the four-letter string.
		sqlBuilder.appendSql("NULL");
	}
}
