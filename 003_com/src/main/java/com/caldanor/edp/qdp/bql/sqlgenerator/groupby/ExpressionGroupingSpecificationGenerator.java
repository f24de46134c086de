/*
 * Emits one GROUP BY item by passing its scalar expression to the generator the factory provides
 * for it, writing into the same context and builder. No keyword or separator is added here; commas
 * between items come from the clause generator.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.groupby;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.groupby.ExpressionGroupingSpecification;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class ExpressionGroupingSpecificationGenerator extends AbstractNodeGenerator {

	private ExpressionGroupingSpecification _expGroupingSpec;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public ExpressionGroupingSpecificationGenerator(ExpressionGroupingSpecification expGroupingSpec, AbstractNodeGeneratorFactory generatorFactory) {
		_expGroupingSpec = expGroupingSpec;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		ScalarExpression exp = _expGroupingSpec.getExpression();

		// The expression picks its own generator through the factory, so each kind of scalar
		// expression is handled without a type switch here.
		AbstractNodeGenerator expGenerator = exp.getNodeGenerator(_generatorFactory);
		expGenerator.generateSql(context, sqlBuilder);
	}
}
