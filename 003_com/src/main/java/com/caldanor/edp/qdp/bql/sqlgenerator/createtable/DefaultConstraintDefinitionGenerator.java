/*
 * Renders a column's default constraint as the keyword DEFAULT followed by the constraint's scalar
 * expression. The expression is written by the generator that the expression node supplies through
 * the factory.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.createtable;

import com.caldanor.edp.qdp.bql.dom.createtable.DefaultConstraintDefinition;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * default 定义生成器
 *
 * {@link DefaultConstraintDefinition }
 *
*/
public class DefaultConstraintDefinitionGenerator extends AbstractNodeGenerator {

    /**
     * default 节点
     */
    private DefaultConstraintDefinition _defaultConstraintDef;
    /**
     * 节点生成器工厂
     */
    private AbstractNodeGeneratorFactory _generatorFactory;

    public DefaultConstraintDefinitionGenerator(DefaultConstraintDefinition defaultConstraintDef , AbstractNodeGeneratorFactory generatorFactory) {
        _defaultConstraintDef = defaultConstraintDef;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The keyword is padded on both sides, so it stays separate from the preceding type text
        // and from the expression. For a default of 0 the builder gets " DEFAULT " followed by
        // whatever the expression generator writes for 0.
        sqlBuilder.appendSql(" DEFAULT ");
        ScalarExpression expression = _defaultConstraintDef.getExpression();
        AbstractNodeGenerator expGenerator = expression.getNodeGenerator(_generatorFactory);
        expGenerator.generateSql(context , sqlBuilder);
    }
}
