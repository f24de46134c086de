/*
 * Turns a dotted column reference from a Druid property expression into a
 * ColumnReferenceExpression that points at a model object and element. parse() splits the
 * expression into identifier parts. A single part is kept as a raw "B#" name. Otherwise the first
 * two parts go to parseColumn as table prefix and column, and each further part is resolved as a
 * UDT hop by parseUdtPart. parseColumn searches the current context's named tables by alias, then
 * by object code, and then climbs to parent contexts; for model objects it looks the column up in
 * the context's field mappings. The shared ParseContext is read and also filled: field mappings,
 * custom fields, UDT metadata and entities are added to it during parsing.
 */
package com.caldanor.edp.qdp.bql.parse.expression;

import com.alibaba.druid.sql.ast.expr.SQLPropertyExpr;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfo;
import com.caldanor.edp.customize.service.CustomizeElementService;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.BEInfo;
import com.caldanor.edp.qdp.bql.parse.context.BaseContext;
import com.caldanor.edp.qdp.bql.parse.context.NamedTableInfo;
import com.caldanor.edp.qdp.bql.parse.context.ObjectInfo;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.context.QueryDerivedTableColumnInfo;
import com.caldanor.edp.qdp.bql.parse.util.ParseUtility;
import com.caldanor.edp.udt.designtime.api.entity.SimpleDataTypeDef;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 解析多段式列引用表达式
 *
 * @see com.alibaba.druid.sql.ast.expr.SQLPropertyExpr
 */
public class SQLPropertyExprParser {
    /**
     * The Druid expression being resolved; it is set once in the constructor and only read
     * afterwards.
     */
    private SQLPropertyExpr sqlPropertyExpr;
    private ParseContext context;
    /**
     * Filled by parse() from the expression; parseUdtPart and getColumnText read it by index, so
     * they are only meaningful after parse() has populated it.
     */
    private List<String> multiPartIdentifiers = new ArrayList<>();

    private boolean is_in_SetClause_NewValueExp = false; //该属性只为更新语句set子句的value方向存在
    /**
     * Resolved lazily by getCustomizationService(); it stays null until a UDT part needs metadata.
     */
    private CustomizationService customizationService;
    /**
     * Resolved lazily by getCustomizeElementService(); it is only needed when extension fields
     * must be loaded.
     */
    private CustomizeElementService customizeElementService;

    /**
     * Leaves is_in_SetClause_NewValueExp false, so the reference is treated as outside an update
     * set value.
     */
    public SQLPropertyExprParser(SQLPropertyExpr sqlPropertyExpr, ParseContext context) {
        this.sqlPropertyExpr = sqlPropertyExpr;
        this.context = context;
    }

    public SQLPropertyExprParser(SQLPropertyExpr sqlPropertyExpr, ParseContext context, boolean is_in_SetClause_NewValueExp) {
        this(sqlPropertyExpr, context);
        this.is_in_SetClause_NewValueExp = is_in_SetClause_NewValueExp;
    }

    /**
     * Builds the column reference from the dotted parts, raising BqlException for any part that
     * cannot be bound.
     */
    public ColumnReferenceExpression parse() {
        // Collects the dotted parts in order, for example "t.Name.Code" gives ["t", "Name",
        // "Code"].
        ParseUtility.getIdentifierParts(sqlPropertyExpr, multiPartIdentifiers);

        ColumnReferenceExpression qoColumnRefExp = new ColumnReferenceExpression();
        qoColumnRefExp.set_is_in_SetClause_NewValueExp(this.is_in_SetClause_NewValueExp);  // 设置是否在update语句的set字句的value中

        if (multiPartIdentifiers.size() < 2) {
            //不是数据库表
            qoColumnRefExp.setTablePrefix("");
            // Example: a bare "Code" yields an empty prefix and property source "B#Code", with no
            // entity source set.
            qoColumnRefExp.setPropertySourceID("B#" + multiPartIdentifiers.get(0));
        } else {
            // Only the first two parts name the table and the column; any remaining parts are UDT
            // hops handled below.
            String tablePrefix = multiPartIdentifiers.get(0);
            String columnLabel = multiPartIdentifiers.get(1);

            // Fills the entity and property source IDs (and sometimes the prefix and table rule)
            // by searching the current context outward.
            parseColumn(tablePrefix, columnLabel, qoColumnRefExp, context.getCurrentContext());

            if (multiPartIdentifiers.size() > 2) {
                //udt
                if (qoColumnRefExp.getPropertySourceID().startsWith("A#")) {
                    //如果该字段是查询派生表，则不需要提取udt类型。
                    throw new BqlException(ErrorCode.UNRECOGNIZED_FIELD_FORMAT_ALIAS.getCode(), new String[]{getColumnText()});
                }
                // A "B#" property means the column was not bound to a model element, so there is
                // no UDT to expand; the "1" in the message is the zero-based position of the
                // column part.
                if (qoColumnRefExp.getPropertySourceID().startsWith("B#")) {
                    throw new BqlException(ErrorCode.UNRECOGNIZED_FIELD_FORMAT_UDT.getCode(), new String[]{getColumnText(), "1"});
                }

                // After parseColumn has bound a model field, the property source ID holds that
                // element's ID, which is matched against ID here rather than against the label.
                String objectID = qoColumnRefExp.getEntitySourceID();
                String elementID = qoColumnRefExp.getPropertySourceID();

                // 找到字段对应的GspCommonElement
                IGspCommonElement element = null;
                // This relies on objectID being a key of the field mappings; the element must
                // match exactly one entry.
                List<IGspCommonElement> foundElements = context.getFieldMappingInfos().get(objectID).stream().filter(item -> item.getID().equals(elementID)).collect(Collectors.toList());
                if (foundElements == null || foundElements.size() == 0) {
                    throw new BqlException(ErrorCode.NOT_FOUND_FIELD_IN_OBJECT.getCode(), new String[]{objectID, elementID});
                }
                if (foundElements.size() > 1) {
                    throw new BqlException(ErrorCode.FOUND_MULTI_FILED_IN_OBJECT.getCode(), new String[]{objectID, elementID});
                }
                element = foundElements.get(0);

                // 关联类型的带出字段不能继续解析
                if (element.getIsRefElement() && element.getObjectType() == GspElementObjectType.Association) {
                    throw new BqlException(ErrorCode.BRING_OUT_FIELD_IS_NOT_ASSO.getCode(), new String[]{getColumnText(), element.getLabelID()});
                }

                // Each hop returns the element found in the referenced object, which becomes the
                // base for the next part; for "t.A.B.C" index 2 expands A to find B, then index 3
                // expands B to find C.
                IGspCommonElement udtElement = element;
                for (int i = 2; i < multiPartIdentifiers.size(); i++) {
                    udtElement = parseUdtPart(qoColumnRefExp, udtElement, i);
                }
            }
        }

        return qoColumnRefExp;
    }

    /**
     * Resolves one prefix/column pair against a context, recursing into derived-table subquery
     * contexts or parent contexts until it finds a table or reaches the top.
     */
    private void parseColumn(String tablePrefix, String columnLabel, ColumnReferenceExpression qoColumnRefExp, BaseContext currentContext) {
        String objectID = "";
        NamedTableInfo foundTableInfo = null;
        //优先级 alias > code
        List<NamedTableInfo> aliasFoundTables = currentContext.getNamedTableInfos().stream().filter(item -> item.getAlias().toUpperCase().equals(tablePrefix.toUpperCase())).collect(Collectors.toList());
        if (aliasFoundTables.size() > 0) {
            if (aliasFoundTables.size() > 1) {
                throw new BqlException(ErrorCode.FOUND_MULTI_TABLE_BY_ALIAS.getCode(), new String[]{tablePrefix});
            }

            // Only the first call that finds an alias sets the prefix, so a recursive call through
            // a derived table keeps the outer alias rather than the inner one.
            if (qoColumnRefExp.getTablePrefix().length() == 0) {
                qoColumnRefExp.setTablePrefix(tablePrefix);
            }

            switch (aliasFoundTables.get(0).getTableType()) {
                case NamedTableReference:
                    qoColumnRefExp.setEntitySourceID(aliasFoundTables.get(0).getObjectID());
                    objectID = aliasFoundTables.get(0).getObjectID();
                    foundTableInfo = aliasFoundTables.get(0);
                    break;
                case QueryDerivedTable:
                    // A derived table is resolved through the subquery context registered under
                    // its GUID, which holds the subquery's output columns.
                    String subqueryID = aliasFoundTables.get(0).getSubQueryGUID();
                    if (!context.getSubQueryContextDic().containsKey(subqueryID)) {
                        throw new BqlException(ErrorCode.NOT_FOUND_SUBQUERY_BY_GUID.getCode(), new String[]{subqueryID});
                    }

                    BaseContext subQueryContext = context.getSubQueryContextDic().get(subqueryID);

                    // 在derived column中找别名相同
                    List<QueryDerivedTableColumnInfo> aliasFoundColumns = subQueryContext.getQueryDerivedTableColumns().stream().filter(item -> item.getColumnAlias().toUpperCase().equals(columnLabel.toUpperCase())).collect(Collectors.toList());
                    if (aliasFoundColumns.size() > 0) {
                        // A match on a column alias is kept as "A#" plus the label and sets no
                        // entity source, which is why parse() rejects further UDT parts for it.
                        qoColumnRefExp.setPropertySourceID("A#" + columnLabel);
                    } else {
                        // 在derived column中找列名相同
                        List<QueryDerivedTableColumnInfo> nameFoundColumns = subQueryContext.getQueryDerivedTableColumns().stream().filter(item -> item.getTSqlLastIdentifier().toUpperCase().equals(columnLabel.toUpperCase())).collect(Collectors.toList());
                        if (nameFoundColumns.size() == 0) {
                            throw new BqlException(ErrorCode.NOT_FOUND_COLUMN_IN_DERIVED_TABLE.getCode(), new String[]{tablePrefix, columnLabel});
                        }
                        if (nameFoundColumns.size() > 1) {
                            throw new BqlException(ErrorCode.FOUND_MULTI_COLUMN_IN_DERIVED_TABLE.getCode(), new String[]{tablePrefix, columnLabel});
                        }

                        //继续穿透查找column对应的sourceEntity
                        if (nameFoundColumns.get(0).getTablePrefix() == null || nameFoundColumns.get(0).getTablePrefix().length() == 0) {
                            qoColumnRefExp.setEntitySourceID(nameFoundColumns.get(0).getEntitySourceID());
                            qoColumnRefExp.setPropertySourceID(nameFoundColumns.get(0).getPropertySourceID());
                        } else {
                            parseColumn(nameFoundColumns.get(0).getTablePrefix(), nameFoundColumns.get(0).getTSqlLastIdentifier(), qoColumnRefExp, subQueryContext);
                        }
                    }
                    break;
                default:
                    throw new BqlException(ErrorCode.UNRECOGNIZED_TABLE_TYPE.getCode(), new String[]{aliasFoundTables.get(0).getTableType().toString()});
            }
        } else {
            // With no alias match, the prefix is compared case-insensitively with the object code
            // that includes the table rule.
            List<NamedTableInfo> codeFoundTables = currentContext.getNamedTableInfos().stream().filter(item -> item.getObjectCodeWithTableRule().toUpperCase().equals(tablePrefix.toUpperCase())).collect(Collectors.toList());
            if (codeFoundTables.size() > 0) {
                // 如果表名多层路径相同的话,需要判断为同一个表
                if (codeFoundTables.size() > 1) {
                    // Several tables with the same code are accepted only when their aliases
                    // differ; blank aliases all count as the single entry "null". Example: two
                    // tables with code X and aliases a and b give a set of size 2 and pass, but
                    // two unaliased ones give size 1 < 2 and throw.
                    Set<String> aliasSet = new HashSet<>();
                    for (NamedTableInfo namedTableInfo : codeFoundTables) {
                        if (namedTableInfo.getAlias() != null && !namedTableInfo.getAlias().equals("")) {
                            aliasSet.add(namedTableInfo.getAlias());
                        } else {
                            aliasSet.add("null");
                        }
                    }
                    if (aliasSet.size() < codeFoundTables.size()) {
                        throw new BqlException(ErrorCode.MULTI_SAME_TABLE.getCode(), new String[]{tablePrefix});
                    }
                }

                // The first code match supplies the entity source and the table info used later
                // for extension fields and error text.
                qoColumnRefExp.setEntitySourceID(codeFoundTables.get(0).getObjectID());
                objectID = codeFoundTables.get(0).getObjectID();
                foundTableInfo = codeFoundTables.get(0);
                // An object ID that itself starts with "B#" gets a raw "B#" property, and the
                // field lookup below is skipped for it.
                if (objectID.startsWith("B#")) {
                    qoColumnRefExp.setTablePrefix(tablePrefix);
                    qoColumnRefExp.setPropertySourceID("B#" + columnLabel);
                }

                // 记录检索到NamedTableInfo当中的表规则，表示是从表规则表中获取字段
                if (codeFoundTables.get(0).getTableRule() != null) {
                    qoColumnRefExp.setTableRule(codeFoundTables.get(0).getTableRule());
                }
            } else {
                // Nothing matched here, so the search moves outward. A parent whose ID equals the
                // root GUID is the root ParseContext itself; any other parent must be a registered
                // subquery context.
                if (currentContext.getParentContextID().length() > 0) {
                    // 向上层继续下钻查找并赋值
                    BaseContext parentContext = null;
                    if (currentContext.getParentContextID().equals(context.getGUID())) {
                        parentContext = context;
                    } else {
                        if (!context.getSubQueryContextDic().containsKey(currentContext.getParentContextID())) {
                            throw new BqlException(ErrorCode.NOT_FOUND_PARENT_CONTEXT.getCode(), new String[]{getColumnText()});
                        }
                        parentContext = context.getSubQueryContextDic().get(currentContext.getParentContextID());
                    }
                    parseColumn(tablePrefix, columnLabel, qoColumnRefExp, parentContext);
                } else {
                    // At the outermost context an unknown prefix is not an error: the pair is kept
                    // as a raw prefix and a "B#" column name.
                    qoColumnRefExp.setTablePrefix(tablePrefix);
                    qoColumnRefExp.setPropertySourceID("B#" + columnLabel);
                }
            }
        }
        // 查找字段
        if (objectID.length() > 0 && !objectID.startsWith("B#")) {
            // The column label is matched against element LabelIDs ignoring case.
            List<IGspCommonElement> foundElements = context.getFieldMappingInfos().get(objectID).stream().filter(item -> item.getLabelID().equalsIgnoreCase(columnLabel)).collect(Collectors.toList());
            if (foundElements.size() == 0) {
                // 提前将扩展字段也添加到fieldMappingInfos内
                if (context.getCustomization() && !context.getCustomFields().containsKey(objectID)) {
                    // foundTableInfo is non-null here because every branch that sets objectID also
                    // sets it.
                    Map<IGspCommonField, DbColumnInfo> extendFieldMaps = getCustomizeElementService().getAllExtendColumnInfos(foundTableInfo.getBEID(), foundTableInfo.getObjectCode());

                    // 添加扩展字段和扩展关联带出字段到fieldMappingInfos当中
                    if (extendFieldMaps != null && extendFieldMaps.size() > 0) {
                        // Fields carried along by extension associations are gathered in a
                        // separate map with null column info and merged after the loop, rather
                        // than being put into extendFieldMaps while its key set is being iterated.
                        Map<IGspCommonField, DbColumnInfo> tempFieldMaps = new HashMap<>();
                        for (IGspCommonField extendField : extendFieldMaps.keySet()) {
                            context.getFieldMappingInfos().get(objectID).add((IGspCommonElement) extendField);
                            if (extendField.getObjectType() == GspElementObjectType.Association) {
                                IGspCommonField tempField = extendField;
                                if (tempField.getChildAssociations() != null && tempField.getChildAssociations().size() > 0) {
                                    for (GspAssociation asso : tempField.getChildAssociations()) {
                                        // 求出父元素对应的带出字段ElementCollection
                                        if (asso.getRefElementCollection() != null && asso.getRefElementCollection().size() > 0) {
                                            //添加关联带出字段到fieldMappingInfos
                                            for (IGspCommonField refElement : asso.getRefElementCollection()) {
                                                context.getFieldMappingInfos().get(objectID)
                                                        .add((IGspCommonElement) refElement);
                                                tempFieldMaps.put(refElement, null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (tempFieldMaps.size() > 0) {
                            extendFieldMaps.putAll(tempFieldMaps);
                        }
                        context.getCustomFields().put(objectID, extendFieldMaps);
                    }


                    // The label lookup is repeated after the extension and carried-along fields
                    // have been added to the mappings.
                    foundElements = context.getFieldMappingInfos().get(objectID).stream().filter(item -> item.getLabelID().equalsIgnoreCase(columnLabel)).collect(Collectors.toList());
                }
                if (foundElements.size() == 0) {
                    throw new BqlException(ErrorCode.NOT_FOUND_LABELID_IN_OBJECT.getCode(), new String[]{foundTableInfo.getBECode(), foundTableInfo.getObjectCode(), columnLabel});
                }
            }
            // A UDT element with more than one child element maps to several columns, so it cannot
            // stand for one column reference.
            if (foundElements.get(0).getIsUdt() && foundElements.get(0).getChildElements().size() > 1) {
                throw new BqlException(ErrorCode.MULTI_VALUE_AND_COLUMN_UDT.getCode(), new String[]{getColumnText(), columnLabel});
            }
            IGspCommonElement foundElement = foundElements.get(0);
            if (foundElement.getIsVirtual()) {
                throw new BqlException(ErrorCode.VIRTUAL_COLUMN.getCode(), new String[]{columnLabel});
            }

            // 设置CustomizationInfo
            if (foundElement.getCustomizationInfo() != null && foundElement.getCustomizationInfo().isCustomized()) {
                qoColumnRefExp.setIsCustomField(true);
            }
            // The element ID replaces any property source set earlier in this call, including a
            // "B#" value.
            qoColumnRefExp.setPropertySourceID(foundElement.getID());
        }
    }

    /**
     * 解析udt
     *
     * @param qoColumnRefExp 列引用表达式
     * @param element        主对象字段对象
     * @param index          多段式字符串index
     * @return 返回udt引用对象中匹配的字段
     */
    private IGspCommonElement parseUdtPart(ColumnReferenceExpression qoColumnRefExp, IGspCommonElement element, int index) {
        // For index 2 the error reports position 1, the zero-based position of the part being
        // expanded.
        if (!element.getIsUdt()) {
            throw new BqlException(ErrorCode.UNRECOGNIZED_FIELD_FORMAT_UDT.getCode(), new String[]{getColumnText(), String.valueOf(index - 1)});
        }
        if (element.getUdtID() == null || element.getUdtID().length() == 0) {
            throw new BqlException(ErrorCode.UDT_ID_IS_NULL.getCode(), new String[]{getColumnText(), multiPartIdentifiers.get(index - 1)});
        }

        IGspCommonElement refElement = null;

        // UDT metadata is cached in the context by UDT ID, so later references to the same UDT
        // skip the service call.
        if (!context.getUdtMetadataDic().containsKey(element.getUdtID())) {
            GspMetadata udtMetadata = getCustomizationService().getMetadata(element.getUdtID());
            if (udtMetadata == null) {
                throw new BqlException(ErrorCode.NOT_FOUND_UDT.getCode(), new String[]{element.getUdtID()});
            }
            context.getUdtMetadataDic().put(element.getUdtID(), udtMetadata);
        }

        // Only the first child association of the UDT is used to find the referenced model and
        // object.
        SimpleDataTypeDef simpleDataTypeDef = (SimpleDataTypeDef) context.getUdtMetadataDic().get(element.getUdtID()).getContent();
        if (simpleDataTypeDef.getChildAssociations().size() == 0) {
            throw new BqlException(ErrorCode.UNRECOGNIZED_FIELD_FORMAT_UDT.getCode(), new String[]{getColumnText(), String.valueOf(index - 1)});
        }
        String refModelID = simpleDataTypeDef.getChildAssociations().get(0).getRefModelID();
        String refObjectID = simpleDataTypeDef.getChildAssociations().get(0).getRefObjectID();
        // A referenced model not yet in the entity dictionary is loaded and registered through
        // initEntities; the BEInfo lookup below expects it to be present afterwards.
        if (!context.getEntityDic().containsKey(refModelID)) {
            GspMetadata refModelMetadata = getCustomizationService().getMetadata(refModelID);
            if (refModelMetadata == null) {
                throw new BqlException(ErrorCode.NOT_FOUND_REFMODEL_IN_UDT.getCode(), new String[]{element.getUdtID(), refModelID});
            }
            IGspCommonModel refModel = (IGspCommonModel) refModelMetadata.getContent();
            List<IGspCommonModel> refModels = new ArrayList<>();
            refModels.add(refModel);
            context.initEntities(refModels);
        }
        BEInfo refModelInfo = context.getBEInfos().stream().filter(item -> item.getID().equals(refModelID)).collect(Collectors.toList()).get(0);

        List<ObjectInfo> foundRefObjects = refModelInfo.getObjects().stream().filter(item -> item.getID().equals(refObjectID)).collect(Collectors.toList());
        if (foundRefObjects == null || foundRefObjects.size() == 0) {
            throw new BqlException(ErrorCode.NOT_FOUND_OBJECT_IN_REFMODEL_IN_UDT.getCode(), new String[]{element.getUdtID(), refModelInfo.getCode(), refObjectID});
        }

        if (foundRefObjects.size() > 1) {
            throw new BqlException(ErrorCode.MULTI_FOUND_OBJECT_IN_REFMODEL_IN_UDT.getCode(), new String[]{element.getUdtID(), refModelInfo.getCode(), refObjectID});
        }
        ObjectInfo refObj = foundRefObjects.get(0);

        String partLabel = multiPartIdentifiers.get(index);

        // Unlike the column lookup in parseColumn, the part label is matched case-sensitively
        // here.
        List<IGspCommonElement> refObjFoundElements = refObj.getElements().stream().filter(item -> item.getLabelID().equals(partLabel)).collect(Collectors.toList());
        if (refObjFoundElements == null || refObjFoundElements.size() == 0) {
            throw new BqlException(ErrorCode.NOT_FOUND_LABELID_IN_REFMODEL_IN_UDT.getCode(), new String[]{element.getUdtID(), refModelInfo.getCode(), refObj.getCode(), partLabel});
        }
        if (refObjFoundElements.size() > 1) {
            throw new BqlException(ErrorCode.MULTI_FOUND_LABELID_IN_REFMODEL_IN_UDT.getCode(), new String[]{element.getUdtID(), refModelInfo.getCode(), refObj.getCode(), partLabel});
        }

        if (refObjFoundElements.get(0).getIsUdt() && refObjFoundElements.get(0).getChildElements().size() > 1) {
            throw new BqlException(ErrorCode.MULTI_VALUE_AND_COLUMN_UDT.getCode(), new String[]{getColumnText(), partLabel});
        }

        // One UdtInfo is appended per hop in part order, so "t.A.B.C" adds two entries: the first
        // for index 2 and the second for index 3.
        UdtInfo udtInfo = new UdtInfo();
        udtInfo.setUdtID(element.getUdtID());
        udtInfo.setRefModelID(refModelID);
        udtInfo.setRefObjectID(refObjectID);
        udtInfo.setRefElementID(refObjFoundElements.get(0).getID());
        qoColumnRefExp.getUdtInfos().add(udtInfo);

        refElement = refObjFoundElements.get(0);

        return refElement;
    }

    /**
     * 获取当前列文本
     *
     * @return 列文本 Table.Column、Table.Column.Object、Table.Column.Object.Value
     */
    private String getColumnText() {
        // Joins the parts with dots for error messages, for example ["t", "A", "B"] gives "t.A.B".
        StringBuilder sBuilder = new StringBuilder();
        for (int i = 0; i < multiPartIdentifiers.size(); i++) {
            sBuilder.append(multiPartIdentifiers.get(i));
            if (i != multiPartIdentifiers.size() - 1) {
                sBuilder.append(".");
            }
        }
        return sBuilder.toString();
    }

    private CustomizationService getCustomizationService() {
        // Fetched from the application context on first use and then reused for later UDT lookups.
        if (this.customizationService == null) {
            this.customizationService = BqlBeanUtil.getAppCtx().getBean(CustomizationService.class);
        }
        return this.customizationService;
    }

    private CustomizeElementService getCustomizeElementService() {
        // Looked up through SpringBeanUtils on first use and then reused.
        if (customizeElementService == null) {
            customizeElementService = SpringBeanUtils.getBean(CustomizeElementService.class);
        }
        return customizeElementService;
    }
}
