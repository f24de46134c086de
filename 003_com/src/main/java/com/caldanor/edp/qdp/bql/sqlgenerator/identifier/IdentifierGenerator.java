/*
 * Renders an identifier node as SQL by appending the node's stored value text to the builder, with
 * no quoting or escaping added at this step.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.identifier;

import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class IdentifierGenerator extends AbstractNodeGenerator {
	private Identifier _identifier;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public IdentifierGenerator(Identifier identifier, AbstractNodeGeneratorFactory generatorFactory) {
		_identifier = identifier;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		// The text reaches the SQL unchanged, so the node's value must already be valid SQL for
		// this position.
		sqlBuilder.appendSql(_identifier.getValue());
	}

}
