/*
 * Fills a QualifiedJoin from a Druid join node: both sides are parsed recursively through
 * SQLTableSourceParser, the join type is mapped by JoinTypeParser, and the ON condition is parsed
 * by SQLExprParser. The left side is parsed before the right and the condition after both, so the
 * shared context receives the joined tables in source order before the condition is read.
 */
package com.caldanor.edp.qdp.bql.parse.from;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.statement.SQLJoinTableSource;
import com.alibaba.druid.sql.ast.statement.SQLTableSource;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.from.JoinHint;
import com.caldanor.edp.qdp.bql.dom.from.QualifiedJoin;
import com.caldanor.edp.qdp.bql.dom.from.QualifiedJoinType;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.expression.SQLExprParser;

public class SQLJoinTableSourceParser {
    private SQLJoinTableSource sqlJoinTableSource;
    private QualifiedJoin qoQualifiedJoin;
    private ParseContext context;


    public SQLJoinTableSourceParser(SQLJoinTableSource sqlJoinTableSource, QualifiedJoin qoQualifiedJoin,
                                    ParseContext context) {
        this.sqlJoinTableSource = sqlJoinTableSource;
        this.qoQualifiedJoin = qoQualifiedJoin;
        this.context = context;
    }

    public void parse() {
        SQLTableSource leftTableSource = sqlJoinTableSource.getLeft();
        // A null side is skipped, leaving that table reference unset on the join.
        if (leftTableSource != null) {
            // Nested joins recurse here: for a JOIN b JOIN c the left side is itself a join node,
            // parsed by a new SQLTableSourceParser.
            SQLTableSourceParser leftTableSourceParser = new SQLTableSourceParser(leftTableSource, context);
            TableReference leftTableRef = leftTableSourceParser.parse();
            qoQualifiedJoin.setFirstTableReference(leftTableRef);
        }

        SQLTableSource rightTableSource = sqlJoinTableSource.getRight();
        if (rightTableSource != null) {
            SQLTableSourceParser rightTableSourceParser = new SQLTableSourceParser(rightTableSource, context);
            TableReference rightTableRef = rightTableSourceParser.parse();
            qoQualifiedJoin.setSecondTableReference(rightTableRef);
        }

        SQLJoinTableSource.JoinType joinType = sqlJoinTableSource.getJoinType();
        JoinTypeParser joinTypeParser = new JoinTypeParser(joinType);
        QualifiedJoinType qualifiedJoinType = joinTypeParser.parse();
        qoQualifiedJoin.setQualifiedJoinType(qualifiedJoinType);

        SQLExpr conditionExpr = sqlJoinTableSource.getCondition();
        // A join without an ON clause, such as a comma join, leaves the search condition unset.
        if (conditionExpr != null) {
            SQLExprParser conditionExprParser = new SQLExprParser(conditionExpr, context);
            // The cast needs the parsed condition to be a BooleanExpression; any other result
            // throws ClassCastException.
            BooleanExpression searchCondition = (BooleanExpression) conditionExprParser.parse();
            qoQualifiedJoin.setSearchCondition(searchCondition);
        }

        // The hint is set to None in every case; nothing from the source node is carried over.
        qoQualifiedJoin.setJoinHint(JoinHint.None);
    }
}
