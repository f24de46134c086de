/*
 * Checks how GroupSubtotalProcessUnit adds subtotal rows into the query data. The two subtotal
 * helpers build an Orders entity with Code, Kind and a summed Amount, one subtotal set per field
 * list. They then run the unit and flatten getAllData into "code amount" strings. A row flagged
 * "4" in qdp_data_flag is shown as "4" in place of its code. A separate test covers an Amount that
 * has no format type.
 */
package com.caldanor.edp.qdp.spi.processunit.memresultprocess;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldanor.edp.qdp.api.queryentity.QOEntity;
import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryentity.SubtotalSet;
import com.caldanor.edp.qdp.api.querymanager.QOManager;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.entity.entitydata.CommonQOData;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class GroupSubtotalProcessUnitTest {

    @Test
    void eachGroupGetsItsOwnSubtotalRow() throws Exception {
        // a single row is a group of its own
        assertEquals(List.of("A 5", "4 5"), subtotal(row("A", "B1", "5")));
        // "A"+"B1" and "AB"+"1" read alike when joined, yet are two groups
        assertEquals(List.of("A 5", "4 5", "AB 7", "4 7"), subtotal(row("A", "B1", "5"), row("AB", "1", "7")));
    }

    @Test
    void aLaterSetSumsOnlyTheDetailRows() throws Exception {
        // the Code subtotals of the first set are not summed again by the Kind set
        assertEquals(List.of("4 12", "4 3", "A 5", "B 3", "4 8", "A 7", "4 7"),
                subtotal(List.of(List.of("Code"), List.of("Kind")), row("A", "K1", "5"), row("A", "K2", "7"), row("B", "K1", "3")));
    }

    @Test
    void anAmountWithNoFormatTypeIsSubtotalled() throws Exception {
        QOManager manager = new QOManager(null);
        QOEntity entity = new QOEntity("Orders", "Orders");
        entity.getPropertys().put("Code", new QOProperty("Code", "Code", "string", null, null));
        QOProperty amount = new QOProperty("Amount", "Amount", "decimal", null, null);
        amount.setGroupAggregationFunction("sum");
        entity.getPropertys().put("Amount", amount);
        SubtotalSet set = new SubtotalSet();
        set.getFields().add("Code");
        entity.getSubtotalSets().add(set);
        manager.getQueryContext().setQoEntity(entity);
        // A mutable list, because the unit inserts subtotal rows into it.
        manager.getQueryContext().setAllData(new ArrayList<>(List.of(row("A", "K1", "5"), row("A", "K2", "7"))));

        new GroupSubtotalProcessUnit(manager).executeAction();
        // After the two detail rows, index 2 holds the subtotal 5+7=12.
        assertEquals("12", manager.getQueryContext().getAllData().get(2).getValue("Amount").toString());
    }

    /** Runs the unit with subtotals of Amount by Code and Kind; each row reads as its Code (or flag) and Amount. */
    private static List<String> subtotal(IQOData... rows) throws Exception {
        return subtotal(List.of(List.of("Code", "Kind")), rows);
    }

    /** Runs the unit with one subtotal set of Amount per list of fields. */
    private static List<String> subtotal(List<List<String>> sets, IQOData... rows) throws Exception {
        QOManager manager = new QOManager(null);
        QOEntity entity = new QOEntity("Orders", "Orders");
        entity.getPropertys().put("Code", new QOProperty("Code", "Code", "string", null, null));
        entity.getPropertys().put("Kind", new QOProperty("Kind", "Kind", "string", null, null));
        QOProperty amount = new QOProperty("Amount", "Amount", "decimal", null, null);
        amount.setGroupAggregationFunction("sum");
        // The helper sets a format type; anAmountWithNoFormatTypeIsSubtotalled leaves it unset.
        amount.setFormatType("number");
        entity.getPropertys().put("Amount", amount);
        for (List<String> fields : sets) {
            SubtotalSet set = new SubtotalSet();
            set.getFields().addAll(fields);
            entity.getSubtotalSets().add(set);
        }
        manager.getQueryContext().setQoEntity(entity);
        // Copied into an ArrayList, because the list from Arrays.asList has a fixed size and the
        // unit adds rows.
        manager.getQueryContext().setAllData(new ArrayList<>(Arrays.asList(rows)));

        new GroupSubtotalProcessUnit(manager).executeAction();
        return manager.getQueryContext().getAllData().stream()
                .map(r -> ("4".equals(r.getValue("qdp_data_flag")) ? "4" : r.getValue("Code")) + " " + r.getValue("Amount"))
                .collect(Collectors.toList());
    }

    private static IQOData row(String code, String kind, String amount) {
        CommonQOData row = new CommonQOData();
        row.setValue("Code", code);
        row.setValue("Kind", kind);
        // Amounts are BigDecimals parsed from strings, so "5" prints back as 5.
        row.setValue("Amount", new BigDecimal(amount));
        return row;
    }
}
