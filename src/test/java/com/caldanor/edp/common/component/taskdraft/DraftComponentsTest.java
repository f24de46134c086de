/*
 * Checks that the task-draft components keep or drop a record's draft row. The test deploys the
 * view-object test data and runs the draft VO action, which puts the draft settings into the
 * variables of the view object's LCP. It then builds a business-entity action context over the
 * same record. Against that context it runs the before-save determination, which writes the draft
 * row, and the delete determination, which removes the row only while befTaskDraftEnableDelDtm is
 * true. Results are read straight from gspwftaskdraftbox.
 */
package com.caldanor.edp.common.component.taskdraft;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.core.be.BENodeActionContext;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.bff.api.manager.context.SaveContext;
import com.caldanor.edp.bff.core.manager.VoTestData;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.ComponentBeTestData;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest(classes = EdpApplication.class)
class DraftComponentsTest {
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
	void theDraftVariablesOfAVoSaveKeepAndDropTheDraftRowOfTheRecord() {
		// One JdbcTemplate serves two jobs: deploying the test data and reading the draft table
		// directly, apart from the LCP.
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		VoTestData.deploy(jdbc, dbos, customization);
		// The manager, LCP and determinations below all need a current session; the finally block
		// closes it even when an assertion fails.
		sessionManager.createSession();
		try {
			IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
			// retrieveDefault creates the new record, and its ID is the dataid key of the draft
			// row checked below.
			IEntityData order = manager.retrieveDefault(new VoDefaultValue());
			// The three strings are a process category, a business category and a summary. The
			// first comes back as the befTaskDraftProcessCategory variable, and the second ends up
			// in the bizcategory column.
			new DraftVarBeforeSaveVOAction(new SaveContext(), VoTestData.BE_ID, "purchase", "order", "summary").deal(manager.getBffContext());
			IStandardLcp lcp = manager.getBffContext().getLcp();
			assertEquals("purchase", lcp.getVariables().getValue("befTaskDraftProcessCategory"));

			// The determinations work on business-entity data, so the same record is read again
			// through the LCP.
			IEntityData beData = lcp.retrieve(order.getID()).getData();
			BENodeActionContext context = ComponentBeTestData.actionContext(lcp,
					(GspBusinessEntity) customization.getMetadata(VoTestData.BE_ID).getContent(), beData);

			// The draft row holds "order", the business category handed to the VO action, which
			// shows the settings reach the determination through the shared LCP variables.
			new DraftBeforeSaveDetermination(context, new AddChangeDetail(beData)).execute();
			assertEquals("order", jdbc.queryForObject("select bizcategory from gspwftaskdraftbox where dataid = ?", String.class, order.getID()));
			// The flag is false on the first delete run, so the row must survive and the count
			// stays 1. Only the second run, with the flag true, may remove it and bring the count
			// to 0. Running them the other way round would prove nothing about the false case.
			lcp.getVariables().setValue("befTaskDraftEnableDelDtm", false);
			new DraftDeleteDetermination(context, new AddChangeDetail(beData)).execute();
			assertEquals(1, jdbc.queryForObject("select count(*) from gspwftaskdraftbox where dataid = ?", Integer.class, order.getID()));
			lcp.getVariables().setValue("befTaskDraftEnableDelDtm", true);
			new DraftDeleteDetermination(context, new AddChangeDetail(beData)).execute();
			assertEquals(0, jdbc.queryForObject("select count(*) from gspwftaskdraftbox where dataid = ?", Integer.class, order.getID()));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}
}
