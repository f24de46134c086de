/*
 * Creates three biz bills for one biz type, two of them for the same form, and checks that the
 * form keeps one bill with the latest values while the biz type lists each form once.
 */
package com.caldanor.edp.customize.impl;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.customize.entity.GspBizBill;
import com.caldanor.edp.customize.service.GspBizBillService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

@SpringBootTest(classes = EdpApplication.class)
class BizBillServiceImplTest {
	@Autowired
	private DataSource dataSource;
	@Autowired
	private GspBizBillService bills;

	@Test
	void aBizBillIsKeptOncePerBizTypeAndForm() {
		// Rows from earlier runs are deleted so the form list holds only this run's forms.
		new JdbcTemplate(dataSource).update("delete from gspbizbill where bizTypeId = 'bt-1'");
		bills.createBizBill("bt-1", "bt-1-form-1", "eapi-1", "vo-1", "be-1", "{}");
		bills.createBizBill("bt-1", "bt-1-form-2", "eapi-2", "vo-2", "be-2", null);
		bills.createBizBill("bt-1", "bt-1-form-1", "eapi-3", "vo-3", "be-3", "{}");

		// The third call for bt-1-form-1 replaced the eapi and entity ids of the first.
		GspBizBill bill = bills.getGspBizBillByFormId("bt-1-form-1");
		assertNotNull(bill.getId());
		assertEquals("eapi-3", bill.getEapiId());
		assertEquals("be-3", bill.getBeId());
		List<?> forms = bills.getFormsByBizTypeId("bt-1");
		// Sorted by natural order so the check does not depend on the order the service returns
		// forms.
		forms.sort(null);
		assertEquals(Arrays.asList("bt-1-form-1", "bt-1-form-2"), forms);
	}
}
