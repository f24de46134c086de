/*
 * Emits a table hint by appending the string form of the hint's kind enum, so the text written is
 * whatever that enum's toString returns.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.from;

import com.caldanor.edp.qdp.bql.dom.from.TableHint;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class TableHintGenerator extends AbstractNodeGenerator {

	private TableHint _tableHint;
	private AbstractNodeGeneratorFactory _generatorFactory;
	public TableHintGenerator(TableHint tableHint, AbstractNodeGeneratorFactory generatorFactory) {
		_tableHint = tableHint;
		_generatorFactory = generatorFactory;
	}
	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		// No parentheses, WITH keyword or commas are added here; any surrounding hint syntax must
		// come from the enclosing generator.
		sqlBuilder.appendSql(_tableHint.getHintKind().toString());
	}

}
