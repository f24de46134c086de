/*
 * Builds a bill entity with state and process-instance fields plus a log child with its own pair,
 * publishes it as a metadata package, then drives the workflow VO actions end to end. Submit and
 * cancel on the root row write the process instance and bill state, the two log-retrieve actions
 * fill log child rows from workflow log entries, and submit and cancel on a child row write the
 * child's own fields. Each step reads back through the LCP or straight from the tables, so the
 * steps rely on running in this order in one session.
 */
package com.caldanor.edp.common.component.workflow;

import com.caldanor.common.component.api.service.workflow.ApprovalCommentsPropMapping;
import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.bizentity.json.BizEntityContentSerializer;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.bff.api.manager.context.RetrieveContext;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.common.commonudt.billstate.entity.BillStateConfigNames;
import com.caldanor.edp.common.commonudt.billstate.entity.BillStateEnum;
import com.caldanor.edp.common.commonudt.billstate.entity.IBillState;
import com.caldanor.edp.common.commonudt.processinstance.entity.ProcessInstanceConfigNames;
import com.caldanor.edp.common.component.ComponentBeTestData;
import com.caldanor.edp.common.component.workflow.dto.ApprovePayload;
import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.core.PackageGenerateServiceImp;
import com.caldanor.edp.lcm.metadata.rtservice.MetadataRTServiceImp;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.wf.runtime.api.payload.StartProcessPayload;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static com.caldanor.edp.common.component.ComponentBeTestData.field;
import static com.caldanor.edp.common.component.ComponentBeTestData.udt;
import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest(classes = EdpApplication.class)
class WorkflowComponentsTest {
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
	private MetadataRTServiceImp rtService;

	@Test
	void submitAndCancelWriteInstanceAndStateBackToRootAndChildRowsAndTheLogsFillChildRows() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The root entity CmpBill gets two UDT fields, State over the bill-state config and
		// ProcInst over the process-instance config, each stored in one string column.
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpBill",
				udt("State", BillStateConfigNames.ConfigId, field("BillState", GspElementDataType.String)),
				udt("ProcInst", ProcessInstanceConfigNames.ConfigId, field("ProcessInstance", GspElementDataType.String)));
		// The CmpLog child carries the fields the log actions fill (Action, Operator, Time) and
		// its own StepState and StepProc pair for child-level submit and cancel.
		ComponentBeTestData.addChild(jdbc, dbos, customization, be, "CmpLog", field("Action", GspElementDataType.String),
				field("Operator", GspElementDataType.String), field("Time", GspElementDataType.DateTime),
				udt("StepState", BillStateConfigNames.ConfigId, field("StepState", GspElementDataType.String)),
				udt("StepProc", ProcessInstanceConfigNames.ConfigId, field("StepProc", GspElementDataType.String)));
		String voId = ComponentBeTestData.deployVo(customization, be);
		packageEntity(be);
		// Log entries of earlier runs for b1 are removed, so the log rows below hold exactly this
		// run's Submit and CancelSubmit.
		jdbc.update("delete from WfLog where dataId = 'b1'");
		sessionManager.createSession();
		try {
			IFSManager manager = factory.getFSManager(voId);
			IStandardLcp lcp = manager.getBffContext().getLcp();
			// Creates and saves root row b1 with default values, so the actions find it by id.
			lcp.retrieveDefault("b1");
			lcp.save();

			ApproveResponse response = new SubmitToApproveVOAction("b1", null).deal(manager.getBffContext());
			// The instance id returned by submit must equal the procinst column, and the state
			// read back through the LCP must be SubmitApproval.
			String instance = response.getExcutionResponse().getProcInstId();
			assertEquals(instance, jdbc.queryForObject("select procinst from cmp_cmpbill where id = 'b1'", String.class));
			assertEquals(BillStateEnum.SubmitApproval, ((IBillState) lcp.retrieve("b1").getData().getValue("State")).getBillState());

			// ProcInst is named as the field holding the instance to cancel; the state column
			// stores the enum ordinal as text, hence the ordinal comparison.
			new CancelToSubmitVOAction("b1", "ProcInst").deal(manager.getBffContext());
			assertEquals(String.valueOf(BillStateEnum.Billing.ordinal()), jdbc.queryForObject("select state from cmp_cmpbill where id = 'b1'", String.class));

			// The mapping tells the log actions which child fields receive the action code, the
			// operator name and the time.
			ApprovalCommentsPropMapping mapping = new ApprovalCommentsPropMapping();
			mapping.setActionCode("Action");
			mapping.setOperatorName("Operator");
			mapping.setTime("Time");
			RetrieveContext byInstance = new RetrieveContext();
			byInstance.getRetrieveResult().add(manager.retrieve("b1"));
			// Finds log entries by the instance stored in ProcInst and adds them as CmpLog rows to
			// the row held by the context.
			new ApprovalCommentsVoRetrieveAction(byInstance, List.of("CmpLog"), "ProcInst", mapping).deal(manager.getBffContext());
			assertEquals(List.of("Submit:admin:true", "CancelSubmit:admin:true"), logRows(byInstance));
			RetrieveContext byBill = new RetrieveContext();
			byBill.getRetrieveResult().add(manager.retrieve("b1"));
			// The same entries are found a second way, keyed by the bill's ID field, and give the
			// same two rows.
			new ApprovalWorkItemLogsVoRetrieveAction(byBill, List.of("CmpLog"), "ID", mapping).deal(manager.getBffContext());
			assertEquals(List.of("Submit:admin:true", "CancelSubmit:admin:true"), logRows(byBill));

			// A CmpLog child of b1 is created and saved first, so its id can follow the root id in
			// the payload's id path.
			String stepId = lcp.retrieveDefaultChild(new ArrayList<>(List.of("CmpLog")), new ArrayList<>(List.of("b1"))).getID();
			lcp.save();
			ApprovePayload payload = new ApprovePayload();
			payload.setStartProcessPayload(new StartProcessPayload());
			payload.getStartProcessPayload().setBizDefKey(be.getMainObject().getID());
			payload.setNodes(List.of("CmpLog"));
			payload.setIds(List.of("b1", stepId));
			// StepState names the state field of the child row to set; the returned instance is
			// kept to compare with the stored one.
			String stepInstance = new SubmitToApproveWithChildPayloadVOAction(payload, "StepState").deal(manager.getBffContext())
					.getExcutionResponse().getProcInstId();
			assertEquals(List.of(stepInstance, String.valueOf(BillStateEnum.SubmitApproval.ordinal())), step(jdbc, stepId));
			// Cancel on the child keeps the instance in StepProc and returns only StepState to
			// Billing, as the next check shows.
			new CancelToSubmitChildVOAction(List.of("CmpLog"), List.of("b1", stepId), "StepProc").deal(manager.getBffContext());
			assertEquals(List.of(stepInstance, String.valueOf(BillStateEnum.Billing.ordinal())), step(jdbc, stepId));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	/** The process instance and state of the child row. */
	private static List<String> step(JdbcTemplate jdbc, String id) {
		return jdbc.queryForObject("select stepproc, stepstate from cmp_cmplog where id = ?",
				(rs, i) -> List.of(rs.getString(1), rs.getString(2)), id);
	}

	/** Action, operator and whether a time is set, of each child row of the retrieved row. */
	private static List<String> logRows(RetrieveContext context) {
		// Only the first retrieved row is read; "true" means Time holds a Date, so the check does
		// not depend on the clock.
		return context.getRetrieveResult().get(0).getChilds().get("CmpLog").stream()
				.map(row -> row.getValue("Action") + ":" + row.getValue("Operator") + ":" + (row.getValue("Time") instanceof Date)).collect(Collectors.toList());
	}

	/** Puts the entity in a deployed metadata package, where the wf stand-in looks for the entity of a process. */
	private void packageEntity(GspBusinessEntity be) throws Exception {
		// Writes a project descriptor, app info and the entity serialized as BE metadata, builds
		// the package, copies it into the runtime apps folder and reloads all runtime metadata so
		// the new package is seen.
		Path project = MetadataTestData.ROOT.resolve("CmpBillProject/metadata");
		write(project.resolve("CmpBillProject.mdproj"),
				"{\"Name\":\"CmpBillProject\",\"MetadataPackageInfo\":{\"Name\":\"Test.CmpBillPkg\",\"Version\":{\"VersionString\":\"1.0.0\"}}}");
		write(project.resolve("gspproject.json"), "{\"AppCode\":\"APP\",\"ServiceUnitCode\":\"Cmp\"}");
		write(project.resolve("be/CmpBill.be"), "{\"Header\":{\"ID\":\"" + be.getID() + "\",\"NameSpace\":\"Test.Cmp\",\"Code\":\"CmpBill\","
				+ "\"Name\":\"CmpBill\",\"FileName\":\"CmpBill.be\",\"Type\":\"GSPBusinessEntity\",\"BizobjectID\":\"bo-cmp\"},\"Refs\":[],"
				+ "\"Content\":" + new BizEntityContentSerializer().Serialize(be) + "}");
		new PackageGenerateServiceImp().GeneratePackage(project.toString());
		Path apps = MetadataTestData.ROOT.resolve("runtime/metadata/apps");
		Files.createDirectories(apps);
		// REPLACE_EXISTING lets a rerun overwrite the package copied by an earlier run.
		Files.copy(project.resolve("bin/Test.CmpBillPkg.mdpkg"), apps.resolve("Test.CmpBillPkg.mdpkg"), StandardCopyOption.REPLACE_EXISTING);
		rtService.loadAllMetadata();
	}

	private static void write(Path path, String text) throws Exception {
		// Parent directories are created first because Files.write does not create them.
		Files.createDirectories(path.getParent());
		Files.write(path, text.getBytes(StandardCharsets.UTF_8));
	}
}
