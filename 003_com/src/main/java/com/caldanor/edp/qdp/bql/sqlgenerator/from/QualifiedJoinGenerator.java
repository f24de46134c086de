/*
 * Renders a two-sided join in this order: the first table reference, the join-type word, an
 * optional join hint, JOIN, the second reference, and an optional ON condition. Each part is
 * delegated through the shared factory to its node's generator and written into one builder.
 * Because all generators share the context, the first reference's registrations happen before the
 * second's. The two helpers turn enum values into SQL words and throw for values they do not map.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.from;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.from.JoinHint;
import com.caldanor.edp.qdp.bql.dom.from.QualifiedJoin;
import com.caldanor.edp.qdp.bql.dom.from.QualifiedJoinType;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class QualifiedJoinGenerator extends AbstractNodeGenerator
{
	private QualifiedJoin _qualifiedJoin;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public QualifiedJoinGenerator(QualifiedJoin qualifiedJoin, AbstractNodeGeneratorFactory generatorFactory)
	{
		_qualifiedJoin = qualifiedJoin;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)
	{
		//FirstTableReference
		TableReference firstTabRef = _qualifiedJoin.getFirstTableReference();
		AbstractNodeGenerator firstTabRefGenerator = firstTabRef.getNodeGenerator(_generatorFactory);
		firstTabRefGenerator.generateSql(context, sqlBuilder);

		//QualifiedJoinType
		String joinTypeString = new QualifiedJoinTypeHelper().generateSpecificType(_qualifiedJoin.getQualifiedJoinType());
		// The word is preceded by a space. For Comma the word is a bare comma and no JOIN follows,
		// so the second reference comes directly after it.
		sqlBuilder.appendSql(String.format(" %s", joinTypeString));

		//JoinHint
		if (_qualifiedJoin.getJoinHint() != JoinHint.None)
		{
			// JoinHint.None skips the hint entirely. Any other value goes through JoinHintHelper,
			// which throws for values it does not map.
			String joinHintString = new JoinHintHelper().generateSpecificType(_qualifiedJoin.getJoinHint());
			sqlBuilder.appendSql(String.format(" %s", joinHintString));
		}

		//JOIN
		if (_qualifiedJoin.getQualifiedJoinType() != QualifiedJoinType.Comma)
		{
			// JOIN has spaces on both sides. Inner gives a INNER JOIN b, and LeftOuter with Hash
			// gives a LEFT OUTER HASH JOIN b.
			sqlBuilder.appendSql(" JOIN ");
		}

		//SecondTableReference
		TableReference secondTabRef = _qualifiedJoin.getSecondTableReference();
		AbstractNodeGenerator secondTabRefGenerator = secondTabRef.getNodeGenerator(_generatorFactory);
		secondTabRefGenerator.generateSql(context, sqlBuilder);

		//ON
		if (_qualifiedJoin.getSearchCondition() != null)
		{
			// ON is written only when a search condition exists, and it is written for comma joins
			// too if one is set.
			sqlBuilder.appendSql(" ON ");

			//SearchCondition
			BooleanExpression searchCondition = _qualifiedJoin.getSearchCondition();
			AbstractNodeGenerator searchConditionGenerator = searchCondition.getNodeGenerator(_generatorFactory);
			searchConditionGenerator.generateSql(context, sqlBuilder);
		}
	}
}
