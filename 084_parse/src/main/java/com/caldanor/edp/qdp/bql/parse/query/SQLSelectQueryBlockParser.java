/*
 * Converts one parsed Druid SELECT query block into a BQL QuerySpecification by handing each
 * clause (FROM, WHERE, select list, GROUP BY with HAVING, ORDER BY, DISTINCT option and TOP) to
 * its own sub-parser in a fixed order. All sub-parsers share one ParseContext, and this class may
 * replace that context's current context when the block is a later operand of a binary query. At
 * top level it first expands GETEXTENDFIELDS calls in the select list into one column per
 * extension field, rewriting the Druid select list in place. It then parses the select items one
 * by one, recording derived-table column info or checking output names for duplicates.
 */
package com.caldanor.edp.qdp.bql.parse.query;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.SQLOrderBy;
import com.alibaba.druid.sql.ast.expr.SQLAllColumnExpr;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.expr.SQLMethodInvokeExpr;
import com.alibaba.druid.sql.ast.expr.SQLPropertyExpr;
import com.alibaba.druid.sql.ast.statement.SQLSelectGroupByClause;
import com.alibaba.druid.sql.ast.statement.SQLSelectItem;
import com.alibaba.druid.sql.ast.statement.SQLSelectQueryBlock;
import com.alibaba.druid.sql.ast.statement.SQLTableSource;
import com.alibaba.druid.sql.dialect.sqlserver.ast.SQLServerSelectQueryBlock;
import com.alibaba.druid.sql.dialect.sqlserver.ast.SQLServerTop;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfo;
import com.caldanor.edp.customize.service.CustomizeElementService;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupByClause;
import com.caldanor.edp.qdp.bql.dom.groupby.HavingClause;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.dom.identifier.IdentifierOrValueExpression;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.QuerySpecification;
import com.caldanor.edp.qdp.bql.dom.query.SelectScalarExpression;
import com.caldanor.edp.qdp.bql.dom.query.TopRowFilter;
import com.caldanor.edp.qdp.bql.dom.query.UniqueRowFilter;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.BaseContext;
import com.caldanor.edp.qdp.bql.parse.context.ContextCondition;
import com.caldanor.edp.qdp.bql.parse.context.NamedTableInfo;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.context.QueryDerivedTableColumnInfo;
import com.caldanor.edp.qdp.bql.parse.context.TableType;
import com.caldanor.edp.qdp.bql.parse.expression.SQLExprParser;
import com.caldanor.edp.qdp.bql.parse.from.SQLTableSourceParser;
import com.caldanor.edp.qdp.bql.parse.groupby.SQLSelectGroupByClauseParser;
import com.caldanor.edp.qdp.bql.parse.orderby.SQLOrderByParser;
import com.caldanor.edp.qdp.bql.parse.util.ParseUtility;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SQLSelectQueryBlockParser {

    /**
     * Druid AST being converted; preHandleGetExtendFieldsFunction mutates its select list before
     * the select items are parsed.
     */
    private SQLSelectQueryBlock sqlSelectQueryBlock;

    /**
     * Parse state shared with every sub-parser; its current context decides which of the
     * select-list branches apply.
     */
    private ParseContext context;

    /**
     * Key into the context's binary-query first-context dictionary; when null or empty, parse
     * skips the context bookkeeping for binary queries entirely.
     */
    private String traverseIdentifier = "";

    /**
     * Filled lazily by getCustomizeElementService, so no Spring lookup happens unless an
     * extension-field function is found.
     */
    private CustomizeElementService customizeElementService;

    /**
     * Only stores its arguments; all work happens in parse, which should be called once per block
     * because it changes the select list and the context.
     */
    public SQLSelectQueryBlockParser(SQLSelectQueryBlock sqlSelectQueryBlock, ParseContext context, String traverseIdentifier) {
        this.sqlSelectQueryBlock = sqlSelectQueryBlock;
        this.context = context;
        this.traverseIdentifier = traverseIdentifier;
    }

    /**
     * Builds the specification clause by clause, and WHERE is parsed before the select list. The
     * result is returned as a QueryExpression although it is always a QuerySpecification here.
     */
    public QueryExpression parse() {

        // A non-empty identifier marks this block as one operand of a binary query; the dictionary
        // entry must already exist, otherwise NOT_FOUND_KEY_IN_FIRSTCONTEXT is thrown.
        if (traverseIdentifier != null && traverseIdentifier.length() > 0) {
            if (!context.getBinaryQueryExpression_FirstContext_Dic().containsKey(traverseIdentifier)) {
                throw new BqlException(
                        ErrorCode.NOT_FOUND_KEY_IN_FIRSTCONTEXT.getCode(),
                        new String[] { traverseIdentifier });
            }

            String contextID = context.getBinaryQueryExpression_FirstContext_Dic().get(traverseIdentifier);
            // An empty entry means this is the first operand, so it keeps the current context and
            // records that context's GUID. Any later operand finds the GUID already set and gets a
            // fresh context instead.
            if (contextID == null || contextID.length() == 0) {
                context
                        .getBinaryQueryExpression_FirstContext_Dic()
                        .put(traverseIdentifier,
                                context.getCurrentContext().getGUID());
            } else {

                // Later operands get their own BinaryQueryExceptFirst context, registered under
                // its GUID in the subquery dictionary. It becomes current and is not switched back
                // here, so clauses parsed afterwards and the caller see it.
                BaseContext binaryQueryExpExceptFirstContext = new BaseContext(
                        ContextCondition.BinaryQueryExceptFirst);
                context
                        .getSubQueryContextDic()
                        .put(binaryQueryExpExceptFirstContext.getGUID(),
                                binaryQueryExpExceptFirstContext);
                context.setCurrentContext(binaryQueryExpExceptFirstContext);
            }

        }

        // Every clause below is optional, and a missing one leaves the matching property of the
        // specification unset.
        QuerySpecification qoQuerySpec = new QuerySpecification();

        SQLTableSource sqlTableSource = sqlSelectQueryBlock.getFrom();
        if (sqlTableSource != null) {
            FromClause qoFromClause = new FromClause();

            qoQuerySpec.setFromClause(qoFromClause);

            SQLTableSourceParser sqlTableSourceParser = new SQLTableSourceParser(
                    sqlTableSource, context);

            // The whole FROM source, joins included, is parsed as one table reference and added as
            // the only entry of the clause.
            qoFromClause.getTableReferences().add(sqlTableSourceParser.parse());
        }

        SQLExpr whereExpr = sqlSelectQueryBlock.getWhere();
        if (whereExpr != null) {
            WhereClause whereClause = new WhereClause();

            qoQuerySpec.setFilterCondition(whereClause);

            SQLExprParser sqlExprParser = new SQLExprParser(whereExpr, context);
            // The WHERE expression must parse to a BooleanExpression; any other result fails at
            // this cast.
            BooleanExpression booleanExp = (BooleanExpression) sqlExprParser.parse();

            whereClause.setSearchCondition(booleanExp);
        }

        // The expansion only runs in a Top context. It is placed after the FROM clause is parsed
        // and before the select loop, so the columns it inserts are parsed below like ordinary
        // select items.
        if (context.getCurrentContext().getContextCondition() == ContextCondition.Top) {
            this.preHandleGetExtendFieldsFunction();
        }

        for (SQLSelectItem selectItem : sqlSelectQueryBlock.getSelectList()) {

            SQLExpr sqlExpr = selectItem.getExpr();
            if (sqlExpr != null) {
                // The check compares the exact class, so a bare * item is rejected before any
                // sub-parser sees it.
                if (sqlExpr.getClass() == SQLAllColumnExpr.class) {
                    throw new BqlException(ErrorCode.NOT_ALLOW_STAR_IN_SELECT.getCode(), null);
                }

                SQLExprParser sqlExprParser = new SQLExprParser(sqlExpr, context);
                // Each select item must yield a ScalarExpression, and the result is wrapped in a
                // SelectScalarExpression.
                ScalarExpression scalarExp = (ScalarExpression) sqlExprParser
                        .parse();

                SelectScalarExpression qoSelectScalarExp = new SelectScalarExpression();
                qoSelectScalarExp.setExpression(scalarExp);

                String columnAlias = selectItem.getAlias();
                // An explicit alias always becomes the column name, whatever context is current.
                if (columnAlias != null && columnAlias.length() > 0) {
                    IdentifierOrValueExpression qoIdentifierOrValueExp = new IdentifierOrValueExpression();

                    Identifier columnAliasIdentifier = new Identifier();
                    columnAliasIdentifier.setValue(columnAlias);
                    qoIdentifierOrValueExp.setIdentifier(columnAliasIdentifier);

                    qoSelectScalarExp.setColumnName(qoIdentifierOrValueExp);
                } else if (context.getCurrentContext() == context) {
                    //只有在不是子查询情况下 才需要给出 ResultColumnName
                    if (sqlExpr.getClass() == SQLPropertyExpr.class) {
                        // Without an alias the output name comes from the last identifier. For
                        // example, o.Code gives Code and a plain Code gives Code. Any other
                        // unaliased expression, such as a function call, throws NEED_COLUMN_ALIAS.
                        SQLPropertyExpr sqlPropertyExpr = (SQLPropertyExpr) sqlExpr;
                        String resultColumnName = sqlPropertyExpr.getName();
                        qoSelectScalarExp.setResultColumnName(resultColumnName);
                    } else if (sqlExpr.getClass() == SQLIdentifierExpr.class) {
                        SQLIdentifierExpr sqlIdentifierExpr = (SQLIdentifierExpr) sqlExpr;
                        String resultColumnName = sqlIdentifierExpr.getName();
                        qoSelectScalarExp.setResultColumnName(resultColumnName);
                    } else {
                        throw new BqlException(ErrorCode.NEED_COLUMN_ALIAS.getCode(), null);
                    }
                }

                // Inside a derived table each column is recorded in the current context's
                // derived-table column list, carrying its alias and last T-SQL identifier; the
                // duplicate-name check below does not run there.
                if (context.getCurrentContext().getContextCondition() == ContextCondition.QueryDerivedTable) {
                    if (qoSelectScalarExp.getExpression() instanceof ColumnReferenceExpression) {
                        ColumnReferenceExpression subQueryColumn = (qoSelectScalarExp.getExpression() instanceof ColumnReferenceExpression) ? (ColumnReferenceExpression) qoSelectScalarExp.getExpression() : null;

                        // An unaliased custom field gets its last identifier as column name, so it
                        // is exposed under that name. This branch reads the item as a
                        // SQLPropertyExpr.
                        if (subQueryColumn.getIsCustomField()) {
                            //切换结果字段名：当前字段为扩展字段且没有给结果字段取别名
                            if (qoSelectScalarExp.getColumnName() == null || qoSelectScalarExp.getColumnName().getValue().equals("")) {
                                IdentifierOrValueExpression newAlias = new IdentifierOrValueExpression();
                                newAlias.setIdentifier(new Identifier(((SQLPropertyExpr) sqlExpr).getName()));
                                qoSelectScalarExp.setColumnName(newAlias);
                            }
                        }

                        QueryDerivedTableColumnInfo queryDerivedTableColumnInfo = new QueryDerivedTableColumnInfo();

                        // The entity and property source IDs and the table prefix are copied from
                        // the resolved column, so the derived column keeps its origin.
                        queryDerivedTableColumnInfo.setEntitySourceID(subQueryColumn.getEntitySourceID());
                        queryDerivedTableColumnInfo.setPropertySourceID(subQueryColumn.getPropertySourceID());

                        queryDerivedTableColumnInfo.setTablePrefix(subQueryColumn.getTablePrefix());

                        // When no alias exists the alias is stored as an empty string, while the
                        // last identifier is always taken from the property expression.
                        queryDerivedTableColumnInfo.setColumnAlias(qoSelectScalarExp.getColumnName() != null ? qoSelectScalarExp.getColumnName().getValue() : "");
                        queryDerivedTableColumnInfo.setTSqlLastIdentifier(((SQLPropertyExpr) sqlExpr).getName());
                        context.getCurrentContext().getQueryDerivedTableColumns().add(queryDerivedTableColumnInfo);
                    } else if (qoSelectScalarExp.getExpression() instanceof IdentifierExpression) {
                        IdentifierExpression subQueryColumn = (qoSelectScalarExp.getExpression() instanceof IdentifierExpression) ? (IdentifierExpression) qoSelectScalarExp.getExpression() : null;

                        QueryDerivedTableColumnInfo queryDerivedTableColumnInfo = new QueryDerivedTableColumnInfo();
                        // For a bare identifier the alias falls back to the property name when no
                        // column name was set.
                        queryDerivedTableColumnInfo.setColumnAlias(qoSelectScalarExp.getColumnName() != null ? qoSelectScalarExp.getColumnName().getValue() : subQueryColumn.getPropertyName());
                        queryDerivedTableColumnInfo.setTSqlLastIdentifier(subQueryColumn.getPropertyName());

                        context.getCurrentContext().getQueryDerivedTableColumns().add(queryDerivedTableColumnInfo);
                    } else if (qoSelectScalarExp.getColumnName() != null) {
                        QueryDerivedTableColumnInfo queryDerivedTableColumnInfo = new QueryDerivedTableColumnInfo();
                        queryDerivedTableColumnInfo.setColumnAlias(qoSelectScalarExp.getColumnName().getValue());
                        context.getCurrentContext().getQueryDerivedTableColumns().add(queryDerivedTableColumnInfo);
                    }
                } else {
                    //原生sql查询判断字段是否重复
                    if (context.getCurrentContext().getContextCondition() == ContextCondition.Top
                            && context.getCurrentContext() == context &&
                            qoSelectScalarExp instanceof SelectScalarExpression) {
                        // The output name is the alias if one was given, else the result column
                        // name set above. The comparison ignores case, so selecting a.Code and
                        // b.code throws DUPLICATE_COLUMN_NAME with "code".
                        String outputColumnName = "";
                        if (qoSelectScalarExp.getColumnName() != null) {
                            outputColumnName = qoSelectScalarExp.getColumnName().getValue();
                        } else {
                            outputColumnName = qoSelectScalarExp.getResultColumnName();
                        }
                        if (context.getSelectElementToLowerAliases().contains(outputColumnName.toLowerCase())) {
                            throw new BqlException(ErrorCode.DUPLICATE_COLUMN_NAME.getCode(), new String[] {
                                    outputColumnName.toLowerCase() });
                        }
                        // Names are stored lower-cased in the context, so the set accumulates
                        // across all select items of the top-level query.
                        context.getSelectElementToLowerAliases().add(outputColumnName.toLowerCase());
                    }
                }

                // Items are appended in select-list order, including those produced by
                // GETEXTENDFIELDS expansion.
                qoQuerySpec.getSelectElements().add(qoSelectScalarExp);
            }
        }

        SQLSelectGroupByClause groupByClause = sqlSelectQueryBlock.getGroupBy();
        if (groupByClause != null) {
            SQLSelectGroupByClauseParser groupByClauseParser = new SQLSelectGroupByClauseParser(
                    groupByClause, context);
            GroupByClause qoGroupByClause = groupByClauseParser.parse();
            qoQuerySpec.setGroupByCondition(qoGroupByClause);

            // Druid keeps HAVING inside the group-by clause, so HAVING is only parsed when a GROUP
            // BY exists, and it must also parse to a BooleanExpression.
            SQLExpr havingExpr = groupByClause.getHaving();
            if (havingExpr != null) {
                HavingClause qoHavingClause = new HavingClause();

                SQLExprParser havingExprParser = new SQLExprParser(havingExpr,
                        context);
                BooleanExpression searchCondition = (BooleanExpression) havingExprParser
                        .parse();

                qoHavingClause.setSearchCondition(searchCondition);

                qoQuerySpec.setHavingClause(qoHavingClause);
            }
        }

        SQLOrderBy sqlOrderBy = sqlSelectQueryBlock.getOrderBy();
        if (sqlOrderBy != null) {
            SQLOrderByParser sqlOrderByParser = new SQLOrderByParser(
                    sqlOrderBy, context);
            OrderByClause qoOrderByClause = sqlOrderByParser.parse();
            qoQuerySpec.setOrderByCondition(qoOrderByClause);
        }

        // The Druid option maps 0 to NotSpecified, 1 to All and 2 to Distinct; any other value
        // throws UNRECOGNIZED_DISTION_OPTION with the number as argument.
        int distionOption = sqlSelectQueryBlock.getDistionOption();
        switch (distionOption) {
            case 0:
                qoQuerySpec.setUniqueRowFilter(UniqueRowFilter.NotSpecified);
                break;
            case 1:
                qoQuerySpec.setUniqueRowFilter(UniqueRowFilter.All);
                break;
            case 2:
                qoQuerySpec.setUniqueRowFilter(UniqueRowFilter.Distinct);
                break;
            default:
                throw new BqlException(
                        ErrorCode.UNRECOGNIZED_DISTION_OPTION.getCode(),
                        new String[] { String.valueOf(distionOption) });
        }

        // The block is cast to the SQL Server query block type to read its TOP clause, which
        // TopParser turns into the row filter.
        if (((SQLServerSelectQueryBlock) sqlSelectQueryBlock).getTop() != null) {
            SQLServerTop sqlServerTop = ((SQLServerSelectQueryBlock) sqlSelectQueryBlock).getTop();
            TopParser topParser = new TopParser(sqlServerTop, context);
            TopRowFilter topRowFilter = topParser.parse();
            qoQuerySpec.setTopRowFilter(topRowFilter);
        }

        return qoQuerySpec;
    }

    /**
     * Replaces each GETEXTENDFIELDS(x) select item with one column per extension field of the node
     * named by x. It fills the context's custom-field cache and field-mapping infos along the way
     * and sets the context's customization flag.
     */
    private void preHandleGetExtendFieldsFunction() {
        //1.SelectList中有GETEXTENDFIELDS函数
        Map<Integer, SQLMethodInvokeExpr> getExtendFieldsFuncMap = new LinkedHashMap<>();
        // Keys are select-list positions in ascending order. The LinkedHashMap keeps that order,
        // which the offset arithmetic in step 6 relies on.
        for (int i = 0; i < this.sqlSelectQueryBlock.getSelectList().size(); i++) {
            SQLSelectItem selectItem = this.sqlSelectQueryBlock.getSelectList().get(i);
            // The method name is matched ignoring case, and only an exact SQLMethodInvokeExpr
            // counts.
            if ((selectItem.getExpr() != null) && (selectItem.getExpr().getClass() == SQLMethodInvokeExpr.class) && ((SQLMethodInvokeExpr) selectItem.getExpr()).getMethodName().equalsIgnoreCase("GETEXTENDFIELDS")) {
                getExtendFieldsFuncMap.put(i, (SQLMethodInvokeExpr) selectItem.getExpr());
            }
        }
        if (getExtendFieldsFuncMap.size() > 0) {
            // The flag is set as soon as one call is found, before its arguments are validated.
            this.context.setCustomization(true);
            //2.function参数中有NODE对应的表别名或者NODECODE
            Map<Integer, List<SQLSelectItem>> extendFieldSelectItemMap = new LinkedHashMap<>();
            for (Map.Entry<Integer, SQLMethodInvokeExpr> funcEntry : getExtendFieldsFuncMap.entrySet()) {
                int index = funcEntry.getKey();
                SQLMethodInvokeExpr getExtendFieldsFuncExpr = funcEntry.getValue();
                List<SQLExpr> parameters = getExtendFieldsFuncExpr.getParameters();
                // Exactly one argument is allowed; zero or several throw FUNCTION_PARAMETER_ERROR
                // from the else branch below.
                if (parameters != null && parameters.size() == 1) {
                    List<NamedTableInfo> namedTableInfos = null;
                    if (parameters.get(0).getClass() == SQLPropertyExpr.class) {
                        SQLPropertyExpr paramExpr = (SQLPropertyExpr) parameters.get(0);
                        List<String> multiPartIdentifiers = new ArrayList<>();
                        // A dotted argument is split into parts. More than two parts is an error;
                        // otherwise part 0 is matched to the BE code and part 1 to the node
                        // (object) code.
                        ParseUtility.getIdentifierParts(paramExpr, multiPartIdentifiers);
                        if (multiPartIdentifiers.size() > 2) {
                            throw new BqlException(ErrorCode.FUNCTION_PARAMETER_ERROR.getCode(),
                                    new String[]{getExtendFieldsFuncExpr.toString()});
                        }
                        String beCode = multiPartIdentifiers.get(0);
                        String nodeCode = multiPartIdentifiers.get(1);
                        // Only NamedTableReference entries of the current context are searched,
                        // and both codes are compared ignoring case.
                        namedTableInfos = this.context.getCurrentContext().getNamedTableInfos().stream()
                                .filter(item -> item.getTableType() == TableType.NamedTableReference
                                        && item.getBECode().equalsIgnoreCase(beCode)
                                        && item.getObjectCode().equalsIgnoreCase(nodeCode))
                                .collect(Collectors.toList());
                    } else if (parameters.get(0).getClass() == SQLIdentifierExpr.class) {
                        SQLIdentifierExpr sqlIdentifierExpr = (SQLIdentifierExpr) parameters.get(0);
                        // A single identifier is treated as a table alias and compared ignoring
                        // case against each named table's alias.
                        String tableAlias = sqlIdentifierExpr.getName();
                        namedTableInfos = this.context.getCurrentContext().getNamedTableInfos().stream().filter(item -> item.getTableType() == TableType.NamedTableReference && tableAlias.equalsIgnoreCase(item.getAlias())).collect(Collectors.toList());
                    } else {
                        throw new BqlException(ErrorCode.FUNCTION_PARAMETER_ERROR.getCode(),
                                new String[]{getExtendFieldsFuncExpr.toString()});
                    }
                    //3.find from list, 1）NODE-> succ 2)unfound in fromlist->error 3)found-> more than 1->error
                    if (namedTableInfos == null || namedTableInfos.size() == 0) {
                        throw new BqlException(ErrorCode.NOT_FOUND_NODE_IN_FROM_FOR_GETEXTENDFIELDS.getCode(),
                                new String[]{getExtendFieldsFuncExpr.toString()});
                    } else {
                        if (namedTableInfos.size() > 1) {
                            throw new BqlException(ErrorCode.FOUND_MULTI_TIMES_NODE_IN_FROM_FOR_GETEXTENDFIELDS.getCode(),
                                    new String[]{getExtendFieldsFuncExpr.toString()});
                        }
                    }
                    // The BE ID and object code drive the service lookup, and the object ID keys
                    // the custom-field cache and field-mapping infos.
                    String beID = namedTableInfos.get(0).getBEID();
                    String objectCode = namedTableInfos.get(0).getObjectCode();
                    String objectID = namedTableInfos.get(0).getObjectID();
                    //4.check context's customfields, not found query all customfields return columns: customfield -> context
                    //all customized properties for getextendfields function.
                    if (!this.context.getCustomFields().containsKey(objectID)) {
                        // 根据beID和objectCode，找到所有定制节点扩展字段
                        Map<IGspCommonField, DbColumnInfo> extendFieldMaps = this.getCustomizeElementService().getAllExtendColumnInfos(beID, objectCode);
                        if (extendFieldMaps != null && extendFieldMaps.size() > 0) {
                            Map<IGspCommonField, DbColumnInfo> tempFieldMaps = new HashMap<IGspCommonField, DbColumnInfo>();
                            // Each extension field is added to the object's field-mapping list.
                            // Reference elements of association fields are mapped too and
                            // collected with a null column info.
                            for (IGspCommonField extendField : extendFieldMaps.keySet()) {
                                //FieldMap支持元数据信息映射T-SQL中Resource（定制后的扩展字段里可能还包括关联字段里的子字段，也需要映射，）
                                this.context.getFieldMappingInfos().get(objectID).add((IGspCommonElement) extendField);
                                if (extendField.getObjectType() == GspElementObjectType.Association) {
                                    if (extendField.getChildAssociations() != null && extendField.getChildAssociations().size() > 0) {
                                        for (GspAssociation asso : extendField.getChildAssociations()) {
                                            if (asso.getRefElementCollection() != null && asso.getRefElementCollection().size() > 0) {
                                                for (IGspCommonField refElement : asso.getRefElementCollection()) {
                                                    this.context.getFieldMappingInfos().get(objectID).add((IGspCommonElement) refElement);
                                                    tempFieldMaps.put(refElement, null);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Association reference elements are merged only after the loop, not
                            // while the key set is being iterated. They then also become select
                            // columns below.
                            if (tempFieldMaps.size() > 0) {
                                extendFieldMaps.putAll(tempFieldMaps);
                            }
                        }
                        // The service result is cached whether or not it held any fields.
                        this.context.getCustomFields().put(objectID, extendFieldMaps);
                    }
                    //5.apply customfields to select items.
                    Map<IGspCommonField, DbColumnInfo> extendFieldMaps = this.context.getCustomFields().get(objectID);
                    List<SQLSelectItem> extendFieldSelectItems = new ArrayList<>();
                    for (Map.Entry<IGspCommonField, DbColumnInfo> entry : extendFieldMaps.entrySet()) {
                        SQLPropertyExpr extendFieldSQLPropertyExpr = new SQLPropertyExpr();
                        // Each column is qualified by the table alias, or by the object code when
                        // the alias is null or empty, and named by the field's label ID. With
                        // alias o and label ExtA the item is o.ExtA, with no column alias.
                        extendFieldSQLPropertyExpr.setOwner(namedTableInfos.get(0).getAlias() == null || namedTableInfos.get(0).getAlias().equals("") ? namedTableInfos.get(0).getObjectCode() : namedTableInfos.get(0).getAlias());
                        extendFieldSQLPropertyExpr.setName(entry.getKey().getLabelID());
                        SQLSelectItem sqlSelectItem = new SQLSelectItem();
                        sqlSelectItem.setExpr(extendFieldSQLPropertyExpr);
                        extendFieldSelectItems.add(sqlSelectItem);
                    }
                    // The expansion is keyed by the original position of the function call, and
                    // positions are shifted only in step 6.
                    extendFieldSelectItemMap.put(index, extendFieldSelectItems);
                } else {
                    throw new BqlException(ErrorCode.FUNCTION_PARAMETER_ERROR.getCode(),
                            new String[]{getExtendFieldsFuncExpr.toString()});
                }
            }

            //6.apply to select list.产生连带的偏移量调整
            Map<Integer, List<SQLSelectItem>> adjustedExtendFieldSelectItemMap = new LinkedHashMap<>();
            // Each earlier expansion of n columns moves later positions by n-1. Calls at 1 and 3
            // expanding to 3 and 2 columns give 1 and 3+2=5, because after the first replacement
            // the second call sits at index 5.
            if (extendFieldSelectItemMap.size() > 1) {
                Iterator<Map.Entry<Integer, List<SQLSelectItem>>> iterator = extendFieldSelectItemMap.entrySet().iterator();
                int i = 0, offset = 0;
                while (iterator.hasNext()) {
                    Map.Entry<Integer, List<SQLSelectItem>> entry = iterator.next();
                    adjustedExtendFieldSelectItemMap.put((i == 0 ? entry.getKey() : entry.getKey() + offset), entry.getValue());
                    offset += entry.getValue().size() - 1;
                    i++;
                }
            } else {
                // A single call needs no shift, so the map is used as it is.
                adjustedExtendFieldSelectItemMap = extendFieldSelectItemMap;
            }
            for (Map.Entry<Integer, List<SQLSelectItem>> entry : adjustedExtendFieldSelectItemMap.entrySet()) {
                // intValue forces List.remove(int), which removes by position; passing the Integer
                // would pick remove(Object) instead. The expanded columns are then inserted at the
                // same position.
                this.sqlSelectQueryBlock.getSelectList().remove(entry.getKey().intValue());
                this.sqlSelectQueryBlock.getSelectList().addAll(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Fetches the service from the Spring context on first use and keeps it in the field for later
     * calls on this parser.
     */
    private CustomizeElementService getCustomizeElementService() {
        if (this.customizeElementService == null) {
            this.customizeElementService = SpringBeanUtils.getBean(CustomizeElementService.class);
        }
        return this.customizeElementService;
    }
}
