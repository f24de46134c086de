/*
 * Checks how BqlUtils.getFilterStr turns FilterCondition lists into BQL where text, and how
 * getParams lists parameter names. Expression values are evaluated over the query parameters. Null
 * comparisons render without a value. A quote inside a Like value is doubled. Whitespace is
 * collapsed before comparing, because only the tokens matter. Params is borrowed from
 * FilterConditionUtilsTest.
 */
package com.caldanor.edp.qdp.spi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.ExpressRelationType;
import com.caldanor.edp.cef.entity.condition.ExpressValueType;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.qdp.api.querymanager.QOManagerContext;
import com.caldanor.edp.qdp.api.queryentity.QOEntity;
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
        // @P_Min evaluates to 50. The expression "\"'\" + @P_Region + \"'\"" joins quotes around N
        // to give 'N'. The replaces drop spaces just inside the brackets.
        assertEquals("(QoOrder.Amount > 50 OR QoOrder.Region = 'N')", BqlUtils.getFilterStr(filters, params).replaceAll("\\s+", " ").replace("( ", "(").replace(" )", ")").trim());
    }

    @Test
    void nullTestsOfTheQueryEntityNeedNoValue() {
        QOManagerContext context = new QOManagerContext();
        // Empty parameters, since Is and IsNot take no value.
        context.setParameters(new FilterConditionUtilsTest.Params());
        QOEntity entity = new QOEntity("OrderQuery", "Order query");
        entity.setQueryContext(context);
        List<FilterCondition> filters = List.of(
                new FilterCondition(0, "QoOrder.Region", ExpressCompareType.Is, null, 0, ExpressRelationType.Or, ExpressValueType.Value),
                new FilterCondition(0, "QoOrder.Amount", ExpressCompareType.IsNot, null, 0, ExpressRelationType.Empty, ExpressValueType.Value));
        assertEquals("QoOrder.Region IS NULL OR QoOrder.Amount IS NOT NULL", BqlUtils.getFilterStr(filters, entity).replaceAll("\\s+", " ").trim());
    }

    @Test
    void aQuoteInALikeValueStaysInsideTheLiteral() {
        QOManagerContext context = new QOManagerContext();
        context.setParameters(new FilterConditionUtilsTest.Params());
        QOEntity entity = new QOEntity("OrderQuery", "Order query");
        entity.setQueryContext(context);
        List<FilterCondition> filters = List.of(
                new FilterCondition(0, "QoOrder.Customer", ExpressCompareType.Like, "O'Hara", 0, ExpressRelationType.Empty, ExpressValueType.Value));
        // O'Hara becomes O''Hara inside the literal, wrapped in % on both sides.
        assertEquals("QoOrder.Customer Like '%O''Hara%'", BqlUtils.getFilterStr(filters, entity).replaceAll("\\s+", " ").trim());
        // The overload that takes only the list gives the same text.
        assertEquals("QoOrder.Customer Like '%O''Hara%'", BqlUtils.getFilterStr(filters).replaceAll("\\s+", " ").trim());
    }

    @Test
    void parametersOfAnInListAreNamedWithoutItsPunctuation() {
        // Names come back in order of appearance, without the commas and parentheses of the IN
        // list.
        assertEquals(List.of("@P_A", "@P_B", "@P_C"),
                BqlUtils.getParams("SELECT QoOrder.Code FROM QoOrder WHERE QoOrder.Region IN (@P_A,@P_B) AND QoOrder.Amount > @P_C"));
    }
}
