/*
 * Writes a concatenation call, joining more than three arguments with the infix || operator and
 * leaving three or fewer to the base generator.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.functioncall;

import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ConcatFunction;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class ConcatFuncOscarGenerator extends ConcatFunctionGenerator {
	public ConcatFuncOscarGenerator(ConcatFunction concatFunc, AbstractNodeGeneratorFactory generatorFactory) {
		super(concatFunc, generatorFactory);
		_concatFunc = concatFunc;
		_generatorFactory = generatorFactory;
	}

	private ConcatFunction _concatFunc;
	private AbstractNodeGeneratorFactory _generatorFactory;


	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		// Only lists of four or more arguments take this branch. With arguments a, b, c, d it
		// writes a || b || c || d, while smaller lists keep the base generator's output.
		if (_concatFunc.getParameters().size() > 3) {
			for (int i = 0; i < _concatFunc.getParameters().size(); i++) {
				ScalarExpression parExp = _concatFunc.getParameters().get(i);
				// Each argument's generator comes from the factory given at construction, so
				// nested expressions use the same dialect.
				AbstractNodeGenerator parExpGenerator = parExp.getNodeGenerator(_generatorFactory);
				parExpGenerator.generateSql(context, sqlBuilder);
				// The separator is skipped after the last argument, so the output never ends in a
				// dangling operator.
				if (_concatFunc.getParameters().size() > 1 && i != _concatFunc.getParameters().size() - 1) {
					sqlBuilder.appendSql(" || ");
				}
			}
		} else {
			super.generateSql(context, sqlBuilder);
		}
	}
}
