/*
 * Integration tests of the VO runtime customization service, run in the full application context
 * against a real database. Each test deploys its own data set through CustomizeTestData under a
 * distinct prefix (ctm1, ctm2, ctm3), so tables, ids and config ids do not collide between tests.
 * The first test checks that creating an extended VO also yields an extended BE and EAPI, all
 * readable under the CN/North dimensions. The other two tests go through extendWithField, which
 * extends the VO and adds one field. They then write and read that field through the extended BE's
 * LCP or through its repository. Each LCP use is bracketed by createSession and
 * closeCurrentSession.
 */
package com.caldanor.edp.customize.impl;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.bizentity.gspbusinessentity.api.IGspBeExtendInfoService;
import com.caldanor.edp.bef.engine.entity.EngineChildData;
import com.caldanor.edp.bef.engine.entity.EngineRootData;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.repository.repo.BaseRootRepository;
import com.caldanor.edp.customize.factory.RCRepositoryFactory;
import com.caldanor.edp.customize.service.CreateMetadataResponse;
import com.caldanor.edp.customize.service.VoRuntimeCustomizeService;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.sgf.api.entity.SgMetadata;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest(classes = EdpApplication.class)
class VoRuntimeCustomizeServiceImplTest {
	@Autowired
	private DataSource dataSource;
	@Autowired
	private IDatabaseObjectDeployService dbos;
	@Autowired
	private CustomizationService customization;
	@Autowired
	private VoRuntimeCustomizeService service;
	@Autowired
	private IGspBeExtendInfoService beExtendInfos;
	@Autowired
	private IBefSessionManager sessionManager;
	@Autowired
	private RCRepositoryFactory repositoryFactory;

	@Test
	void anExtendedVoAndItsBeAreSavedUnderTheDimensionsWithTheirEapi() {
		// deploy yields the data set whose voId, beId and eapiId the lookups below start from.
		CustomizeTestData data = new CustomizeTestData("ctm1").deploy(new JdbcTemplate(dataSource), dbos, customization);
		CreateMetadataResponse response = service.createExtendVo(data.voId, "Ctm1Ext", "Extended order", "Test.Customize", CustomizeTestData.dimensions());

		// The extension is found by the base VO id plus the dimension values CN and North, and the
		// assertion expects the header to carry the extension's id from the response.
		GspMetadata extendVo = customization.getMetadataWithDimensions(data.voId, null, "CN", "North");
		assertEquals(response.getExtendVoId(), extendVo.getHeader().getId());
		GspViewModel vo = (GspViewModel) extendVo.getContent();
		assertEquals("Ctm1Ext", vo.getCode());
		// The extended VO's main object must be marked as a reference.
		assertTrue(vo.getMainObject().getIsRef());
		GspMetadata extendBe = customization.getMetadataWithDimensions(data.beId, null, "CN", "North");
		// The extended VO must map onto the extended BE found under the same dimensions, whose
		// code is the VO code with "be" appended, e.g. Ctm1Ext gives Ctm1Extbe.
		assertEquals(vo.getMapping().getTargetMetadataId(), extendBe.getHeader().getId());
		assertEquals("Ctm1Extbe", ((GspBusinessEntity) extendBe.getContent()).getCode());
		// The BE extend info registered for the base config id cfg.ctm1 must point at the extended
		// BE.
		assertEquals(extendBe.getHeader().getId(), beExtendInfos.getBeExtendInfoByConfigId("cfg.ctm1").getId());

		GspMetadata eapi = customization.getMetadataWithDimensions(data.eapiId, null, "CN", "North");
		assertEquals(response.getExtendEapiId(), eapi.getHeader().getId());
		assertEquals(response.getExtendVoId(), ((SgMetadata) eapi.getContent()).getResourceId());
		// The expected URL ends in the extended VO code in lower case: Ctm1Ext becomes ctm1ext.
		assertEquals("/api/test/v1.0/ctm1ext", response.getUrl());
	}

	@Test
	void aFieldAddedToAnExtendedVoIsStoredAndReadThroughItsBe() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// extendWithField returns the id of the extended BE, which the LCPs below are created
		// from.
		String extendBeId = extendWithField(new CustomizeTestData("ctm2").deploy(jdbc, dbos, customization), "Priority", GspElementDataType.Integer);

		// LCP calls need a current session; closing it in finally keeps a failed save from leaving
		// a session open for the next test.
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(extendBeId);
			// retrieveDefault is given the id c2-1, and the query below expects a row with that ID
			// in ctm2_order after save.
			IEntityData order = lcp.retrieveDefault("c2-1");
			order.setValue("Code", "SO-1");
			order.setValue("Priority", 3);
			lcp.save();
		} finally {
			sessionManager.closeCurrentSession();
		}
		// The added field is stored as a Priority column of the base table ctm2_order.
		assertEquals(3, jdbc.queryForObject("select Priority from ctm2_order where ID = 'c2-1'", Integer.class));
		// A second session and a new LCP read the value back outside the session that wrote it.
		sessionManager.createSession();
		try {
			IStandardLcp reader = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(extendBeId);
			assertEquals(3, reader.retrieve("c2-1").getData().getValue("Priority"));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void theRepositoryOfAnExtendedBeReadsAndWritesItsExtensionColumns() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		CustomizeTestData data = new CustomizeTestData("ctm3").deploy(jdbc, dbos, customization);
		String extendBeId = extendWithField(data, "Remark", GspElementDataType.String);
		// the engine learns the config id of a BE that is no runtime metadata as it loads it; an extension's LCP leaves it to the base
		LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(data.beId);
		LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(extendBeId);
		GspBusinessEntity be = (GspBusinessEntity) customization.getMetadata(extendBeId).getContent();
		// The cast gives the save and retrieve methods that take change details and ids.
		BaseRootRepository repository = (BaseRootRepository) repositoryFactory.createRepository(extendBeId);

		// The root data is shaped by the extended BE's main object, so it has the Remark column
		// besides the base ones.
		EngineRootData order = new EngineRootData(be.getMainObject());
		order.setID("c3-1");
		order.setValue("Code", "SO-3");
		order.setValue("Remark", "urgent");
		// The first child object of the main object is taken as the item node; its data must carry
		// the root's id as ParentID.
		IGspCommonObject itemNode = be.getMainObject().getContainChildObjects().get(0);
		EngineChildData item = new EngineChildData(itemNode);
		item.setID("c3-1-1");
		item.setParentID("c3-1");
		// The child list goes under the code Item, the same key getChilds reads it back by.
		order.mergeChildData("Item", new ArrayList<>(Collections.singletonList(item)));
		// An AddChangeDetail inserts the root together with its item in one save.
		repository.save(new AddChangeDetail(order));
		assertEquals("urgent", jdbc.queryForObject("select Remark from ctm3_order where ID = 'c3-1'", String.class));

		// The first change touches only the extension column; the next mixes a base column with
		// it, so both cases are written.
		ModifyChangeDetail change = new ModifyChangeDetail("c3-1");
		change.putItem("Remark", "later");
		repository.save(change);
		change = new ModifyChangeDetail("c3-1");
		change.putItem("Code", "SO-4");
		change.putItem("Remark", "done");
		repository.save(change);
		ModifyChangeDetail unknown = new ModifyChangeDetail("c3-1");
		unknown.putItem("Missing", "x");
		// A change naming an unknown field must fail, and its message must name the field.
		assertTrue(assertThrows(RuntimeException.class, () -> repository.save(unknown)).getMessage().contains("Missing"));
		// The read must show the last change: Remark done, Code SO-4, and the item still tied to
		// c3-1.
		IEntityData read = repository.retrieve("c3-1");
		assertEquals("done", read.getValue("Remark"));
		assertEquals("SO-4", read.getValue("Code"));
		assertEquals("c3-1", read.getChilds().get("Item").getItem("c3-1-1").getValue("ParentID"));
	}

	/** Extends the test VO under the dimensions and adds a field to its order; the id of the extended BE. */
	private String extendWithField(CustomizeTestData data, String code, GspElementDataType type) {
		// The extended VO code is the prefix plus Ext, e.g. ctm2Ext.
		CreateMetadataResponse response = service.createExtendVo(data.voId, data.prefix + "Ext", "Extended order", "Test.Customize", CustomizeTestData.dimensions());
		service.createElement(response.getExtendVoId(), "Head", CustomizeTestData.newField(code, type), CustomizeTestData.dimensions());
		GspViewModel vo = (GspViewModel) customization.getMetadata(response.getExtendVoId()).getContent();
		// The added field is expected at index 2 of the main object's elements.
		GspViewModelElement field = (GspViewModelElement) vo.getMainObject().getContainElements().get(2);
		assertEquals(code, field.getCode());
		assertTrue(field.getCustomizationInfo().isCustomized());
		// The field must map to the same BE as the VO itself, which is the extended BE id
		// returned.
		assertEquals(vo.getMapping().getTargetMetadataId(), field.getMapping().getTargetMetadataId());
		return vo.getMapping().getTargetMetadataId();
	}
}
