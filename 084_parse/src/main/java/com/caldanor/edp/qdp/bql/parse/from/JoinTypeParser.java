/*
 * Maps a Druid join type to the matching QualifiedJoinType value: the type is fixed at
 * construction and converted on each parse call, and a BqlException is thrown for any type without
 * a mapping.
 */
package com.caldanor.edp.qdp.bql.parse.from;

import com.alibaba.druid.sql.ast.statement.SQLJoinTableSource;
import com.caldanor.edp.qdp.bql.dom.from.QualifiedJoinType;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

public class JoinTypeParser {
    private SQLJoinTableSource.JoinType joinType;

    public JoinTypeParser(SQLJoinTableSource.JoinType joinType){
        this.joinType = joinType;
    }

    public QualifiedJoinType parse(){
        // A null join type makes the switch throw NullPointerException before any case is reached.
        switch(joinType){
            case COMMA:
                return QualifiedJoinType.Comma;
            case JOIN:
            // Plain JOIN falls through to this case, so JOIN and INNER JOIN both give Inner.
            case INNER_JOIN:
                return QualifiedJoinType.Inner;
            case LEFT_OUTER_JOIN:
                return QualifiedJoinType.LeftOuter;
            case RIGHT_OUTER_JOIN:
                return QualifiedJoinType.RightOuter;
            case FULL_OUTER_JOIN:
                return QualifiedJoinType.FullOuter;
            default:
                // Every Druid join type not listed above ends here, with the type's text as the
                // message argument.
                throw new BqlException(ErrorCode.UNSUPPORTED_JOIN_TYPE.getCode(), new String[]{joinType.toString()});
        }
    }
}
