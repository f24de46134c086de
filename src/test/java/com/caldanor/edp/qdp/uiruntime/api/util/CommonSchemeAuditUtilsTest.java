/*
 * Checks that CommonSchemeAuditUtils.queryAudit writes one GSPAudit row plus one linked
 * GSPAuditData row, filled from the current CAF context. The test sets the framework context's ids
 * before the call and clears them afterwards, then finds the row by its random description.
 */
package com.caldanor.edp.qdp.uiruntime.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.iec.edp.caf.boot.context.CAFContext;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class CommonSchemeAuditUtilsTest {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void queryAuditWritesOneRecordWithTheCurrentFunctionAndUser() {
        // The random UUID makes the description unique, so queryForMap matches only this run's
        // row; it throws if none or several match.
        String content = "schema saved " + UUID.randomUUID();
        // The func id is the text "null" and the app id is "app-qo"; the test expects functionId
        // to come out as "app-qo" in this case.
        CAFContext.current.getFrameworkContext().setFuncId("null");
        CAFContext.current.getFrameworkContext().setAppId("app-qo");
        try {
            CommonSchemeAuditUtils.queryAudit(content);
        } finally {
            // Cleared in finally so later tests on the same thread do not inherit these ids, even
            // when queryAudit throws.
            CAFContext.current.getFrameworkContext().setAppId(null);
            CAFContext.current.getFrameworkContext().setFuncId(null);
        }

        Map<String, Object> row = jdbcTemplate.queryForMap(
                "select id, functionId, userId, userName, eventId, type from GSPAudit where description = ?", content);
        assertEquals("app-qo", row.get("functionId"));
        assertEquals(CAFContext.current.getUserId(), row.get("userId"));
        assertEquals(CAFContext.current.getCurrentSession().getUserName(), row.get("userName"));
        assertEquals("Business_Query_SchemaOperation", row.get("eventId"));
        assertEquals("warning", row.get("type"));
        // Exactly one detail row must carry the audit row's id.
        assertEquals(1, jdbcTemplate.queryForObject(
                "select count(*) from GSPAuditData where auditId = ?", Integer.class, row.get("id")));
    }
}
