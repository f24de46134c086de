/*
 * Flattens a Druid dotted expression such as a.b.c into its name segments by walking the owner
 * chain recursively, prepending each segment as it goes.
 */
package com.caldanor.edp.qdp.bql.parse.util;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.expr.SQLPropertyExpr;

import java.util.List;

public class ParseUtility {
    // Collects the dotted name parts into the list, outermost owner first.
    public static void getIdentifierParts(SQLPropertyExpr sqlPropertyExpr, List<String> parts) {
        String part = sqlPropertyExpr.getName();

        // Both branches put the name at the front; for a.b.c, c is added first, b is prepended by
        // the recursive call, and a last, giving [a, b, c].
        if (parts.size() > 0) {
            parts.add(0, part);
        } else {
            parts.add(part);
        }

        SQLExpr owner = sqlPropertyExpr.getOwner();
        if (owner != null) {
            // Exact class checks: owners of any other type, including subclasses, end the walk
            // without adding a segment.
            if (owner.getClass() == SQLIdentifierExpr.class) {
                SQLIdentifierExpr propertyExpr = (SQLIdentifierExpr) owner;
                String propertyExprName = propertyExpr.getName();
                parts.add(0, propertyExprName);
            } else if (owner.getClass() == SQLPropertyExpr.class) {
                getIdentifierParts((SQLPropertyExpr) owner, parts);
            }
        }
    }
}
