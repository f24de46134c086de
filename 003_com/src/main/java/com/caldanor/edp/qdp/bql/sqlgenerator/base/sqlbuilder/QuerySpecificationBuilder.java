/*
 * Renders a SELECT query from separate buffers for the select list, FROM, WHERE, GROUP BY, HAVING
 * and the inherited ORDER BY, and merges in fragments held by the generator context. The FROM text
 * is followed by an association join fragment and at most one authorization join fragment. A
 * security-level condition is folded into WHERE, and clauses with empty buffers are left out.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;

public class QuerySpecificationBuilder extends QueryExpressionBuilder {
    public SqlBuilder getSelectElementsBuilder() {
        return selectElementsBuilder;
    }

    public SqlBuilder getFromBuilder() {
        return fromBuilder;
    }

    public SqlBuilder getWhereBuilder() {
        return whereBuilder;
    }

    public SqlBuilder getGroupByBuilder() {
        return groupByBuilder;
    }

    public SqlBuilder getHavingBuilder() {
        return havingBuilder;
    }

    public SqlBuilder selectElementsBuilder = new SqlBuilder();

    public SqlBuilder fromBuilder = new SqlBuilder();

    private SqlBuilder whereBuilder = new SqlBuilder();

    private SqlBuilder groupByBuilder = new SqlBuilder();

    private SqlBuilder havingBuilder = new SqlBuilder();


    public QuerySpecificationBuilder() {
    }


    public String toSql(SqlGeneratorContext context) {
        StringBuilder resultBuilder = new StringBuilder();

        resultBuilder.append("SELECT " +
                this.getSelectElementsBuilder().toSql(context) + " " +
                "FROM" + " " + toFromSqlWithAssoJoin(context) +
                toFromSqlWithAuthJoin(context)
        );
        // The security fragment is written into whereBuilder itself, so after toSql the buffer
        // holds the combined text. For example, "a = 1" with the fragment "lvl <= 3" becomes "(a =
        // 1) AND lvl <= 3", and with no WHERE text the fragment alone is used.
        if (context.getCurrentContext().getSecLevelFragment().length() > 0) {
            if (this.whereBuilder.toSql(context).length() > 0) {
                String whereCondition = this.whereBuilder.toSql(context);
                // The old text is read before clear, and it is already language-formatted, so the
                // rewritten buffer holds resolved suffixes instead of the placeholder.
                this.whereBuilder.clear();
                this.whereBuilder.appendSql(String.format("(%s) AND %s", whereCondition,
                        context.getCurrentContext().getSecLevelFragment()));
            } else {
                this.whereBuilder.appendSql(context.getCurrentContext().getSecLevelFragment());
            }
        }
        if (this.whereBuilder.toSql(context).length() > 0) {
            resultBuilder.append(" " + "WHERE" + " " + this.whereBuilder.toSql(context));
        }

        if (this.groupByBuilder.toSql(context).length() > 0) {
            resultBuilder.append(" " + "GROUP BY" + " " + this.groupByBuilder.toSql(context));
        }

        if (this.havingBuilder.toSql(context).length() > 0) {
            resultBuilder.append(" " + "HAVING" + " " + this.havingBuilder.toSql(context));
        }

        if (this.orderByBuilder.toSql(context).length() > 0) {
            resultBuilder.append(" " + "ORDER BY" + " " + this.orderByBuilder.toSql(context));
        }

        return resultBuilder.toString();
    }

    /**
     * The join text is appended directly after the FROM text with no separator, so any leading
     * space must come from the fragment itself. Null or empty fragments are skipped, and the
     * context must be non-null here.
     */
    public String toFromSqlWithAssoJoin(SqlGeneratorContext context) {
        StringBuilder builder = new StringBuilder();
        builder.append(this.fromBuilder.toSql(context));
        if (context.getCurrentContext().getJoinFragment() != null
                && !context.getCurrentContext().getJoinFragment().equals("")) {
            builder.append(context.getCurrentContext().getJoinFragment());
        }
        return builder.toString();
    }

    public String toFromSqlWithAuthJoin(SqlGeneratorContext context) {
        // Only one authorization fragment is used: a non-empty V2 fragment takes precedence,
        // otherwise the other one is used, otherwise nothing.
        if (context.getCurrentContext().getAuthV2JoinFragment() != null
                && !context.getCurrentContext().getAuthV2JoinFragment().equals("")) {
            return context.getCurrentContext().getAuthV2JoinFragment();
        } else if (context.getCurrentContext().getAuthJoinFragment() != null
                && !context.getCurrentContext().getAuthJoinFragment().equals("")) {
            return context.getCurrentContext().getAuthJoinFragment();
        }
        return "";
    }
}
