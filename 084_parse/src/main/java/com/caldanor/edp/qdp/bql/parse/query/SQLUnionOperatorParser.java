/*
 * Maps a Druid union operator onto the type and all flag of a BinaryQueryExpression that the
 * caller supplies. The parse method returns nothing and works only by setting fields on that
 * object.
 */
package com.caldanor.edp.qdp.bql.parse.query;

import com.alibaba.druid.sql.ast.statement.SQLUnionOperator;
import com.caldanor.edp.qdp.bql.dom.query.BinaryQueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.BinaryQueryExpressionType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;

public class SQLUnionOperatorParser {
    private SQLUnionOperator sqlUnionOperator;
    private ParseContext context;
    private BinaryQueryExpression binaryQueryExp;


    public SQLUnionOperatorParser(SQLUnionOperator sqlUnionOperator,ParseContext context,BinaryQueryExpression binaryQueryExp){
        this.sqlUnionOperator = sqlUnionOperator;
        this.context = context;
        this.binaryQueryExp=binaryQueryExp;
    }

    public void parse(){
        // Switching on a null operator throws NullPointerException before any case is tried.
        switch (sqlUnionOperator) {
            case UNION:
                binaryQueryExp.setBinaryQueryExpressionType(BinaryQueryExpressionType.Union);
                break;
            // UNION ALL has no type of its own: it becomes Union with the all flag set, while
            // plain UNION leaves the flag untouched.
            case UNION_ALL:
                binaryQueryExp.setBinaryQueryExpressionType(BinaryQueryExpressionType.Union);
                binaryQueryExp.setAll(true);
                break;
            case EXCEPT:
                binaryQueryExp.setBinaryQueryExpressionType(BinaryQueryExpressionType.Except);
                break;
            case INTERSECT:
                binaryQueryExp.setBinaryQueryExpressionType(BinaryQueryExpressionType.Intersect);
                break;
            default:
                // Any other operator value stops parsing, with the operator name as the error
                // argument.
                throw new BqlException(ErrorCode.UNRECOGNIZED_SQLUNIONOPERATOR_TYPE.getCode(), new String[]{sqlUnionOperator.toString()});
        }
    }

}
