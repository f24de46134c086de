/*
 * Renders the to-character function as SQL Server FORMAT. It writes the opening name, then lets
 * the inherited parameter writer emit the arguments unchanged, then closes the parenthesis. So a
 * value and a format pattern pass straight through as FORMAT(value, pattern).
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToCharFunction;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class ToCharFuncSqlServerGenerator extends ToCharFunctionGenerator{
	private ToCharFunction _toCharFunction;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public ToCharFuncSqlServerGenerator(ToCharFunction toCharFunction, AbstractNodeGeneratorFactory generatorFactory){
		super(toCharFunction,generatorFactory);
		_toCharFunction = toCharFunction;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		sqlBuilder.appendSql("FORMAT(");
		// No count check happens here, so the parameters are passed through in whatever number and
		// order the node holds.
		super.generateFunctionParameters(context,sqlBuilder);
		sqlBuilder.appendSql(")");
	}
}
