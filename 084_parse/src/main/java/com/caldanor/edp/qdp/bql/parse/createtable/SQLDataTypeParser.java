/*
 * Builds a SqlDataTypeReference from a Druid SQLDataType. SqlDataTypeOptionParser maps the type
 * name to an option. Each type argument is parsed as a Literal and appended to the parameters. The
 * raw name is stored as a one-part identifier. Both create-table and CAST parsing use it.
 */
package com.caldanor.edp.qdp.bql.parse.createtable;

import com.alibaba.druid.sql.ast.SQLDataType;
import com.alibaba.druid.sql.ast.SQLExpr;
import com.caldanor.edp.qdp.bql.dom.createtable.DataTypeReference;
import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeOption;
import com.caldanor.edp.qdp.bql.dom.createtable.SqlDataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.Literal;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.expression.SQLExprParser;

import java.util.List;

public class SQLDataTypeParser {
    private SQLDataType sqlDataType;
    private ParseContext context;

    public SQLDataTypeParser(SQLDataType sqlDataType, ParseContext context) {
        this.sqlDataType = sqlDataType;
        this.context = context;
    }

    public DataTypeReference parse() {
        SqlDataTypeReference qoDataTypeReference = new SqlDataTypeReference();

        String dataTypeName = this.sqlDataType.getName();
        // This mapping runs first, so an unknown type name throws before any argument is parsed.
        SqlDataTypeOptionParser dataTypeOptionParser = new SqlDataTypeOptionParser(dataTypeName, context);
        SqlDataTypeOption qoDataTypeOption = dataTypeOptionParser.parse();
        qoDataTypeReference.setSqlDataTypeOption(qoDataTypeOption);

        List<SQLExpr> arguments = this.sqlDataType.getArguments();
        // For example, DECIMAL(10, 2) yields the parameters 10 and then 2, in source order; a type
        // with no arguments leaves the list empty.
        if (arguments != null && arguments.size() > 0) {
            for (SQLExpr argument : arguments) {
                SQLExprParser argumentParser = new SQLExprParser(argument, context);
                // The cast requires that each argument parses to a Literal.
                Literal qoLiteral = (Literal) argumentParser.parse();
                qoDataTypeReference.getParameters().add(qoLiteral);
            }
        }

        Identifier identifier = new Identifier();
        // The name keeps its original spelling, unlike the option lookup, which compares in upper
        // case.
        identifier.setValue(dataTypeName);
        qoDataTypeReference.getName().add(identifier);

        return qoDataTypeReference;
    }
}
