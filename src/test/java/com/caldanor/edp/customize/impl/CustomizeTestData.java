/*
 * Resets tables and old metadata rows, then builds entity, view object and eapi metadata in memory
 * and saves each through the customization service. deploy returns the instance for chaining. The
 * view object's ID and OrderNo elements map to the entity's order ID and Code through element ids
 * that node and element build from fixed strings. The static helpers give tests dimension info and
 * new view fields to add by customization.
 */
package com.caldanor.edp.customize.impl;

import static com.caldanor.edp.bef.engine.core.lcp.BeTestData.column;
import static com.caldanor.edp.bef.engine.core.lcp.BeTestData.table;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.designtime.api.entity.DimensionInfo;
import com.caldanor.edp.das.commonmodel.entity.GspCommonElement;
import com.caldanor.edp.das.commonmodel.entity.GspCommonObject;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;
import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoObjectMapping;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.sgf.api.entity.SgMetadata;

import io.iec.edp.caf.databaseobject.api.entity.DataType;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A business entity (order with Code, and items with Qty) on deployed database objects, a view
 * object over it and the eapi serving that view object, all saved as metadata; ids and tables
 * begin with the prefix, so each test has its own entity. Extensions of earlier runs are removed.
 */
final class CustomizeTestData {
	/**
	 * Derived from the prefix in the constructor: with prefix "ct", beId is "ct-be", voId "ct-vo",
	 * eapiId "ct-eapi" and orderTable "ct_order".
	 */
	final String prefix;
	final String beId;
	final String voId;
	final String eapiId;
	final String orderTable;

	CustomizeTestData(String prefix) {
		this.prefix = prefix;
		beId = prefix + "-be";
		voId = prefix + "-vo";
		eapiId = prefix + "-eapi";
		orderTable = prefix + "_order";
	}

	CustomizeTestData deploy(JdbcTemplate jdbc, IDatabaseObjectDeployService dbos, CustomizationService customization) {
		// Tables and extension metadata of earlier runs are cleared first, so redeploying with the
		// same prefix starts empty.
		jdbc.execute("drop table if exists " + orderTable + ", " + prefix + "_item");
		jdbc.update("delete from GSPExtendMetadata where BasicMetadataID in (?, ?, ?)", beId, voId, eapiId);
		// "cfg." plus the prefix is the same config id set below as the entity's generated config
		// id.
		jdbc.update("delete from GspBeExtendInfo where configId = ?", "cfg." + prefix);
		// The database objects get ids prefix.order and prefix.item, which the entity nodes name
		// as their ref object.
		dbos.deployDatabaseObject(table(prefix + ".order", orderTable, column("ID", DataType.Varchar), column("Code", DataType.Varchar)), null);
		dbos.deployDatabaseObject(table(prefix + ".item", prefix + "_item", column("ID", DataType.Varchar), column("ParentID", DataType.Varchar),
				column("Qty", DataType.Varchar)), null);

		GspBusinessEntity be = new GspBusinessEntity();
		be.setID(beId);
		be.setCode(prefix + "Order");
		be.setGeneratedConfigID("cfg." + prefix);
		GspBizEntityObject order = node(new GspBizEntityObject(), "o-order", "Head", prefix + ".order");
		order.getContainElements().add(element(new GspBizEntityElement(), "o-code", "Code", GspElementDataType.String));
		GspBizEntityObject item = node(new GspBizEntityObject(), "o-item", "Item", prefix + ".item");
		item.getContainElements().add(element(new GspBizEntityElement(), "o-item-parent", "ParentID", GspElementDataType.String));
		item.getContainElements().add(element(new GspBizEntityElement(), "o-item-qty", "Qty", GspElementDataType.String));
		// node() gives the order node an ID element with id "o-order" plus "-id", i.e. o-order-id,
		// so the key joins the item's ParentID to the order's ID.
		GspAssociationKey key = new GspAssociationKey();
		key.setSourceElement("o-item-parent");
		key.setTargetElement("o-order-id");
		item.getKeys().add(key);
		order.getContainChildObjects().add(item);
		be.setMainObject(order);
		save(customization, beId, "GSPBusinessEntity", be);

		GspViewModel vo = new GspViewModel();
		vo.setID(voId);
		vo.setCode(prefix + "OrderVo");
		ViewModelMapping mapping = new ViewModelMapping();
		mapping.setTargetMetadataId(beId);
		vo.setMapping(mapping);
		// The view node names no database object; its ID element maps to o-order-id and OrderNo to
		// the order's Code element o-code.
		GspViewObject voOrder = node(new GspViewObject(), "v-order", "Head", null);
		GspVoObjectMapping objectMapping = new GspVoObjectMapping();
		objectMapping.setTargetObjId("o-order");
		voOrder.setMapping(objectMapping);
		voOrder.getContainElements().add(voElement("v-no", "OrderNo", "o-code"));
		vo.setMainObject(voOrder);
		save(customization, voId, "GSPViewModel", vo);

		SgMetadata eapi = new SgMetadata();
		eapi.setId(eapiId);
		// With prefix "ct" the router is /api/test/v1.0/ctordervo; the resource id ties the eapi
		// to the view object.
		eapi.setRouter("/api/test/v1.0/" + prefix + "ordervo");
		eapi.setResourceId(voId);
		save(customization, eapiId, "ExternalApi", eapi);
		return this;
	}

	/**
	 * Fixed first and second dimension values for tests to use.
	 */
	static DimensionInfo dimensions() {
		DimensionInfo dimensionInfo = new DimensionInfo();
		dimensionInfo.setFirstDimension("CN");
		dimensionInfo.setSecondDimension("North");
		return dimensionInfo;
	}

	/** A new field of the view object, to be added by customization. */
	static GspViewModelElement newField(String code, GspElementDataType type) {
		// With code Remark the element id becomes v-Remark.
		return element(new GspViewModelElement(), "v-" + code, code, type);
	}

	private static <T extends GspCommonObject> T node(T node, String id, String code, String dboId) {
		node.setID(id);
		node.setCode(code);
		node.setName(code);
		node.setRefObjectName(dboId);
		// View nodes get a view element mapped to the entity's order ID, entity nodes a plain
		// string ID element; both ids are the node id plus -id, which the generated-id column then
		// points at.
		node.getContainElements().add(node instanceof GspViewObject ? voElement(id + "-id", "ID", "o-order-id")
				: element(new GspBizEntityElement(), id + "-id", "ID", GspElementDataType.String));
		node.getColumnGenerateID().setElementID(id + "-id");
		return node;
	}

	private static GspViewModelElement voElement(String id, String code, String beElementId) {
		GspViewModelElement element = element(new GspViewModelElement(), id, code, GspElementDataType.String);
		GspVoElementMapping mapping = new GspVoElementMapping();
		mapping.setTargetElementId(beElementId);
		element.setMapping(mapping);
		return element;
	}

	/**
	 * Name, label id and column id all take the code; string fields get length 36 and other types
	 * 0.
	 */
	private static <T extends GspCommonElement> T element(T element, String id, String code, GspElementDataType type) {
		element.setID(id);
		element.setCode(code);
		element.setName(code);
		element.setLabelID(code);
		element.setColumnID(code);
		element.setMDataType(type);
		element.setObjectType(GspElementObjectType.None);
		element.setLength(type == GspElementDataType.String ? 36 : 0);
		return element;
	}

	/**
	 * The id serves as both metadata id and code, in namespace Test.Customize.
	 */
	private static void save(CustomizationService customization, String id, String type, IMetadataContent content) {
		BeTestData.save(customization, id, id, "Test.Customize", type, content);
	}
}
