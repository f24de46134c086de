/*
 * Writes an IN or NOT IN test. The tested expression comes first, then the keyword, then either a
 * subquery or a bracketed value list, each rendered by its own generator into the shared
 * SqlBuilder. When both a subquery and values are set, the subquery is used and the values are
 * ignored.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.InPredicate;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class InPredicateGenerator extends AbstractNodeGenerator {

    private InPredicate _inPredicate;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public InPredicateGenerator(InPredicate inPredicate, AbstractNodeGeneratorFactory generatorFactory) {

        _inPredicate = inPredicate;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        ScalarExpression expression = _inPredicate.getExpression();
        AbstractNodeGenerator expGenerator = expression.getNodeGenerator(_generatorFactory);
        // The tested expression must be written first because it precedes the keyword in SQL.
        expGenerator.generateSql(context, sqlBuilder);

        // The optional NOT carries its own trailing space, so the output reads x IN ... or x NOT
        // IN ... with single spacing.
        sqlBuilder.appendSql(String.format(" %sIN ", _inPredicate.isNotDefined() ? "NOT " : ""));

        // If the subquery and the values are both null, only the expression and the keyword are
        // written.
        if (_inPredicate.getSubquery() != null) {
            ScalarSubquery subquery = _inPredicate.getSubquery();
            AbstractNodeGenerator subqueryGenerator = subquery.getNodeGenerator(_generatorFactory);
            subqueryGenerator.generateSql(context, sqlBuilder);
        } else if (_inPredicate.getValues() != null) {

            // The brackets are written here even for an empty list, which yields ().
            sqlBuilder.appendSql("(");

            for (int i = 0; i < _inPredicate.getValues().size(); i++) {
                // Every list element must be a ScalarExpression; any other element type fails with
                // ClassCastException.
                ScalarExpression valueExp = _inPredicate.getValues().get(i);

                AbstractNodeGenerator valueExpGenerator = valueExp.getNodeGenerator(_generatorFactory);
                valueExpGenerator.generateSql(context, sqlBuilder);

                // A separator follows every value except the last. Values 1, 2, 3 give (1, 2, 3),
                // and a single value gives (1).
                if (_inPredicate.getValues().size() > 1 && i != _inPredicate.getValues().size() - 1) {
                    sqlBuilder.appendCommaAndSpace();
                }
            }

            // The closing bracket is written only on the value-list path; the subquery path writes
            // none of its own.
            sqlBuilder.appendSql(")");
        }
    }

}
