/*
 * Integration test for the action that copies a main view-object record together with a chosen set
 * of its child rows. It saves a main row with one Item child whose Quantity is 7. It then runs the
 * action in the manager's context with a comma-separated ID list and a JSON description of which
 * nodes and fields to copy. Finally it checks both the returned data and the saved table rows.
 */
package com.caldanor.edp.common.component.copydata;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.bff.core.manager.VoTestData;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest(classes = EdpApplication.class)
class CopyMainObjVOActionTest {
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

	@Test
	void severalIdsCopyTheChosenChildRowsOfTheMainRecordWithTheirFields() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		VoTestData.deploy(jdbc, dbos, customization);
		sessionManager.createSession();
		try {
			IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
			String id = manager.retrieveDefault(new VoDefaultValue()).getID();
			// The child is created from the parent-ID path and the node-code path, one entry each
			// for the single level.
			String itemId = manager.retrieveDefaultChild(new ArrayList<>(Collections.singletonList(id)), new ArrayList<>(Collections.singletonList("Item"))).getID();
			ModifyChangeDetail change = new ModifyChangeDetail(id);
			ModifyChangeDetail quantity = new ModifyChangeDetail(itemId);
			quantity.putItem("Quantity", 7);
			change.addChildChangeSet("Item", quantity);
			manager.modify(change);
			manager.save();

			// The ID string joins the main ID and the item ID with a comma; the JSON copies no
			// main-node elements and only Quantity from Item.
			CopyMainObjVOAction action = new CopyMainObjVOAction(id + "," + itemId,
					"{\"nodeCode\":\"BffOrder\",\"elements\":[],\"childObjects\":[{\"nodeCode\":\"Item\",\"elements\":[\"Quantity\"]}]}");
			IEntityData copied = action.deal(manager.getBffContext());
			// The returned data is expected to hold two Item rows.
			assertEquals(2, copied.getChilds().get("Item").size());
			manager.save();
			// After save, two Item rows with Qty 7 are expected under the original main ID, so the
			// Quantity value lands in the Qty column of both.
			assertEquals(2, jdbc.queryForObject("select count(*) from bff1_item where ParentID = ? and Qty = 7", Integer.class, id));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}
}
