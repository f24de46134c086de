/*
 * Turns one BQL column reference into an SQL column fragment, in two passes chosen by the
 * context's purpose. In the traversal pass, collectAssoInfo resolves reference fields and
 * UDT-backed fields into an AssoInfo, a chain of AssoPartInfo hops, adds it to the current context
 * and writes its ID back onto the expression. In the generation pass,
 * parseColumnReferenceExpression reads that ID back and emits the last hop's alias and column.
 * Otherwise it resolves a table prefix and a physical column name through entity adaptors found in
 * the current context or its parents. Association columns therefore depend on the traversal pass
 * having run first on the same expression and context.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.expression.scalarexpression;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.util.Guid;
import com.caldanor.edp.cef.repository.adaptor.EntityRelationalAdaptor;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfo;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.AssoInfo;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.AssoPartInfo;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.BaseGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.ObjectInfo;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.TableInfo;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.InsertStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.MergeStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.UpdateStatementBuilder;
import com.caldanor.edp.qdp.bql.utils.JThreeTuple;
import com.caldanor.edp.udt.designtime.api.entity.SimpleDataTypeDef;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.dataaccess.DbType;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ColumnReferenceExpressionGenerator extends AbstractNodeGenerator {

	/**
	 * The expression being translated; collectAssoInfo sets its AssoInfoID, which the generation
	 * pass later reads to choose between the association path and the prefix path.
	 */
	private ColumnReferenceExpression _columnRefExp;
	private AbstractNodeGeneratorFactory _generatorFactory;
	/**
	 * Null until the first metadata lookup; getCustomizationService fills it from the application
	 * context and reuses it afterwards.
	 */
	private CustomizationService customizationService;

	public ColumnReferenceExpressionGenerator(ColumnReferenceExpression columnRefExp,
			AbstractNodeGeneratorFactory generatorFactory) {
		this._columnRefExp = columnRefExp;
		this._generatorFactory = generatorFactory;
	}

	/**
	 * 生成列引用的sql，或在遍历阶段收集关联信息
	 */
	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		// The same generator object serves both passes, so what it does depends only on the
		// purpose carried by the context.
		switch (context.getPurpose()) {
		case GenerateSql:
			String column = parseColumnReferenceExpression(context, sqlBuilder);
			sqlBuilder.appendSql(column);
			break;
		// Traversal appends nothing to the builder; it only records join information on the
		// current context for the later generation pass.
		case Travese:
			collectAssoInfo(context);
			break;
		default:
			// Any purpose other than the two handled ones fails, with the purpose's name as the
			// message argument.
			throw new BqlException(ErrorCode.UNKNOWN_PURPOSE.getCode(), new String[] { context.getPurpose().toString() });
		}
	}

	/**
	 * Resolves the table name that qualifies the column. A non-empty explicit table prefix wins
	 * outright. Otherwise the entity source ID is looked up in this context's using-adaptor
	 * dictionary, climbing recursively through parent contexts, so a reference inside a subquery
	 * can resolve to an outer query's table. Only the root context raises the not-found error.
	 */
	private String parsePrefix(BaseGeneratorContext currentContext, SqlGeneratorContext context) {
		String prefix = "";
		if (_columnRefExp.getTablePrefix() != null && !_columnRefExp.getTablePrefix().equals("")) {
			prefix = _columnRefExp.getTablePrefix();
		} else {
			if (_columnRefExp.getEntitySourceID() != null && !_columnRefExp.getEntitySourceID().equals("")) {
				String objectID = _columnRefExp.getEntitySourceID();
				if (!currentContext.getUsingAdaptorDic().containsKey(objectID)) {
					if (currentContext.getParentContext() == null) {
						// These lookups only build the error message; they read the object and
						// model dictionaries with no null check.
						ObjectInfo objInfo = context.getObjectInfoDic().get(objectID);
						String beID = objInfo.getBEID();
						IGspCommonModel model = context.getEntityDic().get(beID);
						throw new BqlException(ErrorCode.NOT_FOUND_IN_USINGADAPTORDIC.getCode(), new String[] { model.getCode(), 
									model.getName(), objectID, objInfo.getObjectCode() });
					} else {
						prefix = parsePrefix(currentContext.getParentContext(), context);
					}
				} else {					
					// The default prefix is the adaptor's table name, used when no table rule
					// applies.
					prefix = currentContext.getUsingAdaptorDic().get(objectID).innerGetTableName();
					// With a table rule, the rule type must be TBL, compared after upper-casing so
					// "tbl" also passes. The rule name must also have dimensions in the context,
					// and the prefix is then replaced by the adaptor's dimension-based table name.
					if (_columnRefExp.getTableRule() != null) {
						if (!_columnRefExp.getTableRule().getRuleType().toUpperCase().equals("TBL")) {
							throw new BqlException(ErrorCode.UNSUPPORT_RULE_TYPE.getCode(), 
									    new String[] { _columnRefExp.getTableRule().getRuleType() });
						}

						if (!context.getRuleDimensions().containsKey(_columnRefExp.getTableRule().getRuleName())) {
							throw new BqlException(ErrorCode.NOT_FOUND_RULE_NAME.getCode(), 
									    new String[] { _columnRefExp.getTableRule().getRuleName() });
						}
						prefix = currentContext.getUsingAdaptorDic().get(objectID).getTableNameByDimensions(
								context.getRuleDimensions().get(_columnRefExp.getTableRule().getRuleName()));
					}
				}
			} else {
				// Without an explicit prefix, the entity source ID is the only way to find a
				// table, so an empty one is an error.
				throw new BqlException(ErrorCode.ENTITY_SOURCE_ID_IS_NULL.getCode(), null);
			}
			
		}
		return prefix;
	}

	/**
	 * 生成sql语句
	 * @param context{@link SqlGeneratorContext}
	 * @param sqlBuilder SQL构建器
	 * @return 列引用的sql片段
	 */
	public String parseColumnReferenceExpression(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
		String column;
		// A non-empty AssoInfoID means traversal built a join chain for this column. Only the
		// current context's list is searched, and only the first match is used.
		if (_columnRefExp.getAssoInfoID() != null && !_columnRefExp.getAssoInfoID().equals("")) {
			List<AssoInfo> foundAssoInfos = context.getCurrentContext().getAssoInfos()
					.stream().filter(item -> item.getID().equals(_columnRefExp.getAssoInfoID()))
					.collect(Collectors.toList());
			if (foundAssoInfos == null || foundAssoInfos.size() == 0) {
				throw new BqlException(ErrorCode.NOT_FOUND_ASSOINFOID.getCode(), 
						new String[] { _columnRefExp.getAssoInfoID() });
			}
			// The last hop of the chain holds the target column. For example, parts [(t1,
			// CustomerID), (t2, Name)] yield "t2.Name"; earlier hops only serve the joins.
			AssoPartInfo lastPartInfo = foundAssoInfos.get(0).getPartInfos().get(foundAssoInfos
					.get(0).getPartInfos().size() - 1);
			column = lastPartInfo.getDbTableAlias() + "." + lastPartInfo.getDbColumnName();
		} else {
			String prefix = parsePrefix(context.getCurrentContext(), context);
			column = parseColumn(context, sqlBuilder, prefix);
		}
		return column;
	}

	/**
	 * 对字段进行生成sql语句
	 * @param context {@link SqlGeneratorContext}
	 * @param sqlBuilder SQL构建器
	 * @param prefix 表前缀
	 * @return 字段的sql片段
	 */
	private String parseColumn(SqlGeneratorContext context, SqlBuilder sqlBuilder, String prefix) {
		// Property IDs tagged "A#" or "B#" carry a raw column name after the two-character tag.
		// With prefix "T", "A#Code" gives "T.Code" with no metadata or adaptor lookup.
		if (_columnRefExp.getPropertySourceID() != null && !_columnRefExp.getPropertySourceID().equals("")
			&& (_columnRefExp.getPropertySourceID().startsWith("A#")
			|| _columnRefExp.getPropertySourceID().startsWith("B#"))) {
			String column = _columnRefExp.getPropertySourceID().substring(2);
			return prefix + "." + column;
		}
		String columnName = "";
		// The object and element are read without null checks; here they are expected to be
		// present in the context dictionaries.
		ObjectInfo objectInfo = context.getObjectInfoDic().get(_columnRefExp.getEntitySourceID());
		IGspCommonElement element = objectInfo.getElements().get(_columnRefExp.getPropertySourceID());
		DbColumnInfo dbColumnInfo = null;
		// getAdaptor honours an explicit table prefix, so a prefixed column can resolve against a
		// derived table's child context instead of the normal parent chain.
		EntityRelationalAdaptor adaptor = getAdaptor(context, context.getCurrentContext());
		if(adaptor == null)
		{
			throw new BqlException(ErrorCode.NOT_FOUND_IN_GETADAPTOR_METHOD.getCode(), 
					new String[] { objectInfo.getObjectCode() });
		}
		// Ordinary fields are matched in the adaptor's columns by the element's label ID; a
		// missing column raises an error naming the entity, object and label.
		if (!_columnRefExp.getIsCustomField()) {
			if(!adaptor.getAllContainColumns().contains(element.getLabelID())){
				IGspCommonModel bizEntity = context.getEntityDic().get(objectInfo.getBEID());
				throw new BqlException(ErrorCode.NOT_FOUND_COLUMN_IN_ADAPTOR.getCode(), 
					new String[] { bizEntity.getCode(), bizEntity.getName(), 
							_columnRefExp.getEntitySourceID(), objectInfo.getObjectCode(), 
							element.getLabelID() });
			}
			dbColumnInfo = adaptor.getAllContainColumns().getItem(element.getLabelID());
		} else {
			// Custom fields live in a per-object map from field to column, keyed here by the
			// object's ID. An entry matches when the field's ID equals the element's ID, and the
			// first match wins.
			if (context.getCustomFields() != null
				&& context.getCustomFields().size() > 0
				&& context.getCustomFields().containsKey(objectInfo.getObjectID())
				&& context.getCustomFields().get(objectInfo.getObjectID()) != null
				&& context.getCustomFields().get(objectInfo.getObjectID()).size() > 0) {
				List<DbColumnInfo> foundDbColumnInfos = context.getCustomFields().get(objectInfo.getObjectID()).
						entrySet().stream().filter(item->item.getKey().getID().equals(element.getID()))
						.map(item->item.getValue()).collect(Collectors.toList());
				if(foundDbColumnInfos != null && foundDbColumnInfos.size() > 0)
				{
					dbColumnInfo =  foundDbColumnInfos.get(0);
				} 			
			}
			// Reached when the custom-field map is absent, empty, or has no entry for this
			// element.
			if (dbColumnInfo == null) {
				IGspCommonModel bizEntity = context.getEntityDic().get(objectInfo.getBEID());
				throw new BqlException(ErrorCode.NOT_FOUND_EXTEND_COLUMN.getCode(), 
					new String[] { bizEntity.getCode(), bizEntity.getName(), 
							_columnRefExp.getEntitySourceID(), objectInfo.getObjectCode(), 
							element.getLabelID() });
			}
		}

		columnName = dbColumnInfo.getDbColumnName();
		// Multi-language columns carry the "@Language@" suffix in the fragment, e.g. "Name"
		// becomes "Name@Language@"; the association paths below append the same suffix.
		if (dbColumnInfo.getIsMultiLang()) {
			columnName = columnName + "@Language@";
		}
		// The bare column name is returned in four cases: the insert column list; the insert
		// source; an update SET target that is not in the new-value expression, has no explicit
		// prefix and is not on MySQL; and a merge action that is not a column-value reference.
		// Every other position gets "prefix.column".
		if ((sqlBuilder instanceof InsertStatementBuilder && ((InsertStatementBuilder) sqlBuilder).getCurrentBuilder() == ((InsertStatementBuilder) sqlBuilder).getColumnsBuilder())
			|| (sqlBuilder instanceof InsertStatementBuilder && ((InsertStatementBuilder) sqlBuilder).getCurrentBuilder() == ((InsertStatementBuilder) sqlBuilder).getInsertSourceBuilder())
			|| (sqlBuilder instanceof UpdateStatementBuilder && ((UpdateStatementBuilder) sqlBuilder).getCurrentBuilder() == ((UpdateStatementBuilder) sqlBuilder).getSetBuilder()
				&& !_columnRefExp.get_is_in_SetClause_NewValueExp() && (_columnRefExp.getTablePrefix() == null || _columnRefExp.getTablePrefix().equals("")) && CAFContext.current.getDbType() != DbType.MySQL)
			|| (sqlBuilder instanceof MergeStatementBuilder && ((MergeStatementBuilder) sqlBuilder).getCurrentBuilder() == ((MergeStatementBuilder) sqlBuilder).getActionBuileder() && !_columnRefExp.getIsColumnValueRef())) {
			return columnName;
		}
		return prefix + "." + columnName;
	}

	/**
	 * 获取EntityRelationalAdaptor实例
	 * @param context{@link SqlGeneratorContext}
	 * @param currentContext 当前生成上下文
	 * @return 字段所属实体的适配器
	 */
	private EntityRelationalAdaptor getAdaptor(SqlGeneratorContext context, BaseGeneratorContext currentContext) {
		// With an explicit prefix, the alias is looked up in this context, then in its ancestors.
		// An alias not found anywhere makes the adaptor search start from the parent context, or
		// raises an error at the root. A named table searches using-adaptors from this context
		// upward. A derived table is resolved through the child context registered under its query
		// expression GUID.
		if (_columnRefExp.getTablePrefix() != null && !_columnRefExp.getTablePrefix().equals("")) {
			TableInfo aliasFoundTable = currentContext.getTableInfos().getTableInfoByTableAlias(_columnRefExp.getTablePrefix());
			if (aliasFoundTable == null && currentContext.getParentContext() != null) {
				aliasFoundTable = getTableInfoByCurrentOrParentContext(_columnRefExp.getTablePrefix(), currentContext.getParentContext());
			}

			if (aliasFoundTable == null) {
				if (currentContext.getParentContext() != null) {
					// This search starts at the parent, so the current context's own
					// using-adaptors are not consulted in this case.
					return getAdaptorByCurrentOrParentContext(context, currentContext.getParentContext());
				} else {
					throw new BqlException(ErrorCode.NOT_FOUND_PREFIX_IN_CONTEXT.getCode(), 
							new String[] { _columnRefExp.getTablePrefix() });
				}
			} else {
				switch (aliasFoundTable.getTableType()) {
					case NamedTableReference:
						return getAdaptorByCurrentOrParentContext(context, currentContext);
					case QueryDerivedTable:
						// The GUID links the derived table's alias to the child context built for
						// its subquery.
						String queryExp_GUID = aliasFoundTable.getQueryDerivedTable_QueryExpression_GUID();
						if (context.getChildContext().containsKey(queryExp_GUID)) {
							return getAdaptorByQueryDerivedTable(context, context.getChildContext().get(queryExp_GUID));
						} else {
							throw new BqlException(ErrorCode.NOT_FOUND_SUBQUERY_IN_CHILD_CONTEXT.getCode(),
									new String[] { queryExp_GUID });
						}
					default:
						throw new BqlException(ErrorCode.UNRECOGNIZED_TABLE_TYPE_IN_GENERATOR.getCode(), 
								new String[] { aliasFoundTable.getTableType().toString() });
				}
			}

		} else {
			return getAdaptorByCurrentOrParentContext(context, currentContext);
		}
	}
	
	/**
	 * Searches a derived table's child context for the adaptor of the entity source. If the entity
	 * is not used directly there, the child's own derived tables are searched depth-first in
	 * order, and the first non-null result wins. A derived table with no registered child context
	 * raises an error at once, even if a later table could have matched.
	 */
	private EntityRelationalAdaptor getAdaptorByQueryDerivedTable(SqlGeneratorContext context, BaseGeneratorContext currentContext) {
		if (currentContext.getUsingAdaptorDic().containsKey(_columnRefExp.getEntitySourceID())){
			return currentContext.getUsingAdaptorDic().get(_columnRefExp.getEntitySourceID());
		} else {
			// derived tables are inspected in order until one yields the adaptor
			for (TableInfo tableInfo : currentContext.getTableInfos().getAllQueryDerivedTables()) {
				if (context.getChildContext().containsKey(tableInfo.getQueryDerivedTable_QueryExpression_GUID())) {
					EntityRelationalAdaptor found = getAdaptorByQueryDerivedTable(context, context.getChildContext().get(tableInfo.getQueryDerivedTable_QueryExpression_GUID()));
					if (found != null) {
						return found;
					}
				} else {
					throw new BqlException(ErrorCode.NOT_FOUND_SUBQUERY_IN_CHILD_CONTEXT.getCode(), 
							new String[] { tableInfo.getQueryDerivedTable_QueryExpression_GUID() });
				}
			}
		}
		// Null means no nested derived table used the entity; parseColumn then raises its
		// adaptor-not-found error.
		return null;
	}
	
	/**
	 * Recursive alias lookup from a context up through its parents; the nearest scope defining the
	 * alias wins, and null means no ancestor has it.
	 */
	private TableInfo getTableInfoByCurrentOrParentContext(String tablePrefix, BaseGeneratorContext currentContext) {
		
		TableInfo aliasFoundTable = currentContext.getTableInfos().getTableInfoByTableAlias(tablePrefix);
		if (aliasFoundTable != null) {
			return aliasFoundTable;
		}
		
		if (currentContext.getParentContext() != null) {
			return getTableInfoByCurrentOrParentContext(tablePrefix, currentContext.getParentContext());
		}
		
		return null;
	}
	
	/**
	 * Walks from the given context up the parent chain and returns the adaptor from the nearest
	 * using-adaptor dictionary containing the entity source ID. The root raises an error built
	 * from the object and model dictionaries.
	 */
	private EntityRelationalAdaptor getAdaptorByCurrentOrParentContext(SqlGeneratorContext context, BaseGeneratorContext currentContext) {
		if (currentContext.getUsingAdaptorDic().containsKey(_columnRefExp.getEntitySourceID())) {
			return currentContext.getUsingAdaptorDic().get(_columnRefExp.getEntitySourceID());
		} else if (currentContext.getParentContext() != null) {
			return getAdaptorByCurrentOrParentContext(context, currentContext.getParentContext());
		} else {
			ObjectInfo objInfo = context.getObjectInfoDic().get(_columnRefExp.getEntitySourceID());
			String beID = objInfo.getBEID();
			IGspCommonModel bizEntity = context.getEntityDic().get(beID);
			throw new BqlException(ErrorCode.NOT_FOUND_ADAPTOR_IN_PARENTS_AND_SELF.getCode(), 
				new String[] { bizEntity.getCode(), bizEntity.getName(), 
					objInfo.getObjectCode() });
		}	
	}

	/**
	* 收集关联的信息
	 * @param context {@link SqlGeneratorContext}
	*/
	public void collectAssoInfo(SqlGeneratorContext context)
	{
		// Raw-column references have no metadata element, so there is no association to collect.
		if (_columnRefExp.getPropertySourceID() != null && !_columnRefExp.getPropertySourceID().equals("")
				&& (_columnRefExp.getPropertySourceID().startsWith("A#")
				|| _columnRefExp.getPropertySourceID().startsWith("B#"))) {
			return;
		}

		// The validation guarantees that the object and element lookups just below succeed.
		Validate4EntitySourceIDAndPropertySourceID(context);
		ObjectInfo objectInfo = context.getObjectInfoDic().get(_columnRefExp.getEntitySourceID());
		IGspCommonElement element = objectInfo.getElements().get(_columnRefExp.getPropertySourceID());
		// Only reference elements, or elements carrying UDT infos, need a join chain. Other
		// columns return without an AssoInfo, so the generation pass falls back to the prefix
		// path.
		if (!element.getIsRefElement() && _columnRefExp.getUdtInfos().size() == 0) {
			return;
		}
		
		// A fresh GUID identifies this chain. It is written onto the expression, and the
		// generation pass uses it to find the AssoInfo once it has been added to the current
		// context's list.
		AssoInfo assoInfo = new AssoInfo();
		assoInfo.setID(Guid.newGuid().toString());
		assoInfo.setObjectID(_columnRefExp.getEntitySourceID());
		// The source table uses the same prefix resolution as the generation pass, including table
		// rules and parent-context climbing.
		assoInfo.setSourceDbTableName(parsePrefix(context.getCurrentContext(), context));
		_columnRefExp.setAssoInfoID(assoInfo.getID());

		if (element.getIsRefElement()) {
			if (element.getParentAssociation() == null) {
				throw new BqlException(ErrorCode.PARENT_ASSOCIATION_IS_NULL.getCode(), 
						new String[] { element.getCode(), element.getLabelID() });
			}

			// The belong element is the local field that holds the association; its column becomes
			// the source side of the first join.
			IGspCommonElement belongElement = (IGspCommonElement) element.getParentAssociation().getBelongElement();
			if (belongElement == null) {
				throw new BqlException(ErrorCode.BELONGELEMENT_IS_NULL.getCode(), 
						new String[] { element.getCode(), element.getLabelID() });
			}
			assoInfo.setElement(belongElement);
			DbColumnInfo dbColumnInfo = null;
			if (!_columnRefExp.getIsCustomField()) {
				// Unlike parseColumn, this looks up the entity in the context's adaptor dictionary
				// rather than its using-adaptor dictionary.
				if(!context.getCurrentContext().getAdaptorDic().get(_columnRefExp.getEntitySourceID()).
						getAllContainColumns().contains(belongElement.getLabelID())) {
					throw new BqlException(ErrorCode.NOT_FOUND_BELONG_ELEMENT_COLUMN.getCode(), 
							new String[] { _columnRefExp.getEntitySourceID(), belongElement.getLabelID() });
				}
				dbColumnInfo = context.getCurrentContext().getAdaptorDic().get(_columnRefExp.getEntitySourceID()).getAllContainColumns().getItem(belongElement.getLabelID());
			} else {
				// Here the custom-field map is keyed by the entity source ID, and the belong
				// element's ID is matched against the field IDs.
				Map<IGspCommonField, DbColumnInfo> customField_column_maps = context.getCustomFields().get(_columnRefExp.getEntitySourceID());
				if (customField_column_maps != null) {
					List<DbColumnInfo> foundCustomDbColumnInfos = customField_column_maps.entrySet().stream()
							.filter(item -> item.getKey().getID().equals(belongElement.getID()))
							.map(item -> item.getValue())
							.collect(Collectors.toList());
					if (foundCustomDbColumnInfos == null || foundCustomDbColumnInfos.size() == 0) {
						throw new BqlException(ErrorCode.NOT_FOUND_EXTEND_BELONG_FIELD_COLUMN.getCode(), 
								new String[] { element.getLabelID(), belongElement.getLabelID() });
					}
					dbColumnInfo = foundCustomDbColumnInfos.get(0);
				}				
			}
			// Stores the join's source column, with the multi-language suffix added where the
			// column needs it.
			assoInfo.setSourceAssoDbColumnName(dbColumnInfo.getIsMultiLang() ? (dbColumnInfo.getDbColumnName() + "@Language@") : dbColumnInfo.getDbColumnName());
			collectAssoPartInfos(element, assoInfo, context);
		} else if (_columnRefExp.getUdtInfos() != null && _columnRefExp.getUdtInfos().size() > 0) {
			assoInfo.setElement(element);
			DbColumnInfo dbColumnInfo = context.getCurrentContext().getAdaptorDic().get(_columnRefExp.getEntitySourceID()).getAllContainColumns().getItem(element.getLabelID());
			assoInfo.setSourceAssoDbColumnName(dbColumnInfo.getIsMultiLang() ? (dbColumnInfo.getDbColumnName() + "@Language@") : dbColumnInfo.getDbColumnName());
			collectUdtPartInfos(assoInfo, context);
		}
		

		// The chain is added only after all hops are collected; a failure above leaves the context
		// without it.
		context.getCurrentContext().getAssoInfos().add(assoInfo);
	}

	/**
	 * Appends one hop per association level. It loads and caches the referenced model if unknown,
	 * checks the target object and element, makes sure a repository exists so an adaptor is
	 * present, and records the table and primary key. A plain target element ends the chain with
	 * its column. A target that is itself a reference records its belong column and recurses, so a
	 * field referencing through two associations yields two parts, the last on the final model.
	 */
	private void collectAssoPartInfos(IGspCommonElement element, AssoInfo assoInfo, SqlGeneratorContext context)
	{
		if (element.getParentAssociation() == null) {
			throw new BqlException(ErrorCode.PARENT_ASSOCIATION_IS_NULL.getCode(), 
					new String[] { element.getCode(), element.getLabelID() });
		}
		
		AssoPartInfo partInfo = new AssoPartInfo();
		partInfo.setRefModelID(element.getParentAssociation().getRefModelID());
		partInfo.setObjectID(element.getParentAssociation().getRefObjectID());
		// The part is appended before it is filled in, which keeps parts in hop order; the last
		// one added becomes the column source in generation.
		assoInfo.getPartInfos().add(partInfo);
		if (!context.getEntityDic().containsKey(partInfo.getRefModelID())) {
			GspMetadata refModelMetadata = getCustomizationService().getMetadata(partInfo.getRefModelID());
			if (refModelMetadata == null) {
				throw new BqlException(ErrorCode.NOT_FOUND_REF_MODEL.getCode(), 
						new String[] { element.getCode(), element.getLabelID(), partInfo.getRefModelID() });
			}
			IGspCommonModel refModel = (IGspCommonModel) refModelMetadata.getContent();
			// The newly loaded model is traversed and cached before the object dictionary check
			// that follows.
			context.traverseEntity(refModel);
			context.getEntityDic().put(partInfo.getRefModelID(), refModel);
		} 

		if (!context.getObjectInfoDic().containsKey(partInfo.getObjectID())){
			throw new BqlException(ErrorCode.NOT_FOUND_OBJECT_IN_REF_MODEL.getCode(),
					new String[] { element.getCode(), element.getLabelID(), partInfo.getRefModelID(),
							partInfo.getObjectID() });
		}
		if(!context.getObjectInfoDic().get(partInfo.getObjectID()).getElements().containsKey(element.getRefElementId())) {
			throw new BqlException(ErrorCode.NOT_FOUND_ELEMENT_IN_REF_MODEL.getCode(), 
					new String[] { element.getCode(), element.getLabelID(), partInfo.getRefModelID(),
							partInfo.getObjectID(), element.getRefElementId() });
		}
		IGspCommonElement refModelElement = context.getObjectInfoDic().get(partInfo.getObjectID()).getElements().get(element.getRefElementId());
		
		partInfo.setRefModel(context.getEntityDic().get(partInfo.getRefModelID()));
		// The repository is created on demand for the referenced model; the adaptor dictionary is
		// checked straight afterwards.
		if (!context.getCurrentContext().getRepositoryDic().containsKey(partInfo.getRefModelID())) {
			context.getCurrentContext().initRepository(partInfo.getRefModel());
		}
		if (!context.getCurrentContext().getAdaptorDic().containsKey(partInfo.getObjectID())) {
			ObjectInfo objInfo = context.getObjectInfoDic().get(partInfo.getObjectID());
			throw new BqlException(ErrorCode.NOT_FOUND_REF_ADAPTOR.getCode(), 
					new String[] { partInfo.getRefModel().getCode(), partInfo.getRefModel().getName(), 
						partInfo.getObjectID(), objInfo.getObjectCode() });
		}
		EntityRelationalAdaptor adaptor = context.getCurrentContext().getAdaptorDic().get(partInfo.getObjectID());
		partInfo.setDbTableName(adaptor.innerGetTableName());
		partInfo.setDbTablePK(adaptor.getPrimaryKey());
		// A plain referenced element ends the chain; a reference continues it through its own
		// belong element.
		if (!refModelElement.getIsRefElement()) {
			partInfo.setElement(refModelElement);
			DbColumnInfo dbColumnInfo = adaptor.getAllContainColumns().getItem(refModelElement.getLabelID());
			if (dbColumnInfo == null) {
				throw new BqlException(ErrorCode.NOT_FOUND_REF_COLUMN.getCode(), 
						new String[] { partInfo.getObjectID(), refModelElement.getLabelID() });
			}
			partInfo.setDbColumnName(dbColumnInfo.getIsMultiLang() ? (dbColumnInfo.getDbColumnName() + "@Language@") : dbColumnInfo.getDbColumnName());
		} else {
			if (refModelElement.getParentAssociation() == null) {
				throw new BqlException(ErrorCode.REF_PARENT_ASSOCIATION_IS_NULL.getCode(), 
						new String[] { partInfo.getRefModel().getCode(), partInfo.getObjectID(), refModelElement.getLabelID() });
			}
			IGspCommonElement belongElement = (IGspCommonElement) refModelElement.getParentAssociation().getBelongElement();
			if (belongElement == null) {
				throw new BqlException(ErrorCode.REF_BELONGELEMENT_IS_NULL.getCode(), 
						new String[] { partInfo.getRefModel().getCode(), partInfo.getObjectID(), refModelElement.getLabelID() });
			}
			partInfo.setElement(belongElement);
			DbColumnInfo dbColumnInfo = adaptor.getAllContainColumns().getItem(belongElement.getLabelID());
			partInfo.setDbColumnName(dbColumnInfo.getIsMultiLang() ? (dbColumnInfo.getDbColumnName() + "@Language@") : dbColumnInfo.getDbColumnName());
			// The recursion passes the referenced element, so the next hop follows that element's
			// association.
			collectAssoPartInfos(refModelElement, assoInfo, context);
		}
	}

	/**
	 * Adds one hop per UDT info, in order. Only the last entry may be a reference field. In that
	 * case its belong element is recorded and collectAssoPartInfos extends the chain, and that
	 * part gets no column name of its own. For example, with two UDT infos, index 0 must be plain,
	 * and a reference at index 1 adds further association hops.
	 */
	private void collectUdtPartInfos(AssoInfo assoInfo, SqlGeneratorContext context) {
		for (int i = 0; i < _columnRefExp.getUdtInfos().size(); i ++) {
			JThreeTuple<IGspCommonModel, String, IGspCommonElement> modelInfo = getUdtModelInfo(_columnRefExp.getUdtInfos().get(i), context);
			
			AssoPartInfo partInfo = new AssoPartInfo();
			partInfo.setRefModelID(modelInfo.getItema().getID());
			partInfo.setRefModel(modelInfo.getItema());
			partInfo.setObjectID(modelInfo.getItemb());
			assoInfo.getPartInfos().add(partInfo);
			if (!context.getCurrentContext().getRepositoryDic().containsKey(partInfo.getRefModelID())) {
				context.getCurrentContext().initRepository(partInfo.getRefModel());
			}
			if (!context.getCurrentContext().getAdaptorDic().containsKey(partInfo.getObjectID())) {
				throw new BqlException(ErrorCode.NOT_FOUND_ADAPTOR_IN_UDT_MODEL.getCode(), 
						new String[] { partInfo.getRefModel().getCode(), partInfo.getRefModel().getName(), 
									partInfo.getObjectID() });
			}
			
			EntityRelationalAdaptor adaptor = context.getCurrentContext().getAdaptorDic().get(partInfo.getObjectID());
			partInfo.setDbTableName(adaptor.innerGetTableName());
			partInfo.setDbTablePK(adaptor.getPrimaryKey());

			// An intermediate UDT hop that is a reference would leave a break in the chain, so it
			// is rejected.
			if (i < _columnRefExp.getUdtInfos().size() - 1 && modelInfo.getItemc().getIsRefElement()) {
				throw new BqlException(ErrorCode.UDT_FIELD_IS_REF.getCode(), 
						new String[] { modelInfo.getItemc().getLabelID() });
			}

			if (i == _columnRefExp.getUdtInfos().size() - 1 && modelInfo.getItemc().getIsRefElement()) {
				partInfo.setElement((IGspCommonElement) modelInfo.getItemc().getParentAssociation().getBelongElement());
				collectAssoPartInfos(modelInfo.getItemc(), assoInfo, context);
			} else {
				partInfo.setElement(modelInfo.getItemc());
				DbColumnInfo dbColumnInfo = adaptor.getAllContainColumns().getItem(partInfo.getElement().getLabelID());
				partInfo.setDbColumnName(dbColumnInfo.getIsMultiLang() ? (dbColumnInfo.getDbColumnName() + "@Language@") : dbColumnInfo.getDbColumnName());
			}
		}
	}

	/**
	 * Loads the UDT definition and requires its first child association's referenced model to
	 * equal the UdtInfo's model. It then loads and caches that model if needed and validates the
	 * referenced object and element. It returns the model, the object ID and the element.
	 */
	private JThreeTuple<IGspCommonModel, String, IGspCommonElement> getUdtModelInfo(UdtInfo udtInfo, SqlGeneratorContext context) {
		GspMetadata udtMetadata = getCustomizationService().getMetadata(udtInfo.getUdtID());
		if (udtMetadata == null) {
			throw new BqlException(ErrorCode.NOT_FOUND_UDT_METADATA.getCode(), 
					new String[] { udtInfo.getUdtID() });
		}
		
		SimpleDataTypeDef simpleDataTypeDef = (SimpleDataTypeDef) udtMetadata.getContent();
		// Only the first child association is compared; any other associations of the UDT are not
		// checked.
		if (!simpleDataTypeDef.getChildAssociations().get(0).getRefModelID().equals(udtInfo.getRefModelID())) {
		    throw new BqlException(ErrorCode.UDT_INCONSISTENT.getCode(), 
		    		new String[] { udtInfo.getUdtID(),simpleDataTypeDef.getChildAssociations().get(0).getRefModelID(),
		                udtInfo.getRefModelID() });
		}
		
		if (!context.getEntityDic().containsKey(udtInfo.getRefModelID())) {
			GspMetadata refModelMetadata = getCustomizationService().getMetadata(udtInfo.getRefModelID());
			if (refModelMetadata == null) {
				throw new BqlException(ErrorCode.NOT_FOUND_REFMODEL_FOR_UDT.getCode(), 
						new String[] { udtInfo.getUdtID(), udtInfo.getRefModelID() });
			}
			IGspCommonModel refModel = (IGspCommonModel) refModelMetadata.getContent();
			// The model is traversed before being cached, ahead of the object dictionary checks
			// below, just as in collectAssoPartInfos.
			context.traverseEntity(refModel);
			context.getEntityDic().put(udtInfo.getRefModelID(), refModel);
		}
		
		if (!context.getObjectInfoDic().containsKey(udtInfo.getRefObjectID())) {
			throw new BqlException(ErrorCode.NOT_FOUND_OBJECT_IN_UDT_REFMODEL.getCode(), 
					new String[] { udtInfo.getUdtID(), context.getEntityDic().get(udtInfo.getRefModelID()).getCode(), udtInfo.getRefObjectID() });
		}

		ObjectInfo refObjInfo = context.getObjectInfoDic().get(udtInfo.getRefObjectID());
		if (!refObjInfo.getElements().containsKey(udtInfo.getRefElementID())) {
			throw new BqlException(ErrorCode.NOT_FOUND_FIELD_IN_UDT_REFMODEL.getCode(), 
					new String[] { udtInfo.getUdtID(), context.getEntityDic().get(udtInfo.getRefModelID()).getCode(),
								refObjInfo.getObjectCode(), udtInfo.getRefElementID() });
		}
		
		IGspCommonElement element = refObjInfo.getElements().get(udtInfo.getRefElementID());
		return new JThreeTuple<>(context.getEntityDic().get(udtInfo.getRefModelID()), udtInfo.getRefObjectID(), element);
	}

	/**
	 * The checks run in order: entity source ID non-empty, property source ID non-empty, object
	 * present, then element present in that object. The first failure raises its own error code.
	 */
	private void Validate4EntitySourceIDAndPropertySourceID(SqlGeneratorContext context) {
		if (_columnRefExp.getEntitySourceID() == null || _columnRefExp.getEntitySourceID().equals("")) {
			throw new BqlException(ErrorCode.ENTITYSOURCE_ID_IS_NULL.getCode(), null);
		} else if (_columnRefExp.getPropertySourceID() == null || _columnRefExp.getPropertySourceID().equals("")) {
			throw new BqlException(ErrorCode.PROPERTY_SOURCEID_IS_NULL.getCode(), null);
		} else {
			if (!context.getObjectInfoDic().containsKey(_columnRefExp.getEntitySourceID())) {
				throw new BqlException(ErrorCode.NOT_FOUND_OBJECT_IN_OBJECTINFODIC.getCode(), 
						new String[] { _columnRefExp.getEntitySourceID() });
			}

			ObjectInfo objectInfo = context.getObjectInfoDic().get(_columnRefExp.getEntitySourceID());
			if (!objectInfo.getElements().containsKey(_columnRefExp.getPropertySourceID())) {
				throw new BqlException(ErrorCode.NOT_FOUND_ELEMENT_IN_OBJECT.getCode(), 
						new String[] { objectInfo.getObjectCode(), _columnRefExp.getPropertySourceID() });
			}
		}
	}

	/**
	 * Resolved from the application context on first use and then kept for the life of this
	 * generator instance.
	 */
	private CustomizationService getCustomizationService() {
		if (customizationService == null) {
			customizationService = BqlBeanUtil.getAppCtx().getBean(CustomizationService.class);
		}
		return customizationService;
	}
}
