/*
 * Renders the table list of a FROM clause, without the FROM keyword itself. Each table reference,
 * in list order, asks the shared factory for its generator, and all of them write into the same
 * builder and context. A comma and a space go between neighbouring references, so side effects on
 * the context happen left to right.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.from;

import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class FromClauseGenerator extends AbstractNodeGenerator
{
	private FromClause _fromClause;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public FromClauseGenerator(FromClause fromClause, AbstractNodeGeneratorFactory generatorFactory)
	{
		_fromClause = fromClause;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)
	{
		for (int i = 0; i < _fromClause.getTableReferences().size(); i++)
		{
			TableReference tableReference = _fromClause.getTableReferences().get(i);
			AbstractNodeGenerator tableReferenceGenerator = tableReference.getNodeGenerator(_generatorFactory);
			tableReferenceGenerator.generateSql(context, sqlBuilder);

			//添加逗号及空格
			if (_fromClause.getTableReferences().size() > 1 && i != _fromClause.getTableReferences().size() - 1)
			{
				// The separator is skipped after the last item. References a, b and c give a, b, c
				// with no trailing comma, and a single reference gets no separator at all.
				sqlBuilder.appendCommaAndSpace();
			}
		}
	}
}
