/*
 * Renders a whole MERGE statement by sending each part to its own sub-builder of a
 * MergeStatementBuilder: the target table, then the source table, then the ON search condition,
 * then every action clause. Before each part it switches the builder's current target, so the
 * order of the setCurrentBuilder calls decides where each piece of text lands. Unsupported
 * database types are rejected before anything is written.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.merge;

import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.merge.MergeActionClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeStatement;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.MergeStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.dataaccess.DbType;

public class MergeStatementGenerator extends AbstractNodeGenerator {
    private MergeStatement _mergeStatement;

    private AbstractNodeGeneratorFactory _generatorFactory;

    public  MergeStatementGenerator(MergeStatement _mergeStatement, AbstractNodeGeneratorFactory _generatorFactory){
            this._mergeStatement =  _mergeStatement;
            this._generatorFactory = _generatorFactory;

    }
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        // The database type is read from the current CAF context, not from the generator context
        // passed in.
        DbType dbType =  CAFContext.current.getDbType();
        // PostgreSQL, HighGo and MySQL are refused with an UNSUPPORT_MERGE error that carries the
        // type name.
        if(dbType == DbType.PgSQL || dbType==DbType.HighGo || dbType==DbType.MySQL){
            throw new BqlException(ErrorCode.UNSUPPORT_MERGE.getCode(),new String[]{dbType.name()});
        }
        MergeStatementBuilder builder = (MergeStatementBuilder)sqlBuilder;
        builder.setCurrentBuilder(builder.getTargetBuilder());

        TableReference target = _mergeStatement.getTarget();
        AbstractNodeGenerator targetNodeGenerator = target.getNodeGenerator(_generatorFactory);
        targetNodeGenerator.generateSql(context,builder);

        // Switched only after the target is written; without this switch the source text would be
        // appended to the target part.
        builder.setCurrentBuilder(builder.getSourceBuilder());
        TableReference source = _mergeStatement.getSource();
        AbstractNodeGenerator sourceNodeGenerator = source.getNodeGenerator(_generatorFactory);
        sourceNodeGenerator.generateSql(context,builder);

        builder.setCurrentBuilder(builder.getSearchConditionBuiler());

        BooleanExpression booleanExpression = _mergeStatement.getSearchCondition();
        AbstractNodeGenerator onNodeGenerator = booleanExpression.getNodeGenerator(_generatorFactory);
        // sqlBuilder and builder are the same object, so this writes into the search condition
        // builder selected above.
        onNodeGenerator.generateSql(context,sqlBuilder);

        // A null or empty clause list yields a statement with no WHEN branches.
        if(_mergeStatement.getMergeActionClauses()!=null&&_mergeStatement.getMergeActionClauses().size()>0){
            builder.setCurrentBuilder(builder.getActionBuileder());
            for(MergeActionClause actionClause:_mergeStatement.getMergeActionClauses()){
                // The clause's action is registered with the action builder before the clause
                // generator writes its WHEN text.
                builder.getActionBuileder().addSqlBuilders(actionClause.getAction());
                AbstractNodeGenerator actionClauseNodeGenerator = actionClause.getNodeGenerator(_generatorFactory);
                actionClauseNodeGenerator.generateSql(context,sqlBuilder);
            }
        }



    }
}
