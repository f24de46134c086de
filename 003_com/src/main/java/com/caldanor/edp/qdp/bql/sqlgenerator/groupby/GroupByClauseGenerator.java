/*
 * Writes the body of a GROUP BY clause: each grouping specification in list order, separated by a
 * comma and space, then an optional WITH CUBE or WITH ROLLUP suffix. Each item is rendered by the
 * generator the factory picks for it, and the option word comes from GroupByOptionHelper. The
 * GROUP BY keyword itself is not written here.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.groupby;

import com.caldanor.edp.qdp.bql.dom.groupby.GroupByClause;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupByOption;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupingSpecification;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class GroupByClauseGenerator extends AbstractNodeGenerator {

	private GroupByClause _groupByClause;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public GroupByClauseGenerator(GroupByClause groupByClause, AbstractNodeGeneratorFactory generatorFactory) {
		_groupByClause = groupByClause;
		_generatorFactory = generatorFactory;

	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		for (int i = 0; i < _groupByClause.getGroupingSpecifications().size(); i++) {
			GroupingSpecification groupingSpec = _groupByClause.getGroupingSpecifications().get(i);

			AbstractNodeGenerator groupingSpecGenerator = groupingSpec.getNodeGenerator(_generatorFactory);
			groupingSpecGenerator.generateSql(context, sqlBuilder);

			// A separator follows every item except the last, so items a, b, c give "a, b, c". A
			// single item gets no separator, and an empty list writes no items.
			if (_groupByClause.getGroupingSpecifications().size() > 1 && i != _groupByClause.getGroupingSpecifications().size() - 1) {
				sqlBuilder.appendCommaAndSpace();
			}
		}

		// None skips the suffix. Any other option is looked up by the helper, which throws for
		// values it has no entry for.
		if (_groupByClause.getGroupByOption() != GroupByOption.None) {
			sqlBuilder.appendSql(" WITH ");
			String groupByOptionString = new GroupByOptionHelper().generateSpecificType(_groupByClause.getGroupByOption());
			sqlBuilder.appendSql(groupByOptionString);
		}
	}
}
