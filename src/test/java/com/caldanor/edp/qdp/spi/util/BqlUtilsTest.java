package com.caldanor.edp.qdp.spi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.ExpressRelationType;
import com.caldanor.edp.cef.entity.condition.ExpressValueType;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class BqlUtilsTest {

    @Test
    void expressionValuesAreEvaluatedOverTheQueryParameters() {
        FilterConditionUtilsTest.Params params = new FilterConditionUtilsTest.Params();
        params.setValue("Min", 50);
        params.setValue("Region", "N");
        List<FilterCondition> filters = List.of(
                new FilterCondition(1, "QoOrder.Amount", ExpressCompareType.Greater, "@P_Min", 0, ExpressRelationType.Or, ExpressValueType.Expression),
                new FilterCondition(0, "QoOrder.Region", ExpressCompareType.Equal, "\"'\" + @P_Region + \"'\"", 1, ExpressRelationType.Empty, ExpressValueType.Expression));
        assertEquals("(QoOrder.Amount > 50 OR QoOrder.Region = 'N')", BqlUtils.getFilterStr(filters, params).replaceAll("\\s+", " ").replace("( ", "(").replace(" )", ")").trim());
    }
}
