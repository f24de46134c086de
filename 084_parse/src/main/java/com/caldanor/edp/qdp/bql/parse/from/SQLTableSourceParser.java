/*
 * Dispatches a Druid table source to the parser for its exact class and returns the built table
 * reference: a plain name yields a NamedTableReference, a join a QualifiedJoin, and a subquery or
 * union query a QueryDerivedTable. Each branch creates the empty target, lets the specific parser
 * fill it through the shared ParseContext, then returns it. Join parsing calls back into this
 * class for each side, so nested FROM clauses are handled by recursion.
 */
package com.caldanor.edp.qdp.bql.parse.from;

import com.alibaba.druid.sql.ast.statement.SQLExprTableSource;
import com.alibaba.druid.sql.ast.statement.SQLJoinTableSource;
import com.alibaba.druid.sql.ast.statement.SQLSubqueryTableSource;
import com.alibaba.druid.sql.ast.statement.SQLTableSource;
import com.alibaba.druid.sql.ast.statement.SQLUnionQueryTableSource;
import com.caldanor.edp.qdp.bql.dom.from.NamedTableReference;
import com.caldanor.edp.qdp.bql.dom.from.QualifiedJoin;
import com.caldanor.edp.qdp.bql.dom.from.QueryDerivedTable;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;

public class SQLTableSourceParser {
    private SQLTableSource sqlTableSource;
    private ParseContext context;

    public SQLTableSourceParser(SQLTableSource sqlTableSource,
                                ParseContext context) {
        this.sqlTableSource = sqlTableSource;
        this.context = context;
    }

    /**
     * A null source makes the first getClass call throw NullPointerException.
     */
    public TableReference parse() {
        // Held as Object and cast to the return type at the end; the branches compare exact
        // classes, so subclasses of these Druid types fall through to the error branch.
        Object qoTableRef = null;
        //sql语句  表名或BE编号.对象编号
        if (sqlTableSource.getClass() == SQLExprTableSource.class) {
            //qo对象
            NamedTableReference namedTableRef = new NamedTableReference();
            SQLExprTableSourceParser parser = new SQLExprTableSourceParser((SQLExprTableSource) sqlTableSource,
                    namedTableRef, context);
            //解析sql为qo
            parser.parse();
            // The parser fills the reference in place, so it is returned only after parse
            // completes.
            qoTableRef = namedTableRef;
        }
        //sql语句 join...on
        else if (sqlTableSource.getClass() == SQLJoinTableSource.class) {
            QualifiedJoin qoQualifiedJoin = new QualifiedJoin();
            SQLJoinTableSourceParser parser = new SQLJoinTableSourceParser((SQLJoinTableSource) sqlTableSource,
                    qoQualifiedJoin, context);
            parser.parse();
            qoTableRef = qoQualifiedJoin;
        }
        //子查询
        else if (sqlTableSource.getClass() == SQLSubqueryTableSource.class) {
            QueryDerivedTable queryDerivedTable = new QueryDerivedTable();
            SQLSubqueryTableSourceParser parser = new SQLSubqueryTableSourceParser((SQLSubqueryTableSource) sqlTableSource,
                    queryDerivedTable, context);
            parser.parse();
            qoTableRef = queryDerivedTable;
        }
        //Union查询
        else if (sqlTableSource.getClass() == SQLUnionQueryTableSource.class) {
            // A union source gets the same QueryDerivedTable target as a subquery; only the parser
            // differs.
            QueryDerivedTable queryDerivedTable = new QueryDerivedTable();
            SQLUnionQueryTableSourceParser parser = new SQLUnionQueryTableSourceParser((SQLUnionQueryTableSource) sqlTableSource,
                    queryDerivedTable, context);
            parser.parse();
            qoTableRef = queryDerivedTable;
        } else {
            // Any other source class throws, with its class name as the message argument.
            throw new BqlException(ErrorCode.UNRECOGNIZED_SQLTABLESOURCE_TYPE.getCode(), new String[]{sqlTableSource.getClass().getName()});
        }

        return (TableReference) qoTableRef;
    }
}
