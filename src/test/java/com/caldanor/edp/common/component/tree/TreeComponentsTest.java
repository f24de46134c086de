package com.caldanor.edp.common.component.tree;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.core.be.BEManager;
import com.caldanor.edp.bef.core.be.BENodeActionContext;
import com.caldanor.edp.bef.core.be.BENodeEntityContext;
import com.caldanor.edp.bef.core.be.BefCallContext;
import com.caldanor.edp.bef.core.lcp.StandardLcp;
import com.caldanor.edp.bef.engine.core.be.EngineBusinessEntity;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.entity.changeset.DeleteChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.ParentHierarchyInfoConfigNames;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.PathHierarchyInfoConfigNames;
import com.caldanor.edp.common.component.ComponentBeTestData;
import com.caldanor.edp.common.component.actionextension.DelParentTreeCheck;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

import static com.caldanor.edp.common.component.ComponentBeTestData.field;
import static com.caldanor.edp.common.component.ComponentBeTestData.udt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

@SpringBootTest(classes = EdpApplication.class)
class TreeComponentsTest {
	@Autowired
	private DataSource dataSource;
	@Autowired
	private IDatabaseObjectDeployService dbos;
	@Autowired
	private CustomizationService customization;
	@Autowired
	private IBefSessionManager sessionManager;

	@Test
	void treeActionsGiveNewRowsTheirHierarchyAndAParentWithChildrenIsNotDeleted() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpTree", field("Code", GspElementDataType.String),
				udt("Tree", PathHierarchyInfoConfigNames.ConfigId, field("Path", GspElementDataType.String),
						field("Layer", GspElementDataType.Integer), field("IsDetail", GspElementDataType.Boolean)));
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(be.getID());
			BEManager manager = (BEManager) ((StandardLcp) lcp).getBEManager();
			IEntityData root = create(new PathHierarchyCreateSiblingMgrAction(manager, null, "Tree"));
			lcp.save();
			IEntityData sibling = create(new PathHierarchyCreateSiblingMgrAction(manager, root.getID(), "Tree"));
			IEntityData child = create(new PathHierarchyCreateChildLayerMgrAction(manager, root.getID(), "Tree"));
			lcp.save();

			assertEquals("0001", path(lcp, root.getID()).getPath());
			assertEquals("0002", path(lcp, sibling.getID()).getPath());
			IPathHierarchyInfo childPath = path(lcp, child.getID());
			assertEquals("00010001", childPath.getPath());
			assertEquals(2, childPath.getLayer());
			assertEquals("00010001", jdbc.queryForObject("select tree_path from cmp_cmptree where id = ?", String.class, child.getID()));

			GspBusinessEntity parentTree = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpParentTree",
					udt("Tree", ParentHierarchyInfoConfigNames.ConfigId, field("ParentElement", GspElementDataType.String),
							field("Sequence", GspElementDataType.String), field("Layer", GspElementDataType.Integer),
							field("IsDetail", GspElementDataType.Boolean)));
			IStandardLcp parentLcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(parentTree.getID());
			BEManager parentManager = (BEManager) ((StandardLcp) parentLcp).getBEManager();
			IEntityData top = create(new ParentHierarchyCreateSiblingMgrAction(parentManager, null, "Tree"));
			parentLcp.save();
			IEntityData below = create(new ParentHierarchyCreateChildLayerMgrAction(parentManager, top.getID(), "Tree"));
			parentLcp.save();
			IParentHierarchyInfo belowInfo = (IParentHierarchyInfo) parentLcp.retrieve(below.getID()).getData().getValue("Tree");
			assertEquals(top.getID(), belowInfo.getParentElement());
			assertEquals(2, belowInfo.getLayer());
			IEntityData topData = parentLcp.retrieve(top.getID()).getData();
			assertFalse(((IParentHierarchyInfo) topData.getValue("Tree")).getIsDetail());

			EngineBusinessEntity entity = new EngineBusinessEntity(parentTree, top.getID());
			entity.setContext(new BENodeEntityContext("CmpParentTree", top.getID(), null, topData, new DeleteChangeDetail(top.getID()), null, new BefCallContext()));
			BENodeActionContext context = new BENodeActionContext(parentManager, entity);
			assertThrows(BefException.class, () -> new DelParentTreeCheck(context, new DeleteChangeDetail(top.getID())).execute());
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	private static IEntityData create(com.caldanor.edp.bef.spi.action.AbstractManagerAction<IEntityData> action) {
		action.execute();
		return action.getResult();
	}

	private static IPathHierarchyInfo path(IStandardLcp lcp, String id) {
		return (IPathHierarchyInfo) lcp.retrieve(id).getData().getValue("Tree");
	}
}
