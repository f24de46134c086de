/*
 * Maps one business-entity node onto its database table for the relational repository base class.
 * The constructor looks up the node's table object, registers the node's associations and then its
 * columns with the base adaptor, and only then asks the subclass for a SQL generator. SQL strings
 * are built lazily from the generator's templates and cached in fields, so table alias changes
 * after a first build do not reach them. UDT fields are spread over one or more columns; modify,
 * reads and persistence-value lookups translate between a UDT value and those columns through the
 * UDT's nested repository.
 */
package com.caldanor.edp.bef.engine.repository.adaptor;

import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.engine.entity.AssociationInfo;
import com.caldanor.edp.bef.engine.entity.EngineChildData;
import com.caldanor.edp.bef.engine.entity.EngineRootData;
import com.caldanor.edp.bef.engine.repository.util.ReadUtils;
import com.caldanor.edp.cef.api.repository.GspDbDataType;
import com.caldanor.edp.cef.api.repository.INestedRepository;
import com.caldanor.edp.cef.api.repository.IRootRepository;
import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;
import com.caldanor.edp.cef.api.repository.readerWriter.ICefReader;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.EnumIndexType;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.designtime.api.element.GspEnumValue;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.caf.db.dbaccess.DataValidator;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.repository.adaptor.EntityRelationalAdaptor;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfo;
import com.caldanor.edp.cef.repository.sqlgenerator.BaseSqlGenerator;
import com.caldanor.edp.cef.repository.typetransprocesser.BinaryTransProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.Bool2CharProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.Bool2IntProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.ClobTransProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.DateTimeTransProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.DecimalTransProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.IntTransProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.cef.repository.utils.TenantUtil;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.udt.api.UdtManagerUtils;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.databaseobject.api.entity.DataType;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectColumn;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectTableCore;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectRtService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Subclasses supply only the SQL generator; everything else about the table mapping is derived
 * from the node metadata given to the constructor.
 */
public abstract class BefBaseAdaptor extends EntityRelationalAdaptor {
    private GspBizEntityObject bizEntityObject;
    /**
     * Stays null until setPropertyColumnMapping is called, which is what hasPropColumnMappping
     * tests.
     */
    private HashMap<String, Integer> propIndexMappingDict;

    private String tableAlias;
    /**
     * Each cached SQL string is null until its getter first builds it, then reused unchanged.
     */
    private String deleteSql;
    private String modifySql;
    private String retrieveBatchSql;
    private String retrieveSql;
    private String insertSql;
    /**
     * True when the node has a parent object; it decides the data class created on read, the
     * parent column flag and whether a parent join exists.
     */
    private boolean isChildAdaptor;
    private BaseSqlGenerator sqlGenerator;
    private DatabaseObjectTableCore dbo;
    private IGspCommonElement parentIdEle;

    /**
     * Filled together by buildInsertColumnsAndParams, so column names and parameter markers stay
     * in the same order.
     */
    private String insertColumns;
    private String insertParams;

    /**
     * Called from the base constructor after the columns are registered, before the subclass
     * constructor body runs, so an implementation must not depend on subclass fields;
     * getJoinTableName calls it again instead of using the stored generator.
     */
    protected abstract BaseSqlGenerator getSqlGenerator();

    public BefBaseAdaptor(GspBizEntityObject bizEntityObject) {
        super(false);
        this.bizEntityObject = bizEntityObject;
        // A node whose table object cannot be found fails here, before any column or association
        // is registered.
        this.dbo = (DatabaseObjectTableCore) SpringBeanUtils.getBean(IDatabaseObjectRtService.class).getDatabaseObject(bizEntityObject.getRefObjectName());
        if(this.dbo == null) {
            throw new RuntimeException("节点" + bizEntityObject.getCode() + "对应的dbo没有获取到，dboId为：" + bizEntityObject.getRefObjectName());
        }
        this.isChildAdaptor = bizEntityObject.getParentObject() != null;
        if(this.isChildAdaptor) {
            // Child nodes only. The parent id element is the source element of the node's first
            // key. It is known before the columns are registered, which mark its column.
            String parentIdEleId = bizEntityObject.getKeys().get(0).getSourceElement();
            this.parentIdEle = bizEntityObject.findElement(parentIdEleId);
        }
        // parentIdEle is already set at this point, which initColumns needs because isParentColumn
        // reads it for every registered column.
        this.initAssociations();
        this.initColumns();
        this.tableAlias = bizEntityObject.getCode();
        // The generator is fetched last; all SQL getters read it lazily, so none of them may run
        // before construction ends.
        this.sqlGenerator = this.getSqlGenerator();

    }

    protected String getDboID() {
        return this.bizEntityObject.getRefObjectName();
    }

    protected boolean hasPropColumnMappping() {
        return this.propIndexMappingDict != null;
    }

    protected HashMap<String, Integer> getPropertyColumnMapping() {
        return this.propIndexMappingDict;
    }

    protected void setPropertyColumnMapping(HashMap<String, Integer> mappingDict) {
        this.propIndexMappingDict = mappingDict;
    }

    // region 列信息、主键信息初始化
    protected void initColumns() {
        // Virtual and dynamic-property elements get no column; UDT elements are expanded by
        // initUdtColumn, and any other element must resolve to a column of the table object or
        // construction fails.
        for (IGspCommonField element : this.bizEntityObject.getContainElements()) {
            if (!element.getIsVirtual()) {
                if (element.getObjectType() == GspElementObjectType.DynamicProp) {
                    continue;
                }
                boolean isUdt = element.getIsUdt();
                if(isUdt){
                    initUdtColumn((IGspCommonElement) element);
                }else {
                    DatabaseObjectColumn column = dbo.getColumnById(((IGspCommonElement) element).getColumnID());
                    if (column == null) {
                        throw new RuntimeException("dbo" + dbo.getCode() + "中找不到" + element.getLabelID() + "对应的列");
                    }
                    initColumn((IGspCommonElement) element, (IGspCommonElement) element, column);
                }
            }
        }
    }

    /**
     * A UDT with exactly one child element is stored in the field's own column under the field's
     * label; otherwise each child element gets its own column, with the UDT field recorded as the
     * element it belongs to.
     */
    private void initUdtColumn(IGspCommonElement element){
        if (element.getChildElements().size() == 1){
            DatabaseObjectColumn column = dbo.getColumnById(element.getColumnID());
            if (column == null) {
                throw new RuntimeException("dbo中找不到" + element.getLabelID() + "对应的列");
            }
            initColumn(element, element, column);
            return;
        }

        for (IGspCommonField childElement : element.getChildElements()) {
            IGspCommonElement childEle = (childElement instanceof IGspCommonElement ? (IGspCommonElement)childElement : null);
            DatabaseObjectColumn column = dbo.getColumnById(childEle.getColumnID());
            if (column == null) {
                throw new RuntimeException("dbo中找不到" + childEle.getLabelID() + "对应的列");
            }
            // Marks the child element itself as UDT so that initColumn passes true for the UDT
            // flag of this column.
            childEle.setIsUdt(true);
            initColumn(childEle, element, column);
        }
    }

    /**
     * Registers one column with the base adaptor: the element label is the property name, the
     * column code the database name, and the converter is chosen from both the element's data type
     * and the mapped database type.
     */
    private void initColumn(IGspCommonElement element,IGspCommonElement belongElement,  DatabaseObjectColumn dboColumn) {
        GspDbDataType dataType = transDataType(dboColumn.getDataType());
        super.addColumn(element.getLabelID(), dboColumn.getCode(), dataType,
                element.getLength(),
                element.getPrecision(), null,
                getTypeProcesser(dataType, element),
                isPrimaryKey(element), false,
                element.getIsMultiLanguage(), element.getIsUdt(),
                element.getObjectType() == GspElementObjectType.Association,
                element.getObjectType() == GspElementObjectType.Enum, belongElement == null? "":belongElement.getLabelID(), this.isParentColumn(element));
    }

    /**
     * TimeStamp is folded into DateTime; any DataType value not listed keeps the VarChar default
     * instead of failing.
     */
    private GspDbDataType transDataType(DataType dataType) {
        GspDbDataType dbDataType = GspDbDataType.VarChar;
        switch (dataType) {
            case Char:
                dbDataType = GspDbDataType.Char;
                break;
            case Varchar:
                dbDataType = GspDbDataType.VarChar;
                break;
            case Blob:
                dbDataType = GspDbDataType.Blob;
                break;
            case DateTime:
                dbDataType = GspDbDataType.DateTime;
                break;
            case TimeStamp:
                dbDataType = GspDbDataType.DateTime;
                break;
            case Clob:
                dbDataType = GspDbDataType.Clob;
                break;
            case Int:
                dbDataType = GspDbDataType.Int;
                break;
            case Decimal:
                dbDataType = GspDbDataType.Decimal;
                break;
            case NChar:
                dbDataType = GspDbDataType.NChar;
                break;
            case NVarchar:
                dbDataType = GspDbDataType.NVarChar;
                break;
            case NClob:
                dbDataType = GspDbDataType.NClob;
                break;
        }
        return dbDataType;
    }

    /**
     * The converter depends on both types: Boolean needs an Int or Char column, Decimal a Decimal
     * column and Integer an Int column, while Date, DateTime, String, Text and Binary accept any
     * column type. For example a Boolean element on a Char column gets the Bool2Char converter,
     * but a Boolean on a VarChar column falls through to the exception.
     */
    private ITypeTransProcesser getTypeProcesser(GspDbDataType dbType,
                                                 IGspCommonElement element) {
        switch (element.getMDataType()) {
            case Boolean:
                if (dbType == GspDbDataType.Int) {
                    return Bool2IntProcesser.getInstacne();
                } else if (dbType == GspDbDataType.Char) {
                    return Bool2CharProcesser.getInstacne();
                }
                break;
            case Date:
            case DateTime:
                return DateTimeTransProcesser.getInstacne();
            case Decimal:
                if (dbType == GspDbDataType.Decimal) {
                    return DecimalTransProcesser.getInstacne();
                }
                break;
            case Integer:
                if (dbType == GspDbDataType.Int) {
                    return IntTransProcesser.getInstacne();
                }
                break;
            case String:
                return VarcharTransProcesser.getInstacne();
            case Text:
                return ClobTransProcesser.getInstacne();
            case Binary:
                return BinaryTransProcesser.getInstacne();
            default:
                break;
        }
        throw new RuntimeException("#GSPBefError#没有找到字段类型为"
                + element.getMDataType().toString() + "，数据库类型为" + dbType.toString()
                + "的转换器#GSPBefError#");
    }

    /**
     * Compares element IDs, so only the element that is the node's ID element is flagged as
     * primary key.
     */
    private boolean isPrimaryKey(IGspCommonElement element) {
        return bizEntityObject.getIDElement().getID().equals(element.getID());
    }

    /**
     * Root adaptors never flag a parent column; child adaptors flag only the element with the same
     * ID as parentIdEle.
     */
    private boolean isParentColumn(IGspCommonElement element) {
        if (this.isChildAdaptor) {
            return this.parentIdEle != null && this.parentIdEle.getID().equals(element.getID());
        }
        return false;
    }
    // endregion

    // region 过滤排序条件
    protected ArrayList<FilterCondition> getDefaultFilterCondition() {
        // No default filter is added here; subclasses can override to return one.
        return null;
    }

    protected ArrayList<SortCondition> getDefaultSortCondition() {
        return null;
    }
    // endregion

    public String getPrimaryKey() {
        // Returns the ID element's label, which is the property name, not the database column
        // name.
        return bizEntityObject.getIDElement().getLabelID();
    }

    public String getTableAlias() {
        return tableAlias;
    }

    /**
     * Only SQL built after this call uses the new alias; strings already cached keep the old one.
     */
    public void setTableAlias(String value) {
        tableAlias = value;
    }

    protected String getConfigId() {
        return bizEntityObject.getBelongModel().getGeneratedConfigID();
    }

    //#region 数据变更
    protected String innerGetDeleteSql() {
        return getDeleteSqlStr();
    }

    protected String getDeleteSqlBatch() {
        return getDeleteSqlStr();
    }

    private String getDeleteSqlStr() {
        if (deleteSql == null) {
            // The generator's delete template takes the table placeholder token and the alias; the
            // same cached string serves both single and batch deletes.
            deleteSql = String.format(sqlGenerator.getDeleteSql(), "@TableName@", tableAlias);

        }
        return deleteSql;
    }

    protected String innerGetInsertSql() {
        if (insertSql == null) {
            this.initInsertSql();
        }
        return (insertSql);
    }

    private void initInsertSql() {
        String sql = sqlGenerator.getInsertSql();
        buildInsertColumnsAndParams();
        insertSql = String.format(sql, "@TableName@", insertColumns, insertParams);
    }

    /**
     * Column order follows getAllContainColumns, and parameters are numbered from zero in the same
     * order. Association reference columns are skipped, multi-language columns get the language
     * token appended, and with a tenant discriminator the tenant column is added last with the
     * next number. For example ID, Code and a multi-language Name give "ID, Code, Name@Language@"
     * and "?0, ?1, ?2", plus the tenant column and "?3" when a discriminator is active.
     */
    private void buildInsertColumnsAndParams() {
        StringBuilder columnNames = new StringBuilder();
        StringBuilder valueParamter = new StringBuilder();

        int paramterNum = 0;
        for (DbColumnInfo columnInfo : getAllContainColumns()) {
            if (columnInfo.getIsAssociateRefElement()) {
                continue;
            }
            // The separator is written only once something is already in the list, so the first
            // column has no leading comma.
            if (columnNames.toString() != null && !"".equals(columnNames.toString())) {
                columnNames.append(", ");
                valueParamter.append(", ");
            }
            if (columnInfo.getIsMultiLang()) {
                columnNames.append(getMultiLangColumnName(columnInfo.getDbColumnName()));
            } else {
                columnNames.append(columnInfo.getDbColumnName());
            }
            valueParamter.append("?" + (paramterNum++));
        }
        if (TenantUtil.IsDiscriminator()) {
            String tenantColName = TenantUtil.GetTenantColumnName();
            columnNames.append(", ").append(tenantColName);
            valueParamter.append(", ").append("?" + (paramterNum++));
        }
        insertColumns = columnNames.toString();
        insertParams = valueParamter.toString();
    }

    protected String getMultiLangColumnName(String columnName) {
        return columnName + "@Language@";
    }

    protected String innerGetModifySql() {
        if (modifySql == null) {
            // Only the statement head with the table placeholder token is cached; no column or
            // condition is part of it.
            modifySql = String.format("Update %1$s Set", "@TableName@");
        }
        return modifySql;
    }

    /**
     * Turns a changed property value into the value stored in its column: association values are
     * unwrapped from AssociationInfo, enum codes become their index and other non-UDT values pass
     * through. For example an enum element whose value "A" has index 0 is written as 0.
     */
    protected Object getPropertyChangeValue(String propertyName,
                                            Object propertyValue) {
        for (IGspCommonField element : this.bizEntityObject.getContainElements()) {
            if (element.getLabelID().equals(propertyName) && !element.getIsUdt()) {
                // 关联字段
                if (element.getObjectType() == GspElementObjectType.Association) {
                    return ((AssociationInfo) propertyValue).getValue();
                }

                // 枚举转枚举的索引
                if (element.getObjectType() == GspElementObjectType.Enum) {
                    // The enum value must be a String code here; getEnumKey throws when no enum
                    // item has that code.
                    return this.getEnumKey(element, (String) propertyValue);
                }
                return propertyValue;
            }
        }

        // A UDT column's value comes from modify, already in its stored form.
        if (getContainColumns().getItem(propertyName) != null && getContainColumns().getItem(propertyName).getIsUdtElement()) {
            return propertyValue;
        }
        // Reached when the name is neither a non-UDT element label nor a registered UDT column.
        throw new RuntimeException("未找到字段" + propertyName);
    }

    /**
     * A UDT field's change becomes the changes of its columns: a whole value sets all of them, a
     * nested change those of its properties.
     */
    @Override
    public int modify(String id, Map<String, Object> propertyChanges) {
        if (propertyChanges == null) {
            return 0;
        }
        // The caller's map is copied, so removing UDT keys below leaves it untouched, and
        // insertion order is kept.
        Map<String, Object> changes = new LinkedHashMap<>(propertyChanges);
        for (IGspCommonField element : this.bizEntityObject.getContainElements()) {
            if (!element.getIsUdt() || !changes.containsKey(element.getLabelID())) {
                continue;
            }
            // The UDT field's own key is removed because only its column labels are written;
            // leaving it would reach getPropertyChangeValue as an unknown UDT field.
            Object value = changes.remove(element.getLabelID());
            INestedRepository repository = getUdtRepository(element);
            Map<String, Object> nestedChanges = null;
            // A nested change is turned into a fresh UDT value holding only the changed
            // properties, so persistence values can be computed the same way as for a whole value.
            if (value instanceof ValueObjModifyChangeDetail) {
                nestedChanges = ((ValueObjModifyChangeDetail) value).getPropertyChanges();
                value = repository.getManager().createDataType();
                for (Map.Entry<String, Object> nested : nestedChanges.entrySet()) {
                    ((ICefData) value).setValue(nested.getKey(), nested.getValue());
                }
            }
            Map<String, String> labels = getUdtColumnLabels((IGspCommonElement) element, repository);
            for (Map.Entry<String, Object> column : repository.getPersistenceValues((ICefData) value).entrySet()) {
                String label = labels.get(column.getKey());
                // For a whole value every mapped column is written; for a nested change only
                // columns whose property name matches a changed property, compared ignoring case,
                // so untouched properties keep their stored values.
                if (label != null && (nestedChanges == null || nestedChanges.keySet().stream().anyMatch(column.getKey()::equalsIgnoreCase))) {
                    changes.put(label, column.getValue());
                }
            }
        }
        // The base modify receives plain properties plus UDT column labels, which
        // getPropertyChangeValue passes through as stored values.
        return super.modify(id, changes);
    }

    private INestedRepository getUdtRepository(IGspCommonField element) {
        return UdtManagerUtils.getUdtRepositoryFactory().createRepository(element.getUdtID());
    }

    /** The UDT value from its columns. */
    private Object readUdtValue(IGspCommonElement element, ICefReader reader) {
        INestedRepository repository = getUdtRepository(element);
        Map<String, Object> values = new HashMap<>();
        // Each UDT property is read from its column label and the nested repository assembles the
        // UDT value from the resulting property-name map.
        getUdtColumnLabels(element, repository).forEach((propName, label) -> values.put(propName, reader.readValue(label)));
        return repository.readData(values);
    }

    /**
     * The columns of a UDT field's properties, by property name: the field's own column for a UDT with
     * one child element, else the child element labelled with the field's label, "_" and the property's
     * name; a property without such a column is left out.
     */
    private Map<String, String> getUdtColumnLabels(IGspCommonElement element, INestedRepository repository) {
        Map<String, String> labels = new HashMap<>();
        // The property names are taken from the nested repository's persistence values for a null
        // value.
        for (String propName : repository.getPersistenceValues(null).keySet()) {
            if (element.getChildElements().size() == 1) {
                labels.put(propName, element.getLabelID());
                // With a single child element only the first property is mapped, to the field's
                // own label, and the loop stops.
                break;
            }
            for (IGspCommonField child : element.getChildElements()) {
                // For example field Addr with property City matches a child labelled "Addr_City",
                // in any letter case; the map keeps the child's actual label.
                if (child.getLabelID().equalsIgnoreCase(element.getLabelID() + "_" + propName)) {
                    labels.put(propName, child.getLabelID());
                    break;
                }
            }
        }
        return labels;
    }

    /** The UDT property stored in the column, or null when the column is not the field's. */
    private String getUdtPropertyName(IGspCommonElement element, String colName) {
        // The column label must match exactly; the labels and nested repository are rebuilt on
        // every call.
        for (Map.Entry<String, String> label : getUdtColumnLabels(element, getUdtRepository(element)).entrySet()) {
            if (colName.equals(label.getValue())) {
                return label.getKey();
            }
        }
        return null;
    }

    /**
     * Finds the enum item whose value equals the code and returns its string index when the field
     * uses string indexes, otherwise its numeric index; an unknown code throws.
     */
    private Object getEnumKey(IGspCommonField element, String code) {
        for (GspEnumValue enumValue : element.getContainEnumValues()) {
            if (!enumValue.getValue().equals(code)) {
                continue;
            }
            if (element.getEnumIndexType() == EnumIndexType.String) {
                return enumValue.getStringIndex();
            } else {
                return enumValue.getIndex();
            }
        }
        throw new RuntimeException("字段" + element.getLabelID() + "中没有索引编号为" + code + "的枚举项");
    }

    protected String getGetDataByIdsSql() {
        if (retrieveBatchSql == null)
            retrieveBatchSql = String.format(sqlGenerator.getRetrieveBatchSql(), "%1$s", "%2$s", tableAlias + "." + getPrimaryKeyColumnName(), "%3$s");
        return retrieveBatchSql;
    }

    protected String getGetDataByIdSql() {
        if (retrieveSql == null)
            retrieveSql = String.format(sqlGenerator.getRetrieveSql(), "%1$s", "%2$s", tableAlias + "." + getPrimaryKeyColumnName(), "%3$s");
        return retrieveSql;
    }

    public String getParentJoin() {
        if (!isChildAdaptor) {
            // Root nodes have no parent to join.
            return null;
        }
        return getJoinTable();
    }

    /**
     * The parent table placeholder token is followed by the parent node code as its alias, and the
     * join pairs this node's alias.parent id column with the parent's alias.key column through the
     * generator's inner join template.
     */
    private String getJoinTable() {

        String parenTableName = "@ParentTableName@  " + bizEntityObject.getParentObject().getCode();
        String parentPrimaryKey = getParentTablePrimaryKey();
        if (parentPrimaryKey.equals("") || parentPrimaryKey == null) {
            throw new RuntimeException("未找到父表主键字段，请检查配置");
        }
        String parentIdColumnName = getTableAlias() + "." + getParentIdColumnName();
        return String.format(sqlGenerator.getInnerJoinTableName(), parenTableName, parentIdColumnName, parentPrimaryKey);
    }

    /**
     * The parent's table object is looked up again on every call; the result is qualified with the
     * parent node code, for example "Order.ID" for a parent coded Order whose key column is ID.
     */
    private String getParentTablePrimaryKey() {
        String alias = bizEntityObject.getParentObject().getCode();
        IGspCommonElement parentIdElement = bizEntityObject.getParentObject().getIDElement();
        if (parentIdElement == null) {
            throw new RuntimeException("对象" + alias + "中没有设置主键字段，请去元数据设计器中查看");
        }
        DatabaseObjectTableCore parentDbo = (DatabaseObjectTableCore) SpringBeanUtils.getBean(IDatabaseObjectRtService.class).getDatabaseObject(bizEntityObject.getParentObject().getRefObjectName());
        DatabaseObjectColumn dbColumn = parentDbo.getColumnById(bizEntityObject.getParentObject().getIDElement().getColumnID());
        if (dbColumn == null) {
            throw new RuntimeException("DBO" + parentDbo.getCode() + "中没有找到Id为" + bizEntityObject.getParentObject().getIDElement().getColumnID() + "的字段，对应Be字段编号为" + bizEntityObject.getParentObject().getIDElement().getCode());
        }
        return alias + "." + dbColumn.getCode();
    }

    /**
     * Child adaptors need parentIdEle and its column in this node's table object; either missing
     * throws.
     */
    private String getParentIdColumnName() {
        if(this.parentIdEle == null) {
            throw new RuntimeException("对象" + bizEntityObject.getCode() + "中没有设置ParentId字段，请去元数据设计器中查看");
        }
        DatabaseObjectColumn parentIdColumn = this.dbo.getColumnById(parentIdEle.getColumnID());
        if (parentIdColumn == null) {
            throw new RuntimeException("DBO" + this.dbo.getCode() + "中没有找到Id为" + parentIdEle.getColumnID() + "的字段，对应Be字段编号为" + parentIdEle.getCode());
        }
        return parentIdColumn.getCode();
    }

    protected String getJoinTableName() {
        // Uses a generator from getSqlGenerator, not the one stored at construction.
        return getSqlGenerator().getJoinTableName();
    }

    public ICefData createInstance(ICefReader reader) {
        IEntityData data = null;
        IEntityData entityData;
        // The data class depends only on whether the node has a parent.
        if (this.isChildAdaptor) {
            entityData = new EngineChildData(this.bizEntityObject);
        } else {
            entityData = new EngineRootData(this.bizEntityObject);
        }
        Object value;
        // Every element of the node is read, with UDT elements assembled from their columns and
        // all others read by ReadUtils.
        for (IGspCommonField element : this.bizEntityObject.getContainElements()) {
            value = element.getIsUdt() ? readUdtValue((IGspCommonElement) element, reader) : ReadUtils.getValue((IGspCommonElement) element, reader);
            entityData.setValue(element.getLabelID(), value);
        }
        return entityData;
    }

    @Override
    public Object getPersistenceValue(String colName, ICefData data) {
        for (IGspCommonField element : this.bizEntityObject.getContainElements()) {
            if (element.getIsUdt()) {
                String udtPropName = getUdtPropertyName((IGspCommonElement) element, colName);
                if (udtPropName != null) {
                    return getUdtRepository(element).getPersistenceValues((ICefData) data.getValue(element.getLabelID())).get(udtPropName);
                }
                continue;
            }
            if (!element.getLabelID().equals(colName)) {
                continue;
            }
            return this.getContainColumns().getItem(element.getLabelID()).getTypeTransProcesser().transType(data.getValue(element.getLabelID()));
        }
        throw new RuntimeException("没有找到字段" + colName);
    }

    @Override
    public Object readProperty(String propertyName, ICefReader reader) {
        for (IGspCommonField element : this.bizEntityObject.getContainElements()) {
            if (!element.getLabelID().equals(propertyName))
                continue;
            if (element.getIsUdt())
                return readUdtValue((IGspCommonElement) element, reader);
            return ReadUtils.getValue((IGspCommonElement) element, reader);
        }
        return null;
    }

    protected void initAssociations() {
        // Only fields flagged as having associations are examined.
        for (IGspCommonField field : this.bizEntityObject.getContainElements()) {
            if (!field.getHasAssociation()) {
                continue;
            }
            this.initEleAssociations(field);
        }
    }

    private void initEleAssociations(IGspCommonField element) {
        // Null or empty association lists register nothing.
        if (element.getChildAssociations() == null || element.getChildAssociations().size() < 1)
            return;
        for (GspAssociation association : element.getChildAssociations()) {
            initEleAssociation(association);
        }
    }

    /**
     * Loads the referenced model through the customization service and fails unless it is a common
     * model. The association is registered with the target object code, the local field label, the
     * source element label, the referenced model's repository and a map from each local reference
     * element label to the label it reads in the referenced model.
     */
    private void initEleAssociation(GspAssociation association) {
        GspMetadata metadata = SpringBeanUtils.getBean(CustomizationService.class)
                .getMetadata(association.getRefModelID());
        IGspCommonModel refModel = (metadata.getContent() instanceof IGspCommonModel ? (IGspCommonModel) metadata.getContent() : null);
        DataValidator.checkForNullReference(refModel, "RefModel");
        IGspCommonField belongElement = association.getBelongElement();
        // 取关联字段
        String sourceId = getSourceElementId(association);
        if (sourceId == null || "".equals(sourceId)) {
            throw new RuntimeException(
                    "#GSPBefError#关联字段【" + belongElement.getName() + "】缺少关联关系#GSPBefError#");
        }
        IRootRepository refRepository = LcpFactoryManagerUtils.getBefRepositoryFactory()
                .createRepository((refModel).getGeneratedConfigID());
        // 初始化引用元素
        HashMap<String, String> refColumns = new HashMap<>();

        for (IGspCommonField refElement : association.getRefElementCollection()) {
            IGspCommonElement targetElement = refModel.findElementById(refElement.getRefElementId());
            if (targetElement == null) {
                throw new RuntimeException("没有获取到关联带出字段的引用字段，当前实体：" + bizEntityObject + "，关联实体：" + refModel.getCode() + ",字段标签：" + refElement.getLabelID());
            }
            refColumns.put(refElement.getLabelID(), targetElement.getLabelID());
        }

        IGspCommonObject targetObject = null;
        // An empty or null reference object ID means the referenced model's main object; otherwise
        // the object is searched by ID across the whole model.
        if (association.getRefObjectID() == null || "".equals(association.getRefObjectID())) {
            targetObject = refModel.getMainObject();
        } else {
            targetObject = getObjectByID(refModel, association.getRefObjectID());
        }
        if (targetObject == null) {
            throw new RuntimeException("找不到实体节点");
        }
        IGspCommonElement sourceElement = targetObject.findElement(sourceId);
        super.addAssociationInfo(targetObject.getCode(), belongElement.getLabelID(),
                sourceElement.getLabelID(), refRepository, refColumns,
                refModel.getGeneratedConfigID());
    }

    /**
     * Returns the source element of the first key whose target is the association's own field, or
     * null when no key targets it, which initEleAssociation turns into an exception.
     */
    private String getSourceElementId(GspAssociation association) {
        IGspCommonField belongElement = association.getBelongElement();
        for (GspAssociationKey associationKey : association.getKeyCollection()) {
            if (associationKey.getTargetElement().equals(belongElement.getID())) {
                return associationKey.getSourceElement();
            }
        }
        return null;
    }

    /**
     * Linear search over all objects of the model; null when no ID matches.
     */
    private IGspCommonObject getObjectByID(IGspCommonModel model, String objectID) {
        for (IGspCommonObject item : model.getAllObjectList()) {
            if (objectID.equals(item.getID())) {
                return item;
            }
        }
        return null;
    }

}
