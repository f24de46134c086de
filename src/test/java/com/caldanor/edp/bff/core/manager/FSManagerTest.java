/*
 * Tests the view-object manager over the order VO that VoTestData deploys before each test, with
 * each test running inside a session that is closed afterwards. The main test walks one manager
 * through default creation, modify, child creation, save, read, child paging, BE-to-VO change
 * mapping, a filtered and sorted query, cancel and delete. It checks the tables through JDBC under
 * the BE's column names Code, Amount and Status. The other tests cover audit on query, the JSON
 * request and response path, custom actions, and createAndSave with modifyAndSave. Some reads
 * after a save use a fresh manager from the factory.
 */
package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.auditconfig.api.BefAuditConfigService;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.bff.api.param.retrieve.RetrieveParam;
import com.caldanor.edp.bff.api.param.retrieve.RetrieveResult;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.cef.api.manager.serialize.CefSerializeContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.condition.SortType;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest(classes = EdpApplication.class)
class FSManagerTest {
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

	/**
	 * Rebuilt before each test from the injected data source.
	 */
	private JdbcTemplate jdbc;

	@BeforeEach
	void deploy() {
		jdbc = new JdbcTemplate(dataSource);
		VoTestData.deploy(jdbc, dbos, customization);
		// Every manager call in a test runs in this session, and close() ends it after each test.
		sessionManager.createSession();
	}

	@AfterEach
	void close() {
		sessionManager.closeCurrentSession();
	}

	@Test
	void aViewObjectReadsAndWritesItsBusinessEntityUnderItsOwnFieldNames() {
		IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
		VoDefaultValue defaults = new VoDefaultValue();
		defaults.getDefaultValue().put("OrderNo", "SO-1");
		// The OrderNo given here and the BE's own default of Draft for Status both come back under
		// the VO names, OrderNo and State.
		IEntityData order = manager.retrieveDefault(defaults);
		assertEquals("SO-1", order.getValue("OrderNo"));
		assertEquals("Draft", order.getValue("State"));
		String id = order.getID();

		ModifyChangeDetail change = new ModifyChangeDetail(id);
		change.putItem("Total", new BigDecimal("12.50"));
		manager.modify(change);
		String[] itemIds = new String[2];
		// Two items are added one at a time. Item i gets Quantity i + 3, so the first has 3 and
		// the second 4, and the read below checks the first.
		for (int i = 0; i < 2; i++) {
			// The path to the new child is given as a list of parent ids and a list of child node
			// codes, here the order id and Item.
			itemIds[i] = manager.retrieveDefaultChild(new ArrayList<>(Collections.singletonList(id)), new ArrayList<>(Collections.singletonList("Item"))).getID();
			// A child change is sent wrapped in a change of its parent order, filed under the
			// child node code.
			ModifyChangeDetail itemChange = new ModifyChangeDetail(id);
			ModifyChangeDetail quantity = new ModifyChangeDetail(itemIds[i]);
			quantity.putItem("Quantity", i + 3);
			itemChange.addChildChangeSet("Item", quantity);
			manager.modify(itemChange);
		}
		manager.save();
		assertEquals("SO-1", jdbc.queryForObject("select Code from bff1_order where ID = ?", String.class, id));
		// compareTo is used because BigDecimal.equals also compares scale, so a column value of
		// 12.5 or 12.500 would fail an equals check against 12.50.
		assertEquals(0, new BigDecimal("12.50").compareTo(jdbc.queryForObject("select Amount from bff1_order where ID = ?", BigDecimal.class, id)));
		assertEquals(2, jdbc.queryForObject("select count(*) from bff1_item where ParentID = ?", Integer.class, id));

		IFSManager reader = factory.getFSManager(VoTestData.VO_ID);
		IEntityData read = reader.retrieve(id);
		assertEquals("SO-1", read.getValue("OrderNo"));
		assertEquals(3, read.getChilds().get("Item").getItem(itemIds[0]).getValue("Quantity"));
		RetrieveParam param = new RetrieveParam();
		EntityFilter itemPage = new EntityFilter();
		// Page size 1 at page index 2 asks for one of the two items. The filter is keyed by the
		// lower-camel child name item, while the pagination result is keyed by item_ plus the
		// parent id.
		itemPage.getPagination().setPageSize(1);
		itemPage.getPagination().setPageIndex(2);
		param.getFilters().put("item", itemPage);
		RetrieveResult paged = reader.retrieveWithChildPagination(id, param);
		assertEquals(1, paged.getResult().getChilds().get("Item").size());
		assertEquals(2, paged.getPagination().get("item_" + id).getTotalCount());

		// a BE change comes back under the VO's field names
		ModifyChangeDetail beChange = new ModifyChangeDetail(id);
		beChange.putItem("Amount", BigDecimal.ONE);
		IChangeDetail voChange = reader.convertChange2Vo(new ArrayList<>(Collections.singletonList(beChange))).get(0);
		assertEquals(BigDecimal.ONE, ((ModifyChangeDetail) voChange).getPropertyChanges().get("Total"));

		defaults.getDefaultValue().put("OrderNo", "SO-2");
		String second = reader.retrieveDefault(defaults).getID();
		reader.save();
		EntityFilter filter = new EntityFilter();
		// Both orders start with SO-, and the descending sort on OrderNo puts SO-2 before SO-1.
		filter.setFilterConditions(new ArrayList<>(Collections.singletonList(BeTestData.condition("OrderNo", ExpressCompareType.LikeStartWith, "SO-"))));
		filter.setSortConditions(new ArrayList<>(Collections.singletonList(new SortCondition("OrderNo", SortType.Desc))));
		List<IEntityData> found = reader.query(filter).getResult();
		assertEquals(Arrays.asList("SO-2", "SO-1"), Arrays.asList(found.get(0).getValue("OrderNo"), found.get(1).getValue("OrderNo")));

		// a cancelled change is not saved
		ModifyChangeDetail dropped = new ModifyChangeDetail(second);
		dropped.putItem("State", "Done");
		reader.modify(dropped);
		// cancel drops the pending State change, so the following save leaves Status at Draft.
		reader.cancel();
		reader.save();
		assertEquals("Draft", jdbc.queryForObject("select Status from bff1_order where ID = ?", String.class, second));

		reader.delete(second);
		reader.save();
		// A fresh manager reads the saved state, and retrieve returns null for the deleted id.
		assertNull(factory.getFSManager(VoTestData.VO_ID).retrieve(second));
		// delete is called here with a list of ids, where the earlier call took a single id.
		reader.delete(new ArrayList<>(Collections.singletonList(id)));
		reader.save();
		assertTrue(jdbc.queryForList("select ID from bff1_order").isEmpty());
	}

	@Test
	void aQueryIsAuditedAsTheViewObjectsAuditConfigSays() {
		IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
		VoDefaultValue defaults = new VoDefaultValue();
		defaults.getDefaultValue().put("OrderNo", "SO-9");
		manager.retrieveDefault(defaults);
		manager.save();
		// Audit rows of this category left by the save or by earlier runs are removed, so the
		// counts below see only the queries.
		jdbc.update("delete from gspaudit where categoryid = 'bff-audit'");

		// The VO has no audit config yet, so this query writes no audit row of the category.
		manager.query(new EntityFilter());
		assertEquals(0, jdbc.queryForObject("select count(*) from gspaudit where categoryid = 'bff-audit'", Integer.class));

		// The config id is the audit type plus -cfg, which gives the bff-audit-cfg that the
		// finally block deletes. The #data:Code# placeholder is filled from the order's Code,
		// which gives Read SO-9.
		auditConfigs.saveBefAuditConfigs(Collections.singletonList(VoTestData.auditConfig("bff-audit", "query", "m_6xIwJwoUy7qzsuZ6_S5A",
				"Read #data:Code#")));
		try {
			manager.query(new EntityFilter());
			assertEquals("Read SO-9", jdbc.queryForObject("select description from gspaudit where categoryid = 'bff-audit'", String.class));
		} finally {
			auditConfigs.deleteBefAuditConfig("bff-audit-cfg");
		}
	}

	@Test
	void aRequestBodyIsReadAndItsResponseWrittenUnderTheViewObjectsFields() throws Exception {
		IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
		// The default value is read from JSON under the VO field name OrderNo.
		VoDefaultValue defaults = manager.deserializeVoDefaultValue(Collections.emptyList(), "{\"defaultValue\":{\"OrderNo\":\"SO-5\"}}");
		String id = manager.retrieveDefault(defaults).getID();

		// The request body uses the lower-camel VO name total, and dealRequest applies its Modify
		// change to the order that was just created.
		manager.dealRequest(manager.buildRequest("{\"dataChange\":[{\"changeType\":\"Modify\",\"changeInfo\":{\"id\":\"" + id
				+ "\",\"total\":12.5}}]}", new CefSerializeContext()));
		// The response writes VO fields in lower camel case, including state, which comes from the
		// BE default of Draft.
		String response = manager.serializeResponseInfo(manager.buildResponse(manager.retrieve(id)), new CefSerializeContext());
		JsonNode value = new ObjectMapper().readTree(response).get("returnValue");
		assertEquals("SO-5", value.get("orderNo").asText());
		assertEquals(0, new BigDecimal("12.5").compareTo(value.get("total").decimalValue()));
		assertEquals("Draft", value.get("state").asText());
	}

	@Test
	void aCustomActionRunsTheClassThatItsComponentNames() {
		IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
		VoDefaultValue defaults = new VoDefaultValue();
		defaults.getDefaultValue().put("OrderNo", "SO-4");
		String id = manager.retrieveDefault(defaults).getID();
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("dataId", id);
		// copiedFields is a JSON string naming the VO node and the elements to copy, so the copy
		// gets a new id but keeps OrderNo.
		params.put("copiedFields", "{\"nodeCode\":\"BffOrder\",\"elements\":[\"OrderNo\"]}");
		IEntityData copy = (IEntityData) manager.executeCustomAction("CopyOrder", params);
		assertNotEquals(id, copy.getID());
		assertEquals("SO-4", copy.getValue("OrderNo"));
	}

	@Test
	void aCustomActionOfNoSuchCodeOrClassIsRefused() {
		IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
		// An unknown action code is refused with the VO code in the message. The code Missing
		// exists, but its component does not, so it is refused with the action code and the
		// component name.
		assertEquals("找不到VO自定义动作BffOrderVo.Copy",
				assertThrows(RuntimeException.class, () -> manager.executeCustomAction("Copy", new LinkedHashMap<>())).getMessage());
		assertEquals("动作对应的构件元数据不存在Missing.MissingVOAction",
				assertThrows(RuntimeException.class, () -> manager.executeCustomAction("Missing", new LinkedHashMap<>())).getMessage());
	}

	@Test
	void createAndSaveAddsTheDataAndModifyAndSaveChangesIt() {
		IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
		// createData builds an entity without storing it, and the ID is set by hand so the JDBC
		// checks can find the row as so-6.
		IEntityData data = manager.createData();
		data.setValue("OrderNo", "SO-6");
		data.setValue("ID", "so-6");
		IEntityData saved = manager.createAndSave(data);
		assertEquals("SO-6", jdbc.queryForObject("select Code from bff1_order where ID = 'so-6'", String.class));

		saved.setValue("Total", new BigDecimal("3.50"));
		// The entity returned by createAndSave is changed and passed back, and Total is written to
		// the Amount column.
		manager.modifyAndSave(saved);
		assertEquals(0, new BigDecimal("3.50").compareTo(jdbc.queryForObject("select Amount from bff1_order where ID = 'so-6'", BigDecimal.class)));
	}
}
