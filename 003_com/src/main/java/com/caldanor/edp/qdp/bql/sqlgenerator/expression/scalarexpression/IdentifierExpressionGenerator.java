/*
 * Writes an identifier expression as its property name, or writes nothing, depending on the
 * purpose carried by the context.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class IdentifierExpressionGenerator extends AbstractNodeGenerator {
    private IdentifierExpression _identifierExp;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public IdentifierExpressionGenerator(IdentifierExpression identifierExp, AbstractNodeGeneratorFactory generatorFactory) {
        _identifierExp = identifierExp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // A GenerateSql pass appends the property name exactly as stored, with no quoting or
        // prefix added here. A Travese pass appends nothing, so walking the tree leaves the
        // builder unchanged. Any other purpose raises a BqlException with UNKNOWN_PURPOSE and the
        // purpose's text.
        switch (context.getPurpose()) {
            case GenerateSql:
                String column = _identifierExp.getPropertyName();
                sqlBuilder.appendSql(column);
                break;
            case Travese:
                break;
            default:
                throw new BqlException(ErrorCode.UNKNOWN_PURPOSE.getCode(), new String[]{context.getPurpose().toString()});
        }


    }
}
