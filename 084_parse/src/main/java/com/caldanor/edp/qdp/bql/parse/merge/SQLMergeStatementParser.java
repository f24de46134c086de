/*
 * Converts a Druid MERGE statement into the query model's MergeStatement. The constructor tags the
 * shared ParseContext as a merge statement. parse() builds, in order: the INTO target, the USING
 * source, the ON condition, and then an ordered list of action clauses. A MERGE alias is copied
 * onto the target reference and onto the matching NamedTableInfo in the context. An update clause
 * without DELETE WHERE becomes a MatchedClause. An INSERT clause becomes a
 * NomatchedByTargetClause. Without an INSERT, an update clause with DELETE WHERE becomes a
 * NomatchedBySourceClause holding a delete action. Value sides of assignments, conditions and
 * insert values are flagged as column values; insert target columns are flagged as not.
 */
package com.caldanor.edp.qdp.bql.parse.merge;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.expr.SQLPropertyExpr;
import com.alibaba.druid.sql.ast.statement.SQLExprTableSource;
import com.alibaba.druid.sql.ast.statement.SQLMergeStatement;
import com.alibaba.druid.sql.ast.statement.SQLUpdateSetItem;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanComparisonExpression;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.from.NamedTableReference;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.dom.insert.RowValue;
import com.caldanor.edp.qdp.bql.dom.insert.ValuesInsertSource;
import com.caldanor.edp.qdp.bql.dom.merge.MatchedClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeAction;
import com.caldanor.edp.qdp.bql.dom.merge.MergeActionClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeStatement;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoDeleteClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoInsertClause;
import com.caldanor.edp.qdp.bql.dom.merge.MergeintoUpdateClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedBySourceClause;
import com.caldanor.edp.qdp.bql.dom.merge.NomatchedByTargetClause;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentKind;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentSetClause;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.NamedTableInfo;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.context.StatementType;
import com.caldanor.edp.qdp.bql.parse.expression.SQLExprParser;
import com.caldanor.edp.qdp.bql.parse.from.SQLTableSourceParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Merge语句
 *
 */
public class SQLMergeStatementParser {

    private SQLMergeStatement _mergeStatement;
    private ParseContext _context;

    public SQLMergeStatementParser(SQLMergeStatement mergeStatement, ParseContext context) {
        _mergeStatement = mergeStatement;
        _context = context;
        _context.setStatementType(StatementType.MergeStatement);
    }

    public MergeStatement parse() {
        MergeStatement qoMergeStatement = new MergeStatement();
        // Action clauses accumulate here in order: the matched update clause first, then either
        // the insert or the delete clause.
        List<MergeActionClause> mergeActionList = new ArrayList();
        //Into
        if (_mergeStatement.getInto() != null) {
            SQLTableSourceParser tableRefParser = new SQLTableSourceParser(_mergeStatement.getInto(), _context);
            qoMergeStatement.setTarget(tableRefParser.parse());
            if(_mergeStatement.getAlias()!=null){
                String aliasName=_mergeStatement.getAlias();
                // This cast expects the parsed INTO target to be a named table reference.
                NamedTableReference tableRef=(NamedTableReference)qoMergeStatement.getTarget();
                // An empty alias string is ignored, leaving both the reference and the
                // NamedTableInfo unaliased.
                if(tableRef!=null&&aliasName!=null&&!aliasName.equals("")){
                    //Merge的Target为NamedTableRef时，也需要更新NamedTableInfos中TargetJoinTable的Alias
                    NamedTableInfo tableInfo=null;
                    // Every NamedTableInfo is scanned, and the last one whose BEID and ObjectID
                    // equal the target schema object's BEID and EntitySourceID is kept. If none
                    // match, only the table reference receives the alias.
                    for(NamedTableInfo nameTF : _context.getNamedTableInfos()) {
                        if (nameTF.getBEID()!=null&&nameTF.getBEID().equals(tableRef.getSchemaObject().getBEID())) {
                            if(nameTF.getObjectID()!=null&&nameTF.getObjectID().equals(tableRef.getSchemaObject().getEntitySourceID())){
                                tableInfo=nameTF;
                            }
                        }
                    }
                    if(tableInfo!=null){
                        tableInfo.setAlias(aliasName);
                    }
                    tableRef.setAlias(new Identifier(aliasName));
                }
            }
        }

        //Source，目前暂只支持TableSourceParser
        if (_mergeStatement.getUsing() != null) {
            SQLTableSourceParser tableRefParser = new SQLTableSourceParser(_mergeStatement.getUsing(), _context);
            qoMergeStatement.setSource(tableRefParser.parse());
        }

        //SearchCondition
        if (_mergeStatement.getOn() != null) {
            SQLExprParser parser = new SQLExprParser(_mergeStatement.getOn(), _context);
            // The ON expression is cast to BooleanExpression, so it must parse to a boolean form.
            qoMergeStatement.setSearchCondition( (BooleanExpression) parser.parse());
        }

        //MatchedClause-update
        if (_mergeStatement.getUpdateClause() != null && _mergeStatement.getUpdateClause().getDeleteWhere() == null) {
            // This branch is reached only when the update clause has no DELETE WHERE. That form is
            // handled below as a delete action instead.
            MatchedClause clause = new MatchedClause();
            if (_mergeStatement.getUpdateClause().getItems() != null) {
                MergeintoUpdateClause action = new MergeintoUpdateClause();
                for (SQLUpdateSetItem setItem : _mergeStatement.getUpdateClause().getItems()) {
                    AssignmentSetClause qoAssignmentSetClause = new AssignmentSetClause();
                    SQLExpr columnExpr = setItem.getColumn();
                    SQLExpr valueExpr = setItem.getValue();

                    SQLExprParser columnExprParser = new SQLExprParser(columnExpr, _context);
                    // Assignment targets must parse to ColumnReferenceExpression.
                    ColumnReferenceExpression qoColumnRefExp = (ColumnReferenceExpression) columnExprParser.parse();
                    qoAssignmentSetClause.setColumn(qoColumnRefExp);

                    SQLExprParser valueExprParser = new SQLExprParser(valueExpr, _context);
                    // Only a dotted reference is accepted as the new value, as in SET t.a = s.a. A
                    // literal, a bare name or any other expression throws MERGE_PARSE_ERROR.
                    if (valueExpr.getClass() == SQLPropertyExpr.class) {
                        ColumnReferenceExpression qoNewValueColumnExp = (ColumnReferenceExpression) valueExprParser.parse();
                        // The value side is flagged as a column value. The assignment target's
                        // flag is not touched here.
                        qoNewValueColumnExp.setIsColumnValue(true);
                        qoAssignmentSetClause.setNewValue(qoNewValueColumnExp);
                    } else {
                        throw new BqlException(ErrorCode.MERGE_PARSE_ERROR.getCode(), null);
                    }

                    //AssignmentKind 目前均为Equals，如果后续增加，需要扩展
                    qoAssignmentSetClause.setAssignmentKind(AssignmentKind.Equals);

                    action.getSetClauses().add(qoAssignmentSetClause);
                    // The update WHERE is parsed again for every SET item and replaces the
                    // action's condition each time, so the last parse is what remains. It must be
                    // a BooleanComparisonExpression. Each side that is a column reference is
                    // flagged as a column value.
                    BooleanComparisonExpression qoBooleanCompareExp = null;
                    if(_mergeStatement.getUpdateClause().getWhere()!=null){
                        qoBooleanCompareExp = (BooleanComparisonExpression) new SQLExprParser(_mergeStatement.getUpdateClause().getWhere(), _context).parse();
                        if(qoBooleanCompareExp.getFirstExpression() instanceof ColumnReferenceExpression)
                            ((ColumnReferenceExpression)qoBooleanCompareExp.getFirstExpression()).setIsColumnValue(true);
                        if(qoBooleanCompareExp.getSecondExpression() instanceof ColumnReferenceExpression)
                            ((ColumnReferenceExpression)qoBooleanCompareExp.getSecondExpression()).setIsColumnValue(true);
                        action.setSearchCondition(qoBooleanCompareExp);
                    }
                    // The same action is set on each iteration. If the item list is non-null but
                    // empty, the clause ends up with no action.
                    clause.setAction(action);
                }
            }
            // The WHERE is parsed once more to give the clause its own condition, with the same
            // column-value flagging as the action's condition.
            if(_mergeStatement.getUpdateClause().getWhere()!=null) {
                BooleanComparisonExpression qoBooleanCompareExp = (BooleanComparisonExpression) new SQLExprParser(_mergeStatement.getUpdateClause().getWhere(), _context).parse();
                if (qoBooleanCompareExp.getFirstExpression() instanceof ColumnReferenceExpression)
                    ((ColumnReferenceExpression) qoBooleanCompareExp.getFirstExpression()).setIsColumnValue(true);
                if (qoBooleanCompareExp.getSecondExpression() instanceof ColumnReferenceExpression)
                    ((ColumnReferenceExpression) qoBooleanCompareExp.getSecondExpression()).setIsColumnValue(true);
                clause.setSearchCondition(qoBooleanCompareExp);
            }
            mergeActionList.add(clause);
            // The list is set again before returning, so the statement keeps any clause added
            // below.
            qoMergeStatement.setMergeActionClauses(mergeActionList);
        }

        //Insert / Delete
        if (_mergeStatement.getUpdateClause() != null && _mergeStatement.getUpdateClause().getDeleteWhere() != null ||
                _mergeStatement.getInsertClause() != null) {

            //NomatchedByTargetClause-Insert
            if (_mergeStatement.getInsertClause() != null) {
                // INSERT takes priority. When an INSERT clause and a DELETE WHERE are both
                // present, only the insert clause is produced.
                NomatchedByTargetClause clause = new NomatchedByTargetClause();
                MergeintoInsertClause action = new MergeintoInsertClause();
                List<ColumnReferenceExpression> columnRefList = new ArrayList<ColumnReferenceExpression>();
                //Columns
                for (SQLExpr expr : _mergeStatement.getInsertClause().getColumns()) {
                    ColumnReferenceExpression qoColumnRefExp = null;
                    // A bare column name is qualified before parsing. With the MERGE alias, alias
                    // t and column a become t.a. Without one, the name part of the INTO table
                    // expression is used as the qualifier, which requires that expression to be an
                    // SQLPropertyExpr such as schema.table.
                    if(expr.getClass() == SQLIdentifierExpr.class){
                        SQLPropertyExpr properExpr=null;
                        if(_mergeStatement.getAlias()!=null){
                            properExpr=new SQLPropertyExpr(_mergeStatement.getAlias(),((SQLIdentifierExpr)expr).getName());

                        }else{
                            properExpr=new SQLPropertyExpr(((SQLPropertyExpr)((SQLExprTableSource)_mergeStatement.getInto()).getExpr()).getName(),((SQLIdentifierExpr)expr).getName());

                        }
                        SQLExprParser columnExpr=new SQLExprParser(properExpr, _context);
                        qoColumnRefExp = (ColumnReferenceExpression) columnExpr.parse();

                    }else{
                        SQLExprParser columnExpr = new SQLExprParser(expr, _context);

                        qoColumnRefExp = (ColumnReferenceExpression) columnExpr.parse();
                    }
                    // Insert target columns are explicitly flagged as not column values, unlike
                    // the values below.
                    qoColumnRefExp.setIsColumnValue(false);
                    columnRefList.add(qoColumnRefExp);
                }
                action.setColumns(columnRefList);

                //Values
                ValuesInsertSource qoValueInsertSource = new ValuesInsertSource();
                // All insert values form a single RowValue. Each value must parse to a
                // ColumnReferenceExpression, as in VALUES (s.a, s.b), and is flagged as a column
                // value.
                RowValue qoRowValue = new RowValue();
                for (SQLExpr expr : _mergeStatement.getInsertClause().getValues()) {
                    SQLExprParser qoValueExprParser = new SQLExprParser(expr, _context);
                    ColumnReferenceExpression qoColumnRefExp = (ColumnReferenceExpression) qoValueExprParser.parse();
                    qoColumnRefExp.setIsColumnValue(true);
                    qoRowValue.getColumnValues().add(qoColumnRefExp);
                }
                qoValueInsertSource.getRowValues().add(qoRowValue);
                action.setInsertSource(qoValueInsertSource);

                clause.setAction(action);
                mergeActionList.add(clause);
            } else {
                //NomatchedBySourceClause-Delete 目前仅支持WHEN NOT MATCHED BY SOURCE THEN DELETE语句
                MergeActionClause qoMergeActionClause = new NomatchedBySourceClause();
                // The delete action carries no condition, because the DELETE WHERE expression
                // itself is not parsed here.
                MergeAction action = new MergeintoDeleteClause();
                qoMergeActionClause.setAction(action);
                mergeActionList.add(qoMergeActionClause);
            }
        }


        // If no branch added a clause, the statement receives an empty list rather than null.
        qoMergeStatement.setMergeActionClauses(mergeActionList);
        return qoMergeStatement;
    }
}
