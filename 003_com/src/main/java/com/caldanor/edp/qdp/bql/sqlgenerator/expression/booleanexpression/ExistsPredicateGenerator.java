/*
 * Writes an EXISTS test by emitting the keyword and then handing the subquery to the generator its
 * node returns from the stored factory.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.booleanexpression;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.ExistsPredicate;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class ExistsPredicateGenerator extends AbstractNodeGenerator {

    private ExistsPredicate _existsPredicate;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public ExistsPredicateGenerator(ExistsPredicate existsPredicate, AbstractNodeGeneratorFactory generatorFactory) {
        _existsPredicate = existsPredicate;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {

        // The trailing space separates the keyword from the subquery text. No brackets are written
        // here, so any that surround the subquery come from its own generator.
        sqlBuilder.appendSql("EXISTS ");

        ScalarSubquery subquery = _existsPredicate.getSubquery();

        AbstractNodeGenerator subqueryGenerator = subquery.getNodeGenerator(_generatorFactory);
        // The subquery generator writes into the same builder, directly after the keyword.
        subqueryGenerator.generateSql(context, sqlBuilder);
    }

}
