/*
 * Checks, inside the full Spring Boot application, that evaluating an Express field mapping over
 * one data row throws QORuntimeException when the expression names a value the row does not hold.
 */
package com.caldanor.edp.qdp.spi.util;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.caldanor.edp.qdp.api.datasrc.FieldMapInfo;
import com.caldanor.edp.qdp.api.datasrc.MapType;
import com.caldanor.edp.qdp.api.exception.QORuntimeException;
import com.caldanor.edp.qdp.api.querymanager.QOManagerContext;
import com.caldanor.edp.qdp.api.queryentity.QOEntity;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.entity.entitydata.CommonQOData;
import java.util.HashMap;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class RuntimeExpressionEvaluatorTest {

    @Test
    void aFieldExpressionThatCannotBeEvaluatedFailsTheQuery() {
        QOManagerContext context = new QOManagerContext();
        // The context needs a parameter set, so the one from FilterConditionUtilsTest is reused;
        // the entity must carry this context before evaluation reads it.
        context.setParameters(new FilterConditionUtilsTest.Params());
        QOEntity entity = new QOEntity("OrderQuery", "Order query");
        entity.setQueryContext(context);
        IQOData row = new CommonQOData();
        row.setValue("amount", 10);
        // total is the field the Express mapping targets; it starts as null and has no value of
        // its own.
        row.setValue("total", null);
        HashMap<String, Object> fieldMaps = new HashMap<>();
        // rate is no field of the row
        fieldMaps.put("total", new FieldMapInfo(null, MapType.Express, null, "@R_amount * @R_rate"));

        // The mapping table is keyed by target field, so "total" gets the expression; @R_amount
        // has a value of 10 but @R_rate has nothing to bind to, and the whole call fails.
        assertThrows(QORuntimeException.class, () -> RuntimeExpressionEvaluator.evaluateExpress(entity, List.of(row), fieldMaps));
    }
}
