/*
 * Renders the concat function for DB2. With three or more parameters, each one is generated in
 * order through the shared factory and joined by the || operator; two or fewer are left to the
 * inherited ConcatFunctionGenerator.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ConcatFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class ConcatFuncDB2Generator extends ConcatFunctionGenerator {
	private ConcatFunction _concatFunc;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public ConcatFuncDB2Generator(ConcatFunction concatFunc, AbstractNodeGeneratorFactory generatorFactory) {
		super(concatFunc, generatorFactory);
		_concatFunc = concatFunc;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		if (_concatFunc.getParameters().size() > 2) {
			// Example: parameters a, b, c give a || b || c. The separator is skipped after the
			// last index, so no trailing operator is written.
			for (int i = 0; i < _concatFunc.getParameters().size(); i++) {
				ScalarExpression parExp = _concatFunc.getParameters().get(i);
				AbstractNodeGenerator parExpGenerator = parExp.getNodeGenerator(_generatorFactory);
				parExpGenerator.generateSql(context, sqlBuilder);
				if (_concatFunc.getParameters().size() > 1&&i!=_concatFunc.getParameters().size()-1)
					sqlBuilder.appendSql(" || "); 
			}

		} else {
			// The two-argument case and an empty parameter list both take this branch.
			super.generateSql(context, sqlBuilder);
		}

	}
}
