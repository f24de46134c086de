package com.caldanor.edp.cef.repository.adaptor;

import com.caldanor.edp.cef.api.RefObject;
import com.caldanor.edp.cef.api.repository.DbParameter;
import com.caldanor.edp.cef.api.repository.GspDbDataType;
import com.caldanor.edp.cef.api.repository.IRootRepository;
import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;
import com.caldanor.edp.cef.api.repository.adaptor.IEntityAdaptor;
import com.caldanor.edp.cef.api.repository.readerWriter.ICefReader;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.ExpressRelationType;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.condition.SortType;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.repository.assembler.AbstractDataAdapterExtendInfo;
import com.caldanor.edp.cef.repository.dac.EntityDac;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfo;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfoCollection;
import com.caldanor.edp.cef.repository.sqlgenerator.BaseSqlGenerator;
import com.caldanor.edp.cef.repository.utils.FilterUtil;
import com.caldanor.edp.cef.repository.utils.TenantUtil;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.databaseobject.api.entity.AbstractDatabaseObject;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectRtService;

import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Maps one entity node onto its DB table (the database object named by getDboID) and runs the
 * node's insert, update, delete and select SQL on the program's DataSource. The subclass registers
 * the columns (addColumn) and associations, and supplies the SQL heads and the value conversions.
 * SQL holds the tokens @TableName@ (the table) and @Language@ (the suffix of multi-language
 * columns), and numbered parameters ?0, ?1, ... that index the DbParameter list.
 */
public abstract class EntityRelationalAdaptor implements IEntityAdaptor {
	private static final Pattern PARAMETER = Pattern.compile("\\?(\\d+)");

	private final DbColumnInfoCollection containColumns = new DbColumnInfoCollection();
	private final List<AssociationJoin> associations = new ArrayList<>();
	private String tableName;
	private List<AbstractDataAdapterExtendInfo> extendInfos = Collections.emptyList();

	/**
	 * init: register columns and associations now; a subclass that needs its own fields first
	 * passes false and registers them in its constructor.
	 */
	protected EntityRelationalAdaptor(boolean init) {
		if (init) {
			initAssociations();
			initColumns();
		}
	}

	// region hooks of the subclass
	protected abstract void initColumns();

	protected void initAssociations() {
	}

	protected abstract String getDboID();

	protected abstract BaseSqlGenerator getSqlGenerator();

	/** The key column. */
	public abstract String getPrimaryKey();

	public abstract String getTableAlias();

	/** Insert SQL with one parameter per written column, in column order, the tenant last. */
	protected abstract String innerGetInsertSql();

	/** "Update @TableName@ Set"; the assignments and the key filter are added here. */
	protected abstract String innerGetModifySql();

	/** Delete SQL of the table through its alias, without filter. */
	protected abstract String innerGetDeleteSql();

	/** getRetrieveSql of the generator with the key column filled in; %1$s columns, %2$s table, %3$s parameter. */
	protected abstract String getGetDataByIdSql();

	public abstract ICefData createInstance(ICefReader reader);

	/** Column value of the property of the data. */
	public abstract Object getPersistenceValue(String colName, ICefData data);

	public abstract Object readProperty(String propertyName, ICefReader reader);

	/** Stored form of a changed property value, before its column's conversion. */
	protected abstract Object getPropertyChangeValue(String propertyName, Object propertyValue);
	// endregion

	// region columns and associations
	protected void addColumn(String columnName, String dbColumnName, GspDbDataType columnType, int length,
			int precision, Object defaultValue, ITypeTransProcesser typeTransProcesser, boolean isPrimaryKey,
			boolean isAssociateRefElement, boolean isMultiLang, boolean isUdtElement, boolean isAssociation,
			boolean isEnum, String belongElementLabel, boolean isParentId) {
		DbColumnInfo column = new DbColumnInfo();
		column.setColumnName(columnName);
		column.setDbColumnName(dbColumnName);
		column.setColumnType(columnType);
		column.setLength(length);
		column.setPrecision(precision);
		column.setDefaultValue(defaultValue);
		column.setTypeTransProcesser(typeTransProcesser);
		column.setIsPrimaryKey(isPrimaryKey);
		column.setIsAssociateRefElement(isAssociateRefElement);
		column.setIsMultiLang(isMultiLang);
		column.setIsUdtElement(isUdtElement);
		column.setIsAssociation(isAssociation);
		column.setIsEnum(isEnum);
		column.setBelongElementLabel(belongElementLabel);
		column.setIsParentId(isParentId);
		containColumns.add(column);
	}

	public DbColumnInfoCollection getContainColumns() {
		return containColumns;
	}

	/** The node's columns, followed by those that its extensions add. */
	public DbColumnInfoCollection getAllContainColumns() {
		if (extendInfos.isEmpty()) {
			return containColumns;
		}
		DbColumnInfoCollection columns = new DbColumnInfoCollection();
		columns.addAll(containColumns);
		for (AbstractDataAdapterExtendInfo extendInfo : extendInfos) {
			if (extendInfo.getDbColumnInfos() != null) {
				columns.addAll(extendInfo.getDbColumnInfos());
			}
		}
		return columns;
	}

	public void setExtendInfos(List<AbstractDataAdapterExtendInfo> extendInfos) {
		this.extendInfos = extendInfos;
	}

	/**
	 * An association of the column belongElementLabel with the node targetObjectCode of the
	 * repository refRepository: rows are read joined with the row of that node whose column
	 * sourceElementLabel equals it, and refColumns (property here -> property there) are read from
	 * there.
	 */
	protected void addAssociationInfo(String targetObjectCode, String belongElementLabel,
			String sourceElementLabel, IRootRepository refRepository, HashMap<String, String> refColumns,
			String refConfigId) {
		associations.add(new AssociationJoin(targetObjectCode, belongElementLabel, sourceElementLabel,
				refRepository, refColumns));
	}
	// endregion

	// region table names
	/** The table of the database object. */
	public String innerGetTableName() {
		if (tableName == null) {
			AbstractDatabaseObject dbo = SpringBeanUtils.getBean(IDatabaseObjectRtService.class).getDatabaseObject(getDboID());
			if (dbo == null) {
				throw new RuntimeException("没有找到dbo：" + getDboID());
			}
			tableName = dbo.getCode();
		}
		return tableName;
	}

	/** The table followed by its alias. */
	public String getTableName() {
		return innerGetTableName() + " " + getTableAlias();
	}

	/** The table of the given dimension values: the table name, then each value (by dimension name) after "_". */
	public String getTableNameByDimensions(HashMap<String, String> dimensions) {
		StringBuilder name = new StringBuilder(innerGetTableName());
		if (dimensions != null) {
			for (String value : new TreeMap<>(dimensions).values()) {
				name.append('_').append(value);
			}
		}
		return name.toString();
	}

	protected String getDeleteSql() {
		return innerGetDeleteSql();
	}

	protected String getJoinTableName() {
		return getSqlGenerator().getJoinTableName();
	}
	// endregion

	// region data changes
	public int insert(ICefData data) {
		List<DbParameter> pars = new ArrayList<>();
		for (DbColumnInfo column : getAllContainColumns()) {
			if (column.getIsAssociateRefElement()) {
				continue;
			}
			Object value = containColumns.contains(column.getColumnName()) ? getPersistenceValue(column.getColumnName(), data)
					: column.getTypeTransProcesser().transType(data.getValue(column.getColumnName()));
			pars.add(FilterUtil.buildParam(column.getColumnName(), column.getColumnType(), value));
		}
		if (TenantUtil.IsDiscriminator()) {
			pars.add(FilterUtil.buildParam(TenantUtil.GetTenantColumnName(), GspDbDataType.Int, TenantUtil.GetTenantId()));
		}
		return executeSql(innerGetInsertSql(), pars);
	}

	/** Writes the changed properties of the row, those of its extensions too; a property without a column throws. */
	public int modify(String id, Map<String, Object> propertyChanges) {
		if (propertyChanges == null || propertyChanges.isEmpty()) {
			return 0;
		}
		StringBuilder sql = new StringBuilder(innerGetModifySql());
		List<DbParameter> pars = new ArrayList<>();
		Map<String, Object> extendChanges = new HashMap<>();
		for (Map.Entry<String, Object> change : propertyChanges.entrySet()) {
			DbColumnInfo column = containColumns.getItem(change.getKey());
			if (column == null && !extendInfos.isEmpty()) {
				extendChanges.put(change.getKey(), change.getValue());
				continue;
			}
			if (column == null) {
				throw new RuntimeException("没有找到字段" + change.getKey());
			}
			Object value = column.getTypeTransProcesser().transType(getPropertyChangeValue(change.getKey(), change.getValue()));
			sql.append(pars.isEmpty() ? " " : ", ").append(getDbColumnName(column)).append(" = ?").append(pars.size());
			pars.add(FilterUtil.buildParam(column.getColumnName(), column.getColumnType(), value));
		}
		if (!extendChanges.isEmpty()) {
			int count = pars.size();
			sql.append(count == 0 ? " " : "");
			RefObject<List<DbParameter>> parameters = new RefObject<>(pars);
			for (AbstractDataAdapterExtendInfo extendInfo : extendInfos) {
				extendInfo.buildModifyValues(sql, extendChanges, parameters);
			}
			if (pars.size() - count < extendChanges.size()) {
				throw new RuntimeException("没有找到字段" + extendChanges.keySet());
			}
		}
		sql.append(" Where ").append(getPrimaryKeyColumnName()).append(" = ?").append(pars.size());
		pars.add(FilterUtil.buildParam(getPrimaryKey(), GspDbDataType.VarChar, id));
		return executeSql(sql.toString(), pars);
	}

	public int delete(String id) {
		return deleteBy(getTableAlias() + "." + getPrimaryKeyColumnName(), Collections.singletonList(id));
	}

	/** Deletes the rows whose parent ID column holds one of the ids. */
	public int deleteByParentIds(List<String> parentIds) {
		return deleteBy(getTableAlias() + "." + getParentIdColumn().getDbColumnName(), parentIds);
	}

	private int deleteBy(String column, List<String> ids) {
		List<DbParameter> pars = new ArrayList<>();
		return executeSql(getDeleteSql() + " Where " + column + " In (" + idParameters(ids, pars) + ")", pars);
	}
	// endregion

	// region reading
	/** The row with the id, or null. */
	public ICefData getDataById(String id) {
		List<DbParameter> pars = new ArrayList<>();
		pars.add(FilterUtil.buildParam(getPrimaryKey(), GspDbDataType.VarChar, id));
		List<ICefData> rows = query(getGetDataByIdSql(), "?0", pars);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** The rows whose parent ID column holds one of the ids (child nodes). */
	public List<ICefData> getDataByParentIds(List<String> parentIds) {
		List<DbParameter> pars = new ArrayList<>();
		String parameters = idParameters(parentIds, pars);
		String sql = String.format(getSqlGenerator().getRetrieveBatchSql(), "%1$s", "%2$s",
				getTableAlias() + "." + getParentIdColumn().getDbColumnName(), "%3$s");
		return query(sql, parameters, pars);
	}

	/** The property that holds the parent row's ID. */
	public String getParentIdPropertyName() {
		return getParentIdColumn().getColumnName();
	}

	/** The database column of the key property, which may be named otherwise. */
	protected String getPrimaryKeyColumnName() {
		return containColumns.getItem(getPrimaryKey()).getDbColumnName();
	}

	private DbColumnInfo getParentIdColumn() {
		for (DbColumnInfo column : containColumns) {
			if (column.getIsParentId()) {
				return column;
			}
		}
		throw new RuntimeException("表" + innerGetTableName() + "中没有父表ID列");
	}

	/** Conditions every query of the node applies before the caller's; none here. */
	protected ArrayList<FilterCondition> getDefaultFilterCondition() {
		return null;
	}

	/** Sort order every query of the node applies before the caller's; none here. */
	protected ArrayList<SortCondition> getDefaultSortCondition() {
		return null;
	}

	/** The rows that meet the filter's conditions, in its sort order; values go as parameters. */
	public List<ICefData> query(EntityFilter filter) {
		List<FilterCondition> conditions = new ArrayList<>();
		if (getDefaultFilterCondition() != null) {
			conditions.addAll(getDefaultFilterCondition());
		}
		conditions.addAll(filter.getFilterConditions());
		List<SortCondition> sorts = new ArrayList<>();
		if (getDefaultSortCondition() != null) {
			sorts.addAll(getDefaultSortCondition());
		}
		sorts.addAll(filter.getSortConditions());
		List<DbParameter> pars = new ArrayList<>();
		StringBuilder sql = new StringBuilder("Select %1$s From %2$s");
		for (int i = 0; i < conditions.size(); i++) {
			FilterCondition condition = conditions.get(i);
			sql.append(i == 0 ? " Where " : conditions.get(i - 1).getRelation() == ExpressRelationType.Or ? " Or " : " And ");
			sql.append(repeat("(", condition.getLBracketCount())).append(getConditionColumn(condition.getFilterField()));
			appendComparison(sql, condition, containColumns.getItem(condition.getFilterField()), pars);
			sql.append(repeat(")", condition.getRBracketCount()));
		}
		for (int i = 0; i < sorts.size(); i++) {
			sql.append(i == 0 ? " Order By " : ", ").append(getConditionColumn(sorts.get(i).getSortField()))
					.append(sorts.get(i).getSortType() == SortType.Desc ? " Desc" : " Asc");
		}
		return query(sql.toString(), "", pars);
	}

	private String getConditionColumn(String propertyName) {
		DbColumnInfo column = containColumns.getItem(propertyName);
		if (column == null || column.getIsAssociateRefElement()) {
			throw new RuntimeException("没有找到字段" + propertyName);
		}
		return getTableAlias() + "." + getDbColumnName(column);
	}

	private static void appendComparison(StringBuilder sql, FilterCondition condition, DbColumnInfo column, List<DbParameter> pars) {
		String value = condition.getValue();
		switch (condition.getCompare()) {
			case Is:
				sql.append(" Is Null");
				return;
			case IsNot:
				sql.append(" Is Not Null");
				return;
			case In:
			case NotIn:
				sql.append(condition.getCompare() == ExpressCompareType.In ? " In (" : " Not In (");
				// the values are separated by commas or by line breaks
				String[] items = value.split("\r\n|,");
				for (int i = 0; i < items.length; i++) {
					sql.append(i == 0 ? "?" : ", ?").append(pars.size());
					pars.add(FilterUtil.buildParam(column.getColumnName(), column.getColumnType(), toColumnValue(column, items[i].trim())));
				}
				sql.append(')');
				return;
			case Like:
			case NotLike:
				value = "%" + value + "%";
				break;
			case LikeStartWith:
			case NotLikeStartWith:
				value = value + "%";
				break;
			case LikeEndWith:
			case NotLikeEndWith:
				value = "%" + value;
				break;
			default:
				break;
		}
		String operator = getOperator(condition);
		boolean like = operator.contains("Like");
		sql.append(operator).append('?').append(pars.size());
		pars.add(FilterUtil.buildParam(column.getColumnName(), like ? GspDbDataType.VarChar : column.getColumnType(),
				like ? value : toColumnValue(column, value)));
	}

	private static String getOperator(FilterCondition condition) {
		switch (condition.getCompare()) {
			case NotEqual:
				return " <> ";
			case Greater:
				return " > ";
			case GreaterOrEqual:
				return " >= ";
			case Less:
				return " < ";
			case LessOrEqual:
				return " <= ";
			case Like:
			case LikeStartWith:
			case LikeEndWith:
				return " Like ";
			case NotLike:
			case NotLikeStartWith:
			case NotLikeEndWith:
				return " Not Like ";
			default:
				return " = ";
		}
	}

	/** A condition's text as a value of the column's type. */
	private static Object toColumnValue(DbColumnInfo column, String value) {
		switch (column.getColumnType()) {
			case Int:
				return Integer.valueOf(value.trim());
			case Decimal:
				return new BigDecimal(value.trim());
			case DateTime:
				return value.trim().length() == 10 ? java.sql.Date.valueOf(value.trim()) : Timestamp.valueOf(value.trim());
			default:
				return value;
		}
	}

	private static String repeat(String text, int count) {
		return count > 0 ? text.repeat(count) : "";
	}

	/** Fills the column list and the table with its association joins into sql, then reads the rows. */
	private List<ICefData> query(String sql, String parameters, List<DbParameter> pars) {
		StringBuilder columns = new StringBuilder();
		StringBuilder tables = new StringBuilder(getTableName());
		List<String> properties = new ArrayList<>();
		for (DbColumnInfo column : getAllContainColumns()) {
			if (column.getIsAssociateRefElement()) {
				continue;
			}
			columns.append(properties.isEmpty() ? "" : ", ").append(getTableAlias()).append('.').append(getDbColumnName(column));
			properties.add(column.getColumnName());
		}
		for (int i = 0; i < associations.size(); i++) {
			associations.get(i).appendTo(this, getTableAlias() + "_" + i, columns, tables, properties);
		}
		String selectSql = String.format(sql, columns, tables, parameters);
		return getJdbcTemplate().query(con -> prepare(con.prepareStatement(format(selectSql)), selectSql, pars),
				(rs, rowNum) -> readRow(new RowReader(rs, properties)));
	}

	/** The data of the row, with the values of its extensions' columns. */
	private ICefData readRow(ICefReader reader) {
		ICefData data = createInstance(reader);
		for (AbstractDataAdapterExtendInfo extendInfo : extendInfos) {
			extendInfo.setEntityPropertiesFromDal(reader, (IEntityData) data);
		}
		return data;
	}
	// endregion

	// region execution
	/** Runs the SQL with its parameters; returns the number of rows changed. */
	public int executeSql(String sql, List<DbParameter> dbPars) {
		return getJdbcTemplate().update(con -> prepare(con.prepareStatement(format(sql)), sql, dbPars));
	}

	private JdbcTemplate getJdbcTemplate() {
		return new JdbcTemplate(SpringBeanUtils.getBean(DataSource.class));
	}

	/** Replaces the tokens and turns ?N into positional parameters. */
	private String format(String sql) {
		String tokens = sql.replace("@TableName@", innerGetTableName());
		if (tokens.contains("@Language@")) {
			tokens = tokens.replace("@Language@", getLanguageSuffix());
		}
		return PARAMETER.matcher(tokens).replaceAll("?");
	}

	private PreparedStatement prepare(PreparedStatement statement, String sql, List<DbParameter> dbPars) throws SQLException {
		Matcher matcher = PARAMETER.matcher(sql);
		int index = 1;
		while (matcher.find()) {
			DbParameter par = dbPars.get(Integer.parseInt(matcher.group(1)));
			setParameter(statement, index++, par);
		}
		return statement;
	}

	private static void setParameter(PreparedStatement statement, int index, DbParameter par) throws SQLException {
		Object value = par.getValue();
		GspDbDataType type = par.getDataType() == null ? GspDbDataType.VarChar : par.getDataType();
		if (value == null) {
			statement.setNull(index, getSqlType(type));
		} else if (value instanceof java.util.Date && !(value instanceof Timestamp)) {
			statement.setTimestamp(index, new Timestamp(((java.util.Date) value).getTime()));
		} else if (value instanceof byte[]) {
			statement.setBytes(index, (byte[]) value);
		} else {
			statement.setObject(index, value);
		}
	}

	private static int getSqlType(GspDbDataType type) {
		switch (type) {
			case Int:
				return Types.INTEGER;
			case Decimal:
				return Types.DECIMAL;
			case DateTime:
				return Types.TIMESTAMP;
			case Blob:
				return Types.BINARY;
			default:
				return Types.VARCHAR;
		}
	}

	private static String idParameters(List<String> ids, List<DbParameter> pars) {
		StringBuilder parameters = new StringBuilder();
		for (String id : ids) {
			parameters.append(pars.isEmpty() ? "?" : ", ?").append(pars.size());
			pars.add(FilterUtil.buildParam("ID" + pars.size(), GspDbDataType.VarChar, id));
		}
		return parameters.toString();
	}

	private static String getDbColumnName(DbColumnInfo column) {
		return column.getIsMultiLang() ? column.getDbColumnName() + "@Language@" : column.getDbColumnName();
	}

	/** Column suffix of the current language: zh-CHS -> _CHS, zh-CHT -> _CHT, other languages "_" and the code. */
	private static String getLanguageSuffix() {
		String language = CAFContext.current.getLanguage();
		return "_" + (language.startsWith("zh-") ? language.substring(3) : language);
	}
	// endregion

	/** A row of a result set, read by property name. */
	private static class RowReader implements ICefReader {
		private final Map<String, Object> values = new HashMap<>();

		RowReader(ResultSet rs, List<String> properties) throws SQLException {
			for (int i = 0; i < properties.size(); i++) {
				values.put(properties.get(i), rs.getObject(i + 1));
			}
		}

		@Override
		public Object readValue(String propertyName) {
			return values.get(propertyName);
		}
	}

	/** A join with the table of an associated node, which brings in its columns. */
	private static class AssociationJoin {
		private final String targetObjectCode;
		private final String belongElementLabel;
		private final String sourceElementLabel;
		private final IRootRepository refRepository;
		private final HashMap<String, String> refColumns;

		AssociationJoin(String targetObjectCode, String belongElementLabel, String sourceElementLabel,
				IRootRepository refRepository, HashMap<String, String> refColumns) {
			this.targetObjectCode = targetObjectCode;
			this.belongElementLabel = belongElementLabel;
			this.sourceElementLabel = sourceElementLabel;
			this.refRepository = refRepository;
			this.refColumns = refColumns;
		}

		void appendTo(EntityRelationalAdaptor owner, String alias, StringBuilder columns, StringBuilder tables,
				List<String> properties) {
			EntityRelationalAdaptor target = findAdaptor((EntityDac) refRepository.getMainDac());
			if (target == null) {
				throw new RuntimeException("找不到关联实体节点" + targetObjectCode);
			}
			DbColumnInfo belongColumn = owner.containColumns.getItem(belongElementLabel);
			DbColumnInfo sourceColumn = target.containColumns.getItem(sourceElementLabel);
			tables.append(String.format(owner.getJoinTableName(), target.innerGetTableName() + " " + alias,
					owner.getTableAlias() + "." + getDbColumnName(belongColumn), alias + "." + getDbColumnName(sourceColumn)));
			for (Map.Entry<String, String> refColumn : refColumns.entrySet()) {
				DbColumnInfo column = target.containColumns.getItem(refColumn.getValue());
				columns.append(", ").append(alias).append('.').append(getDbColumnName(column));
				properties.add(refColumn.getKey());
			}
		}

		private EntityRelationalAdaptor findAdaptor(EntityDac dac) {
			if (targetObjectCode.equals(dac.getNodeCode())) {
				return dac.getEntityAdaptor();
			}
			EntityDac child = dac.getChildEntityDac(targetObjectCode);
			return child == null ? null : child.getEntityAdaptor();
		}
	}
}
