/*
 * Turns a variable reference into a named bind parameter. A name starting with @ is rewritten to
 * colon form, and any other name is rejected with a BqlException that carries the name.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.valueexpression;

import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.VariableReference;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * 变量引用语法解析器
 *
 */
public class VariableReferenceGenerator extends AbstractNodeGenerator
{
	private VariableReference _variableRef;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public VariableReferenceGenerator(VariableReference variableRef, AbstractNodeGeneratorFactory generatorFactory)
	{
		_variableRef = variableRef;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)
	{
		//参数表达式
		if (_variableRef.getName().startsWith("@"))
		{
			// Only the leading @ is dropped and a colon is put in front, so @orderId becomes
			// :orderId. The rest of the name is kept verbatim, and a bare @ yields just a colon.
			sqlBuilder.appendSql(":" + _variableRef.getName().substring(1));
		}
		//不支持其他变量引用
		else
		{
			// The offending name is passed as the message argument for INCORRECT_PARAM_FORMAT.
			// Nothing is appended to the builder before the throw.
			throw new BqlException(ErrorCode.INCORRECT_PARAM_FORMAT.getCode(), new String[] { _variableRef.getName() });
		}
	}
}
