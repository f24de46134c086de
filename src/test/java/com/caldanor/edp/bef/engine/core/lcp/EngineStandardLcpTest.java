/*
 * Tests the engine's standard LCP on the BeTestData order entity. The first test covers several
 * steps: the element default, modify with a nested child change set, a save with nothing changed,
 * reading through a second LCP made by config id, a filtered, sorted and paged query with a total
 * count, and a multi-delete that also clears items. The second test reads, updates and deletes by
 * id when the ID element's label differs from its column. The third checks bracketed Or
 * conditions, typed comparison values and an unknown field. Each test opens a session and closes
 * it in finally.
 */
package com.caldanor.edp.bef.engine.core.lcp;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.lcp.ILcpFactory;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.lcp.LcpFactoryManagerUtils;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.ExpressRelationType;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.condition.SortType;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;

import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static com.caldanor.edp.bef.engine.core.lcp.BeTestData.condition;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

@SpringBootTest(classes = EdpApplication.class)
class EngineStandardLcpTest {
	@Autowired
	private DataSource dataSource;
	@Autowired
	private IDatabaseObjectDeployService dbos;
	@Autowired
	private CustomizationService customization;
	@Autowired
	private IBefSessionManager sessionManager;

	@Test
	void createsReadsQueriesAndDeletesRowsOfAnEntityFromItsMetadata() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		BeTestData.deploy(jdbc, dbos, customization);
		sessionManager.createSession();
		try {
			ILcpFactory factory = LcpFactoryManagerUtils.getBefLcpFactory();
			IStandardLcp lcp = factory.createLcpByBEId(BeTestData.BE_ID);
			assertInstanceOf(EngineStandardLcp.class, lcp);

			IEntityData order = lcp.retrieveDefault("so1");
			// Status comes from the element default "Draft" that BeTestData sets.
			assertEquals("Draft", order.getValue("Status"));
			ModifyChangeDetail change = new ModifyChangeDetail("so1");
			change.putItem("Code", "SO-1");
			change.putItem("Amount", new BigDecimal("12.50"));
			// The change names the row by id and sets fields without going through the data
			// object.
			lcp.modify(change);
			IEntityData item = lcp.retrieveDefaultChild(Collections.singletonList("Item"), Collections.singletonList("so1"));
			ModifyChangeDetail itemChange = new ModifyChangeDetail("so1");
			ModifyChangeDetail qty = new ModifyChangeDetail(item.getID());
			qty.putItem("Qty", 3);
			// The item change is nested under its parent's change, keyed by node code Item and the
			// new item's id.
			itemChange.addChildChangeSet("Item", qty);
			lcp.modify(itemChange);
			IEntityData second = lcp.retrieveDefault("so2");
			second.setValue("Code", "SO-2");
			lcp.save();
			assertEquals(1, jdbc.queryForObject("select count(*) from bef1_item where ParentID = 'so1' and Qty = 3", Integer.class));

			// a save with nothing changed writes nothing
			jdbc.update("update bef1_order set Code = 'outside' where ID = 'so2'");
			lcp.save();
			// The Code changed behind the LCP stays "outside", which shows the second save issued
			// no update for so2.
			assertEquals("outside", jdbc.queryForObject("select Code from bef1_order where ID = 'so2'", String.class));

			// This LCP is made by config id rather than BE id and reads the rows the first LCP
			// saved.
			IStandardLcp reader = factory.createLcp(BeTestData.CONFIG_ID);
			reader.cancel();
			IEntityData read = reader.retrieve("so1").getData();
			assertEquals("SO-1", read.getValue("Code"));
			// compareTo is used because BigDecimal.equals also compares scale, and the value read
			// back may have a different scale from 12.50.
			assertEquals(0, new BigDecimal("12.50").compareTo((BigDecimal) read.getValue("Amount")));
			assertEquals(3, read.getChilds().get("Item").getItem(item.getID()).getValue("Qty"));
			// An unknown id gives null data, not an exception.
			assertNull(reader.retrieve("unknown").getData());

			EntityFilter filter = new EntityFilter();
			filter.setFilterConditions(new ArrayList<>(Collections.singletonList(condition("Code", ExpressCompareType.LikeStartWith, "SO-"))));
			filter.setSortConditions(new ArrayList<>(Collections.singletonList(new SortCondition("Code", SortType.Desc))));
			filter.setIsUsePagination(true);
			filter.getPagination().setPageSize(1);
			// With Code descending, SO-2 sorts before SO-1. Page size 1 at index 1 returns so2, so
			// page indexes start at 1.
			filter.getPagination().setPageIndex(1);
			// Puts so2's Code back to SO-2 so that both rows match the "SO-" prefix.
			jdbc.update("update bef1_order set Code = 'SO-2' where ID = 'so2'");
			List<IEntityData> page = reader.query(filter);
			assertEquals(1, page.size());
			assertEquals("so2", page.get(0).getID());
			// The total count is written back into the filter's pagination: 2 matching rows,
			// although only one was returned.
			assertEquals(2, filter.getPagination().getTotalCount());

			reader.delete(Arrays.asList("so1", "so2"));
			reader.save();
			assertEquals(0, jdbc.queryForObject("select count(*) from bef1_order", Integer.class));
			// Deleting the orders also removed so1's item row.
			assertEquals(0, jdbc.queryForObject("select count(*) from bef1_item", Integer.class));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void readsARowByIdWhenTheIdPropertyIsNamedOtherThanItsColumn() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The "Lbl" part gives tables lbl1_order and lbl1_item and entity be-lblorder, kept apart
		// from the bef1 tables.
		BeTestData.deployOrder(jdbc, dbos, customization, "Lbl");
		GspBusinessEntity be = (GspBusinessEntity) customization.getMetadata("be-lblorder").getContent();
		// Only the ID element's label becomes OrderID; its column stays ID. The entity is then
		// stored again as metadata.
		be.getMainObject().getIDElement().setLabelID("OrderID");
		BeTestData.save(customization, be.getID(), be.getCode(), "Test.Lbl", "GSPBusinessEntity", be);
		// The row is inserted straight into the table, so the LCP must find it by id through the
		// column.
		jdbc.update("insert into lbl1_order (ID, Code) values ('l1', 'L-1')");
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId("be-lblorder");
			assertEquals("L-1", lcp.retrieve("l1").getData().getValue("Code"));
			ModifyChangeDetail change = new ModifyChangeDetail("l1");
			change.putItem("Code", "L-2");
			lcp.modify(change);
			lcp.save();
			assertEquals("L-2", jdbc.queryForObject("select Code from lbl1_order where ID = 'l1'", String.class));
			lcp.delete(Collections.singletonList("l1"));
			lcp.save();
			assertEquals(0, jdbc.queryForObject("select count(*) from lbl1_order", Integer.class));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}

	@Test
	void queryConditionsJoinWithBracketsAndOrAndTakeTypedValues() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		BeTestData.deploy(jdbc, dbos, customization);
		sessionManager.createSession();
		try {
			IStandardLcp lcp = LcpFactoryManagerUtils.getBefLcpFactory().createLcpByBEId(BeTestData.BE_ID);
			// Three rows: q1 (A, 5), q2 (B, 20) and q3 (null Code, 30).
			for (String[] row : new String[][] {{"q1", "A", "5"}, {"q2", "B", "20"}, {"q3", null, "30"}}) {
				IEntityData data = lcp.retrieveDefault(row[0]);
				data.setValue("Code", row[1]);
				data.setValue("Amount", new BigDecimal(row[2]));
			}
			lcp.save();

			// (Code In (A, B) Or Code Is Null) And Amount > 10
			FilterCondition in = condition("Code", ExpressCompareType.In, "A, B");
			// The left bracket opens before In, and Or joins it to Is Null, whose right bracket
			// closes the group. The Amount condition joins with the default relation, which the
			// result shows acts as And.
			in.setlBracketCount(1);
			in.setRelation(ExpressRelationType.Or);
			FilterCondition isNull = condition("Code", ExpressCompareType.Is, null);
			isNull.setRBracketCount(1);
			EntityFilter filter = new EntityFilter();
			// "10" is passed as text. If Amount were compared as a string, "5" would count as
			// greater than "10" and q1 would match. Only q2 and q3 match, so the value is compared
			// as a number.
			filter.setFilterConditions(new ArrayList<>(Arrays.asList(in, isNull, condition("Amount", ExpressCompareType.Greater, "10"))));
			List<IEntityData> rows = lcp.query(filter);
			assertEquals(Arrays.asList("q2", "q3"), rows.stream().map(IEntityData::getID).sorted().collect(Collectors.toList()));

			EntityFilter unknown = new EntityFilter();
			unknown.setFilterConditions(new ArrayList<>(Collections.singletonList(condition("Missing", ExpressCompareType.Equal, "x"))));
			// A field that is not on the entity makes the query throw instead of being ignored.
			assertThrows(RuntimeException.class, () -> lcp.query(unknown));
		} finally {
			sessionManager.closeCurrentSession();
		}
	}
}
