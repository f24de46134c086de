/*
 * Checks that ReturnGroupSummaryConfProcessUnit spreads the group-summary dimensions over the
 * query entity and over one BE data source. The entity groups by every dimension. The source
 * groups and sorts only by the BE field that a dimension maps to. Region is mapped to a constant,
 * so it appears on the entity but not on the source.
 */
package com.caldanor.edp.qdp.spi.processunit.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.qdp.api.datasrc.BEQueryDataSrc;
import com.caldanor.edp.qdp.api.datasrc.FieldMapInfo;
import com.caldanor.edp.qdp.api.datasrc.MapType;
import com.caldanor.edp.qdp.api.queryentity.QOEntity;
import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.querymanager.GroupSummarySet;
import com.caldanor.edp.qdp.api.querymanager.QOManager;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class ReturnGroupSummaryConfProcessUnitTest {

    @Test
    void aSourceGroupsAndSortsOnlyByDimensionsMappedToItsFields() throws Exception {
        QOManager manager = new QOManager(null);
        QOEntity entity = new QOEntity("Orders", "Orders");
        for (String code : List.of("Code", "Region", "Amount")) {
            // Every property uses its code as its name too, with type "string"; types play no part
            // here.
            entity.getPropertys().put(code, new QOProperty(code, code, "string", null, null));
        }
        HashMap<String, Object> mapping = new HashMap<>();
        // Code maps to the BE field OrderCode, so the source's lists hold OrderCode, not Code.
        mapping.put("Code", new FieldMapInfo("OrderCode", MapType.Field, null, null));
        // A constant-value mapping gives the source no field to group by for Region.
        mapping.put("Region", new FieldMapInfo(null, MapType.ConstValue, "North", null));
        GspBusinessEntity be = new GspBusinessEntity();
        be.setCode("Order");
        be.setMainObject(new GspBizEntityObject());
        be.getMainObject().setCode("Order");
        BEQueryDataSrc source = new BEQueryDataSrc("be", "Order", "Order", be, mapping);
        GroupSummarySet set = new GroupSummarySet();
        // Dimensions are given as one comma-separated string.
        set.setDimensions("Code,Region");
        // Amount is a sum indicator, not a dimension, so it is in no grouping list.
        set.getIndicators().put("Amount", "sum");
        manager.getQueryContext().setQoEntity(entity);
        manager.getQueryContext().setGroupSummarySet(set);
        manager.getQueryContext().getQueryDataSrcs().add(source);

        new ReturnGroupSummaryConfProcessUnit(manager).executeAction();
        // The entity keeps the dimension order of the string: Code, then Region.
        assertEquals(List.of("Code", "Region"), entity.getGroupbyFields());
        assertEquals(List.of("OrderCode"), source.getGroupbyFields());
        // The sort conditions follow the source's group fields, giving one sort on OrderCode.
        assertEquals(List.of("OrderCode"), source.getSortConditions().stream().map(SortCondition::getSortField).collect(Collectors.toList()));
    }
}
