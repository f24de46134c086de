/*
 * Checks that an empty BillData and an empty BillSchema survive a ConvertToJson and LoadFromJson
 * round trip and come back with no main table.
 */
package com.caldanor.edp.aif.common.billkit;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class BillkitJsonTest {
    @Test
    void reloadsBillAndSchemaSavedWithoutAMainTable() {
        BillData bill = new BillData();
        bill.LoadFromJson(new BillData().ConvertToJson());
        assertNull(bill.getMainTable());
        BillSchema schema = new BillSchema();
        schema.LoadFromJson(new BillSchema().ConvertToJson());
        assertNull(schema.getMainTable());
    }
}
