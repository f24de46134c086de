/*
 * Renders an identifier-or-value expression node as SQL by appending the node's stored value text
 * to the builder.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.identifier;

import com.caldanor.edp.qdp.bql.dom.identifier.IdentifierOrValueExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class IdentifierOrValueExpressionGenerator extends AbstractNodeGenerator {
	private IdentifierOrValueExpression _exp;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public IdentifierOrValueExpressionGenerator(IdentifierOrValueExpression exp, AbstractNodeGeneratorFactory generatorFactory) {
		_exp = exp;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		// Identifiers and values are handled alike: nothing is quoted, escaped or checked here, so
		// the text must already be in its final SQL form.
		sqlBuilder.appendSql(_exp.getValue());
	}

}
