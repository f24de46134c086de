/*
 * Integration test for the security-level validation on a business entity whose Level field is a
 * unit of the security-level type. The admin user is limited to the open level by replacing its
 * GSPUserSecurityLevel rows. The validation is then run by hand with add and modify changes.
 * Adding with the secret level, or changing a row to it, is refused with a message, while adding
 * with open is accepted and saved. Lowering a secret row to open is refused as well.
 */
package com.caldanor.edp.common.component.securitylevel;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.ComponentBeTestData;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

import static com.caldanor.edp.common.component.ComponentBeTestData.field;
import static com.caldanor.edp.common.component.ComponentBeTestData.udt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

@SpringBootTest(classes = EdpApplication.class)
class SecurityLevelValidationTest {
	/**
	 * Config ID of the security-level unit type used for the Level field.
	 */
	private static final String SECURITY_LEVEL = "com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.SecurityLevel";
	@Autowired
	private DataSource dataSource;
	@Autowired
	private IDatabaseObjectDeployService dbos;
	@Autowired
	private CustomizationService customization;
	@Autowired
	private IBefSessionManager sessionManager;

	@Test
	void aRowOfALevelTheUserMayNotAccessIsRefusedAndOfOneHeMayAccessAccepted() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpSecret", field("Code", GspElementDataType.String),
				udt("Level", SECURITY_LEVEL, field("SecurityLevel_ID", GspElementDataType.String)));
		// Removes admin's existing rows, so after the insert the only level listed for admin is
		// open.
		jdbc.update("delete from GSPUserSecurityLevel where userId = 'admin'");
		jdbc.update("insert into GSPUserSecurityLevel (id, userId, securityLevelId) values ('admin-open', 'admin', 'open')");
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(be.getID());
			// s1 is the ID given to the new row and is used later in the table and retrieve
			// checks.
			IEntityData row = lcp.retrieveDefault("s1");
			ICefData level = (ICefData) row.getValue("Level");
			level.setValue("SecurityLevel_ID", "secret");
			// An add with the secret level must fail with the add message; the same row with open
			// then passes and is saved, storing open in the level column.
			assertEquals("用户密级权限不足，不允许新增！", assertThrows(CAFRuntimeException.class, () ->
					new SecurityLevelValidation(ComponentBeTestData.actionContext(lcp, be, row), new AddChangeDetail(row)).execute()).getMessage());
			level.setValue("SecurityLevel_ID", "open");
			new SecurityLevelValidation(ComponentBeTestData.actionContext(lcp, be, row), new AddChangeDetail(row)).execute();
			lcp.save();
			assertEquals("open", jdbc.queryForObject("select level from cmp_cmpsecret where id = 's1'", String.class));

			// The modify case needs the stored row as original and a copy with the new level as
			// current, plus a change carrying the whole Level value.
			IEntityData stored = lcp.retrieve("s1").getData();
			IEntityData changed = (IEntityData) stored.copy();
			((ICefData) changed.getValue("Level")).setValue("SecurityLevel_ID", "secret");
			ModifyChangeDetail change = new ModifyChangeDetail("s1");
			change.putItem("Level", changed.getValue("Level"));
			// Raising the level to secret is refused with the modify message, which differs from
			// the add message above.
			assertEquals("用户密级权限不足，不允许修改！", assertThrows(CAFRuntimeException.class, () ->
					new SecurityLevelValidation(ComponentBeTestData.actionContext(lcp, be, changed, stored, change), change).execute()).getMessage());

			// lowering the level of a row the user may not access is refused as well
			jdbc.update("insert into cmp_cmpsecret (id, level) values ('s2', 'secret')");
			// s2 is inserted directly with the secret level, without running the validation, so
			// the row exists before the check.
			IEntityData secret = lcp.retrieve("s2").getData();
			IEntityData lowered = (IEntityData) secret.copy();
			((ICefData) lowered.getValue("Level")).setValue("SecurityLevel_ID", "open");
			ModifyChangeDetail lowering = new ModifyChangeDetail("s2");
			lowering.putItem("Level", lowered.getValue("Level"));
			// The target level open is allowed here, yet the change is still refused, so the check
			// covers the stored level as well as the new one.
			assertEquals("用户密级权限不足，不允许修改！", assertThrows(CAFRuntimeException.class, () ->
					new SecurityLevelValidation(ComponentBeTestData.actionContext(lcp, be, lowered, secret, lowering), lowering).execute()).getMessage());
		} finally {
			sessionManager.closeCurrentSession();
		}
	}
}
