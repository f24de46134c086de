/*
 * Integration test for the delete of the task-draft callback service. Two entities are deployed,
 * and only one has the befTaskDraftEnableDelDtm variable set to true and saved back. A row with ID
 * d1 is inserted directly into each table. Deleting from the flagged entity must empty its table,
 * while deleting from the other must throw a RuntimeException and leave its row in place.
 */
package com.caldanor.edp.common.component.rpcserviceimp;

import com.caldanor.common.component.api.service.draft.service.ITaskDraftCallBackService;
import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.common.component.ComponentBeTestData;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

@SpringBootTest(classes = EdpApplication.class)
class TaskDraftCallBackServiceImpTest {
	@Autowired
	private DataSource dataSource;
	@Autowired
	private IDatabaseObjectDeployService dbos;
	@Autowired
	private CustomizationService customization;
	@Autowired
	private ITaskDraftCallBackService service;

	@Test
	void deleteRemovesTheRowOfAnEntityThatDeclaresTheDraftVariableAndRefusesOneThatDoesNot() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpDraftCb");
		// Set on the deployed entity and then saved, so the service finds the flag when it handles
		// this entity.
		be.getVariables().put("befTaskDraftEnableDelDtm", true);
		ComponentBeTestData.save(customization, be.getID(), be.getCode(), "GSPBusinessEntity", be);
		GspBusinessEntity plain = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpDraftCbPlain");
		jdbc.update("insert into cmp_cmpdraftcb (id) values ('d1')");
		jdbc.update("insert into cmp_cmpdraftcbplain (id) values ('d1')");

		service.delete(be.getID(), "d1");
		assertEquals(0, jdbc.queryForObject("select count(*) from cmp_cmpdraftcb", Integer.class));
		assertThrows(RuntimeException.class, () -> service.delete(plain.getID(), "d1"));
		// The count taken after the throw shows that the refused delete left the row in place.
		assertEquals(1, jdbc.queryForObject("select count(*) from cmp_cmpdraftcbplain", Integer.class));
	}
}
