/*
 * Exercises the audit-config service in the full application context. It saves two configs that
 * share business type biz1, then reads them back by VO, by id, by business type and all together,
 * and checks that the nested item data survives storage. A second save of cfg1 with fewer items
 * checks that the stored items follow the config. Both configs are deleted in a finally block, and
 * the reads after that block check the deletion took effect.
 */
package com.caldanor.edp.bef.auditconfig.core;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.auditconfig.api.BefAuditConfigService;
import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfig;
import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfigItem;
import com.caldanor.edp.bef.auditconfig.entity.info.AuditFieldsInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.AuditMessageInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeEntityFieldsInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeFieldInfo;
import com.caldanor.edp.bef.auditconfig.entity.info.BeFieldsInfo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The service is the bean from the context EdpApplication starts, so its calls go to whatever
 * storage that context configures.
 */
@SpringBootTest(classes = EdpApplication.class)
class BefAuditConfigServiceTest {
	@Autowired
	private BefAuditConfigService service;

	@Test
	void savesReadsAndDeletesConfigsWithTheirItems() {
		// cfg1 targets vo1 with two items (it1, it2), and cfg2 targets vo2 with one item (it3).
		// Both use biz1, which is why the read by business type below counts 2.
		service.saveBefAuditConfigs(Arrays.asList(config("cfg1", "vo1", "biz1", "it1", "it2"), config("cfg2", "vo2", "biz1", "it3")));
		try {
			List<BefAuditConfig> byVo = service.getBefAuditConfigsByVoId("vo1");
			// Only cfg1 targets vo1, so exactly one config comes back, carrying both of its items.
			assertEquals(1, byVo.size());
			assertEquals(2, byVo.get(0).getConfigItems().size());
			BefAuditConfigItem item = service.getBefAuditConfig("cfg2").getConfigItems().get(0);
			assertEquals("Changed {Code}", item.getAuditMessage().getAuditMessage());
			// Walks the three nested maps the builder filled: BE id be1, then node Order, then
			// field label Code.
			BeFieldInfo field = item.getAuditFields().getAuditFields().get("be1").getEntityFieldsInfo().get("Order")
					.getBeFieldsInfo().get("Code");
			assertEquals("Order.Code", field.getFieldPath());
			assertEquals(2, service.getBefAuditConfigsByBizTypeId("biz1").size());
			// The check is at least two rather than exactly two, because the store may hold
			// configs other than these.
			assertTrue(service.getBefAuditConfigs().size() >= 2);

			// saving again with one item less leaves only the items the config holds
			service.saveBefAuditConfigs(Arrays.asList(config("cfg1", "vo1", "biz1", "it1")));
			// The count drops from 2 to 1, so a save replaces cfg1's item set instead of merging
			// new items into the stored ones.
			assertEquals(1, service.getBefAuditConfig("cfg1").getConfigItems().size());
		} finally {
			// Both deletes sit in finally, so a failed assertion still removes the configs. The
			// checks after the block run only if the body passed.
			service.deleteBefAuditConfig("cfg1");
			service.deleteBefAuditConfig("cfg2");
		}
		// A deleted or unknown id reads as null, not as an exception.
		assertNull(service.getBefAuditConfig("cfg1"));
		assertTrue(service.getBefAuditConfigsByBizTypeId("biz1").isEmpty());
	}

	/**
	 * Every item targets be1, carries the message "Changed {Code}" and audits one field, nested as
	 * BE id, then node code, then field label. Each map is set to a new HashMap before the put.
	 * Items go straight into getConfigItems(), so this relies on a new BefAuditConfig starting
	 * with a list.
	 */
	private static BefAuditConfig config(String id, String voId, String bizTypeId, String... itemIds) {
		BefAuditConfig config = new BefAuditConfig();
		config.setId(id);
		config.setTargetVoId(voId);
		config.setBizTypeId(bizTypeId);
		for (String itemId : itemIds) {
			BefAuditConfigItem item = new BefAuditConfigItem();
			item.setId(itemId);
			item.setTargetBeId("be1");
			AuditMessageInfo message = new AuditMessageInfo();
			message.setAuditMessage("Changed {Code}");
			item.setAuditMessage(message);
			BeFieldInfo field = new BeFieldInfo();
			field.setFieldLabelId("Code");
			field.setFieldPath("Order.Code");
			BeEntityFieldsInfo entityFields = new BeEntityFieldsInfo();
			entityFields.setBeNodeCode("Order");
			entityFields.setBeFieldsInfo(new HashMap<>());
			entityFields.getBeFieldsInfo().put("Code", field);
			BeFieldsInfo beFields = new BeFieldsInfo();
			beFields.setEntityFieldsInfo(new HashMap<>());
			beFields.getEntityFieldsInfo().put("Order", entityFields);
			AuditFieldsInfo fields = new AuditFieldsInfo();
			fields.setAuditFields(new HashMap<>());
			fields.getAuditFields().put("be1", beFields);
			item.setAuditFields(fields);
			config.getConfigItems().add(item);
		}
		return config;
	}
}
