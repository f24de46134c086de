/*
 * Renders the VALUES form of an insert source: writes the keyword, then each row through the
 * generator that its node obtains from the factory, with comma and space between rows.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.insert;

import com.caldanor.edp.qdp.bql.dom.insert.RowValue;
import com.caldanor.edp.qdp.bql.dom.insert.ValuesInsertSource;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/** 
{ VALUES ( { DEFAULT | NULL | expression } [ ,...n ] ) [ ,...n ]
| select_query_expression }
*/
public class ValuesInsertSourceGenerator extends AbstractNodeGenerator
{
	private ValuesInsertSource _insertSource;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public ValuesInsertSourceGenerator(ValuesInsertSource insertSource,
			AbstractNodeGeneratorFactory generatorFactory)
	{
		_insertSource = insertSource;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)
	{
		// Spaces on both sides keep the keyword apart from the preceding text and from the first
		// row; with no rows only " VALUES " is written.
		sqlBuilder.appendSql(" VALUES ");
		for (int i = 0; i < _insertSource.getRowValues().size(); i++)
		{
			// Every element must be a RowValue, otherwise reading it fails with ClassCastException.
			RowValue rowValue = _insertSource.getRowValues().get(i);
			AbstractNodeGenerator rowValueGenerator = rowValue.getNodeGenerator(_generatorFactory);
			rowValueGenerator.generateSql(context, sqlBuilder);
			if (_insertSource.getRowValues().size() > 1)
			{
				// Two rows render as " VALUES (1, 2), (3, 4)", because the separator follows every
				// row except the last.
				if (i != _insertSource.getRowValues().size() - 1)
				{
					sqlBuilder.appendCommaAndSpace();
				}
			}
		}
	}
}
