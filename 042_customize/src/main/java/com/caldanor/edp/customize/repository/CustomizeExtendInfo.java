/*
 * Gives the data adapter column mappings and read/update logic for a customized business entity.
 * The public constructor loads metadata by the context's config id and starts at the main object.
 * init then resolves that object's database table, turns each persisted element into a
 * DbColumnInfo, and recursively builds one child instance per child object, keyed by code and
 * sharing the same context. setEntityPropertiesFromDal uses the collected mappings to copy reader
 * values into entity data, and buildModifyValues uses them to append "column = ?n" assignments
 * with matching parameters. The database and customization services are static and fetched from
 * Spring once, when the class loads.
 */
package com.caldanor.edp.customize.repository;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.engine.repository.dac.ChildObjectDac;
import com.caldanor.edp.bef.engine.repository.util.ReadUtils;
import com.caldanor.edp.cef.api.RefObject;
import com.caldanor.edp.cef.api.repository.DbParameter;
import com.caldanor.edp.cef.api.repository.GspDbDataType;
import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;
import com.caldanor.edp.cef.api.repository.dac.IDataTypeDac;
import com.caldanor.edp.cef.api.repository.readerWriter.ICefReader;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.repository.assembler.AbstractDataAdapterExtendInfo;
import com.caldanor.edp.cef.repository.assembler.DataAdapterExtendInfoContext;
import com.caldanor.edp.cef.repository.dac.EntityDac;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfo;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfoCollection;
import com.caldanor.edp.cef.repository.typetransprocesser.BinaryTransProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.Bool2CharProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.Bool2IntProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.ClobTransProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.DateTimeTransProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.DecimalTransProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.IntTransProcesser;
import com.caldanor.edp.cef.repository.typetransprocesser.VarcharTransProcesser;
import com.caldanor.edp.cef.repository.utils.FilterUtil;
import com.caldanor.edp.cef.spi.extend.datatype.ICefDataExtend;
import com.caldanor.edp.cef.spi.extend.datatype.IDataExtendContainer;
import com.caldanor.edp.customize.bef.BefCtmEntityDataExtend;
import com.caldanor.edp.customize.repository.processor.AssociationTypeTransProcesser;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.databaseobject.api.entity.DataType;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectColumn;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectTableCore;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectRtService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomizeExtendInfo extends AbstractDataAdapterExtendInfo{
	private static IDatabaseObjectRtService dboService;
	private static CustomizationService customizationService;
	private GspBizEntityObject beObject;
	private DbColumnInfoCollection columnInfos;
	private DatabaseObjectTableCore dbo;
	HashMap<String, AbstractDataAdapterExtendInfo> childExtendInfos;
	/**
	 * Stays true for instances built from a child object; only the metadata-id constructor sets it
	 * to false.
	 */
	private boolean isChild = true;
	static{
		// These are looked up statically because instances are created with new rather than by the
		// container, so the Spring context must already hold these beans when the class first
		// loads.
		dboService = SpringBeanUtils.getBean(IDatabaseObjectRtService.class);
		customizationService = SpringBeanUtils.getBean(CustomizationService.class);
	}

	public CustomizeExtendInfo(DataAdapterExtendInfoContext context)
	{
		super(context);
		isChild = false;
		// getMetadata loads by the context's config id. When called from the factory this is the
		// extension id, so the customized entity supplies the main object.
		GspBusinessEntity be = (GspBusinessEntity) customizationService.getMetadata(context.getConfigId()).getContent();
		init(be.getMainObject());
	}

	public CustomizeExtendInfo(GspBizEntityObject beObject, DataAdapterExtendInfoContext context)
	{
		super(context);
		init(beObject);
	}

	private void init(GspBizEntityObject beObject)
	{
		this.beObject = beObject;
		// Only referenced objects get a database object and column infos. For the rest,
		// columnInfos stays null and getCurrentDac returns null, while child infos are still built
		// below.
		if (beObject.getIsRef())
		{
			dbo = (DatabaseObjectTableCore)dboService.getDatabaseObject(beObject.getRefObjectName());
			initColumnInfos();
		}
		initChildExtendInfos();

	}

	private void initColumnInfos()
	{
		columnInfos = new DbColumnInfoCollection();
		for(IGspCommonField beElement : beObject.getContainElements()){
			// Reference, virtual and dynamic-property elements get no column.
			// setEntityPropertiesFromDal and buildModifyValues skip the same kinds, which keeps
			// all three in step.
			if(beElement.getIsRef() || beElement.getIsVirtual() || beElement.getObjectType() == GspElementObjectType.DynamicProp)
				continue;
			if (beElement.getIsUdt())
			{
				addUdtColumn((IGspCommonElement)beElement);
				continue;
			}
			DatabaseObjectColumn dboColumn = dbo.getColumnById(((GspBizEntityElement)beElement).getColumnID());
			addColumn((IGspCommonElement)beElement, null, dboColumn);
		}
	}
	private void addUdtColumn(IGspCommonElement element)
	{
		// A UDT with one child maps to a single column, found by the UDT element's own column id,
		// and acts as its own belong element. A UDT with children A and B instead yields two
		// columns, each named by its child and carrying the UDT's label.
		if (element.getChildElements().size() == 1)
		{
			DatabaseObjectColumn column = dbo.getColumnById(element.getColumnID());
			if (column == null)
				throw new RuntimeException("dbo中找不到" + element.getLabelID() + "对应的列");
			addColumn(element, element, column);
			return;
		}

		for (IGspCommonField childElement : element.getChildElements())
		{
			IGspCommonElement childEle = childElement instanceof IGspCommonElement ? (IGspCommonElement)childElement : null;
			DatabaseObjectColumn column = dbo.getColumnById(childEle.getColumnID());
			if (column == null)
				throw new RuntimeException("dbo中找不到" + childEle.getLabelID() + "对应的列");
			// Marking the child as a UDT makes the column info built next report itself as a UDT
			// element.
			childEle.setIsUdt(true);
			addColumn(childEle, element, column);
		}

	}
	private void addColumn(IGspCommonElement beElement, IGspCommonElement belongElement, DatabaseObjectColumn dboColumn)
	{
		// This final copy is captured by the anonymous subclass's instance initializer, which sets
		// every property at construction.
		final DatabaseObjectColumn dboColumnRef = dboColumn;
		DbColumnInfo info = new DbColumnInfo(){
			{
				setColumnName(beElement.getLabelID());
				setDbColumnName(dboColumnRef.getCode());
				GspDbDataType dataType = transDataType(dboColumnRef.getDataType());
				setColumnType(dataType);
				setLength(beElement.getLength());
				setPrecision(beElement.getPrecision());
				setTypeTransProcesser(getTypeProcesser(dataType, beElement));
				setDefaultValue(beElement.getDefaultValue());
				// A column is the primary key when its element's id equals the id of the object's
				// ID element.
				setIsPrimaryKey(beObject.getIDElement().getID().equals(beElement.getID()));
				setIsAssociateRefElement(false);
				setIsMultiLang(beElement.getIsMultiLanguage());
				setIsUdtElement(beElement.getIsUdt());
				setIsAssociation(beElement.getObjectType() == GspElementObjectType.Association);
				setIsEnum(beElement.getObjectType() == GspElementObjectType.Enum);
				// Plain columns get an empty belong label; UDT columns carry the owning UDT
				// element's label.
				setBelongElementLabel(belongElement == null ? "" : belongElement.getLabelID());
				setIsParentId(false);
			}

		};
		columnInfos.add(info);
	}

	private GspDbDataType transDataType(DataType dataType)
	{
		// Starting at VarChar means any database type not listed below falls through the default
		// branch to VarChar. TimeStamp folds into DateTime.
		GspDbDataType dbDataType = GspDbDataType.VarChar;
		switch (dataType)
		{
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
			default:
				break;
		}
		return dbDataType;
	}

	private ITypeTransProcesser getTypeProcesser(GspDbDataType dbType, IGspCommonElement element)
	{
		// Associations use the association processor whatever the column type, before the data
		// type is checked.
		if(element.getObjectType() == GspElementObjectType.Association){
			return AssociationTypeTransProcesser.getInstacne();
		}

		// Boolean, Decimal and Integer need a compatible column type, and a mismatch breaks out of
		// the switch to the exception. For example, a Boolean element on a VarChar column matches
		// neither Int nor Char, so it throws. Data types with no case here throw as well.
		switch (element.getMDataType())
		{
			case Boolean:
				if (dbType == GspDbDataType.Int)
					return Bool2IntProcesser.getInstacne();
				else if (dbType == GspDbDataType.Char)
					return Bool2CharProcesser.getInstacne();
				break;
			case Date:
			case DateTime:
				return DateTimeTransProcesser.getInstacne();
			case Decimal:
				if (dbType == GspDbDataType.Decimal)
					return DecimalTransProcesser.getInstacne();
				break;
			case Integer:
				if (dbType == GspDbDataType.Int)
					return IntTransProcesser.getInstacne();
				break;
			case String:
				return VarcharTransProcesser.getInstacne();
			case Text:
				return ClobTransProcesser.getInstacne();
			case Binary:
				return BinaryTransProcesser.getInstacne();
		}
		throw new RuntimeException("#GSPBefError#" + "没有找到字段类型为" + element.getMDataType().toString() + "，数据库类型为" + dbType.toString() + "的转换器#GSPBefError#");
	}

	private void initChildExtendInfos()
	{
		childExtendInfos = new HashMap<String, AbstractDataAdapterExtendInfo>();
		for(IGspCommonObject childObj : beObject.getContainChildObjects()){
			// Children use the object constructor, so each one recurses through init for its own
			// table and grandchildren, and all share the root's context.
			CustomizeExtendInfo childExtendInfo = new CustomizeExtendInfo((GspBizEntityObject)childObj, this.getContext());
			childExtendInfos.put(childObj.getCode(), childExtendInfo);
		}
	}

	public DbColumnInfoCollection getDbColumnInfos()
	{
		return columnInfos;
	}
	public HashMap<String, AbstractDataAdapterExtendInfo> getChildExtendInfos()
	{
		return childExtendInfos;
	}
	public DbColumnInfo tryGetColumnInfoByPropertyName(String propertyName)
	{
		return null;
	}

	public void setEntityPropertiesFromDal(ICefReader reader, IEntityData data)
	{
		// The entity data must implement IDataExtendContainer for this cast, and the extension is
		// attached before any value is set.
		BefCtmEntityDataExtend dataExtend = new BefCtmEntityDataExtend(beObject);
		((IDataExtendContainer)data).addExtend(new ICefDataExtend[]{dataExtend});
		for(IGspCommonField beElement : beObject.getContainElements()){
			// UDT elements are skipped here as well, unlike in initColumnInfos. Values are read
			// per element by ReadUtils rather than through the column infos.
			if(beElement.getIsRef() || beElement.getIsVirtual() || beElement.getObjectType() == GspElementObjectType.DynamicProp || beElement.getIsUdt())
				continue;
			Object value = ReadUtils.getValue((IGspCommonElement)beElement, reader);
			data.setValue(beElement.getLabelID(), value);
		}
	}
	public void buildModifyValues(StringBuilder modifyValue, Map<String, Object> propertyChange, RefObject<List<DbParameter>> parameters)
	{
		// Placeholder numbering continues from the parameters already collected. With two present,
		// the first changed property writes " , col = ?2" and the next one uses ?3.
		int paramNum = parameters.argvalue.size();
		for(IGspCommonField beElement : beObject.getContainElements()){
			if(beElement.getIsRef() || beElement.getIsVirtual() || beElement.getObjectType() == GspElementObjectType.DynamicProp)
				continue;
			if(!propertyChange.containsKey(beElement.getLabelID()))
				continue;
			if(beElement.getIsUdt()) continue; //目前暂不支持udt
			if(paramNum > 0)
				modifyValue.append(" , ");
			DbColumnInfo columnInfo = columnInfos.getItem(beElement.getLabelID());
			String dbCol = columnInfo.getDbColumnName();
			modifyValue.append(dbCol + " = ?" + paramNum++);
			// The changed value is converted with the column's processor before it is bound under
			// the property's label and column type.
			Object value = columnInfo.getTypeTransProcesser().transType(propertyChange.get(beElement.getLabelID()));
			parameters.argvalue.add(FilterUtil.buildParam(beElement.getLabelID(), columnInfo.getColumnType(), value));
		}
	}

	/**
	 * 此处用beObject判断，而不是用beObject关联的dbo判断
	 */

	public IDataTypeDac getCurrentDac(EntityDac parentDac)
	{
		// This uses the same getIsRef flag that gated column-info creation in init, so only
		// objects with column infos get a dac, bound to the parent dac.
		if (beObject.getIsRef())
			return new ChildObjectDac(parentDac, beObject);
		return null;
	}

}
