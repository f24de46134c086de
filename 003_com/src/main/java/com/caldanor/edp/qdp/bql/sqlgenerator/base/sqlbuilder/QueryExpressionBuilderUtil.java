/*
 * Picks the builder subclass for a query expression by its runtime type.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.dom.query.BinaryQueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.QueryParenthesisExpression;
import com.caldanor.edp.qdp.bql.dom.query.QuerySpecification;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

public class QueryExpressionBuilderUtil {
    /**
     * A QuerySpecification gets a builder whose current is still null, so the caller must select a
     * buffer before appending. Parenthesis and binary expressions get one whose current already
     * points at its body buffer. Any other type throws UNRECOGNIZED_QUERYEXPRESSION_TYPE with the
     * class name, and a null argument fails with NullPointerException at getClass.
     */
    public static QueryExpressionBuilder createBuilder(QueryExpression queryExpression) {
        QueryExpressionBuilder builder = null;
        if (queryExpression instanceof QuerySpecification) {
            builder = new QuerySpecificationBuilder();
        } else if ((queryExpression instanceof QueryParenthesisExpression) || (queryExpression instanceof BinaryQueryExpression)) {
            builder = new NoQuerySpecBuilder();
            builder.setCurrentBuilder(((NoQuerySpecBuilder) builder).getSqlBuilder());
        } else {
            throw new BqlException(ErrorCode.UNRECOGNIZED_QUERYEXPRESSION_TYPE.getCode(), new String[]{queryExpression.getClass().getName()});
        }
        return builder;
    }
}
