/*
 * Checks three LinqExt helpers on CommonQOData rows. First, grouping with averages, through both
 * groupBySelect and dynamicGroupBySelectByQryAllDataSrc. Second, sorting tree nodes by a
 * descending sort condition. Third, building a tree from path codes with a fixed length per level.
 * deptAmounts gives dept A the amounts 2 and 4, and dept B the amount 10.
 */
package com.caldanor.edp.qdp.spi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.condition.SortType;
import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.queryentity.TreeInfo;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.queryresult.IQODataTreeNode;
import com.caldanor.edp.qdp.api.queryresult.QODataTreeNode;
import com.caldanor.edp.qdp.entity.entitydata.CommonQOData;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class LinqExtTest {

    private static IQOData row(String field1, Object value1, String field2, Object value2) {
        IQOData data = new CommonQOData();
        data.setValue(field1, value1);
        data.setValue(field2, value2);
        return data;
    }

    private static List<IQOData> deptAmounts() {
        return List.of(row("dept", "A", "amount", new BigDecimal("2")), row("dept", "A", "amount", new BigDecimal("4")),
                row("dept", "B", "amount", new BigDecimal("10")));
    }

    @Test
    void groupAveragesDivideByEachGroupsOwnRowCount() {
        List<QOProperty> props = List.of(new QOProperty("Dept", "dept", "string", null, ""),
                new QOProperty("Amount", "amount", "decimal", null, "avg"));
        HashMap<String, String> indicators = new HashMap<>();
        indicators.put("amount", "avg");

        List<IQOData> grouped = LinqExt.groupBySelect(deptAmounts(), new String[]{"dept"}, indicators, props);
        // A gives (2+4)/2 = 3 and B gives 10/1 = 10; one shared row count of 3 would give 2 and
        // 3.33. BigDecimal.equals compares scale, so the results must be 3.00 and 10.00.
        assertEquals(List.of(new BigDecimal("3.00"), new BigDecimal("10.00")),
                grouped.stream().map(d -> d.getValue("amount")).collect(Collectors.toList()));

        // This route takes no indicator map, only the properties, and must give the same averages.
        List<IQOData> merged = LinqExt.dynamicGroupBySelectByQryAllDataSrc(deptAmounts(), new String[]{"dept"}, props);
        assertEquals(List.of(new BigDecimal("3.00"), new BigDecimal("10.00")),
                merged.stream().map(d -> d.getValue("amount")).collect(Collectors.toList()));
    }

    @Test
    void treeSortFollowsTheRequestedDirection() {
        List<IQODataTreeNode> nodes = new ArrayList<>();
        // Seq values are longs, so the expected List.of(3L, 2L, 1L) is equal to them element by
        // element.
        for (long n : new long[]{2, 3, 1}) {
            nodes.add(new QODataTreeNode(row("code", "c" + n, "seq", n)));
        }
        List<IQODataTreeNode> sorted = LinqExt.sortTreeList(nodes, List.of(new SortCondition("seq", SortType.Desc)));
        // Inserted as 2, 3, 1; descending order gives 3, 2, 1.
        assertEquals(List.of(3L, 2L, 1L), sorted.stream().map(n -> n.getData().getValue("seq")).collect(Collectors.toList()));
    }

    @Test
    void pathTreeKeepsARowWithoutPathAsRoot() {
        List<IQOData> rows = List.of(row("path", "0001", "name", "root"), row("path", "00010001", "name", "child"),
                row("path", null, "name", "loose"));
        // With 4 characters per level, "00010001" falls one level below "0001".
        List<IQODataTreeNode> roots = LinqExt.selectToTree(rows, new TreeInfo("path", 4, "isDetail", "treeLevel"), true);
        // The row with a null path stays a root after root, and child is nested rather than a
        // root.
        assertEquals(List.of("root", "loose"), roots.stream().map(n -> n.getData().getValue("name")).collect(Collectors.toList()));
        assertEquals("child", roots.get(0).getChildren().get(0).getData().getValue("name"));
    }
}
