/*
 * Renders the query-expression form of an insert source by generating the query into its own
 * QueryExpressionBuilder and appending that builder's finished SQL text to the caller's builder.
 * During the traversal pass the query gets a fresh BaseGeneratorContext, while during SQL
 * generation it shares the current one; afterwards the previous context is put back.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.insert;

import com.caldanor.edp.qdp.bql.dom.insert.SelectInsertSource;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.BaseGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QueryExpressionBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QueryExpressionBuilderUtil;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class SelectInsertSourceGenerator extends AbstractNodeGenerator {
	private SelectInsertSource _insertSource;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public SelectInsertSourceGenerator(SelectInsertSource insertSource,
			AbstractNodeGeneratorFactory generatorFactory) {
		_insertSource = insertSource;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		QueryExpression queryExp = _insertSource.getSelect();
		BaseGeneratorContext subQueryContext = null;
		// Saved so that the outer statement's context is current again once the subquery is done.
		BaseGeneratorContext preContext = context.getCurrentContext();
		switch (context.getPurpose()) {
			case Travese:
				// Gives the subquery its own context object during traversal, so what it gathers
				// is kept apart from the outer statement's context.
				subQueryContext = new BaseGeneratorContext();
				context.setCurrentContext(subQueryContext);
				break;
			case GenerateSql:
				break;
			default:
				// Any purpose other than these two raises UNKNOWN_PURPOSE.
				throw new BqlException(ErrorCode.UNKNOWN_PURPOSE.getCode(), new String[]{context.getPurpose().toString()});
		}
		QueryExpressionBuilder subqueryExpBuilder = QueryExpressionBuilderUtil.createBuilder(queryExp);
		AbstractNodeGenerator queryExpGenerator = queryExp.getNodeGenerator(_generatorFactory);
		queryExpGenerator.generateSql(context, subqueryExpBuilder);
		// The subquery is turned into text with the same context it was generated in.
		sqlBuilder.appendSql(subqueryExpBuilder.toSql(context));
		context.setCurrentContext(preContext);
	}
}
