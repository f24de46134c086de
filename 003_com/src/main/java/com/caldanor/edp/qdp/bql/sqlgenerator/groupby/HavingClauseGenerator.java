/*
 * Emits the search condition of a HAVING clause by passing its boolean expression to the generator
 * the factory supplies for it, sharing the caller's context and builder. Only the condition text
 * is written here, without the HAVING keyword.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.groupby;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.groupby.HavingClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class HavingClauseGenerator extends AbstractNodeGenerator {

	private HavingClause _havingClause;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public HavingClauseGenerator(HavingClause havingClause, AbstractNodeGeneratorFactory generatorFactory) {
		_havingClause = havingClause;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		BooleanExpression searchConditionExp = _havingClause.getSearchCondition();

		// Whatever kind of boolean expression the clause holds is rendered by the generator that
		// expression selects through the factory.
		AbstractNodeGenerator searchConditionGenerator = searchConditionExp.getNodeGenerator(_generatorFactory);
		searchConditionGenerator.generateSql(context, sqlBuilder);
	}
}
