/*
 * Integration tests for the attachment components of a business entity whose Attach field is a
 * unit of the attachment-info type. Each test deploys its own entity, uploads temporary documents
 * through the form document storage service and opens a session that is closed in finally. Rows
 * get their attachments either through the batch-upload and update manager actions or by setting
 * the attachment ID by hand. The save determination, the cancel determination or its adaptor is
 * then run against a hand-built action context. The outcome is read from the mode column of
 * dfsdocument: Formal after a save determination, null after a cancel or a clear.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.core.be.BEManager;
import com.caldanor.edp.bef.core.lcp.StandardLcp;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.entity.AttachmentInfoConfigNames;
import com.caldanor.edp.common.commonudt.udt.attachmentinfo.attachmentinfo.entity.IAttachmentInfo;
import com.caldanor.edp.common.component.ComponentBeTestData;
import com.caldanor.edp.common.component.attachment.AttachInfo;
import com.caldanor.edp.common.component.attachment.BatchUploadAttachmentMgrAction;
import com.caldanor.edp.common.component.attachment.CmpFormDocStorageService;
import com.caldanor.edp.common.component.attachment.UpdateAttachmentMgrAction;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.svc.document.storage.entity.GspDocOperatingModes;
import com.caldanor.edp.svc.document.storage.entity.GspFormDocInfo;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.caldanor.edp.common.component.ComponentBeTestData.field;
import static com.caldanor.edp.common.component.ComponentBeTestData.udt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest(classes = EdpApplication.class)
class AttachmentComponentsTest {
	@Autowired
	private DataSource dataSource;
	@Autowired
	private IDatabaseObjectDeployService dbos;
	@Autowired
	private CustomizationService customization;
	@Autowired
	private IBefSessionManager sessionManager;

	@Test
	void uploadedFilesGetRowsAndTheirSaveCommitsOneAndTheCancelDropsTheOther() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The entity is built with one unit field, Attach, of the attachment-info config, made
		// from a text field named AttachmentInfo.
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpAttach",
				udt("Attach", AttachmentInfoConfigNames.ConfigId, field("AttachmentInfo", GspElementDataType.Text)));
		// Both documents are uploaded in Temp mode before the session opens; one will be made
		// formal and the other cancelled.
		String committed = upload();
		String cancelled = upload();
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(be.getID());
			AttachInfo info = new AttachInfo();
			info.setAttachmentIds(List.of(committed, cancelled));
			info.setNodeCodes(new ArrayList<>());
			info.setHiretryIds(new ArrayList<>());
			// The action needs the BEManager behind the LCP, hence the casts to StandardLcp and
			// BEManager; Attach names the field that receives each attachment.
			BatchUploadAttachmentMgrAction batch = new BatchUploadAttachmentMgrAction((BEManager) ((StandardLcp) lcp).getBEManager(), info, "Attach");
			// With empty node-code and hiretry-ID lists, the batch action is expected to create
			// one new row per attachment ID, as the size check of 2 shows.
			batch.execute();
			assertEquals(2, batch.getResult().size());
			// The loop does not rely on the order of the result; each row is matched by its
			// attachment ID to choose which determination runs on it.
			for (IEntityData row : batch.getResult()) {
				IAttachmentInfo attachment = (IAttachmentInfo) row.getValue("Attach");
				assertEquals("a.txt", attachment.getFileName());
				if (committed.equals(attachment.getAttachmentId())) {
					// Each determination is built from an action context for the row and an add
					// change, as if the row were being inserted.
					new AttachmentBeforSaveDetermination(ComponentBeTestData.actionContext(lcp, be, row), new AddChangeDetail(row)).execute();
				} else {
					new CancelAttachmentTempDeter(ComponentBeTestData.actionContext(lcp, be, row), new AddChangeDetail(row)).execute();
				}
			}
			// Checked before lcp.save, so these results come from the determinations alone.
			assertEquals("Formal", mode(jdbc, committed));
			assertNull(mode(jdbc, cancelled));
			lcp.save();

			// The first result row, now saved, is given a third uploaded document, and the
			// hiretry-ID list names that row as the one to update.
			String rowId = batch.getResult().get(0).getID();
			String updated = upload();
			info.setAttachmentId(updated);
			info.setHiretryIds(List.of(rowId));
			new UpdateAttachmentMgrAction((BEManager) ((StandardLcp) lcp).getBEManager(), info, "Attach").execute();
			lcp.save();
			// The row is read back after save, using the retrieve parameter from
			// ComponentBeTestData.fromRepository.
			IAttachmentInfo saved = (IAttachmentInfo) lcp.retrieve(rowId, ComponentBeTestData.fromRepository()).getData().getValue("Attach");
			assertEquals(updated, saved.getAttachmentId());
			assertEquals("a.txt", saved.getFileName());
			// The file name and size come from the upload helper: a.txt holding the 4 UTF-8 bytes
			// of "text", so the size is 4.
			assertEquals(4, saved.getFileSize().intValue());
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void clearingASavedAttachmentRemovesItsDocument() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpAttachClear",
				udt("Attach", AttachmentInfoConfigNames.ConfigId, field("AttachmentInfo", GspElementDataType.Text)));
		String doc = upload();
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(be.getID());
			// retrieveDefault gives a new row whose Attach unit receives the uploaded document ID,
			// and the save determination with an add change makes the document Formal.
			IEntityData original = lcp.retrieveDefault();
			((IAttachmentInfo) original.getValue("Attach")).setAttachmentId(doc);
			new AttachmentBeforSaveDetermination(ComponentBeTestData.actionContext(lcp, be, original), new AddChangeDetail(original)).execute();
			assertEquals("Formal", mode(jdbc, doc));

			// A copy of the row with the ID cleared stands for the current data, while original
			// stays as the previous data in the context.
			IEntityData row = (IEntityData) original.copy();
			((IAttachmentInfo) row.getValue("Attach")).setAttachmentId(null);
			// The change mirrors the cleared ID: a value-object modify detail with AttachmentId
			// set to null, nested under Attach in a modify change for the row.
			ValueObjModifyChangeDetail cleared = new ValueObjModifyChangeDetail();
			cleared.getPropertyChanges().put("AttachmentId", null);
			ModifyChangeDetail change = new ModifyChangeDetail(row.getID());
			change.getPropertyChanges().put("Attach", cleared);
			// With current data, original data and change all supplied, the determination sees the
			// attachment go from doc to null, and no mode is expected afterwards.
			new AttachmentBeforSaveDetermination(ComponentBeTestData.actionContext(lcp, be, row, original, change), change).execute();
			assertNull(mode(jdbc, doc));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void theCancelAdaptorCancelsTheTemporaryAttachmentOfAnAddedRow() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		GspBusinessEntity be = ComponentBeTestData.deploy(jdbc, dbos, customization, "CmpAttachCancel",
				udt("Attach", AttachmentInfoConfigNames.ConfigId, field("AttachmentInfo", GspElementDataType.Text)));
		String doc = upload();
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(be.getID());
			IEntityData row = lcp.retrieveDefault();
			((IAttachmentInfo) row.getValue("Attach")).setAttachmentId(doc);
			AddChangeDetail change = new AddChangeDetail(row);
			// canExecute is asserted for an add change before execute takes the context and that
			// same change.
			CancelAttachmentTempDeterAdaptor adaptor = new CancelAttachmentTempDeterAdaptor();
			assertTrue(adaptor.canExecute(change));
			adaptor.execute(ComponentBeTestData.actionContext(lcp, be, row), change);
			assertNull(mode(jdbc, doc));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	/**
	 * Uploads a 4-byte a.txt in Temp mode under a random metadata ID and returns that ID, which
	 * the tests also use as the dfsdocument id in mode.
	 */
	private static String upload() {
		GspFormDocInfo doc = new GspFormDocInfo();
		doc.setMetadataId(UUID.randomUUID().toString());
		doc.setFileName("a.txt");
		doc.setFileContent("text".getBytes(StandardCharsets.UTF_8));
		CmpFormDocStorageService.get().uploadDoc("form1", doc, GspDocOperatingModes.Temp, "root1");
		return doc.getMetadataId();
	}

	private static String mode(JdbcTemplate jdbc, String id) {
		// Yields the mode of the document row, or null when the query finds no row, so null covers
		// both a missing row and a null mode.
		return jdbc.query("select mode from dfsdocument where id = ?", rs -> rs.next() ? rs.getString(1) : null, id);
	}
}
