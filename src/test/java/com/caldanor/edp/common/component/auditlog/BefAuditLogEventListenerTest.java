package com.caldanor.edp.common.component.auditlog;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.auditconfig.api.BefAuditConfigService;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.bff.core.manager.VoTestData;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.Collections;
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
		jdbc.update("delete from gspaudit where categoryid = 'be-audit'");
		sessionManager.createSession();
		try {
			save("SO-A1");
			assertTrue(descriptions(jdbc).isEmpty());

			auditConfigs.saveBefAuditConfigs(Collections.singletonList(VoTestData.auditConfig("be-audit", "add", "Tji_dbrLtEKQlOLRpOJj9Q",
					"Added #data:Code#")));
			try {
				save("SO-A2");
				assertEquals(Collections.singletonList("Added SO-A2"), descriptions(jdbc));
			} finally {
				auditConfigs.deleteBefAuditConfig("be-audit-cfg");
			}
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	private void save(String code) {
		IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
		VoDefaultValue defaults = new VoDefaultValue();
		defaults.getDefaultValue().put("OrderNo", code);
		manager.retrieveDefault(defaults);
		manager.save();
	}

	private static List<String> descriptions(JdbcTemplate jdbc) {
		return jdbc.queryForList("select description from gspaudit where categoryid = 'be-audit'", String.class);
	}
}
