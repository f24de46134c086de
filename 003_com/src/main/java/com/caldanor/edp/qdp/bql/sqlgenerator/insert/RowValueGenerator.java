/*
 * Renders one parenthesized row of an insert's VALUES list, asking each value expression for its
 * generator from the factory and separating the results with comma and space.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.insert;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.insert.RowValue;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/*
( { DEFAULT | NULL | expression } [ ,...n ] )
*/
public class RowValueGenerator extends AbstractNodeGenerator {
	private RowValue _rowValue;
	/**
	 * Supplies generators for the row's value expressions.
	 */
	private AbstractNodeGeneratorFactory _generatorFactory;

	public RowValueGenerator(RowValue rowValue, AbstractNodeGeneratorFactory generatorFactory) {
		_rowValue = rowValue;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		sqlBuilder.appendSql("(");
		// An empty value list still produces "()", because the loops add nothing between the
		// parentheses.
		if (_rowValue.getColumnValues().size() != 0) {
			for (int i = 0; i < _rowValue.getColumnValues().size(); i++) {
				ScalarExpression exp = _rowValue.getColumnValues().get(i);
				// A value may be any scalar expression; its text comes entirely from the generator
				// the factory supplies.
				AbstractNodeGenerator valueGenerator = exp.getNodeGenerator(_generatorFactory);
				valueGenerator.generateSql(context, sqlBuilder);
				//元素之间添加','和' '
				if (_rowValue.getColumnValues().size() > 1) {
					if (i != _rowValue.getColumnValues().size() - 1) {
						sqlBuilder.appendCommaAndSpace();
					}
				}
			}
		} else {
			for (int i = 0; i < _rowValue.getColumnValues().size(); i++) {
				ScalarExpression columExp = _rowValue.getColumnValues().get(i);
				AbstractNodeGenerator valueGenerator = columExp.getNodeGenerator(_generatorFactory);
				valueGenerator.generateSql(context, sqlBuilder);
				if (_rowValue.getColumnValues().size() > 1) {
					if (i < _rowValue.getColumnValues().size() - 1) {
						sqlBuilder.appendCommaAndSpace();
					}
				}
			}
		}
		sqlBuilder.appendSql(")");
	}
}
