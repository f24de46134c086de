/*
 * Checks the stamping components on business entities deployed just for the test. The first test
 * gives a new row its administrative stamps through TimeStampDetermination and saves it. It then
 * disables the row with the Disable manager action and checks that a second Disable throws. The
 * second test attaches the created-by and last-modified-by before-save adaptors to an LCP and
 * checks which user fields a save fills. Each test reads results both from the table and through
 * the LCP, and closes its session in a finally block.
 */
package com.caldanor.edp.common.component.timestamp;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.core.be.BEManager;
import com.caldanor.edp.bef.core.be.BENodeActionContext;
import com.caldanor.edp.bef.core.lcp.StandardLcp;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.administrativeinfo.entity.AdministrativeInfoConfigNames;
import com.caldanor.edp.common.commonudt.administrativeinfo.entity.IAdministrativeInfo;
import com.caldanor.edp.common.commonudt.udt.createdby.createdby.entity.CreatedByConfigNames;
import com.caldanor.edp.common.commonudt.udt.createdby.createdby.entity.ICreatedBy;
import com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IIsEnabledInfo;
import com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IsEnabledEnum;
import com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IsEnabledInfoConfigNames;
import com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity.ILastModifiedBy;
import com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity.LastModifiedByConfigNames;
import com.caldanor.edp.common.component.ComponentBeTestData;
import com.caldanor.edp.common.component.switch_.Disable;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

import static com.caldanor.edp.common.component.ComponentBeTestData.field;
import static com.caldanor.edp.common.component.ComponentBeTestData.udt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

@SpringBootTest(classes = EdpApplication.class)
class StampsAndChecksTest {
	@Autowired
	private DataSource dataSource;
	@Autowired
	private IDatabaseObjectDeployService dbos;
	@Autowired
	private CustomizationService customization;
	@Autowired
	private IBefSessionManager sessionManager;

	@Test
	void aNewRowIsStampedOnSaveAndDisableWritesItsEnabledState() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The table cmp_cmpstamp is created from these two UDT fields. The queries below read the
		// flattened columns admininfo_createdby and enabled_isenabled.
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpStamp",
				udt("AdminInfo", AdministrativeInfoConfigNames.ConfigId, field("CreatedBy", GspElementDataType.String),
						field("CreatedOn", GspElementDataType.DateTime), field("LastChangedBy", GspElementDataType.String),
						field("LastChangedOn", GspElementDataType.DateTime)),
				udt("Enabled", IsEnabledInfoConfigNames.ConfigId, field("IsEnabled", GspElementDataType.String),
						field("lastModifiedTime", GspElementDataType.DateTime)));
		sessionManager.createSession();
		try {
			// The stamp determination is run by hand on this LCP instead of being attached as an
			// adaptor.
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(be.getID());
			IEntityData row = lcp.retrieveDefault("r1");
			BENodeActionContext context = ComponentBeTestData.actionContext(lcp, be, row);
			// The determination is given a new-row change and the UDT field name, so it fills all
			// four administrative fields before the save.
			new TimeStampDetermination(context, new AddChangeDetail(row), "AdminInfo").execute();
			lcp.save();

			// "admin" is the user of the test session, expected in every user stamp.
			assertEquals("admin", jdbc.queryForObject("select admininfo_createdby from cmp_cmpstamp where id = 'r1'", String.class));
			IAdministrativeInfo info = (IAdministrativeInfo) lcp.retrieve("r1").getData().getValue("AdminInfo");
			assertEquals("admin", info.getLastChangedBy());
			// For a new row the creation and last-change times are equal, so both were stamped at
			// one instant.
			assertEquals(info.getCreatedOn(), info.getLastChangedOn());

			// Disable needs the concrete BEManager, which is reachable only by casting the LCP to
			// StandardLcp.
			new Disable((BEManager) ((StandardLcp) lcp).getBEManager(), "r1", "Enabled").execute();
			lcp.save();
			// The column holds the enum ordinal as text, so the check compares with String.valueOf
			// of Disable's ordinal, not with the enum name.
			assertEquals(String.valueOf(IsEnabledEnum.Disable.ordinal()), jdbc.queryForObject("select enabled_isenabled from cmp_cmpstamp where id = 'r1'", String.class));
			IIsEnabledInfo enabled = (IIsEnabledInfo) lcp.retrieve("r1").getData().getValue("Enabled");
			assertEquals(IsEnabledEnum.Disable, enabled.getIsEnabled());
			// Besides the enabled state, Disable also sets the field's last-modified time.
			assertNotNull(enabled.getlastModifiedTime());
			// The row is already disabled and saved, so disabling it again is refused with a
			// RuntimeException.
			assertThrows(RuntimeException.class, () -> new Disable((BEManager) ((StandardLcp) lcp).getBEManager(), "r1", "Enabled").execute());
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	/** Both find their fields in the engine's resource information; a modified row is not restamped, as nothing enables that. */
	@Test
	void createdByAndLastModifiedBySetTheirFieldsWhenANewRowIsSaved() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Each UDT here has a single field, and the queries read those values from columns named
		// creator and modifier.
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpUserStamp",
				udt("Creator", CreatedByConfigNames.ConfigId, field("CreatedBy", GspElementDataType.String)),
				udt("Modifier", LastModifiedByConfigNames.ConfigId, field("LastModifiedBy", GspElementDataType.String)));
		sessionManager.createSession();
		try {
			// Unlike the first test, the adaptors run as part of save. The node argument is null
			// here, while the child-node tree tests pass the code of the child node.
			IStandardLcp lcp = ComponentBeTestData.lcpWith(be, null, new CreatedByBeforeSaveDtmAdaptor(), new LastModifiedByBeforeSaveDtmAdaptor());
			lcp.retrieveDefault("u1");
			// A single save of a new row must fill both user fields.
			lcp.save();

			assertEquals("admin", jdbc.queryForObject("select creator from cmp_cmpuserstamp where id = 'u1'", String.class));
			assertEquals("admin", jdbc.queryForObject("select modifier from cmp_cmpuserstamp where id = 'u1'", String.class));
			// The row is read through ComponentBeTestData.fromRepository(), and the nested
			// getCreatedBy().getCreatedBy() reads the user held inside the UDT value.
			IEntityData row = lcp.retrieve("u1", ComponentBeTestData.fromRepository()).getData();
			assertEquals("admin", ((ICreatedBy) row.getValue("Creator")).getCreatedBy().getCreatedBy());

			((ILastModifiedBy) row.getValue("Modifier")).setLastModifiedBy(null);
			// This save is of a modified row, not a new one. The column turning null shows the
			// adaptor did not stamp it again, and the creator column keeps its first value.
			lcp.save();
			assertNull(jdbc.queryForObject("select modifier from cmp_cmpuserstamp where id = 'u1'", String.class));
			assertEquals("admin", jdbc.queryForObject("select creator from cmp_cmpuserstamp where id = 'u1'", String.class));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}
}
