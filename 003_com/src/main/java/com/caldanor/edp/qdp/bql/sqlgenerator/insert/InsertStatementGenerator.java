/*
 * Turns an insert statement node into SQL in three sections, selecting the matching sub-builder of
 * an InsertStatementBuilder before each: the option keyword and target table, the optional column
 * list, and the row source. The target, the columns and the source are rendered by generators that
 * each node obtains from the shared factory.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.insert;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.insert.InsertSource;
import com.caldanor.edp.qdp.bql.dom.insert.InsertStatement;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.InsertStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * 将Insert Statement转换成SQL语句
 *
 */
/*
INSERT [ INTO | OVER ]
target
{ { ( column_reference [ ,...n ] ) }
 [ OUTPUT output_clause ]
 { VALUES ( { DEFAULT | NULL | expression } [ ,...n ] ) | select_query_expression }
}
*/
public class InsertStatementGenerator extends AbstractNodeGenerator {
	private InsertStatement _insertStatement;
	/**
	 * Handed to every child node so it can return its own generator; the same factory serves the
	 * target, the columns and the source.
	 */
	private AbstractNodeGeneratorFactory _generatorFactory;

	public InsertStatementGenerator(InsertStatement insertStatement, AbstractNodeGeneratorFactory generatorFactory) {
		_insertStatement = insertStatement;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		// The caller must pass an InsertStatementBuilder, and any other builder type fails here
		// with ClassCastException; both names then refer to the same object.
		InsertStatementBuilder builder=(InsertStatementBuilder)sqlBuilder;
		builder.setCurrentBuilder(builder.getOptionAndTargetBuilder());

		// [ INTO | OVER ]属性：注意INTO可以不写
		String insertOptionString = new InsertOptionHelper().generateSpecificType(_insertStatement.getInsertOption());
		// The trailing space separates the keyword from the target, e.g. None gives "INTO " before
		// the table text.
		sqlBuilder.appendSql(insertOptionString + " ");

		// target
		TableReference targetTable = _insertStatement.getTarget();
		// 模板模式
		AbstractNodeGenerator targetTableGenerator = targetTable.getNodeGenerator(_generatorFactory);
		targetTableGenerator.generateSql(context, sqlBuilder);

		// 字段列表
		builder.setCurrentBuilder(builder.getColumnsBuilder());
		// A null or empty column list writes nothing, not even the parentheses.
		if (_insertStatement.getColumns() != null && _insertStatement.getColumns().size() > 0) {
			sqlBuilder.appendSql("(");
			int columnIndex = 0;

			for (ScalarExpression columnRefExp : _insertStatement.getColumns()) {
				// The exact class is compared, so subclasses of the two accepted expression types
				// are rejected as unrecognized.
				if (columnRefExp.getClass() == ColumnReferenceExpression.class) {
					AbstractNodeGenerator columnGenerator = columnRefExp.getNodeGenerator(_generatorFactory);
					columnGenerator.generateSql(context, sqlBuilder);
				} else if (columnRefExp.getClass() == IdentifierExpression.class) {
					AbstractNodeGenerator identifierGenerator = columnRefExp.getNodeGenerator(_generatorFactory);
					identifierGenerator.generateSql(context, sqlBuilder);
				} else {
					throw new BqlException(ErrorCode.UNRECOGNIZED_COLUMN_TYPE_IN_INSERT.getCode(), new String[]{columnRefExp.getClass().getName()});
				}

				// Separators go after every column but the last: with three columns, indexes 0 and
				// 1 get ", " and index 2 does not, giving (a, b, c).
				if (_insertStatement.getColumns().size() > 1) {
					if (columnIndex != _insertStatement.getColumns().size() - 1) {
						sqlBuilder.appendCommaAndSpace();
					}
				}
				columnIndex++;
			}
			sqlBuilder.appendSql(")");
		}

		// output output_clause，这里需要重构，暂时无法使用

		// { VALUES ( { DEFAULT | NULL | expression } [ ,...n ] ) | select_query_expression }
		builder.setCurrentBuilder(builder.getInsertSourceBuilder());
		// 这里调用insertSource.getNodeGenerator(_generatorFactory)抽象工厂，_generatorFactory应该被定义为通用的
		InsertSource insertSource = _insertStatement.getInsertSource();
		// The source node decides whether VALUES rows or a query follows; see the values and
		// select source generators.
		AbstractNodeGenerator insertSourceGenerator = insertSource.getNodeGenerator(_generatorFactory);
		// 这里需要注意，通过insertSource.getNodeGenerator(_generatorFactory)已经知道了
		// insertSourceGenerator的具体类型，其实可以直接insertSourceGenerator.generateSql()
		insertSourceGenerator.generateSql(context, sqlBuilder);
	}
}
