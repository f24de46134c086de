package com.caldanor.edp.bef.engine.core.lcp;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.das.commonmodel.entity.GspCommonElement;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataHeader;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.metadata.rtcustomization.api.DimensionExtendEntity;

import io.iec.edp.caf.databaseobject.api.entity.DataType;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectColumn;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectTable;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A business entity for the engine tests: an order (Code, Amount, Status with default "Draft")
 * with items (Qty), each node on a deployed database object, served as metadata. Other parts'
 * tests deploy the same entity under their own name (deployOrder).
 */
public final class BeTestData {
	public static final String BE_ID = "be-beforder";
	public static final String CONFIG_ID = "cfg.BefOrder";

	private BeTestData() {
	}

	public static void deploy(JdbcTemplate jdbc, IDatabaseObjectDeployService dbos, CustomizationService customization) {
		deployOrder(jdbc, dbos, customization, "Bef");
	}

	/**
	 * Deploys the order entity for the tests of one part, e.g. "Bef": tables bef1_order and bef1_item,
	 * entity be-beforder with code BefOrder and config cfg.BefOrder, metadata in namespace Test.Bef.
	 */
	public static void deployOrder(JdbcTemplate jdbc, IDatabaseObjectDeployService dbos, CustomizationService customization, String part) {
		String prefix = part.toLowerCase() + "1";
		jdbc.execute("drop table if exists " + prefix + "_order, " + prefix + "_item");
		dbos.deployDatabaseObject(table(prefix + ".order", prefix + "_order", column("ID", DataType.Varchar), column("Code", DataType.Varchar),
				column("Amount", DataType.Decimal), column("Status", DataType.Varchar)), null);
		dbos.deployDatabaseObject(table(prefix + ".item", prefix + "_item", column("ID", DataType.Varchar), column("ParentID", DataType.Varchar),
				column("Qty", DataType.Int)), null);

		GspBusinessEntity be = new GspBusinessEntity();
		be.setID("be-" + part.toLowerCase() + "order");
		be.setCode(part + "Order");
		be.setName("Order");
		be.setGeneratedConfigID("cfg." + part + "Order");
		GspBizEntityObject order = node("o-order", part + "Order", prefix + ".order");
		order.getContainElements().add(element("o-code", "Code", GspElementDataType.String, null));
		order.getContainElements().add(element("o-amount", "Amount", GspElementDataType.Decimal, null));
		order.getContainElements().add(element("o-status", "Status", GspElementDataType.String, "Draft"));
		GspBizEntityObject item = node("o-item", "Item", prefix + ".item");
		item.getContainElements().add(element("o-item-parent", "ParentID", GspElementDataType.String, null));
		item.getContainElements().add(element("o-item-qty", "Qty", GspElementDataType.Integer, null));
		GspAssociationKey key = new GspAssociationKey();
		key.setSourceElement("o-item-parent");
		key.setTargetElement("o-order-id");
		item.getKeys().add(key);
		order.getContainChildObjects().add(item);
		be.setMainObject(order);
		save(customization, be.getID(), be.getCode(), "Test." + part, "GSPBusinessEntity", be);
	}

	/** Serves the content as metadata of the given type, named by its code. */
	public static void save(CustomizationService customization, String id, String code, String nameSpace, String type, IMetadataContent content) {
		GspMetadata metadata = new GspMetadata();
		MetadataHeader header = new MetadataHeader();
		header.setId(id);
		header.setCode(code);
		header.setName(code);
		header.setNameSpace(nameSpace);
		header.setType(type);
		metadata.setHeader(header);
		metadata.setContent(content);
		DimensionExtendEntity entity = new DimensionExtendEntity();
		entity.setExtendMetadataEntity(metadata);
		customization.saveExtMetadataWithDimensions(entity);
	}

	/** A node on the database object, with its ID element (the node id and "-id"). */
	public static GspBizEntityObject node(String id, String code, String dboId) {
		GspBizEntityObject node = new GspBizEntityObject();
		node.setID(id);
		node.setCode(code);
		node.setName(code);
		node.setRefObjectName(dboId);
		node.getContainElements().add(element(id + "-id", "ID", GspElementDataType.String, null));
		node.getColumnGenerateID().setElementID(id + "-id");
		return node;
	}

	private static GspBizEntityElement element(String id, String code, GspElementDataType type, String defaultValue) {
		return element(new GspBizEntityElement(), id, code, type, defaultValue);
	}

	/** Fills an element of any model: a column of the given type (length 36), labelled by its code. */
	public static <T extends GspCommonElement> T element(T element, String id, String code, GspElementDataType type, String defaultValue) {
		element.setID(id);
		element.setCode(code);
		element.setName(code);
		element.setLabelID(code);
		element.setColumnID(code);
		element.setMDataType(type);
		element.setObjectType(GspElementObjectType.None);
		element.setLength(36);
		element.setPrecision(type == GspElementDataType.Decimal ? 2 : 0);
		element.setDefaultValue(defaultValue);
		return element;
	}

	/** A filter condition comparing the field with the value. */
	public static FilterCondition condition(String field, ExpressCompareType compare, String value) {
		FilterCondition condition = new FilterCondition();
		condition.setFilterField(field);
		condition.setCompare(compare);
		condition.setValue(value);
		return condition;
	}

	/** A database object table with the given columns. */
	public static DatabaseObjectTable table(String id, String code, DatabaseObjectColumn... columns) {
		DatabaseObjectTable table = new DatabaseObjectTable();
		table.setId(id);
		table.setCode(code);
		for (DatabaseObjectColumn column : columns) {
			table.getColumns().add(column);
		}
		return table;
	}

	/** A column of the given type: length 36 (1 for Char), decimals as 18,2. */
	public static DatabaseObjectColumn column(String code, DataType type) {
		DatabaseObjectColumn column = new DatabaseObjectColumn();
		column.setId(code);
		column.setCode(code);
		column.setDataType(type);
		column.setLength(type == DataType.Char ? 1 : 36);
		column.setPrecision(type == DataType.Decimal ? 18 : 0);
		column.setScale(type == DataType.Decimal ? 2 : 0);
		return column;
	}
}
