/*
 * Produces the SQL for a WHERE clause by handing its search condition to that condition's own node
 * generator. The expression picks its generator from the factory passed in, and that generator
 * writes into the shared SqlBuilder. Nothing is appended here, so any keyword or surrounding text
 * comes from the condition's generator or from the caller.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.where;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

/**
 * The sql generator For whereClause.
 */
public class WhereClauseGenerator extends AbstractNodeGenerator {

    private WhereClause _whereClause;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public WhereClauseGenerator(WhereClause whereClause,
                                AbstractNodeGeneratorFactory generatorFactory) {
        this._whereClause = whereClause;
        this._generatorFactory = generatorFactory;
    }

    /**
     * 生成where语句相关的sql
     * @param context
     * @param sqlBuilder
     */
    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        BooleanExpression searchConditionExp = _whereClause.getSearchCondition();
        // The factory is passed through so the expression's concrete type decides which generator
        // it returns; a null search condition throws NullPointerException here.
        AbstractNodeGenerator searchConditionGenerator = searchConditionExp.getNodeGenerator(_generatorFactory);
        searchConditionGenerator.generateSql(context, sqlBuilder);


    }
}
