/*
 * Writes a set operation between two queries: the first query's SQL, the operator keyword padded
 * with spaces, an optional ALL, then the second query. In the Purpose.Travese pass it also makes
 * sure an identifier exists, using a new GUID when the node has none. A new identifier is
 * registered in the context's first-context map with value false, and the identifier is handed to
 * both operands. QuerySpecificationGenerator reads that map entry to tell which operand takes the
 * current context first. In other passes only the text is produced.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.query;

import com.caldanor.edp.cef.designtime.api.util.Guid;
import com.caldanor.edp.qdp.bql.dom.query.BinaryQueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.BinaryQueryExpressionType;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.Purpose;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class BinaryQueryExpressionGenerator extends AbstractNodeGenerator {

    private BinaryQueryExpression _binaryQueryExp;

    private AbstractNodeGeneratorFactory _generatorFactory;

    public BinaryQueryExpressionGenerator(BinaryQueryExpression binaryQueryExp, AbstractNodeGeneratorFactory generatorFactory) {
        _binaryQueryExp = binaryQueryExp;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        //获取结构BinaryQueryExpressionGUID
        String binaryQueryIdentifier = _binaryQueryExp.getBinaryQueryIdentifier();
        //如果上下文为目的是遍历解析节点
        //且当前节点未设置唯一标识符
        if (context.getPurpose() == Purpose.Travese) {
            // A null or empty identifier gets a fresh GUID and a map entry. An identifier already
            // present is reused as is and not registered again. The fresh GUID is handed only to
            // the operands; this node's own field is left unchanged.
            if (binaryQueryIdentifier == null || binaryQueryIdentifier.equals("")) {
                //为其设置唯一标识符
                binaryQueryIdentifier = Guid.newGuid().toString();
                //存入上下文中记录，以便于二级上下文中的节点共享第一上下文
                if (!context.getBinaryQueryExpression_FirstContext_Dic().containsKey(binaryQueryIdentifier)) {
                    //当前上下文和BinaryQueryExpression第一次传值出现的上下文关系
                    context.getBinaryQueryExpression_FirstContext_Dic().put(binaryQueryIdentifier, false);
                } else {
                    // A just-made GUID that is already a key in the map is rejected with
                    // MULTI_KEY_IN_FIRSTCONTEXT.
                    throw new BqlException(
                            ErrorCode.MULTI_KEY_IN_FIRSTCONTEXT.getCode(),
                            new String[]{binaryQueryIdentifier});
                }
            }
        }

        //生成firstQueryExpression的Sql
        QueryExpression firstQueryExp = _binaryQueryExp.getFirstQueryExpression();
        // The identifier is set before the operand is generated, so the operand's generator sees
        // it in this same pass. A nested set operation as operand therefore arrives with this
        // identifier and, at the check above, skips making its own.
        if (context.getPurpose() == Purpose.Travese) {
            firstQueryExp.setBinaryQueryIdentifier(binaryQueryIdentifier);
        }
        AbstractNodeGenerator firstQueryExpGenerator = firstQueryExp.getNodeGenerator(_generatorFactory);
        firstQueryExpGenerator.generateSql(context, sqlBuilder);


        //BinaryQueryExpressionType
        BinaryQueryExpressionType binaryQueryExpType = _binaryQueryExp.getBinaryQueryExpressionType();
        // Only Union has a mapping, so the text is " UNION "; any other type throws from the
        // helper.
        String typeString = new BinaryQueryExpressionTypeHelper().generateSpecificType(binaryQueryExpType);
        sqlBuilder.appendSql(" " + typeString + " ");

        //appendAll
        if (_binaryQueryExp.getAll()) {
            // With the all flag set, the result reads "a UNION ALL b".
            sqlBuilder.appendSql("ALL ");
        }

        //生成SecondQueryExpression的Sql
        QueryExpression secondQueryExp = _binaryQueryExp.getSecondQueryExpression();
        // The second operand shares the identifier. By the time it is generated, the first operand
        // has usually flipped the map entry to true, so it is handed a separate context.
        if (context.getPurpose() == Purpose.Travese) {
            secondQueryExp.setBinaryQueryIdentifier(binaryQueryIdentifier);
        }
        AbstractNodeGenerator secondQueryExpGenerator = secondQueryExp.getNodeGenerator(_generatorFactory);
        secondQueryExpGenerator.generateSql(context, sqlBuilder);
    }
}
