/*
 * Integration tests that run three view-object components through the action context of one
 * view-object manager against a freshly deployed test model. Before each test, the model and its
 * tables are deployed, a business-entity session is opened and a manager for the test view object
 * is fetched. After each test, the session is closed, so every test body runs inside one session
 * of its own. The order helper creates and saves the rows that the tests then read, filter or
 * modify. The assertions check the returned entity data and, in one case, the table row written by
 * save.
 */
package com.caldanor.edp.common.component;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.bff.api.manager.context.RetrieveContext;
import com.caldanor.edp.bff.core.manager.VoTestData;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.bff.spi.action.retrieve.DefaultRetrieveAction;
import com.caldanor.edp.bff.spi.utils.ParameterInfo;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.bisnessflow.BizFlowManualAction;
import com.caldanor.edp.common.component.multilang.EnableMultiLanguageInput;
import com.caldanor.edp.common.component.virtualvoaction.BeforeHelpVOAction;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.web.help.api.LookupQueryParam;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest(classes = EdpApplication.class)
class VoComponentsTest {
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
	/**
	 * Set anew in deploy for every test, and only after the session is opened there, so it should
	 * not be used once close has run.
	 */
	private IFSManager manager;

	@BeforeEach
	void deploy() {
		// Runs before createSession and getFSManager, so the manager is fetched only once the
		// model is deployed and a session is open.
		VoTestData.deploy(new JdbcTemplate(dataSource), dbos, customization);
		sessionManager.createSession();
		manager = factory.getFSManager(VoTestData.VO_ID);
	}

	@AfterEach
	void close() {
		// Closes the session opened in deploy, so each test starts with a session of its own.
		sessionManager.closeCurrentSession();
	}

	/**
	 * Creates one main row with OrderNo preset through the default values, saves it and returns
	 * its ID; order("H-1") leaves a saved row whose OrderNo is H-1.
	 */
	private String order(String orderNo) {
		VoDefaultValue defaults = new VoDefaultValue();
		defaults.getDefaultValue().put("OrderNo", orderNo);
		String id = manager.retrieveDefault(defaults).getID();
		manager.save();
		return id;
	}

	@Test
	void aRetrieveRunAfterEnableMultiLanguageInputAsksForEveryLanguageAndStillReadsTheRow() {
		String id = order("ML-1");
		// The same context goes to both actions, so the multi-language flag set by the first is
		// what the retrieve run by the second sees.
		RetrieveContext retrieve = new RetrieveContext();
		retrieve.getDataIds().add(id);
		manager.getBffContext().executeAction(new EnableMultiLanguageInput(retrieve));
		manager.getBffContext().executeAction(new DefaultRetrieveAction(retrieve));
		// The flag is read back from the context's retrieve filter, and the row saved as ML-1 is
		// expected under the Default node with its order number read as Code.
		assertTrue(retrieve.getParam().getRetrieveFilter().isEnableMultiLanguage());
		assertEquals("ML-1", retrieve.getRetrieveData().get("Default").get(0).getValue("Code"));
	}

	@Test
	void beforeHelpAddsTheConfiguredFilterAndSortConditionsThatTheViewObjectQueries() {
		// Two rows start with H- and one does not, so a working prefix filter must drop X-1 and
		// keep two.
		order("H-1");
		order("H-2");
		order("X-1");
		ParameterInfo filter = new ParameterInfo();
		filter.setParameterName("FilterCondition");
		// The action takes its conditions as JSON text in named parameters, here FilterCondition
		// and OrderByCondition.
		filter.setParameterValue("[{\"filterField\":\"OrderNo\",\"compare\":\"LikeStartWith\",\"value\":\"H-\"}]");
		ParameterInfo sort = new ParameterInfo();
		sort.setParameterName("OrderByCondition");
		sort.setParameterValue("[{\"sortField\":\"OrderNo\",\"sortType\":\"Desc\"}]");
		BeforeHelpVOAction action = new BeforeHelpVOAction(Arrays.asList(filter, sort));
		// The action runs in the manager's context first; beforeHelp then writes the configured
		// conditions into the lookup parameters, and the filter it builds is passed straight to
		// query.
		manager.getBffContext().executeAction(action);
		LookupQueryParam lookup = new LookupQueryParam();
		action.beforeHelp(lookup);

		List<IEntityData> found = manager.query(lookup.getFilter()).getResult();
		// Descending order on OrderNo puts H-2 before H-1, and the size check that follows shows
		// X-1 was filtered out.
		assertEquals(Arrays.asList("H-2", "H-1"), Arrays.asList(found.get(0).getValue("OrderNo"), found.get(1).getValue("OrderNo")));
		assertEquals(2, found.size());
	}

	@Test
	void bizFlowManualActionAppliesEachChangeCreatingTheRowsThatDoNotExist() {
		// One change targets the saved BF-1 row and one names an ID with no row, which the action
		// is expected to create.
		String id = order("BF-1");
		ModifyChangeDetail existing = new ModifyChangeDetail(id);
		existing.putItem("State", "Done");
		ModifyChangeDetail created = new ModifyChangeDetail("bf-new");
		created.putItem("OrderNo", "BF-2");
		List<IChangeDetail> changes = new ArrayList<>(Arrays.asList(existing, created));

		// The changes are serialized by the manager before being handed to the action, and the
		// result is read by position: index 0 for the existing row, 1 for the new one.
		ArrayList<IEntityData> result = manager.getBffContext().executeAction(new BizFlowManualAction(manager.serializeChanges(changes)));
		assertEquals("Done", result.get(0).getValue("State"));
		assertEquals("BF-2", result.get(1).getValue("OrderNo"));
		assertEquals("bf-new", result.get(1).getID());
		// Only after save is the new row looked up in the table, under the ID given in the change
		// and with its OrderNo stored in the Code column.
		manager.save();
		assertEquals("BF-2", new JdbcTemplate(dataSource).queryForObject("select Code from bff1_order where ID = 'bf-new'", String.class));
	}
}
