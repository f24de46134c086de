package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.das.commonmodel.entity.GspCommonElement;
import com.caldanor.edp.das.commonmodel.entity.GspCommonObject;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;
import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoObjectMapping;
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
 * A business entity (order with Code, Amount, Status defaulting to "Draft", and items with Qty) on
 * deployed database objects, and a view object over it whose fields rename the BE's: OrderNo is
 * Code, Total is Amount, State is Status, Quantity is Qty. Both are served as metadata.
 */
public final class VoTestData {
	public static final String BE_ID = "be-bfforder";
	public static final String VO_ID = "vo-bfforder";

	private VoTestData() {
	}

	public static void deploy(JdbcTemplate jdbc, IDatabaseObjectDeployService dbos, CustomizationService customization) {
		jdbc.execute("drop table if exists bff1_order, bff1_item");
		dbos.deployDatabaseObject(table("bff1.order", "bff1_order", column("ID", DataType.Varchar), column("Code", DataType.Varchar),
				column("Amount", DataType.Decimal), column("Status", DataType.Varchar)), null);
		dbos.deployDatabaseObject(table("bff1.item", "bff1_item", column("ID", DataType.Varchar), column("ParentID", DataType.Varchar),
				column("Qty", DataType.Int)), null);

		GspBusinessEntity be = new GspBusinessEntity();
		be.setID(BE_ID);
		be.setCode("BffOrder");
		be.setGeneratedConfigID("cfg.BffOrder");
		GspBizEntityObject order = node(new GspBizEntityObject(), "o-order", "BffOrder", "bff1.order");
		order.getContainElements().add(element(new GspBizEntityElement(), "o-code", "Code", GspElementDataType.String, null));
		order.getContainElements().add(element(new GspBizEntityElement(), "o-amount", "Amount", GspElementDataType.Decimal, null));
		order.getContainElements().add(element(new GspBizEntityElement(), "o-status", "Status", GspElementDataType.String, "Draft"));
		GspBizEntityObject item = node(new GspBizEntityObject(), "o-item", "Item", "bff1.item");
		item.getContainElements().add(element(new GspBizEntityElement(), "o-item-parent", "ParentID", GspElementDataType.String, null));
		item.getContainElements().add(element(new GspBizEntityElement(), "o-item-qty", "Qty", GspElementDataType.Integer, null));
		GspAssociationKey key = new GspAssociationKey();
		key.setSourceElement("o-item-parent");
		key.setTargetElement("o-order-id");
		item.getKeys().add(key);
		order.getContainChildObjects().add(item);
		be.setMainObject(order);
		save(customization, BE_ID, "BffOrder", "GSPBusinessEntity", be);

		GspViewModel vo = new GspViewModel();
		vo.setID(VO_ID);
		vo.setCode("BffOrderVo");
		ViewModelMapping mapping = new ViewModelMapping();
		mapping.setTargetMetadataId(BE_ID);
		vo.setMapping(mapping);
		GspViewObject voOrder = voNode("v-order", "BffOrder", "o-order");
		voOrder.getContainElements().add(voElement("v-no", "OrderNo", GspElementDataType.String, "o-code"));
		voOrder.getContainElements().add(voElement("v-total", "Total", GspElementDataType.Decimal, "o-amount"));
		voOrder.getContainElements().add(voElement("v-state", "State", GspElementDataType.String, "o-status"));
		GspViewObject voItem = voNode("v-item", "Item", "o-item");
		voItem.getContainElements().add(voElement("v-item-parent", "ParentID", GspElementDataType.String, "o-item-parent"));
		voItem.getContainElements().add(voElement("v-item-qty", "Quantity", GspElementDataType.Integer, "o-item-qty"));
		voOrder.getContainChildObjects().add(voItem);
		vo.setMainObject(voOrder);
		save(customization, VO_ID, "BffOrderVo", "GSPViewModel", vo);
	}

	private static <T extends GspCommonObject> T node(T node, String id, String code, String dboId) {
		node.setID(id);
		node.setCode(code);
		node.setName(code);
		node.setRefObjectName(dboId);
		node.getContainElements().add(element(new GspBizEntityElement(), id + "-id", "ID", GspElementDataType.String, null));
		node.getColumnGenerateID().setElementID(id + "-id");
		return node;
	}

	private static GspViewObject voNode(String id, String code, String beNodeId) {
		GspViewObject node = new GspViewObject();
		node.setID(id);
		node.setCode(code);
		node.setName(code);
		GspVoObjectMapping mapping = new GspVoObjectMapping();
		mapping.setTargetObjId(beNodeId);
		node.setMapping(mapping);
		node.getContainElements().add(voElement(id + "-id", "ID", GspElementDataType.String, beNodeId + "-id"));
		node.getColumnGenerateID().setElementID(id + "-id");
		return node;
	}

	private static GspViewModelElement voElement(String id, String code, GspElementDataType type, String beElementId) {
		GspViewModelElement element = element(new GspViewModelElement(), id, code, type, null);
		GspVoElementMapping mapping = new GspVoElementMapping();
		mapping.setTargetElementId(beElementId);
		element.setMapping(mapping);
		return element;
	}

	private static <T extends GspCommonElement> T element(T element, String id, String code, GspElementDataType type, String defaultValue) {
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

	private static void save(CustomizationService customization, String id, String code, String type, IMetadataContent content) {
		GspMetadata metadata = new GspMetadata();
		MetadataHeader header = new MetadataHeader();
		header.setId(id);
		header.setCode(code);
		header.setName(code);
		header.setNameSpace("Test.Bff");
		header.setType(type);
		metadata.setHeader(header);
		metadata.setContent(content);
		DimensionExtendEntity entity = new DimensionExtendEntity();
		entity.setExtendMetadataEntity(metadata);
		customization.saveExtMetadataWithDimensions(entity);
	}

	private static DatabaseObjectTable table(String id, String code, DatabaseObjectColumn... columns) {
		DatabaseObjectTable table = new DatabaseObjectTable();
		table.setId(id);
		table.setCode(code);
		for (DatabaseObjectColumn column : columns) {
			table.getColumns().add(column);
		}
		return table;
	}

	private static DatabaseObjectColumn column(String code, DataType type) {
		DatabaseObjectColumn column = new DatabaseObjectColumn();
		column.setId(code);
		column.setCode(code);
		column.setDataType(type);
		column.setLength(36);
		column.setPrecision(type == DataType.Decimal ? 18 : 0);
		column.setScale(type == DataType.Decimal ? 2 : 0);
		return column;
	}
}
