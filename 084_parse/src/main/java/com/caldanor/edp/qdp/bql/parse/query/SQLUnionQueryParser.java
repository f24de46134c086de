/*
 * Builds a BinaryQueryExpression from a Druid union node. The operator is set first, then the left
 * and right operands are each parsed through SQLSelectQueryParser, which calls back here when an
 * operand is itself a union. Every parser in such a chain gets the same identifier, so the context
 * map receives one entry per outermost union.
 */
package com.caldanor.edp.qdp.bql.parse.query;

import com.alibaba.druid.sql.ast.statement.SQLSelectQuery;
import com.alibaba.druid.sql.ast.statement.SQLUnionQuery;
import com.caldanor.edp.qdp.bql.dom.query.BinaryQueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;

import java.util.UUID;

public class SQLUnionQueryParser {
    private SQLUnionQuery sqlUnionQuery;
    private ParseContext context;
    private String traverseIdentifier;

    public SQLUnionQueryParser(SQLUnionQuery sqlUnionQuery, ParseContext context, String traverseIdentifier) {
        this.sqlUnionQuery = sqlUnionQuery;
        this.context = context;
        this.traverseIdentifier = traverseIdentifier;
    }

    public BinaryQueryExpression parse() {
        BinaryQueryExpression qoBinaryQueryExp = new BinaryQueryExpression();
        SQLUnionOperatorParser binaryQueryExpTypeParser = new SQLUnionOperatorParser(sqlUnionQuery.getOperator(), context, qoBinaryQueryExp);
        binaryQueryExpTypeParser.parse();
        // Only the outermost union sees a null or zero-length identifier. For example, when the
        // left operand is another union, the outer call generates a random UUID and stores it with
        // an empty value. The inner call then receives that UUID and skips this block.
        if (this.traverseIdentifier == null || this.traverseIdentifier.length() == 0) {
            this.traverseIdentifier = UUID.randomUUID().toString();
            this.context.getBinaryQueryExpression_FirstContext_Dic().put(this.traverseIdentifier, "");
        }

        SQLSelectQuery leftSQLSelectQuery = sqlUnionQuery.getLeft();
        SQLSelectQueryParser leftSQLSelectQueryParser = new SQLSelectQueryParser(leftSQLSelectQuery, context, this.traverseIdentifier);
        QueryExpression qoLeftQueryExp = leftSQLSelectQueryParser.parse();

        qoBinaryQueryExp.setFirstQueryExpression(qoLeftQueryExp);
        SQLSelectQuery rightSQLSelectQuery = sqlUnionQuery.getRight();
        SQLSelectQueryParser rightSQLSelectQueryParser = new SQLSelectQueryParser(rightSQLSelectQuery, context, this.traverseIdentifier);
        QueryExpression qoRightQueryExp = rightSQLSelectQueryParser.parse();

        qoBinaryQueryExp.setSecondQueryExpression(qoRightQueryExp);
        return qoBinaryQueryExp;
    }
}
