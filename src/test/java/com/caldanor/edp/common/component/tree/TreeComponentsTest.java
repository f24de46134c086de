/*
 * Checks the tree components on two hierarchy kinds. A path hierarchy gives each layer a
 * four-character segment, so a layer-2 row has an eight-character path. A parent-id hierarchy
 * keeps a parent element, a sequence and a layer. Each test deploys its own tables, opens a
 * session and closes it in a finally block. Rows are built by running the sibling and child-layer
 * manager actions through create(), and determinations or adaptors are attached through
 * ComponentBeTestData.lcpWith. Other tests cover the delete check on parents with children, that
 * enabling does not cascade, the view-object tree queries, and calling a manager action by its
 * code. The helpers at the end build the Tree UDT fields and read paths back.
 */
package com.caldanor.edp.common.component.tree;

import com.caldanor.common.component.api.service.ITreeInfoService;
import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.bizentity.operation.BizMgrAction;
import com.caldanor.edp.bef.core.be.BEManager;
import com.caldanor.edp.bef.core.be.BENodeActionContext;
import com.caldanor.edp.bef.core.be.BENodeEntityContext;
import com.caldanor.edp.bef.core.be.BefCallContext;
import com.caldanor.edp.bef.core.lcp.StandardLcp;
import com.caldanor.edp.bef.engine.api.IEngineStandardLcp;
import com.caldanor.edp.bef.engine.core.be.EngineBusinessEntity;
import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.DeleteChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.IParentHierarchyInfo;
import com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity.ParentHierarchyInfoConfigNames;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.IPathHierarchyInfo;
import com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity.PathHierarchyInfoConfigNames;
import com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IIsEnabledInfo;
import com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IsEnabledEnum;
import com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IsEnabledInfoConfigNames;
import com.caldanor.edp.common.component.ComponentBeTestData;
import com.caldanor.edp.common.component.actionextension.DelParentTreeCheck;
import com.caldanor.edp.common.component.actionextension.DeleteDtmAdaptor;
import com.caldanor.edp.common.component.actionextension.ParentTreeDeleteDeterAdaptor;
import com.caldanor.edp.common.component.actionextension.TreeBeforeSaveDtmAdaptor;
import com.caldanor.edp.common.component.common.cache.PathHierarchyCacheManager;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static com.caldanor.edp.common.component.ComponentBeTestData.field;
import static com.caldanor.edp.common.component.ComponentBeTestData.udt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
	@Autowired
	private IFSManagerFactory fsManagerFactory;
	@Autowired
	private ApplicationContext applicationContext;

	@Test
	void treeActionsGiveNewRowsTheirHierarchyAndAParentWithChildrenIsNotDeleted() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Every tree action below gets "Tree", the name of this UDT field, as the field to work
		// on.
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpTree", field("Code", GspElementDataType.String),
				pathTreeField());
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(be.getID());
			BEManager manager = (BEManager) ((StandardLcp) lcp).getBEManager();
			// A null parent ID makes a top-level row. On the empty table its path is the first
			// segment, "0001".
			IEntityData root = create(new PathHierarchyCreateSiblingMgrAction(manager, null, "Tree"));
			// The root is saved before the next two actions, which take its ID.
			lcp.save();
			IEntityData sibling = create(new PathHierarchyCreateSiblingMgrAction(manager, root.getID(), "Tree"));
			// The child path is the root path followed by a first segment: "0001" + "0001" gives
			// "00010001" at layer 2, while the sibling gets "0002" on the top layer.
			IEntityData child = create(new PathHierarchyCreateChildLayerMgrAction(manager, root.getID(), "Tree"));
			lcp.save();

			assertEquals("0001", path(lcp, root.getID()).getPath());
			assertEquals("0002", path(lcp, sibling.getID()).getPath());
			IPathHierarchyInfo childPath = path(lcp, child.getID());
			assertEquals("00010001", childPath.getPath());
			assertEquals(2, childPath.getLayer());
			// The UDT fields are stored in columns prefixed with the field name, here tree_path.
			assertEquals("00010001", jdbc.queryForObject("select tree_path from cmp_cmptree where id = ?", String.class, child.getID()));
			// the tree service bean gives the next child of a row the same way
			IEntityData next = applicationContext.getBean(ITreeInfoService.class).CreatePathChildLayer(lcp, root.getID());
			// "00010001" already belongs to child, so the service gives the next segment, "0002",
			// under the root path.
			assertEquals("00010002", path(lcp, next.getID()).getPath());
			// and the path after a top-level one, which has no parent path
			assertEquals("0003", applicationContext.getBean(ITreeInfoService.class).GetMaxChildPath(null, "0002"));

			// A second entity uses the parent-id hierarchy, where a child points at its parent's
			// ID instead of extending a path.
			GspBusinessEntity parentTree = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpParentTree", parentTreeField());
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
			// Once top has a child, it is no longer a detail row.
			assertFalse(((IParentHierarchyInfo) topData.getValue("Tree")).getIsDetail());

			// An entity context is built by hand with a DeleteChangeDetail for top, so
			// DelParentTreeCheck sees a delete of a row that still has a child. Only the check
			// runs; nothing is deleted.
			EngineBusinessEntity entity = new EngineBusinessEntity(parentTree, top.getID());
			entity.setContext(new BENodeEntityContext("CmpParentTree", top.getID(), null, topData, new DeleteChangeDetail(top.getID()), null, new BefCallContext()));
			BENodeActionContext context = new BENodeActionContext(parentManager, entity);
			assertThrows(BefException.class, () -> new DelParentTreeCheck(context, new DeleteChangeDetail(top.getID())).execute());
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void onSaveANewRowGetsTheNextPathSegmentAndADeletedLastChildMakesItsParentADetailAgain() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpTreeSave", pathTreeField());
		// The seed row is inserted straight into the table with path "0009", so the paths given on
		// save must continue after it.
		jdbc.update("insert into cmp_cmptreesave (id, tree_path, tree_layer) values ('seed', '0009', 1)");
		GspBusinessEntity parentTree = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpParentTreeSave", parentTreeField());
		// The path cache is reached through a static instance, so it is cleared before this
		// table's paths are worked out.
		PathHierarchyCacheManager.getInstance().getPathHierarchyCache().clear();
		sessionManager.createSession();
		try {
			// The before-save adaptor assigns paths on save, and the delete adaptor restores the
			// detail flag of a parent.
			IStandardLcp lcp = ComponentBeTestData.lcpWith(be, null, new TreeBeforeSaveDtmAdaptor(), new DeleteDtmAdaptor());
			BEManager manager = (BEManager) ((StandardLcp) lcp).getBEManager();
			// both new rows are given the path after the largest saved one; on save they follow each other in base 36
			IEntityData first = create(new PathHierarchyCreateSiblingMgrAction(manager, null, "Tree"));
			IEntityData second = create(new PathHierarchyCreateSiblingMgrAction(manager, null, "Tree"));
			assertEquals(path(lcp, first.getID()).getPath(), path(lcp, second.getID()).getPath());
			lcp.save();
			// In base 36, "0009" + 1 gives "000A" and "000A" + 1 gives "000B". The second row is
			// stamped after the first, in the same save.
			assertEquals("000A", pathInDb(jdbc, first.getID()));
			assertEquals("000B", pathInDb(jdbc, second.getID()));
			// a row added with an empty path is given the next one on save too
			IEntityData plain = lcp.retrieveDefault();
			ModifyChangeDetail emptyPath = new ModifyChangeDetail(plain.getID());
			ValueObjModifyChangeDetail tree = new ValueObjModifyChangeDetail();
			tree.getPropertyChanges().put("Path", "");
			tree.getPropertyChanges().put("Layer", 1);
			emptyPath.getPropertyChanges().put("Tree", tree);
			lcp.modify(emptyPath);
			lcp.save();
			// The path goes on after the two rows just saved, so "000B" + 1 gives "000C".
			assertEquals("000C", pathInDb(jdbc, plain.getID()));

			IEntityData child = create(new PathHierarchyCreateChildLayerMgrAction(manager, first.getID(), "Tree"));
			lcp.save();
			// While first has a child it is not a detail. Deleting the child and saving must let
			// the delete adaptor mark it as a detail again.
			assertFalse(path(lcp, first.getID()).getIsDetail());
			lcp.delete(child.getID());
			lcp.save();
			// The flag is read through ComponentBeTestData.fromRepository(), where the delete
			// adaptor's change must show.
			assertTrue(((IPathHierarchyInfo) lcp.retrieve(first.getID(), ComponentBeTestData.fromRepository()).getData().getValue("Tree")).getIsDetail());

			// The parent-id tree gets only the delete adaptor. The create actions assign the
			// hierarchy themselves, so no before-save adaptor is attached.
			IStandardLcp parentLcp = ComponentBeTestData.lcpWith(parentTree, null, new ParentTreeDeleteDeterAdaptor());
			BEManager parentManager = (BEManager) ((StandardLcp) parentLcp).getBEManager();
			IEntityData top = create(new ParentHierarchyCreateSiblingMgrAction(parentManager, null, "Tree"));
			parentLcp.save();
			IEntityData below = create(new ParentHierarchyCreateChildLayerMgrAction(parentManager, top.getID(), "Tree"));
			parentLcp.save();
			parentLcp.delete(below.getID());
			parentLcp.save();
			// Deleting below, top's only child, makes top a detail again.
			assertTrue(((IParentHierarchyInfo) parentLcp.retrieve(top.getID(), ComponentBeTestData.fromRepository()).getData().getValue("Tree")).getIsDetail());
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void onAChildNodeTheTreeActionsGiveNewRowsTheirHierarchyAndADeletedLastChildMakesItsParentADetailAgain() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpChildTree", field("Code", GspElementDataType.String));
		// The tree field sits on a child node, so every action and delete below names that node
		// and the chain of parent IDs.
		ComponentBeTestData.addChild(jdbc, dbos, customization, be, "CmpChildTreeItem", pathTreeField());
		GspBusinessEntity parentTree = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpChildParentTree", field("Code", GspElementDataType.String));
		ComponentBeTestData.addChild(jdbc, dbos, customization, parentTree, "CmpChildParentTreeItem", parentTreeField());
		sessionManager.createSession();
		try {
			List<String> nodes = Collections.singletonList("CmpChildTreeItem");
			IStandardLcp lcp = ComponentBeTestData.lcpWith(be, "CmpChildTreeItem", new TreeBeforeSaveDtmAdaptor(), new DeleteDtmAdaptor());
			BEManager manager = (BEManager) ((StandardLcp) lcp).getBEManager();
			String root = lcp.retrieveDefault().getID();
			// With only the root ID in the list, the action makes a first-layer item under the
			// root record.
			IEntityData first = create(new ChildNodePathHierarchyCreateSiblingMgrAction(manager, nodes, Collections.singletonList(root)));
			lcp.save();
			// The list root then first.getID() makes a sibling of first, "0002", for the sibling
			// action, and a child of first for the child-layer action.
			create(new ChildNodePathHierarchyCreateSiblingMgrAction(manager, nodes, Arrays.asList(root, first.getID())));
			IEntityData child = create(new ChildNodePathHierarchyCreateChildLayerMgrAction(manager, nodes, Arrays.asList(root, first.getID())));
			IEntityData child2 = create(new ChildNodePathHierarchyCreateChildLayerMgrAction(manager, nodes, Arrays.asList(root, first.getID())));
			lcp.save();
			// The two children under "0001" get consecutive segments: "00010001" and "00010002".
			// Sorting by path puts them between "0001" and "0002".
			assertEquals(Arrays.asList("0001", "00010001", "00010002", "0002"), jdbc.queryForList(
					"select tree_path from cmp_cmpchildtreeitem where parentid = ? order by tree_path", String.class, root));
			// The detail flag is stored as the text "0" or "1", so first has stopped being a
			// detail once it has children.
			assertEquals("0", jdbc.queryForObject("select tree_isdetail from cmp_cmpchildtreeitem where id = ?", String.class, first.getID()));
			// Both children are deleted in one call, so only then does first lose its last child
			// and turn back to "1".
			lcp.deleteChild(nodes, Collections.singletonList(root), Arrays.asList(child.getID(), child2.getID()));
			lcp.save();
			assertEquals("1", jdbc.queryForObject("select tree_isdetail from cmp_cmpchildtreeitem where id = ?", String.class, first.getID()));

			List<String> parentNodes = Collections.singletonList("CmpChildParentTreeItem");
			IStandardLcp parentLcp = ComponentBeTestData.lcpWith(parentTree, "CmpChildParentTreeItem", new ParentTreeDeleteDeterAdaptor());
			BEManager parentManager = (BEManager) ((StandardLcp) parentLcp).getBEManager();
			String parentRoot = parentLcp.retrieveDefault().getID();
			// The parent-id variant follows the same ID-chain rule as the path actions above.
			IEntityData top = create(new ChildNodeParentHierarchyCreateSiblingMgrAction(parentManager, parentNodes, Collections.singletonList(parentRoot)));
			parentLcp.save();
			IEntityData next = create(new ChildNodeParentHierarchyCreateSiblingMgrAction(parentManager, parentNodes, Arrays.asList(parentRoot, top.getID())));
			IEntityData below = create(new ChildNodeParentHierarchyCreateChildLayerMgrAction(parentManager, parentNodes, Arrays.asList(parentRoot, top.getID())));
			parentLcp.save();
			// These values come from the rows the actions returned. As a sibling of top, next gets
			// sequence 2.
			assertEquals(2, ((IParentHierarchyInfo) next.getValue("Tree")).getSequence());
			IParentHierarchyInfo belowInfo = (IParentHierarchyInfo) below.getValue("Tree");
			assertEquals(top.getID(), belowInfo.getParentElement());
			assertEquals(2, belowInfo.getLayer());
			// Once top has a child its flag is "0". Deleting that only child turns it back to "1".
			assertEquals("0", jdbc.queryForObject("select tree_isdetail from cmp_cmpchildparenttreeitem where id = ?", String.class, top.getID()));
			parentLcp.deleteChild(parentNodes, Collections.singletonList(parentRoot), Collections.singletonList(below.getID()));
			parentLcp.save();
			assertEquals("1", jdbc.queryForObject("select tree_isdetail from cmp_cmpchildparenttreeitem where id = ?", String.class, top.getID()));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void onAChildNodeARowWithoutAPathDoesNotStopTheSaveOfItsSiblings() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpChildNoPath", field("Code", GspElementDataType.String));
		ComponentBeTestData.addChild(jdbc, dbos, customization, be, "CmpChildNoPathItem", pathTreeField());
		// The path cache is cleared here too, so the paths come from this table alone.
		PathHierarchyCacheManager.getInstance().getPathHierarchyCache().clear();
		sessionManager.createSession();
		try {
			List<String> nodes = Collections.singletonList("CmpChildNoPathItem");
			IStandardLcp lcp = ComponentBeTestData.lcpWith(be, "CmpChildNoPathItem", new TreeBeforeSaveDtmAdaptor());
			BEManager manager = (BEManager) ((StandardLcp) lcp).getBEManager();
			String root = lcp.retrieveDefault().getID();
			IEntityData first = create(new ChildNodePathHierarchyCreateSiblingMgrAction(manager, nodes, Collections.singletonList(root)));
			// A default child row made without the tree action has no path. The save below must
			// still succeed and give first its path.
			lcp.retrieveDefaultChild(nodes, Collections.singletonList(root));
			lcp.save();
			// With no other pathed row in the table, first gets the first segment, "0001".
			assertEquals("0001", jdbc.queryForObject("select tree_path from cmp_cmpchildnopathitem where id = ?", String.class, first.getID()));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void onAChildNodeARowWithChildrenIsNotDeleted() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity parentTree = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpChildDelTree", field("Code", GspElementDataType.String));
		ComponentBeTestData.addChild(jdbc, dbos, customization, parentTree, "CmpChildDelTreeItem", parentTreeField());
		sessionManager.createSession();
		try {
			List<String> nodes = Collections.singletonList("CmpChildDelTreeItem");
			// DelParentTreeCheck is adapted to a determination that fires only on Deleted changes.
			// Its CEF context is cast to the BEF determination context the check expects.
			IStandardLcp lcp = ComponentBeTestData.lcpWith(parentTree, "CmpChildDelTreeItem", new IDetermination() {
				public String getName() {
					return "DelParentTreeCheck";
				}

				public boolean canExecute(IChangeDetail change) {
					return change.getChangeType() == ChangeType.Deleted;
				}

				public void execute(ICefDeterminationContext context, IChangeDetail change) {
					new DelParentTreeCheck((IDeterminationContext) context, change).execute();
				}
			});
			BEManager manager = (BEManager) ((StandardLcp) lcp).getBEManager();
			String root = lcp.retrieveDefault().getID();
			IEntityData top = create(new ChildNodeParentHierarchyCreateSiblingMgrAction(manager, nodes, Collections.singletonList(root)));
			lcp.save();
			// Each level is saved before the next is added under it: middle under top, then a row
			// under middle.
			IEntityData middle = create(new ChildNodeParentHierarchyCreateChildLayerMgrAction(manager, nodes, Arrays.asList(root, top.getID())));
			lcp.save();
			create(new ChildNodeParentHierarchyCreateChildLayerMgrAction(manager, nodes, Arrays.asList(root, middle.getID())));
			lcp.save();
			// the middle row sits below a top row without a parent element and still has a child
			lcp.deleteChild(nodes, Collections.singletonList(root), Collections.singletonList(middle.getID()));
			// The delete is refused at save time. The exception carries the exact message the
			// check raises.
			BefException refused = assertThrows(BefException.class, lcp::save);
			assertEquals("不允许删除具有子级的父级节点！", refused.getMessage());
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void enablingATreeRowKeepsItAndItsChildrenAsTheyAre() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpTreeEnable", pathTreeField(),
				udt("Enabled", IsEnabledInfoConfigNames.ConfigId, field("IsEnabled", GspElementDataType.String),
						field("lastModifiedTime", GspElementDataType.DateTime)));
		// Both rows are inserted straight into the table as disabled ('0'): parent a at layer 1
		// and its child a1 at layer 2.
		jdbc.update("insert into cmp_cmptreeenable (id, tree_path, tree_layer, tree_isdetail, enabled_isenabled) values"
				+ " ('a', '0001', 1, '0', '0'), ('a1', '00010001', 2, '1', '0')");
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(be.getID());
			// The copy is taken before the enabled value is changed, so it holds the old state the
			// component compares against.
			IEntityData original = (IEntityData) lcp.retrieve("a").getData().copy();
			IEntityData row = lcp.retrieve("a").getData();
			((IIsEnabledInfo) row.getValue("Enabled")).setIsEnabled(IsEnabledEnum.Enable);
			ModifyChangeDetail change = new ModifyChangeDetail("a");
			// An empty value-object change under "Enabled" marks that field as changed for
			// DisableChildTree.
			change.getPropertyChanges().put("Enabled", new ValueObjModifyChangeDetail());
			new DisableChildTree(ComponentBeTestData.actionContext(lcp, be, row, original, change), change).execute();
			lcp.save();
			assertEquals("1", jdbc.queryForObject("select enabled_isenabled from cmp_cmptreeenable where id = 'a'", String.class));
			// Only a itself becomes enabled; its child a1 stays "0", so enabling does not cascade
			// to children.
			assertEquals("0", jdbc.queryForObject("select enabled_isenabled from cmp_cmptreeenable where id = 'a1'", String.class));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void theTreeQueriesOfAViewObjectReturnTheTopRowsOrTheChildrenOfARow() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpTreeQuery", pathTreeField());
		jdbc.update("insert into cmp_cmptreequery (id, tree_path, tree_layer) values ('a', '0001', 1), ('a1', '00010001', 2),"
				+ " ('a2', '00010002', 2), ('b', '0002', 1)");
		GspBusinessEntity parentTree = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpParentTreeQuery", parentTreeField());
		// In the parent-id table, t is the top row and t1 and t2 point to it with sequences "0001"
		// and "0002".
		jdbc.update("insert into cmp_cmpparenttreequery (id, tree_parentelement, tree_sequence, tree_layer) values ('t', null, '0001', 1),"
				+ " ('t1', 't', '0001', 2), ('t2', 't', '0002', 2)");
		sessionManager.createSession();
		try {
			IFSManagerContext context = fsManagerFactory.getFSManager(ComponentBeTestData.deployVo(customization, be)).getBffContext();
			// A null row ID asks for the top rows and a row ID for that row's children. The lists
			// are compared in the order the query returns them.
			assertEquals(Arrays.asList("b", "a"), ids(new PathTreeQuery(null, false, null, "Tree").deal(context).getResult()));
			assertEquals(Arrays.asList("a2", "a1"), ids(new PathTreeQuery("a", false, null, "Tree").deal(context).getResult()));
			// The order of this query's result is not checked, so its IDs are sorted first.
			assertEquals(Arrays.asList("a", "b"), sorted(new ParentIDFullTreeQuery(null, false, null, "Disabled", "1", "1", null).deal(context).getResult()));
			assertEquals(Arrays.asList("a1", "a2"), sorted(new ParentIDFullTreeQuery("a", false, null, "Disabled", "0", "1", null).deal(context).getResult()));

			IFSManagerContext parentContext = fsManagerFactory.getFSManager(ComponentBeTestData.deployVo(customization, parentTree)).getBffContext();
			assertEquals(Collections.singletonList("t"), ids(new ParentTreeQuery(null, false, null, "Tree").deal(parentContext).getResult()));
			// The same two calls on the parent-id tree give the top row t, then t's children.
			assertEquals(Arrays.asList("t2", "t1"), ids(new ParentTreeQuery("t", false, null, "Tree").deal(parentContext).getResult()));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void aViewObjectTreeActionRunsTheManagerActionThatTheEntityNamesByItsCode() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpTreeByCode", pathTreeField());
		// The manager action is registered under the code PathHierarchyCreateSibling, pointing at
		// the component's package and class.
		BizMgrAction action = new BizMgrAction();
		action.setID("act-PathHierarchyCreateSibling");
		action.setCode("PathHierarchyCreateSibling");
		action.setComponentPkgName(PathHierarchyCreateSiblingMgrAction.class.getPackage().getName());
		action.setComponentName(PathHierarchyCreateSiblingMgrAction.class.getSimpleName());
		be.getBizMgrActions().add(action);
		// The entity metadata is saved with the new action before the view object is deployed.
		ComponentBeTestData.save(customization, be.getID(), be.getCode(), "GSPBusinessEntity", be);
		jdbc.update("insert into cmp_cmptreebycode (id, tree_path, tree_layer) values ('a', '0001', 1)");
		sessionManager.createSession();
		try {
			IFSManagerContext context = fsManagerFactory.getFSManager(ComponentBeTestData.deployVo(customization, be)).getBffContext();
			// The view-object action runs the registered manager action for row a. The new sibling
			// after "0001" gets "0002".
			IEntityData row = context.executeAction(new PathHierarchyCreateSiblingVOAction("a"));
			assertEquals("0002", path(context.getLcp(), row.getID()).getPath());
			IEngineStandardLcp lcp = (IEngineStandardLcp) context.getLcp();
			// Only the sibling action was registered, so calling the child-layer action by code
			// fails. The message names the entity code and the action code.
			RuntimeException refused = assertThrows(RuntimeException.class, () -> lcp.executeCustomAction("PathHierarchyCreateChildLayer", "a"));
			assertEquals("找不到be自定义动作CmpTreeByCode.PathHierarchyCreateChildLayer", refused.getMessage());
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	/** The tree field of a path hierarchy. */
	private static GspBizEntityElement pathTreeField() {
		// The UDT fields are Path (String), Layer (Integer) and IsDetail (Boolean). Their columns
		// are tree_path, tree_layer and tree_isdetail.
		return udt("Tree", PathHierarchyInfoConfigNames.ConfigId, field("Path", GspElementDataType.String),
				field("Layer", GspElementDataType.Integer), field("IsDetail", GspElementDataType.Boolean));
	}

	/** The tree field of a parent-id hierarchy. */
	private static GspBizEntityElement parentTreeField() {
		// Sequence is a String field, so the inserts above use text such as '0001'.
		return udt("Tree", ParentHierarchyInfoConfigNames.ConfigId, field("ParentElement", GspElementDataType.String),
				field("Sequence", GspElementDataType.String), field("Layer", GspElementDataType.Integer),
				field("IsDetail", GspElementDataType.Boolean));
	}

	private static List<String> ids(List<IEntityData> rows) {
		// Keeps the order the query returned, for the tests that check it.
		return rows.stream().map(IEntityData::getID).collect(Collectors.toList());
	}

	private static List<String> sorted(List<IEntityData> rows) {
		// Sorts the IDs for results whose order is not part of the check.
		return rows.stream().map(IEntityData::getID).sorted().collect(Collectors.toList());
	}

	private static String pathInDb(JdbcTemplate jdbc, String id) {
		// The table name is fixed, so this helper only fits the CmpTreeSave test.
		return jdbc.queryForObject("select tree_path from cmp_cmptreesave where id = ?", String.class, id);
	}

	private static IEntityData create(com.caldanor.edp.bef.spi.action.AbstractManagerAction<IEntityData> action) {
		// Runs the manager action and returns the row it created.
		action.execute();
		return action.getResult();
	}

	private static IPathHierarchyInfo path(IStandardLcp lcp, String id) {
		// Reads the Tree value through the LCP as an IPathHierarchyInfo, so it fits only entities
		// with a path-tree field.
		return (IPathHierarchyInfo) lcp.retrieve(id).getData().getValue("Tree");
	}
}
