/*
 * Turns a Druid SQL statement into the matching BQL DOM node by choosing a statement-specific
 * parser that works against a ParseContext built from the referenced business-entity models. The
 * two-argument parse discards the context and returns only the node. The three-argument parse also
 * returns the context and, when the authority list holds SourceAuthorityInfo entries, resolves
 * each entry's entity and object codes to IDs and parses its label path into a column reference
 * stored on that entry. Authority resolution runs after the main parse and uses its own contexts,
 * so it does not touch the returned context.
 */
package com.caldanor.edp.qdp.bql.execute;

import com.alibaba.druid.sql.ast.SQLStatement;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.expr.SQLPropertyExpr;
import com.alibaba.druid.sql.ast.statement.SQLCreateTableStatement;
import com.alibaba.druid.sql.ast.statement.SQLDeleteStatement;
import com.alibaba.druid.sql.ast.statement.SQLInsertStatement;
import com.alibaba.druid.sql.ast.statement.SQLMergeStatement;
import com.alibaba.druid.sql.ast.statement.SQLSelectStatement;
import com.alibaba.druid.sql.ast.statement.SQLUpdateStatement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.qdp.bql.api.IBqlAuthorityInfo;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.base.BqlAllBizInfo;
import com.caldanor.edp.qdp.bql.dom.createtable.CreateTableStatement;
import com.caldanor.edp.qdp.bql.dom.delete.DeleteStatement;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.insert.InsertStatement;
import com.caldanor.edp.qdp.bql.dom.merge.MergeStatement;
import com.caldanor.edp.qdp.bql.dom.query.SelectStatement;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.BEInfo;
import com.caldanor.edp.qdp.bql.parse.context.NamedTableInfo;
import com.caldanor.edp.qdp.bql.parse.context.ObjectInfo;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.context.TableType;
import com.caldanor.edp.qdp.bql.parse.createtable.SQLCreateStatementParser;
import com.caldanor.edp.qdp.bql.parse.delete.SQLDeleteStatementParser;
import com.caldanor.edp.qdp.bql.parse.expression.SQLPropertyExprParser;
import com.caldanor.edp.qdp.bql.parse.insert.SQLInsertStatementParser;
import com.caldanor.edp.qdp.bql.parse.merge.SQLMergeStatementParser;
import com.caldanor.edp.qdp.bql.parse.query.SQLSelectStatementParser;
import com.caldanor.edp.qdp.bql.parse.update.SQLUpdateStatementParser;
import com.caldanor.edp.qdp.bql.utils.JTwoTuple;
import com.caldanor.edp.qdp.bql.utils.SourceAuthorityInfo;

import java.util.List;
import java.util.stream.Collectors;

public class BqlDomParser {
    /**
     * Passes a null BqlAllBizInfo, so no authority handling happens on this path, and the
     * ParseContext built during parsing is dropped.
     */
    public static AbstractNode parse(SQLStatement sqlStatement, List<IGspCommonModel> refEntities)
    {
        JTwoTuple<AbstractNode,ParseContext> jTwoTuple = parseProcess(sqlStatement, refEntities,null);
        return jTwoTuple.getItema();
    }
    /**
     * A new ParseContext is built on each call, so nothing carries over between statements. The
     * first instanceof test that matches picks the parser, and the context is returned alongside
     * the node for callers that need it after parsing.
     */
    public static JTwoTuple<AbstractNode,ParseContext> parseProcess(SQLStatement sqlStatement, List<IGspCommonModel> refEntities,BqlAllBizInfo allBizInfo)
    {
        ParseContext context=new ParseContext(refEntities,allBizInfo);
        if (sqlStatement instanceof SQLSelectStatement)
        {
            SQLSelectStatementParser parser=new SQLSelectStatementParser((SQLSelectStatement)sqlStatement,context);
            SelectStatement selectStatement=parser.parse();
            return new JTwoTuple<AbstractNode, ParseContext>(selectStatement,context);
        }
        if (sqlStatement instanceof SQLInsertStatement)
        {
            SQLInsertStatementParser parser=new SQLInsertStatementParser((SQLInsertStatement)sqlStatement,context);
            InsertStatement insertStatement=parser.parse();
            return new JTwoTuple<AbstractNode, ParseContext>(insertStatement,context);
        }
        if (sqlStatement instanceof SQLUpdateStatement)
        {
            SQLUpdateStatementParser parser=new SQLUpdateStatementParser((SQLUpdateStatement)sqlStatement,context);
            UpdateStatement updateStatement=parser.parse();
            return new JTwoTuple<AbstractNode, ParseContext>(updateStatement,context);
        }
        if (sqlStatement instanceof SQLDeleteStatement)
        {
            SQLDeleteStatementParser parser=new SQLDeleteStatementParser((SQLDeleteStatement)sqlStatement,context);
            DeleteStatement deleteStatement=parser.parse();
            return new JTwoTuple<AbstractNode, ParseContext>(deleteStatement,context);
        }
        if (sqlStatement instanceof SQLMergeStatement)
        {
            SQLMergeStatementParser parser=new SQLMergeStatementParser((SQLMergeStatement)sqlStatement,context);
            MergeStatement mergeStatement=parser.parse();
            return new JTwoTuple<AbstractNode, ParseContext>(mergeStatement,context);
        }
        if (sqlStatement instanceof SQLCreateTableStatement)
        {
            SQLCreateStatementParser parser=new SQLCreateStatementParser((SQLCreateTableStatement)sqlStatement,context);
            CreateTableStatement createStatement=parser.parse();
            return new JTwoTuple<AbstractNode, ParseContext>(createStatement,context);
        }

        // Reached for any other statement type and reports its runtime class name. A null
        // statement fails every instanceof test and throws NullPointerException here instead.
        throw new BqlException(ErrorCode.UNRECOGNIZED_STATEMENT_TYPE.getCode(), new String[] { sqlStatement.getClass().getName() });
    }

    /**
     * allBizInfo is dereferenced after parsing, so unlike parseProcess this overload does not
     * accept null. Only the first authority entry is checked for type, yet handleAuthV2Infos casts
     * every entry, so a list whose later entries are another IBqlAuthorityInfo type fails with
     * ClassCastException.
     */
    public static JTwoTuple<AbstractNode,ParseContext> parse(SQLStatement sqlStatement, List<IGspCommonModel> refEntities,BqlAllBizInfo allBizInfo)
    {
        JTwoTuple<AbstractNode,ParseContext> jTwoTuple= parseProcess(sqlStatement, refEntities,allBizInfo);
        if(allBizInfo.getAuthInfos()!=null &&allBizInfo.getAuthInfos().size()>0 && allBizInfo.getAuthInfos().get(0) instanceof SourceAuthorityInfo) {
                handleAuthV2Infos(refEntities, allBizInfo);
        }
        return jTwoTuple;
    }

    /**
     * Fills each SourceAuthorityInfo in place: first the source entity ID and object ID found by
     * code, then a ColumnReferenceExpression for the label path. It throws BqlException as soon as
     * an entity or object code has no match, and entries handled before that stay updated.
     */
    private static void handleAuthV2Infos(List<IGspCommonModel> refEntities, BqlAllBizInfo allBizInfo) {
        for(IBqlAuthorityInfo authorityInfo:allBizInfo.getAuthInfos()){
            SourceAuthorityInfo info =(SourceAuthorityInfo)authorityInfo;
            String beCode=info.getSourceBeCode();
            List<IGspCommonModel> foundBes=refEntities.stream().filter(item->item.getCode().equals(beCode)).collect(Collectors.toList());
            // When several models share the code, the first one in refEntities is used.
            if(foundBes==null||foundBes.size()==0)
                throw new BqlException(ErrorCode.NOT_FOUND_BE_WHEN_CHECK_AUTH.getCode(),new String[]{beCode});
            String beID = foundBes.get(0).getID();
            info.setSourceBeID(beID);
            String objectCode=info.getSourceObjectCode();
            // Matches by code across every object of the entity returned by getAllObjectList, and
            // again keeps the first match.
            List<IGspCommonObject> foundObjs=foundBes.get(0).getAllObjectList().stream().filter(item->item.getCode().equals(objectCode)).collect(Collectors.toList());
            if(foundObjs==null||foundObjs.size()==0)
                throw new BqlException(ErrorCode.NOT_FOUND_OBJECT_WHEN_CHECK_AUTH.getCode(),new String[]{beCode,objectCode});
            String objID=foundObjs.get(0).getID();
            info.setSourceObjectID(objID);
            //找到labels，生成一个属性ColumnReferenceExpression,建一个解析上下文，需要有一个命名表，还有一个mapping关系
            SQLPropertyExpr sqlPropertyExpr=new SQLPropertyExpr();
            // The label IDs form a navigation path from the object. With one label the result is
            // objectCode.label. With none, neither branch runs and the expression reaches the
            // parser with no owner or name set.
            if(info.getLabelIDs().size() == 1) {
                sqlPropertyExpr.setOwner(objectCode);
                sqlPropertyExpr.setName(info.getLabelIDs().get(0));
            } else if (info.getLabelIDs().size() > 1) {
                SQLPropertyExpr currentSQLPropertyExpr=sqlPropertyExpr;
                // Builds the chain from the last label backward: each step names the current node
                // and gives it a new owner, and index 0 gets the object code as an identifier. For
                // labels [a, b, c] and object O, i=2 names the root c, i=1 names its owner b, and
                // i=0 names the next owner a with owner O, giving O.a.b.c.
                for(int i=info.getLabelIDs().size()-1;i>=0;i--){
                    currentSQLPropertyExpr.setName(info.getLabelIDs().get(i));
                    if(i==0){
                        SQLIdentifierExpr ownerExpr=new SQLIdentifierExpr(objectCode);
                        currentSQLPropertyExpr.setOwner(ownerExpr);
                    }
                    else{
                        SQLPropertyExpr ownerExpr=new SQLPropertyExpr();
                        currentSQLPropertyExpr.setOwner(ownerExpr);
                        currentSQLPropertyExpr=ownerExpr;
                    }
                }

            }
            // A separate context holds only this object as a named table, so the expression's
            // owner identifier resolves to it; the main parse's context is not reused.
            ParseContext parseContext=new ParseContext(refEntities,allBizInfo);
            NamedTableInfo tableInfo=new NamedTableInfo();
            tableInfo.setBEID(beID);
            tableInfo.setBECode(beCode);
            tableInfo.setObjectID(objID);
            tableInfo.setObjectCode(objectCode);
            tableInfo.setTableType(TableType.NamedTableReference);
            parseContext.getNamedTableInfos().add(tableInfo);
            // Takes the first BEInfo with the resolved entity ID and, within it, the first
            // ObjectInfo with the object ID; an empty match makes get(0) throw
            // IndexOutOfBoundsException.
            List<BEInfo> beInfos=parseContext.getBEInfos().stream().filter(item->item.getID().equals(beID)).collect(Collectors.toList());
            List<ObjectInfo> objInfos=beInfos.get(0).getObjects().stream().filter(item->item.getID().equals(objID)).collect(Collectors.toList());
            // Registers the object's elements under its ID in this context's field-mapping table
            // before the parser runs.
            parseContext.getFieldMappingInfos().put(objID,objInfos.get(0).getElements());
            SQLPropertyExprParser parser=new SQLPropertyExprParser(sqlPropertyExpr,parseContext);
            ColumnReferenceExpression columnRefExp=parser.parse();
            info.setColumnRefExp(columnRefExp);

        }
    }
}
