/*
 * Turns a Druid select-query node into a QueryExpression by dispatching on its runtime type. A
 * plain query block goes to SQLSelectQueryBlockParser, a union goes to SQLUnionQueryParser, and
 * any other type is rejected with a BqlException. It recurses with SQLUnionQueryParser, which
 * builds one of these for each union operand, so nested unions come back through here.
 */
package com.caldanor.edp.qdp.bql.parse.query;

import com.alibaba.druid.sql.ast.statement.SQLSelectQuery;
import com.alibaba.druid.sql.ast.statement.SQLSelectQueryBlock;
import com.alibaba.druid.sql.ast.statement.SQLUnionQuery;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;

public class SQLSelectQueryParser {
    private SQLSelectQuery sqlSelectQuery;
    private ParseContext context;


    /**
     * Starts empty, and the two-argument constructor leaves it so. SQLUnionQueryParser treats a
     * null or zero-length value as unset and generates its own. The value is passed unchanged to
     * whichever sub-parser handles the node.
     */
    private String traverseIdentifier="";
    public SQLSelectQueryParser(SQLSelectQuery sqlSelectQuery, ParseContext context){
        this.sqlSelectQuery = sqlSelectQuery;
        this.context = context;
    }

    public SQLSelectQueryParser(SQLSelectQuery sqlSelectQuery, ParseContext context, String traverseIdentifier){
        this(sqlSelectQuery,context);
        this.traverseIdentifier = traverseIdentifier;
    }

    public QueryExpression parse(){
        QueryExpression qoQueryExp=null;
        if (sqlSelectQuery instanceof SQLSelectQueryBlock)
        {
            SQLSelectQueryBlock sqlQueryBlock = (SQLSelectQueryBlock)sqlSelectQuery;
            SQLSelectQueryBlockParser querySpecParser = new SQLSelectQueryBlockParser(sqlQueryBlock, context,traverseIdentifier);
            qoQueryExp = querySpecParser.parse();
        }
        else if(sqlSelectQuery instanceof SQLUnionQuery)
        {
            SQLUnionQuery sqlUnionQuery=(SQLUnionQuery)sqlSelectQuery;
            SQLUnionQueryParser sqlUnionQueryParser=new SQLUnionQueryParser(sqlUnionQuery,context,traverseIdentifier);
            qoQueryExp = sqlUnionQueryParser.parse();
        }
        else
        {
            // Reports the concrete node class name as the error argument.
            throw new BqlException(ErrorCode.UNRECOGNIZED_SQLSELECTQUERY_TYPE.getCode(),  new String[]{sqlSelectQuery.getClass().toString()});
        }

        return qoQueryExp;
    }
}
