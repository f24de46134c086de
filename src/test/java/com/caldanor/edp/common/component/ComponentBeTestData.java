package com.caldanor.edp.common.component;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.core.be.BEManager;
import com.caldanor.edp.bef.core.be.BENodeActionContext;
import com.caldanor.edp.bef.core.be.BENodeEntityContext;
import com.caldanor.edp.bef.core.be.BefCallContext;
import com.caldanor.edp.bef.core.lcp.StandardLcp;
import com.caldanor.edp.bef.engine.core.be.EngineBusinessEntity;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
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
 * A one-node business entity for the component tests, on a deployed table named after its code,
 * served as metadata: ID and the given fields, UDT fields stored in one column per child element.
 */
public final class ComponentBeTestData {
	private ComponentBeTestData() {
	}

	public static GspBusinessEntity deploy(JdbcTemplate jdbc, IDatabaseObjectDeployService dbos, CustomizationService customization,
			String code, GspBizEntityElement... fields) {
		String table = "cmp_" + code.toLowerCase();
		jdbc.execute("drop table if exists " + table);
		GspBusinessEntity be = new GspBusinessEntity();
		be.setID("be-" + code);
		be.setCode(code);
		be.setName(code);
		be.setGeneratedConfigID("cfg." + code);
		GspBizEntityObject node = new GspBizEntityObject();
		node.setID(code + "-node");
		node.setCode(code);
		node.setName(code);
		node.setRefObjectName(table);
		node.getContainElements().add(field("ID", GspElementDataType.String));
		node.getColumnGenerateID().setElementID("ID-id");
		DatabaseObjectTable dbo = new DatabaseObjectTable();
		dbo.setId(table);
		dbo.setCode(table);
		dbo.getColumns().add(column((GspBizEntityElement) node.getContainElements().get(0)));
		for (GspBizEntityElement field : fields) {
			node.getContainElements().add(field);
			if (field.getIsUdt() && field.getChildElements().size() > 1) {
				for (IGspCommonField child : field.getChildElements()) {
					dbo.getColumns().add(column((GspBizEntityElement) child));
				}
			} else {
				dbo.getColumns().add(column(field));
			}
		}
		be.setMainObject(node);
		dbos.deployDatabaseObject(dbo, null);

		save(customization, be.getID(), code, "GSPBusinessEntity", be);
		return be;
	}

	public static void save(CustomizationService customization, String id, String code, String type, IMetadataContent content) {
		GspMetadata metadata = new GspMetadata();
		MetadataHeader header = new MetadataHeader();
		header.setId(id);
		header.setCode(code);
		header.setName(code);
		header.setNameSpace("Test.Cmp");
		header.setType(type);
		metadata.setHeader(header);
		metadata.setContent(content);
		DimensionExtendEntity entity = new DimensionExtendEntity();
		entity.setExtendMetadataEntity(metadata);
		customization.saveExtMetadataWithDimensions(entity);
	}

	/** A view object on the entity's node with its ID only, served as metadata under the id "vo-" and the entity's code. */
	public static String deployVo(CustomizationService customization, GspBusinessEntity be) {
		GspViewModel vo = new GspViewModel();
		vo.setID("vo-" + be.getCode());
		vo.setCode(be.getCode() + "Vo");
		ViewModelMapping mapping = new ViewModelMapping();
		mapping.setTargetMetadataId(be.getID());
		vo.setMapping(mapping);
		GspViewObject node = new GspViewObject();
		node.setID(be.getCode() + "-vnode");
		node.setCode(be.getCode());
		node.setName(be.getCode());
		GspVoObjectMapping nodeMapping = new GspVoObjectMapping();
		nodeMapping.setTargetObjId(be.getMainObject().getID());
		node.setMapping(nodeMapping);
		GspViewModelElement id = new GspViewModelElement();
		id.setID("vID-id");
		id.setCode("ID");
		id.setName("ID");
		id.setLabelID("ID");
		id.setMDataType(GspElementDataType.String);
		id.setObjectType(GspElementObjectType.None);
		id.setLength(36);
		GspVoElementMapping idMapping = new GspVoElementMapping();
		idMapping.setTargetElementId("ID-id");
		id.setMapping(idMapping);
		node.getContainElements().add(id);
		node.getColumnGenerateID().setElementID("vID-id");
		vo.setMainObject(node);
		save(customization, vo.getID(), vo.getCode(), "GSPViewModel", vo);
		return vo.getID();
	}

	/** The action context of a determination on a row of the entity's main node, added through the LCP. */
	public static BENodeActionContext actionContext(IStandardLcp lcp, GspBusinessEntity be, IEntityData row) {
		EngineBusinessEntity entity = new EngineBusinessEntity(be, row.getID());
		entity.setContext(new BENodeEntityContext(be.getCode(), row.getID(), row, null, new AddChangeDetail(row), null, new BefCallContext()));
		return new BENodeActionContext((BEManager) ((StandardLcp) lcp).getBEManager(), entity);
	}

	public static GspBizEntityElement field(String label, GspElementDataType type) {
		GspBizEntityElement element = new GspBizEntityElement();
		element.setID(label + "-id");
		element.setCode(label);
		element.setName(label);
		element.setLabelID(label);
		element.setColumnID(label);
		element.setMDataType(type);
		element.setObjectType(GspElementObjectType.None);
		element.setLength(36);
		element.setPrecision(type == GspElementDataType.Decimal ? 2 : 0);
		return element;
	}

	/** A field of the UDT, its children labelled with the field's label, "_" and each property's name. */
	public static GspBizEntityElement udt(String label, String udtConfigId, GspBizEntityElement... children) {
		GspBizEntityElement element = field(label, children[0].getMDataType());
		element.setIsUdt(true);
		element.setUdtID(udtConfigId);
		for (GspBizEntityElement child : children) {
			GspBizEntityElement named = field(children.length == 1 ? label : label + "_" + child.getLabelID(), child.getMDataType());
			element.getChildElements().add(named);
		}
		return element;
	}

	private static DatabaseObjectColumn column(GspBizEntityElement element) {
		DatabaseObjectColumn column = new DatabaseObjectColumn();
		column.setId(element.getColumnID());
		column.setCode(element.getColumnID());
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
			default:
				column.setDataType(DataType.Varchar);
		}
		column.setLength(element.getMDataType() == GspElementDataType.Boolean ? 1 : 36);
		column.setPrecision(element.getMDataType() == GspElementDataType.Decimal ? 18 : 0);
		column.setScale(element.getMDataType() == GspElementDataType.Decimal ? 2 : 0);
		return column;
	}
}
