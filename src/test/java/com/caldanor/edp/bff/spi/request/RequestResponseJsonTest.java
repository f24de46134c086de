/*
 * Tests the JSON convertors for VO requests and responses, using resource information written by
 * hand: OrderResInfo with its child ItemResInfo. Request and Response plug change deserializers
 * and serializers for the BffOrder node into the request and response convertors, and Jackson
 * calls them through a SimpleModule. The test reads a body with one Modify change and one Added
 * order and checks the typed values. It then writes a response carrying the Modify change and
 * reads that inner change back, which shows the round trip keeps Total and the nested Quantity.
 */
package com.caldanor.edp.bff.spi.request;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.bff.core.manager.VoTestData;
import com.caldanor.edp.bff.spi.BffChangeDeserConvertor;
import com.caldanor.edp.bff.spi.BffChangeSerConvertor;
import com.caldanor.edp.bff.spi.builtin.BffEntityResInfoImpl;
import com.caldanor.edp.bff.spi.builtin.BffModelResInfoImpl;
import com.caldanor.edp.bff.spi.changeset.AbstractBffChangeJsonDeserializer;
import com.caldanor.edp.bff.spi.changeset.AbstractBffChangeJsonSerializer;
import com.caldanor.edp.bff.spi.response.ResponseConvertor;
import com.caldanor.edp.cef.api.message.BizMessage;
import com.caldanor.edp.cef.api.message.MessageLevel;
import com.caldanor.edp.cef.api.request.RequestInfo;
import com.caldanor.edp.cef.api.response.ResponseInfo;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefModelResInfoImpl;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.math.BigDecimal;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The HTTP body of a VO request read into VO data and changes, and a response written back, through
 * the VO's resource information as generated code declares it.
 */
@SpringBootTest(classes = EdpApplication.class)
class RequestResponseJsonTest {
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

	/**
	 * Item's columns are the ID and an int Quantity, and the last constructor argument is the VO
	 * node id v-item that VoTestData deploys.
	 */
	static class ItemResInfo extends BffEntityResInfoImpl {
		ItemResInfo(CefModelResInfoImpl model) {
			super("Item", "Test.BffOrderVo.Item", model, "v-item");
		}

		@Override
		protected void initColumns() {
			addStringPropertyInfo("ID", false, false, 36);
			addIntPropertyInfo("Quantity", false);
		}
	}

	static class OrderResInfo extends BffEntityResInfoImpl {
		OrderResInfo(CefModelResInfoImpl model) {
			super("BffOrder", "Test.BffOrderVo.BffOrder", model, "v-order");
			// Registering the child here is what lets the convertors handle the items array inside
			// an order change as the Item node.
			addChildEntityResInfo(new ItemResInfo(model));
		}

		@Override
		protected void initColumns() {
			addStringPropertyInfo("ID", false, false, 36);
			addStringPropertyInfo("OrderNo", false, false, 36);
			// The length of 18 and precision of 2 are read back by the first assertions of the
			// test.
			addDecimalPropertyInfo("Total", false, 18, 2);
		}
	}

	/**
	 * Both convertors share one resource tree, so requests and responses use the same field names
	 * and types.
	 */
	private final OrderResInfo resInfo = new OrderResInfo(new BffModelResInfoImpl("bff", "res-bfforder", VoTestData.VO_ID, "Test.BffOrderVo"));

	private class Request extends RequestConvertor {
		@Override
		protected RequestInfo createRequsetInfo() {
			return new RequestInfo();
		}

		@Override
		protected AbstractBffChangeJsonDeserializer getJsonConverter() {
			// Changes are read starting at the root node BffOrder, using the shared resource tree.
			return new BffChangeDeserConvertor("BffOrder", true, VoTestData.VO_ID, resInfo);
		}

		@Override
		protected IFSManager createFsManager() {
			return factory.getFSManager(VoTestData.VO_ID);
		}
	}

	private class Response extends ResponseConvertor {
		@Override
		protected IFSManager createFsManager() {
			return factory.getFSManager(VoTestData.VO_ID);
		}

		@Override
		protected AbstractBffChangeJsonSerializer getJsonConverter() {
			return new BffChangeSerConvertor("BffOrder", true, VoTestData.VO_ID, resInfo);
		}
	}

	@Test
	void aRequestBodyIsReadIntoVoChangesAndAResponseWrittenBack() throws Exception {
		// The VO metadata is deployed because each convertor gets a manager for this VO from the
		// factory.
		VoTestData.deploy(new JdbcTemplate(dataSource), dbos, customization);
		sessionManager.createSession();
		try {
			assertEquals(18, resInfo.getEntityTypeInfo().getPropertyInfo("Total").getLength());
			assertEquals(2, resInfo.getEntityTypeInfo().getPropertyInfo("Total").getPrecision());
			// The first change modifies so1 and, nested under items, item i1. The second adds so2
			// with a plain item list instead of child changes.
			String body = "{\"dataChange\":["
					+ "{\"changeType\":\"Modify\",\"changeInfo\":{\"id\":\"so1\",\"total\":5.5,\"items\":["
					+ "{\"changeType\":\"Modify\",\"changeInfo\":{\"id\":\"i1\",\"quantity\":7}}]}},"
					+ "{\"changeType\":\"Added\",\"changeInfo\":{\"id\":\"so2\",\"orderNo\":\"SO-2\",\"items\":[{\"id\":\"i2\",\"quantity\":2}]}}]}";
			RequestInfo request = read(body);
			ModifyChangeDetail modify = (ModifyChangeDetail) request.getDataChange().get(0);
			// The JSON number 5.5 arrives as a BigDecimal under the VO name Total, with scale 1,
			// so equals holds.
			assertEquals(new BigDecimal("5.5"), modify.getPropertyChanges().get("Total"));
			// Child changes are grouped first by child node code, then by child id.
			assertEquals(7, ((ModifyChangeDetail) modify.getChildChanges().get("Item").get("i1")).getPropertyChanges().get("Quantity"));
			IEntityData added = ((AddChangeDetail) request.getDataChange().get(1)).getEntityData();
			assertEquals("SO-2", added.getValue("OrderNo"));
			assertEquals(2, added.getChilds().get("Item").getItem("i2").getValue("Quantity"));

			ResponseInfo response = new ResponseInfo();
			response.setReturnValue("done");
			// innerDataChange is keyed by root id, and its written form is fed back below as a
			// dataChange body.
			response.getInnerDataChange().put("so1", modify);
			BizMessage message = new BizMessage();
			message.setLevel(MessageLevel.Warning);
			message.setMessageFormat("checked");
			response.getMessage().add(message);
			ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule().addSerializer(ResponseInfo.class, new Response()));
			// The output is parsed again with a plain mapper so its fields can be inspected
			// without the custom serializer.
			JsonNode written = new ObjectMapper().readTree(mapper.writeValueAsString(response));
			assertEquals("done", written.get("returnValue").asText());
			assertEquals("Warning", written.get("message").get(0).get("level").asText());
			// Wrapping innerDataChange as dataChange shows that responses write changes in the
			// same format that requests read.
			RequestInfo again = read("{\"dataChange\":" + written.get("innerDataChange") + "}");
			ModifyChangeDetail readBack = (ModifyChangeDetail) again.getDataChange().get(0);
			assertEquals(new BigDecimal("5.5"), readBack.getPropertyChanges().get("Total"));
			assertEquals(7, ((ModifyChangeDetail) readBack.getChildChanges().get("Item").get("i1")).getPropertyChanges().get("Quantity"));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	private RequestInfo read(String body) throws Exception {
		// Each call builds a new mapper with Request registered as the RequestInfo deserializer.
		ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule().addDeserializer(RequestInfo.class, new Request()));
		return mapper.readValue(body, RequestInfo.class);
	}
}
