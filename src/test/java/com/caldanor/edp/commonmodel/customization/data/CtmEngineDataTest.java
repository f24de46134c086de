/*
 * Saves a minimal entity as extension metadata and links it to a config id, then checks that the
 * customized root data and the customized serializer item deal only with its single customized
 * field.
 */
package com.caldanor.edp.commonmodel.customization.data;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.bizentity.gspbusinessentity.api.IGspBeExtendInfoService;
import com.caldanor.edp.bef.bizentity.gspbusinessentity.entity.GspBeExtendInfo;
import com.caldanor.edp.cef.api.RefObject;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.entity.CustomizationInfo;
import com.caldanor.edp.commonmodel.customization.data.serializer.CtmEngineSerializerItem;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataHeader;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.metadata.rtcustomization.api.DimensionExtendEntity;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import java.math.BigDecimal;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Customized engine data hold only the fields that customization added, and the customized
 * serializer item reads those fields as the entity's metadata, found through its config id,
 * declares them.
 */
@SpringBootTest(classes = EdpApplication.class)
class CtmEngineDataTest {
	@Autowired
	private CustomizationService customization;
	@Autowired
	private IGspBeExtendInfoService extendInfos;

	@Test
	void customizedDataAndSerializerItemKeepToTheExtensionFields() throws Exception {
		// Code is a plain string field and Ext_Amount a customized decimal one; only the latter
		// should be visible to the customized classes.
		GspBusinessEntity be = new GspBusinessEntity();
		be.setID("be-ctm");
		be.setCode("CtmOrder");
		GspBizEntityObject order = new GspBizEntityObject();
		order.setID("ctm-order");
		order.setCode("CtmOrder");
		order.getContainElements().add(element("ctm-code", "Code", GspElementDataType.String, false));
		order.getContainElements().add(element("ctm-ext", "Ext_Amount", GspElementDataType.Decimal, true));
		be.setMainObject(order);
		GspMetadata metadata = new GspMetadata();
		MetadataHeader header = new MetadataHeader();
		header.setId("be-ctm");
		header.setCode("CtmOrder");
		header.setType("GSPBusinessEntity");
		metadata.setHeader(header);
		metadata.setContent(be);
		DimensionExtendEntity entity = new DimensionExtendEntity();
		entity.setExtendMetadataEntity(metadata);
		customization.saveExtMetadataWithDimensions(entity);
		// The extend info links be-ctm to config id cfg.ctm, the id the serializer item is given
		// below.
		extendInfos.saveGspBeExtendInfos(Collections.singletonList(new GspBeExtendInfo("be-ctm", null, "cfg.ctm", null, null, null, null)));

		CtmEngineRootData data = new CtmEngineRootData(order);
		// Only the customized field is listed, and writing the plain Code field throws.
		assertEquals(Collections.singletonList("Ext_Amount"), data.getPropertyNames());
		assertThrows(RuntimeException.class, () -> data.setValue("Code", "SO-1"));

		CtmEngineSerializerItem item = new CtmEngineSerializerItem("CtmOrder");
		item.setConfigId("cfg.ctm");
		// The name is passed in lower case; the item matches it to Ext_Amount, sets isProperty,
		// rewrites the name to the element's spelling and parses 12.5 as a BigDecimal because the
		// element is Decimal.
		RefObject<String> propName = new RefObject<>("ext_amount");
		RefObject<Boolean> isProperty = new RefObject<>(false);
		assertEquals(new BigDecimal("12.5"), item.readModifyPropertyValue(parser("12.5"), null, propName, isProperty));
		assertTrue(isProperty.argvalue);
		assertEquals("Ext_Amount", propName.argvalue);
		// Code exists on the node but is not customized, so isProperty comes back false.
		propName.argvalue = "code";
		item.readModifyPropertyValue(parser("\"SO-1\""), null, propName, isProperty);
		assertFalse(isProperty.argvalue);
	}

	/**
	 * The label id is set equal to the code, and the customized flag goes into a fresh
	 * CustomizationInfo.
	 */
	private static GspBizEntityElement element(String id, String code, GspElementDataType type, boolean customized) {
		GspBizEntityElement element = new GspBizEntityElement();
		element.setID(id);
		element.setCode(code);
		element.setLabelID(code);
		element.setMDataType(type);
		CustomizationInfo customizationInfo = new CustomizationInfo();
		customizationInfo.setCustomized(customized);
		element.setCustomizationInfo(customizationInfo);
		return element;
	}

	private static JsonParser parser(String json) throws Exception {
		JsonParser parser = new ObjectMapper().createParser(json);
		// Advances to the first token so the parser sits on the value when the item reads it.
		parser.nextToken();
		return parser;
	}
}
