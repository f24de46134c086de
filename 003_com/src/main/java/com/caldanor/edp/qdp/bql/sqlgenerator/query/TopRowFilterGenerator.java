/*
 * Writes a TOP clause: the keyword, the row-count expression through its own generator, a space,
 * and PERCENT when the filter is flagged as a percentage. For an expression 10 with percent set,
 * the output is "TOP 10 PERCENT ", and without it "TOP 10 ".
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.query;

import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.query.TopRowFilter;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class TopRowFilterGenerator extends AbstractNodeGenerator {
    private TopRowFilter _topRowFilter;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public TopRowFilterGenerator(TopRowFilter topRowFilter, AbstractNodeGeneratorFactory generatorFactory) {
        _topRowFilter = topRowFilter;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        sqlBuilder.appendSql("TOP ");
        ScalarExpression exp = _topRowFilter.getExpression();
        AbstractNodeGenerator expGenerator = exp.getNodeGenerator(_generatorFactory);
        expGenerator.generateSql(context, sqlBuilder);
        // The space keeps the expression from running into PERCENT or into whatever is appended
        // next.
        sqlBuilder.appendSpace();
        if (_topRowFilter.getPercent()) {
            // The trailing space keeps the rule that the clause always ends with a space,
            // whichever branch is taken.
            sqlBuilder.appendSql("PERCENT ");
        }
    }
}
