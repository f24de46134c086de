/*
 * Turns a like predicate node into SQL text. It asks the generator factory for each operand's
 * generator and writes their output on either side of the keyword. All of it goes into one shared
 * builder, in left-to-right order.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.LikePredicate;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * Writes "value [NOT ]LIKE pattern".
 */
public class LikePredicateGenerator extends AbstractNodeGenerator {
    private LikePredicate _likePredicate;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public LikePredicateGenerator(LikePredicate likePredicate, AbstractNodeGeneratorFactory generatorFactory) {
        _likePredicate = likePredicate;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The first operand is written before the keyword so the text reads in SQL order, and the
        // same context is passed down to nested generators.
        _likePredicate.getFirstExpression().getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
        // The keyword carries its own surrounding spaces, so with isNotDefined true and operands
        // written as name and 'a%' the text becomes name NOT LIKE 'a%'.
        sqlBuilder.appendSql(_likePredicate.isNotDefined() ? " NOT LIKE " : " LIKE ");
        _likePredicate.getSecondExpression().getNodeGenerator(_generatorFactory).generateSql(context, sqlBuilder);
    }
}
