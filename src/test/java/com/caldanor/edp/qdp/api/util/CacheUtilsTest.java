/*
 * Saves one query row under a query code and instance id through CacheUtils, reads it back with
 * its typed value, then removes it and checks that the cache is empty for that key.
 */
package com.caldanor.edp.qdp.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.queryresult.QueryResultWithType;
import com.caldanor.edp.qdp.entity.entitydata.CommonQOData;
import java.math.BigDecimal;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class CacheUtilsTest {

    @Test
    void queryRowsAreServedFromTheLayeredCacheUnderTheirPropertyNames() {
        CommonQOData row = new CommonQOData();
        row.setValue("OrderNo", "A-1");
        // The "&&decimal" suffix on the property name makes the read return the value under
        // "Amount" as a BigDecimal rather than the stored string.
        row.setValue("Amount&&decimal", "12.50");
        CacheUtils.saveQueryData("Test.OrderQuery", "inst-1", null, new QueryResultWithType(CommonQOData.class, List.of(row)));

        List<IQOData> cached = CacheUtils.getQueryData("Test.OrderQuery", "inst-1");
        assertEquals(1, cached.size());
        assertEquals("A-1", cached.get(0).getValue("OrderNo"));
        // compareTo ignores scale, so 12.50 matches whatever scale the cached decimal has.
        assertEquals(0, new BigDecimal("12.50").compareTo((BigDecimal) cached.get(0).getValue("Amount")));

        // Removal reports true for an existing entry, and a later read yields an empty list rather
        // than null.
        assertTrue(CacheUtils.removeQueryData("Test.OrderQuery", "inst-1"));
        assertTrue(CacheUtils.getQueryData("Test.OrderQuery", "inst-1").isEmpty());
    }
}
