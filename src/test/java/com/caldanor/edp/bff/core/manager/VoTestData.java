package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfig;
import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfigItem;
import com.caldanor.edp.bef.auditconfig.entity.info.AuditMessageInfo;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;
import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoObjectMapping;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * BeTestData's order entity (order with Code, Amount, Status defaulting to "Draft", and items with
 * Qty), deployed for bff as be-bfforder, and a view object over it whose fields rename the BE's: OrderNo is
 * Code, Total is Amount, State is Status, Quantity is Qty. Both are served as metadata. The VO's action CopyOrder
 * names 036's CopyMainObjVOAction, its action Missing a class that does not exist.
 */
public final class VoTestData {
	public static final String BE_ID = "be-bfforder";
	public static final String VO_ID = "vo-bfforder";

	private VoTestData() {
	}

	public static void deploy(JdbcTemplate jdbc, IDatabaseObjectDeployService dbos, CustomizationService customization) {
		BeTestData.deployOrder(jdbc, dbos, customization, "Bff");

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
		vo.getActions().add(action("CopyOrder", "com.caldanor.edp.common.component.copydata", "CopyMainObjVOAction"));
		vo.getActions().add(action("Missing", "com.caldanor.edp.bff.core.manager", "MissingVOAction"));
		BeTestData.save(customization, VO_ID, "BffOrderVo", "Test.Bff", "GSPViewModel", vo);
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

	private static MappedCdpAction action(String code, String componentPkgName, String componentName) {
		MappedCdpAction action = new MappedCdpAction();
		action.setID("va-" + code);
		action.setCode(code);
		action.setName(code);
		action.setComponentPkgName(componentPkgName);
		action.setComponentName(componentName);
		return action;
	}

	private static GspViewModelElement voElement(String id, String code, GspElementDataType type, String beElementId) {
		GspViewModelElement element = BeTestData.element(new GspViewModelElement(), id, code, type, null);
		GspVoElementMapping mapping = new GspVoElementMapping();
		mapping.setTargetElementId(beElementId);
		element.setMapping(mapping);
		return element;
	}

	/**
	 * An audit config of the view object (id: the audit type and "-cfg") with one item (the audit type and "-item") that
	 * writes the message as an audit of that type on the event of the VO action.
	 */
	public static BefAuditConfig auditConfig(String auditTypeId, String eventId, String voActionId, String auditMessage) {
		BefAuditConfig config = new BefAuditConfig();
		config.setId(auditTypeId + "-cfg");
		config.setTargetVoId(VO_ID);
		BefAuditConfigItem item = new BefAuditConfigItem();
		item.setId(auditTypeId + "-item");
		item.setAuditTypeId(auditTypeId);
		item.setAuditEventId(eventId);
		item.setTargetVoActionId(voActionId);
		AuditMessageInfo message = new AuditMessageInfo();
		message.setAuditMessage(auditMessage);
		item.setAuditMessage(message);
		config.getConfigItems().add(item);
		return config;
	}
}
