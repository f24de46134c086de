/*
 * Builds business-entity metadata for the component tests and publishes it through
 * CustomizationService. deploy creates the main node and its table, and addChild appends a child
 * node keyed by ParentID and publishes the entity again. deployVo publishes a view model that
 * mirrors the entity's nodes and fields. The class also supplies action contexts for
 * determinations, an LCP whose manager runs given determinations before save, a retrieve that
 * forces a database read, and helpers for plain fields, UDT fields and table columns. addChild and
 * deployVo read the entity's main node, so deploy must run first.
 */
package com.caldanor.edp.common.component;

import com.caldanor.edp.bef.api.be.IBEManager;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.core.be.BEManager;
import com.caldanor.edp.bef.core.be.BENodeActionContext;
import com.caldanor.edp.bef.core.be.BENodeEntityContext;
import com.caldanor.edp.bef.core.be.BefCallContext;
import com.caldanor.edp.bef.core.lcp.StandardLcp;
import com.caldanor.edp.bef.engine.core.be.EngineBEManager;
import com.caldanor.edp.bef.engine.core.be.EngineBusinessEntity;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.bef.engine.core.lcp.EngineStandardLcp;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspAssociationKey;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.determination.IDetermination;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;
import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoObjectMapping;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.databaseobject.api.entity.DataType;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectColumn;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectTable;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A one-node business entity for the component tests, on a deployed table named after its code,
 * served as metadata: ID and the given fields, UDT fields stored in one column per child element.
 */
public final class ComponentBeTestData {
	private ComponentBeTestData() {
	}

	public static GspBusinessEntity deploy(JdbcTemplate jdbc, IDatabaseObjectDeployService dbos, CustomizationService customization,
			String code, GspBizEntityElement... fields) {
		GspBusinessEntity be = new GspBusinessEntity();
		// Ids derive from the code: code "Order" gives entity id "be-Order" and config id
		// "cfg.Order".
		be.setID("be-" + code);
		be.setCode(code);
		be.setName(code);
		be.setGeneratedConfigID("cfg." + code);
		// The main node gets an empty id prefix, so its ID element id is "ID-id", the target
		// addChild's key points at.
		be.setMainObject(node(jdbc, dbos, code, "", fields));
		save(customization, be.getID(), code, "GSPBusinessEntity", be);
		return be;
	}

	/** Adds a child node of the main node, with ID, ParentID and the fields, on its own table, and serves the entity again. */
	public static void addChild(JdbcTemplate jdbc, IDatabaseObjectDeployService dbos, CustomizationService customization,
			GspBusinessEntity be, String code, GspBizEntityElement... fields) {
		GspBizEntityElement parentId = field("ParentID", GspElementDataType.String);
		// field would give "ParentID-id"; prefixing the child code keeps each child's ParentID id
		// distinct, e.g. "Items-ParentID-id".
		parentId.setID(code + "-ParentID-id");
		// ParentID goes first in the element list, followed by the given fields.
		GspBizEntityElement[] all = new GspBizEntityElement[fields.length + 1];
		all[0] = parentId;
		System.arraycopy(fields, 0, all, 1, fields.length);
		// The prefix gives the child's ID element an id such as "Items-ID-id", distinct from the
		// main node's "ID-id".
		GspBizEntityObject child = node(jdbc, dbos, code, code + "-", all);
		GspAssociationKey key = new GspAssociationKey();
		key.setSourceElement(parentId.getID());
		// The key links the child's ParentID to the main node's ID element.
		key.setTargetElement("ID-id");
		child.getKeys().add(key);
		be.getMainObject().getContainChildObjects().add(child);
		// The entity is published again so the stored metadata includes the new child.
		save(customization, be.getID(), be.getCode(), "GSPBusinessEntity", be);
	}

	/** A node on a deployed table named after its code, with an ID (its element id prefixed) and the fields. */
	private static GspBizEntityObject node(JdbcTemplate jdbc, IDatabaseObjectDeployService dbos, String code, String idPrefix,
			GspBizEntityElement... fields) {
		// The table is named after the lower-cased code, e.g. "Order" → "cmp_order", and dropped
		// first so a redeploy starts fresh.
		String table = "cmp_" + code.toLowerCase();
		jdbc.execute("drop table if exists " + table);
		GspBizEntityObject node = new GspBizEntityObject();
		node.setID(code + "-node");
		node.setCode(code);
		node.setName(code);
		node.setRefObjectName(table);
		GspBizEntityElement id = field("ID", GspElementDataType.String);
		id.setID(idPrefix + "ID-id");
		node.getContainElements().add(id);
		// The node's ID element is the one its ID values are generated for.
		node.getColumnGenerateID().setElementID(id.getID());
		DatabaseObjectTable dbo = new DatabaseObjectTable();
		dbo.setId(table);
		dbo.setCode(table);
		dbo.getColumns().add(column(id));
		for (GspBizEntityElement field : fields) {
			node.getContainElements().add(field);
			// A UDT field with more than one child element gets one column per child; a plain
			// field, or a UDT with one child, gets a single column of its own.
			if (field.getIsUdt() && field.getChildElements().size() > 1) {
				for (IGspCommonField child : field.getChildElements()) {
					dbo.getColumns().add(column((GspBizEntityElement) child));
				}
			} else {
				dbo.getColumns().add(column(field));
			}
		}
		dbos.deployDatabaseObject(dbo, null);
		return node;
	}

	public static void save(CustomizationService customization, String id, String code, String type, IMetadataContent content) {
		BeTestData.save(customization, id, code, "Test.Cmp", type, content);
	}

	/**
	 * A view object mirroring the entity, served as metadata under the id "vo-" and the entity's code: each node and
	 * field under the entity's code and label.
	 */
	public static String deployVo(CustomizationService customization, GspBusinessEntity be) {
		GspViewModel vo = new GspViewModel();
		// The view model id is "vo-" plus the entity code and its code is the entity code plus
		// "Vo", e.g. "vo-Order" and "OrderVo".
		vo.setID("vo-" + be.getCode());
		vo.setCode(be.getCode() + "Vo");
		ViewModelMapping mapping = new ViewModelMapping();
		mapping.setTargetMetadataId(be.getID());
		vo.setMapping(mapping);
		vo.setMainObject(voNode(be.getMainObject()));
		save(customization, vo.getID(), vo.getCode(), "GSPViewModel", vo);
		return vo.getID();
	}

	private static GspViewObject voNode(IGspCommonObject beNode) {
		GspViewObject node = new GspViewObject();
		node.setID(beNode.getCode() + "-vnode");
		node.setCode(beNode.getCode());
		node.setName(beNode.getCode());
		GspVoObjectMapping nodeMapping = new GspVoObjectMapping();
		nodeMapping.setTargetObjId(beNode.getID());
		node.setMapping(nodeMapping);
		for (IGspCommonField beField : beNode.getContainElements()) {
			GspViewModelElement element = new GspViewModelElement();
			// Every view id is "v" plus the entity id it maps to, e.g. "ID-id" → "vID-id". The
			// generate element and the keys below use the same prefix, so they point at view
			// elements.
			element.setID("v" + beField.getID());
			// Code, name and label of the view element are all the entity field's label.
			element.setCode(beField.getLabelID());
			element.setName(beField.getLabelID());
			element.setLabelID(beField.getLabelID());
			element.setMDataType(beField.getMDataType());
			element.setObjectType(GspElementObjectType.None);
			element.setLength(36);
			element.setIsUdt(beField.getIsUdt());
			element.setUdtID(beField.getUdtID());
			GspVoElementMapping elementMapping = new GspVoElementMapping();
			elementMapping.setTargetElementId(beField.getID());
			element.setMapping(elementMapping);
			node.getContainElements().add(element);
		}
		node.getColumnGenerateID().setElementID("v" + beNode.getColumnGenerateID().getElementID());
		for (GspAssociationKey beKey : beNode.getKeys()) {
			GspAssociationKey key = new GspAssociationKey();
			key.setSourceElement("v" + beKey.getSourceElement());
			key.setTargetElement("v" + beKey.getTargetElement());
			node.getKeys().add(key);
		}
		// Child nodes are mirrored recursively, so the view model keeps the whole node tree.
		for (IGspCommonObject child : beNode.getContainChildObjects()) {
			node.getContainChildObjects().add(voNode(child));
		}
		return node;
	}

	/** The action context of a determination on a row of the entity's main node, added through the LCP. */
	public static BENodeActionContext actionContext(IStandardLcp lcp, GspBusinessEntity be, IEntityData row) {
		// With no original row and an AddChangeDetail of the row, the determination sees the row
		// as newly added.
		return actionContext(lcp, be, row, null, new AddChangeDetail(row));
	}

	/** The action context of a determination or validation on a row of the entity's main node, with its original row and change. */
	public static BENodeActionContext actionContext(IStandardLcp lcp, GspBusinessEntity be, IEntityData row, IEntityData original,
			IChangeDetail change) {
		EngineBusinessEntity entity = new EngineBusinessEntity(be, row.getID());
		entity.setContext(new BENodeEntityContext(be.getCode(), row.getID(), row, original, change, null, new BefCallContext()));
		// The LCP must be a StandardLcp whose manager is a BEManager; any other kind fails the
		// cast.
		return new BENodeActionContext((BEManager) ((StandardLcp) lcp).getBEManager(), entity);
	}

	/**
	 * An LCP of the entity whose manager names the given determinations to run before save on the rows of a node: the
	 * main node when childCode is null, else that child node.
	 */
	public static IStandardLcp lcpWith(GspBusinessEntity be, String childCode, IDetermination... determinations) {
		List<IDetermination> listed = Arrays.asList(determinations);
		return new EngineStandardLcp(be.getID()) {
			@Override
			protected IBEManager createBEManager() {
				return new EngineBEManager(be) {
					@Override
					protected List<IDetermination> getBeforeSaveDeterminations() {
						// A null childCode gives the determinations to the main node only;
						// otherwise the main node gets none.
						return childCode == null ? listed : Collections.emptyList();
					}

					@Override
					protected List<IDetermination> getChildBeforeSaveDeterminations(String code) {
						// Only the child whose code equals childCode gets them: lcpWith(be,
						// "Items", d) runs d on Items rows, not on the main node or other
						// children. With a null childCode, equals is always false.
						return code.equals(childCode) ? listed : Collections.emptyList();
					}
				};
			}
		};
	}

	/** A retrieve that reads the row from the database. */
	public static RetrieveParam fromRepository() {
		RetrieveParam param = new RetrieveParam();
		param.setForceFromRepository(true);
		return param;
	}

	public static GspBizEntityElement field(String label, GspElementDataType type) {
		// The element id is the label plus "-id", e.g. "Qty" → "Qty-id".
		return BeTestData.element(new GspBizEntityElement(), label + "-id", label, type, null);
	}

	/** A field of the UDT, its children labelled with the field's label, "_" and each property's name. */
	public static GspBizEntityElement udt(String label, String udtConfigId, GspBizEntityElement... children) {
		// The UDT field takes the data type of its first child, so at least one child is needed or
		// the array access throws.
		GspBizEntityElement element = field(label, children[0].getMDataType());
		element.setIsUdt(true);
		element.setUdtID(udtConfigId);
		for (GspBizEntityElement child : children) {
			// One child is labelled with the field's own label; several are labelled
			// label_childLabel, e.g. "Price" with children "Amount" and "Currency" gives
			// "Price_Amount" and "Price_Currency".
			GspBizEntityElement named = field(children.length == 1 ? label : label + "_" + child.getLabelID(), child.getMDataType());
			element.getChildElements().add(named);
		}
		return element;
	}

	private static DatabaseObjectColumn column(GspBizEntityElement element) {
		DatabaseObjectColumn column = new DatabaseObjectColumn();
		column.setId(element.getColumnID());
		column.setCode(element.getColumnID());
		// Integer, Decimal, Boolean, date types and Text each map to a column type; anything else
		// becomes Varchar.
		switch (element.getMDataType()) {
			case Integer:
				column.setDataType(DataType.Int);
				break;
			case Decimal:
				column.setDataType(DataType.Decimal);
				break;
			case Boolean:
				column.setDataType(DataType.Char);
				break;
			case Date:
			case DateTime:
				column.setDataType(DataType.DateTime);
				break;
			case Text:
				column.setDataType(DataType.Clob);
				break;
			default:
				column.setDataType(DataType.Varchar);
		}
		// Booleans get length 1 and all other types length 36; only Decimal gets precision 18 and
		// scale 2, the rest 0.
		column.setLength(element.getMDataType() == GspElementDataType.Boolean ? 1 : 36);
		column.setPrecision(element.getMDataType() == GspElementDataType.Decimal ? 18 : 0);
		column.setScale(element.getMDataType() == GspElementDataType.Decimal ? 2 : 0);
		return column;
	}
}
