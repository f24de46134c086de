/*
 * Turns one simple WHEN branch of a case expression into SQL. It asks each of the branch's two
 * expressions for a generator from the shared factory and lets that generator write into the same
 * builder, so the branch text lands inline after whatever the caller already appended.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.casewhen;

import com.caldanor.edp.qdp.bql.dom.expression.casewhen.SimpleWhenClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * Writes " WHEN when THEN then" of one branch of a case expression.
 */
public class SimpleWhenClauseGenerator extends AbstractNodeGenerator {
    private SimpleWhenClause _whenClause;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public SimpleWhenClauseGenerator(SimpleWhenClause whenClause, AbstractNodeGeneratorFactory generatorFactory) {
        _whenClause = whenClause;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The leading space keeps WHEN apart from the case operand or the previous branch already
        // in the builder; this branch never writes the closing END.
        sqlBuilder.appendSql(" WHEN ");
        _whenClause.getWhenExpression().getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
        sqlBuilder.appendSql(" THEN ");
        _whenClause.getThenExpression().getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
    }
}
