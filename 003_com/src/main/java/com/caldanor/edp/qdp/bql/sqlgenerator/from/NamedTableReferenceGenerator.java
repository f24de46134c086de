/*
 * Renders a named table reference. It checks the schema object's BE and entity source IDs,
 * resolves the physical table name and appends it, then runs the base class rendering, and finally
 * emits any WITH(...) table hints. A BE ID of B# marks a temporary table whose name is the entity
 * source ID itself. Otherwise an EntityRelationalAdaptor from the current context's in-use adaptor
 * map supplies the name. During traversal the code first registers the BE repository and the
 * adaptor there and records a TableInfo. As side effects it also sets the context primary key and,
 * in one case, the first table's qualified key.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.from;

import com.caldanor.edp.cef.repository.adaptor.EntityRelationalAdaptor;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.qdp.bql.dom.from.NamedTableReference;
import com.caldanor.edp.qdp.bql.dom.from.SchemaObjectName;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.Purpose;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.TableInfo;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.TableType;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QuerySpecificationBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class NamedTableReferenceGenerator extends TableReferenceWithAliasGenerator
{
	private NamedTableReference _namedTableReference;
	private AbstractNodeGeneratorFactory _generatorFactory;

	public NamedTableReferenceGenerator(NamedTableReference namedTabRef, AbstractNodeGeneratorFactory generatorFactory)
	{
		super(namedTabRef, generatorFactory);
		_namedTableReference = namedTabRef;
		_generatorFactory = generatorFactory;
	}

	@Override
	public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder)
	{
		//schemaobject
		SchemaObjectName schemaObjName = _namedTableReference.getSchemaObject();

		// Null and empty IDs are rejected before anything is appended, so a failed reference
		// leaves the builder untouched.
		if (schemaObjName.getBEID() == null || schemaObjName.getBEID().equals(""))
		{
			throw new BqlException(ErrorCode.SCHEMAOBJECT_BE_ID_IS_NULL.getCode(), null);
		}

		if (schemaObjName.getEntitySourceID() == null || schemaObjName.getEntitySourceID().equals(""))
		{
			throw new BqlException(ErrorCode.SCHEMAOBJECT_ENTITYSOURCE_ID_IS_NULL.getCode(), null);
		}

		//临时表标识识别：BEID="B#"且entitysourceid不为空，则为临时表，表名为entitysourceid
		if (schemaObjName.getBEID().equals("B#") && schemaObjName.getEntitySourceID() != null && !schemaObjName.getEntitySourceID().equals(""))
		{
			// The entity source ID is written verbatim as the table name. No adaptor lookup,
			// TableInfo registration or primary key update happens, but the base class rendering
			// and the hints below still apply.
			sqlBuilder.appendSql(schemaObjName.getEntitySourceID());
		}
		//be
		else
		{
			String beID = schemaObjName.getBEID();
			String objectID = schemaObjName.getEntitySourceID();

			// 不是外部赋值设置的sql
			if (context.getPurpose() == Purpose.Travese)
			{
				// 当前上下文未注册be
				if (!context.getCurrentContext().getRepositoryDic().containsKey(beID))
				{
					// A BE not yet registered in the current context must exist in the context's
					// entity map. Otherwise NOT_FOUND_BE_BY_ID is raised with the ID.
					if (!context.getEntityDic().containsKey(beID))
					{
						throw new BqlException(ErrorCode.NOT_FOUND_BE_BY_ID.getCode(), new String[] { beID });
					}
					IGspCommonModel entity = context.getEntityDic().get(beID);
					// 初始化当前上下文仓库字典、adaptor字典
					context.getCurrentContext().initRepository(entity);
				}
				// 当前上下文未注册该表adaptor
				if (!context.getCurrentContext().getAdaptorDic().containsKey(objectID))
				{
					// After registration, the adaptor map must hold the entity source ID. The
					// error carries the BE ID, the BE's code and the object ID.
					throw new BqlException(ErrorCode.NOT_FOUND_ADAPTOR_BY_ID.getCode(), new String[] { beID, context.getEntityDic().get(beID).getCode(), objectID });
				}
				// 之前还未使用过该表adaptor，添加到当前上下文使用的adaptor集合中
				if (!context.getCurrentContext().getUsingAdaptorDic().containsKey(objectID))
				{
					// This copy matters because the table name and primary key below are read only
					// from the in-use map.
					context.getCurrentContext().getUsingAdaptorDic().put(objectID, context.getCurrentContext().getAdaptorDic().get(objectID));
				}
			}

			String tableName = null;
			// Outside traversal nothing registers the adaptor here, so the in-use map must already
			// hold objectID.
			EntityRelationalAdaptor adaptor = context.getCurrentContext().getUsingAdaptorDic().get(objectID);

			//表规则为空，则获取默认表名
			if (tableName == null && schemaObjName.getTableRule() == null)
			{
				tableName = adaptor.innerGetTableName();
			}

			//传了表规则
			if (schemaObjName.getTableRule() != null)
			{
				//仅支持一个TBL类型的规则
				if (!schemaObjName.getTableRule().getRuleType().toUpperCase().equals("TBL"))
				{
					// Only the TBL rule type is accepted. The comparison goes through toUpperCase,
					// so tbl and Tbl pass as well.
					throw new BqlException(ErrorCode.NOT_SUPPORT_RULE_TYPE_IN_SCHEMA_OBJ.getCode(), new String[] { schemaObjName.getTableRule().getRuleType() });
				}
				//传入的规则变量名称不存在
				if (!context.getRuleDimensions().containsKey(schemaObjName.getTableRule().getRuleName()))
				{
					// The rule name must be a key in the context's rule dimensions.
					throw new BqlException(ErrorCode.NOT_FOUND_RULE_NAME_IN_SCHEMA_OBJ.getCode(), new String[] { schemaObjName.getTableRule().getRuleName() });
				}

				// The dimensions stored under the rule name go to the adaptor, and the name it
				// returns replaces the default table name.
				tableName = adaptor.getTableNameByDimensions(context.getRuleDimensions().get(schemaObjName.getTableRule().getRuleName()));
			}

			// The resolved name is appended bare. Anything else about the table follows after this
			// branch.
			sqlBuilder.appendSql(tableName);

			if (context.getPurpose() == Purpose.Travese)
			{
				// A missing alias is recorded as an empty string, which later makes the table name
				// the key prefix.
				String alias = _namedTableReference.getAlias() == null ? "" : _namedTableReference.getAlias().getValue();

				TableInfo tableInfo = new TableInfo();
				tableInfo.setBeID(schemaObjName.getBEID());
				tableInfo.setObjectID(schemaObjName.getEntitySourceID());
				tableInfo.setTableName(tableName);
				tableInfo.setAlias(alias);
				tableInfo.setTableType(TableType.NamedTableReference); // 添加Table引用类型
				// Each named table rendered during traversal adds one TableInfo to the current
				// context, in rendering order.
				context.getCurrentContext().getTableInfos().add(tableInfo);

				// 在语句外部设置了查询条件（语句content类型为QuerySpecificationBuilder），
				// 语句sql的主表，可能被引用多次，
				// 设置语句主键的时候，需要给主键表名的时候添加表或表别名标识
				if (sqlBuilder instanceof QuerySpecificationBuilder && context.getCurrentContext() == context && context.getCurrentContext().getTableInfos().getCount() == 1)
				{
					// 给主键添加表名或表别名标识
					String prefix = (alias == null || alias.equals("")) ? tableName : alias;
					// This applies only when the builder is a QuerySpecificationBuilder, the
					// current context is the root context itself, and this is the first table
					// registered. With alias o and key ID it stores o.ID; without an alias it
					// stores the table name followed by .ID.
					context.setFirstTablePK(prefix + "." + adaptor.getPrimaryKey());

				}
			}

			// 当前上下文主键为空，从当前主表获取主键字段名称
			if (context.getPrimaryKey() == null || context.getPrimaryKey().equals(""))
			{
				// Only a table that finds the context key empty sets it, and this holds for any
				// purpose. Within one context, the first table rendered supplies the key unless it
				// was already set.
				context.setPrimaryKey(adaptor.getPrimaryKey());
			}
		}

		// The base class rendering runs after the table name and before the hints, whichever
		// branch produced the name.
		super.generateSql(context, sqlBuilder);

		//with
		if (_namedTableReference.getTableHints() != null && _namedTableReference.getTableHints().size() > 0)
		{
			// The hints are wrapped in WITH( and ) and separated by a comma and a space, so two
			// hints render as WITH(first, second). A null or empty list emits nothing.
			sqlBuilder.appendSql(" WITH(");

			for (int i = 0; i < _namedTableReference.getTableHints().size(); i++)
			{
				AbstractNodeGenerator tableHintGenerator = _namedTableReference.getTableHints().get(i).getNodeGenerator(_generatorFactory);
				tableHintGenerator.generateSql(context, sqlBuilder);

				//添加逗号及空格
				if (_namedTableReference.getTableHints().size() > 1 && i != _namedTableReference.getTableHints().size() - 1)
				{
					sqlBuilder.appendCommaAndSpace();
				}
			}

			sqlBuilder.appendSql(")");
		}
	}
}
