/*
 * Deploys the test view object, saves one row whose OrderNo holds a comma and a later match, then
 * runs the truncate action over a query result and checks the cut text that lands in the target
 * field. The action's config comes from an LCP variable. The session opened before the manager is
 * closed in the finally block, so a failed assertion still ends it.
 */
package com.caldanor.edp.common.component.truncatefield;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.bff.api.manager.context.QueryContext;
import com.caldanor.edp.bff.core.manager.VoTestData;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.ArrayList;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest(classes = EdpApplication.class)
class TruncateFieldByConfigVoExtendTest {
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
	void aQueriedFieldIsCutAroundAMatchFarFromThePunctuationIntoTheTargetField() {
		VoTestData.deploy(new JdbcTemplate(dataSource), dbos, customization);
		sessionManager.createSession();
		try {
			// The manager is obtained inside the session; its BFF context supplies the LCP used
			// for saving, querying and holding the config variable.
			IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
			VoDefaultValue defaults = new VoDefaultValue();
			// The value has a comma at index 3 and the match "target" further on; saving it lets
			// the query below return the row.
			defaults.getDefaultValue().put("OrderNo", "abc,hello world target here");
			manager.retrieveDefault(defaults);
			manager.save();

			// the action names the fields as the VO does and reads them through the VO's field convertor
			QueryContext query = new QueryContext();
			// The rows of an unfiltered LCP query become the query result, which the action
			// changes in place.
			query.setQueryResult(new ArrayList<>(manager.getBffContext().getLcp().query(new EntityFilter())));
			// The config names OrderNo as source, State as target and a length of 10; it is set
			// before the action runs, since the action reads it from the LCP variables.
			manager.getBffContext().getLcp().getVariables().setValue("FieldTruncateConfig",
					"{\"truncateValue\":\"target\",\"truncateFields\":[{\"truncateField\":\"OrderNo\",\"targetField\":\"State\",\"truncateLength\":10}]}");
			new TruncateFieldByConfigVoExtend(query).deal(manager.getBffContext());
			IEntityData row = query.getQueryResult().get(0);
			// "target" starts at index 16 of "abc,hello world target here"; the expected ten
			// characters are indices 14 to 23, two on each side of the six-letter match, with the
			// comma left outside.
			assertEquals("d target h", row.getValue("Status"));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}
}
