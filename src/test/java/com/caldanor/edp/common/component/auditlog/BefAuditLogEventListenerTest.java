/*
 * Integration tests for the business-entity audit log. One checks that a save through a view
 * object writes an audit row only while an audit configuration exists. The other calls the
 * modified-row audit executors directly on a three-level entity tree. The first deploys the view
 * object's model and clears earlier rows of its category from gspaudit. The second builds a root,
 * child and grandchild entity and hands a nested change set, with original and latest data, to the
 * executor chain. Both run inside a session that is closed in finally.
 */
package com.caldanor.edp.common.component.auditlog;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.be.BEInfo;
import com.caldanor.edp.bef.api.event.save.BeforeSaveEventArgs;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.auditconfig.api.BefAuditConfigService;
import com.caldanor.edp.bef.auditconfig.entity.info.BeEntityFieldsInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeFieldInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeFieldsInfo;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.bff.core.manager.VoTestData;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.ComponentBeTestData;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.audit.api.data.GspAudit;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest(classes = EdpApplication.class)
class BefAuditLogEventListenerTest {
	@Autowired
	private DataSource dataSource;
	@Autowired
	private IDatabaseObjectDeployService dbos;
	@Autowired
	private CustomizationService customization;
	@Autowired
	private IBefSessionManager sessionManager;
	@Autowired
	private IFSManagerFactory factory;
	@Autowired
	private BefAuditConfigService auditConfigs;

	@Test
	void aSaveThroughTheViewObjectWritesTheAuditItsConfigNames() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		VoTestData.deploy(jdbc, dbos, customization);
		// Clears rows of the be-audit category left by earlier runs, so the checks below see only
		// this test's saves.
		jdbc.update("delete from gspaudit where categoryid = 'be-audit'");
		sessionManager.createSession();
		try {
			save("SO-A1");
			// With no configuration yet, the first save must write no audit description.
			assertTrue(descriptions(jdbc).isEmpty());

			// The configuration names the be-audit category, the add operation and a description
			// template whose #data:Code# part is filled from the saved row, so saving SO-A2 yields
			// Added SO-A2.
			auditConfigs.saveBefAuditConfigs(Collections.singletonList(VoTestData.auditConfig("be-audit", "add", "Tji_dbrLtEKQlOLRpOJj9Q",
					"Added #data:Code#")));
			try {
				save("SO-A2");
				assertEquals(Collections.singletonList("Added SO-A2"), descriptions(jdbc));
			} finally {
				// Runs in finally so the configuration is removed even when the assertion fails.
				auditConfigs.deleteBefAuditConfig("be-audit-cfg");
			}
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void aModifiedRowBelowAChildNodeWithoutAuditFieldsIsAudited() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpAuditTree");
		ComponentBeTestData.addChild(jdbc, dbos, customization, be, "CmpAuditItem");
		ComponentBeTestData.addChild(jdbc, dbos, customization, be, "CmpAuditGrand", ComponentBeTestData.field("Qty", GspElementDataType.Integer));
		// addChild puts both children under the main node; the second is moved beneath the first
		// and its key pointed at the element named CmpAuditItem-ID-id, turning the flat pair into
		// root, item and grandchild.
		GspBizEntityObject grand = (GspBizEntityObject) be.getMainObject().getContainChildObjects().remove(1);
		grand.getKeys().get(0).setTargetElement("CmpAuditItem-ID-id");
		be.getMainObject().getContainChildObjects().get(0).getContainChildObjects().add(grand);
		// The edited metadata is saved again before the session opens, so the LCP created below is
		// made from the three-level tree.
		ComponentBeTestData.save(customization, be.getID(), be.getCode(), "GSPBusinessEntity", be);
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(be.getID());
			IEntityData original = lcp.retrieveDefault();
			IEntityData item = lcp.retrieveDefaultChild(Collections.singletonList("CmpAuditItem"), Collections.singletonList(original.getID()));
			// Child rows are created from a node-code path and the matching parent-ID path, one
			// entry per level.
			IEntityData row = lcp.retrieveDefaultChild(Arrays.asList("CmpAuditItem", "CmpAuditGrand"), Arrays.asList(original.getID(), item.getID()));
			// The grandchild gets Qty 1; latest is a copy of original in which the same grandchild
			// gets Qty 2, matching the change built below.
			row.setValue("Qty", 1);
			IEntityData latest = (IEntityData) original.copy();
			latest.getChilds().get("CmpAuditItem").getItem(item.getID()).getChilds().get("CmpAuditGrand").getItem(row.getID()).setValue("Qty", 2);
			// The change set nests like the data: the Qty change for the grandchild sits inside a
			// change for the item, which sits inside a change for the root.
			ModifyChangeDetail rowChange = new ModifyChangeDetail(row.getID());
			rowChange.getPropertyChanges().put("Qty", 2);
			ModifyChangeDetail itemChange = new ModifyChangeDetail(item.getID());
			itemChange.addChildChangeSet("CmpAuditGrand", rowChange);
			ModifyChangeDetail change = new ModifyChangeDetail(original.getID());
			change.addChildChangeSet("CmpAuditItem", itemChange);

			// The audit fields name only Qty on the grandchild node; the item node between root
			// and grandchild has no audit fields, which is the case under test.
			BeFieldInfo qty = new BeFieldInfo();
			qty.setFieldLabelId("Qty");
			BeEntityFieldsInfo grandFields = new BeEntityFieldsInfo();
			grandFields.setBeNodeCode("CmpAuditGrand");
			grandFields.setBeFieldsInfo(new HashMap<>(Collections.singletonMap("qty", qty)));
			BeFieldsInfo fields = new BeFieldsInfo();
			fields.setEntityFieldsInfo(new HashMap<>(Collections.singletonMap("grand", grandFields)));
			// The executor chain is built by hand from a before-save event for this entity, with
			// the VO action executor's other two arguments left null.
			BefAuditLogExecutor root = new BefAuditLogExecutor(new BeforeSaveEventArgs(Collections.singletonList(change), "s",
					new BEInfo(be.getID(), be.getID(), be.getCode())));
			GspAudit audit = new GspAudit();
			audit.setGspAuditData(new ArrayList<>());
			new BefModifiedAuditLogExecutor(new BefVoActionAuditExecutor(root, null, null), audit, fields)
					.addModifiedChangeAuditData(change, original, latest, be.getCode());
			// Exactly one audit data entry is expected, for the grandchild's Qty change.
			assertEquals(1, audit.getGspAuditData().size());
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	/**
	 * Creates one row with OrderNo preset through a fresh manager for the test view object and
	 * saves it.
	 */
	private void save(String code) {
		IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
		VoDefaultValue defaults = new VoDefaultValue();
		defaults.getDefaultValue().put("OrderNo", code);
		manager.retrieveDefault(defaults);
		manager.save();
	}

	/**
	 * Returns the description of every audit row in the be-audit category, in the order the
	 * database returns them.
	 */
	private static List<String> descriptions(JdbcTemplate jdbc) {
		return jdbc.queryForList("select description from gspaudit where categoryid = 'be-audit'", String.class);
	}
}
