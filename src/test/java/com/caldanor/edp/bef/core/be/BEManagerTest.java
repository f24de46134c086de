/*
 * Drives the engine's business-entity manager through LCPs on the order entity that BeTestData
 * deploys. The tests cover several behaviours. Save events arrive in order, before and then after,
 * carrying the session, entity and change. Before-save determinations run in list order and ahead
 * of validations. Manager actions pass through the assembler factory. A save that fails on one row
 * writes no row and keeps the session's data. A row deleted in the session reads as null before
 * the save. Every test redeploys the tables and metadata, opens a session and closes the current
 * session in finally. The nested classes build the customized manager the second test uses.
 */
package com.caldanor.edp.bef.core.be;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.bef.api.action.validation.IValidationContext;
import com.caldanor.edp.bef.api.be.IBEManager;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.event.save.AfterSaveEventArgs;
import com.caldanor.edp.bef.api.event.save.BeforeSaveEventArgs;
import com.caldanor.edp.bef.api.event.save.SaveEventArgs;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.engine.core.be.EngineBEManager;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.bef.engine.core.lcp.EngineStandardLcp;
import com.caldanor.edp.bef.spi.action.assembler.mgrAssemblerFactory.IDefaultMgrActionAssFactory;
import com.caldanor.edp.bef.spi.action.assembler.mgrAssemblerFactory.MgrActionAssemblerFactory;
import com.caldanor.edp.bef.spi.action.assembler.retrieveDefault.RetrieveDefaultChildMgrActionAssembler;
import com.caldanor.edp.bef.spi.action.determination.AbstractB4SaveDetermination;
import com.caldanor.edp.bef.spi.action.validation.AbstractValidation;
import com.caldanor.edp.bef.spi.event.saveactionevent.IBefSaveEventListener;
import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.api.validation.ICefValidationContext;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;
import com.caldanor.edp.cef.spi.validation.IValidation;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest(classes = EdpApplication.class)
class BEManagerTest {
	@Autowired
	private DataSource dataSource;
	@Autowired
	private IDatabaseObjectDeployService dbos;
	@Autowired
	private CustomizationService customization;
	@Autowired
	private IBefSessionManager sessionManager;

	@Test
	void aSaveTellsTheListenersBeforeAndAfterWithItsChanges() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Drops and recreates bef1_order and bef1_item and re-serves the metadata, so each test
		// starts from empty tables.
		BeTestData.deploy(jdbc, dbos, customization);
		// The recorder's lists are static and live as long as the JVM, so they are cleared before
		// this save is counted.
		SaveEventRecorder.events.clear();
		SaveEventRecorder.rowsAtBefore.clear();
		// The returned id is kept to check that each event carries the session it was raised in.
		String sessionId = sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(BeTestData.BE_ID);
			lcp.retrieveDefault("ev1").setValue("Code", "E-1");
			lcp.save();
			// One save of this entity raises exactly two events, so each listener method runs once
			// per save, not once per row.
			assertEquals(2, SaveEventRecorder.events.size());
			assertInstanceOf(BeforeSaveEventArgs.class, SaveEventRecorder.events.get(0));
			assertInstanceOf(AfterSaveEventArgs.class, SaveEventRecorder.events.get(1));
			// The recorder counted 0 rows at before-save, so nothing from this save is visible in
			// the table when the before event fires.
			assertEquals(0, SaveEventRecorder.rowsAtBefore.get(0));
			for (SaveEventArgs args : SaveEventRecorder.events) {
				assertEquals(sessionId, args.getFuncSessionID());
				assertEquals(BeTestData.BE_ID, args.getBeInfo().getBEID());
				assertEquals(BeTestData.CONFIG_ID, args.getBeType());
				// Both events carry the same single change, an Added change for ev1.
				assertEquals(1, args.getChanges().size());
				assertEquals(ChangeType.Added, args.getChanges().get(0).getChangeType());
				assertEquals("ev1", args.getChanges().get(0).getDataID());
			}
		} finally {
			// Closing in finally keeps a failed assertion from leaving the session open for the
			// next test.
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void determinationsThenValidationsRunOnSaveAndActionsGoThroughTheAssemblers() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		BeTestData.deploy(jdbc, dbos, customization);
		sessionManager.createSession();
		try {
			GspMetadata metadata = customization.getMetadata(BeTestData.BE_ID);
			List<String> assembled = new ArrayList<>();
			// OrderLcp appends a label to assembled for each assembler its factory hands out, so
			// the last assertion can check which actions went through it.
			OrderLcp lcp = new OrderLcp((GspBusinessEntity) metadata.getContent(), assembled);
			lcp.retrieveDefault("dv1").setValue("Code", "D-1");
			// the item's determinations run on an item added with its new order
			lcp.retrieveDefaultChild(Collections.singletonList("Item"), Collections.singletonList("dv1"));
			lcp.save();
			// Status starts at the default "Draft". The two determinations append "-1" and then
			// "-2" in list order, giving "Draft-1-2", which shows each ran once and in order.
			assertEquals("Draft-1-2", jdbc.queryForObject("select Status from bef1_order where ID = 'dv1'", String.class));
			// The child determination fired for the item added with dv1 and set its Qty to 7.
			assertEquals(7, jdbc.queryForObject("select Qty from bef1_item where ParentID = 'dv1'", Integer.class));

			// the validation sees the determinations' values and stops the save
			lcp.retrieveDefault("dv2");
			// dv2 has no Code, so CodeValidation throws. Its Status check passing first shows that
			// determinations ran before the validation.
			assertThrows(IllegalStateException.class, lcp::save);
			// The failed save leaves no dv2 row.
			assertEquals(0, jdbc.queryForObject("select count(*) from bef1_order where ID = 'dv2'", Integer.class));
			lcp.cancel();

			lcp.retrieveDefaultChild(Collections.singletonList("Item"), Collections.singletonList("dv1"));
			lcp.delete("dv1");
			lcp.delete(Arrays.asList("dv1"));
			// There is one label per call. Each retrieveDefaultChild logs its node and hierarchy
			// lists as List.toString prints them. The single-id delete uses the delete assembler,
			// and the list delete uses the multi-delete assembler.
			assertEquals(Arrays.asList("retrieveDefaultChild:[Item]:[dv1]", "retrieveDefaultChild:[Item]:[dv1]", "delete", "multiDelete"), assembled);
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void aSaveThatFailsOnOneRowWritesNoneAndKeepsTheChanges() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		BeTestData.deploy(jdbc, dbos, customization);
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(BeTestData.BE_ID);
			lcp.retrieveDefault("ok1").setValue("Code", "OK");
			// BeTestData gives Varchar columns length 36, so a 40-character Code cannot be written
			// and bad1 fails the save.
			lcp.retrieveDefault("bad1").setValue("Code", String.join("", Collections.nCopies(40, "x")));
			assertThrows(RuntimeException.class, lcp::save);
			// Zero rows, so ok1 was not kept either: one save writes all of its rows or none.
			assertEquals(0, jdbc.queryForObject("select count(*) from bef1_order", Integer.class));
			// Both rows stay in the LCP, in the order they were created, after the failed save.
			assertEquals(Arrays.asList("ok1", "bad1"), lcp.getDataIds());
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void aRowDeletedInTheSessionStaysDeletedWhenReadAgainBeforeTheSave() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		BeTestData.deploy(jdbc, dbos, customization);
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(BeTestData.BE_ID);
			lcp.retrieveDefault("del1").setValue("Code", "D-1");
			// Saving first puts del1 in the table, so the later retrieve could find it there.
			lcp.save();
			lcp.delete("del1");
			// The row still exists in the table, yet the retrieve returns null data because the
			// session's delete hides it.
			assertNull(lcp.retrieve("del1").getData());
			lcp.save();
			// Only the second save removes the row from the table.
			assertEquals(0, jdbc.queryForObject("select count(*) from bef1_order where ID = 'del1'", Integer.class));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	/** A business entity whose manager names its before-save determinations and validations. */
	static class OrderLcp extends EngineStandardLcp {
		/**
		 * The entity content the manager is built from, taken from the deployed metadata.
		 */
		private final GspBusinessEntity be;
		/**
		 * Shared with the test, which reads the labels after the calls.
		 */
		private final List<String> assembled;

		OrderLcp(GspBusinessEntity be, List<String> assembled) {
			super(BeTestData.BE_ID);
			this.be = be;
			this.assembled = assembled;
		}

		@Override
		protected IBEManager createBEManager() {
			return new EngineBEManager(be) {
				@Override
				protected List<IDetermination> getBeforeSaveDeterminations() {
					// List order fixes the order in which suffixes are appended: "-1" first, then
					// "-2".
					return Arrays.asList(new StatusDtmAdaptor("-1"), new StatusDtmAdaptor("-2"));
				}

				@Override
				protected List<IDetermination> getChildBeforeSaveDeterminations(String code) {
					// The same Qty determination is returned whatever child code is asked for.
					return Collections.singletonList(new IDetermination() {
						public String getName() {
							return "Qty";
						}

						public boolean canExecute(IChangeDetail change) {
							// Runs only for added rows, so a modified item keeps its Qty.
							return change.getChangeType() == ChangeType.Added;
						}

						public void execute(ICefDeterminationContext context, IChangeDetail change) {
							((IDeterminationContext) context).getCurrentData().setValue("Qty", 7);
						}
					});
				}

				@Override
				protected List<IValidation> getBeforeSaveValidations() {
					return Collections.singletonList(new IValidation() {
						public boolean canExecute(IChangeDetail change) {
							// Runs for every change, added or not, and leaves the checks to
							// CodeValidation.
							return true;
						}

						public void execute(ICefValidationContext context, IChangeDetail change) {
							new CodeValidation((IValidationContext) context, change).execute();
						}
					});
				}

				@Override
				protected IDefaultMgrActionAssFactory getMgrActionAssemblerFactory() {
					// Each override asks super for the assembler, logs a label and returns it
					// unchanged.
					return new MgrActionAssemblerFactory() {
						@Override
						public RetrieveDefaultChildMgrActionAssembler getRetrieveDefaultChildMgrActionAssembler(IBEManagerContext context,
								List<String> nodeCodes, List<String> hierachyIdList) {
							RetrieveDefaultChildMgrActionAssembler assembler = super.getRetrieveDefaultChildMgrActionAssembler(context, nodeCodes, hierachyIdList);
							// Logged after super, so the label shows the node codes and hierarchy
							// ids the assembler actually holds.
							assembled.add("retrieveDefaultChild:" + assembler.getNodeCodes() + ":" + assembler.getHierachyIdList());
							return assembler;
						}

						@Override
						public com.caldanor.edp.bef.spi.action.assembler.delete.DeleteMgrActionAssembler getDeleteMgrActionAssembler(IBEManagerContext context) {
							assembled.add("delete");
							return super.getDeleteMgrActionAssembler(context);
						}

						@Override
						public com.caldanor.edp.bef.spi.action.assembler.delete.MultiDeleteMgrActionAssembler getMultiDeleteMgrActionAssembler(IBEManagerContext context) {
							assembled.add("multiDelete");
							return super.getMultiDeleteMgrActionAssembler(context);
						}
					};
				}
			};
		}
	}

	/**
	 * Wraps StatusDetermination as an IDetermination for the manager, giving each instance its own
	 * name from its suffix, such as "Status-1".
	 */
	static class StatusDtmAdaptor implements IDetermination {
		private final String suffix;

		StatusDtmAdaptor(String suffix) {
			this.suffix = suffix;
		}

		public String getName() {
			return "Status" + suffix;
		}

		public boolean canExecute(IChangeDetail change) {
			// Added rows only, so an already stored order's Status is not appended to again.
			return change.getChangeType() == ChangeType.Added;
		}

		public void execute(ICefDeterminationContext context, IChangeDetail change) {
			new StatusDetermination((IDeterminationContext) context, change, suffix).execute();
		}
	}

	static class StatusDetermination extends AbstractB4SaveDetermination {
		private final String suffix;

		StatusDetermination(IDeterminationContext context, IChangeDetail change, String suffix) {
			super(context, change);
			this.suffix = suffix;
		}

		@Override
		public void execute() {
			// Appends the suffix to the current Status, so "Draft" becomes "Draft-1". A null
			// Status would give "null-1", because string concatenation turns null into the text
			// null.
			getContext().getCurrentData().setValue("Status", getContext().getCurrentData().getValue("Status") + suffix);
		}
	}

	static class CodeValidation extends AbstractValidation {
		CodeValidation(IValidationContext context, IChangeDetail change) {
			super(context, change);
		}

		@Override
		protected void execute() {
			// An assertion inside the validation fails the save with an AssertionError if the two
			// Status determinations had not run before it.
			assertTrue(String.valueOf(getContext().getCurrentData().getValue("Status")).endsWith("-1-2"));
			Object code = getContext().getCurrentData().getValue("Code");
			// Both a null and an empty Code reject the row.
			if (code == null || "".equals(code)) {
				throw new IllegalStateException("Code is required");
			}
		}
	}
}
