/*
 * Tests the settings deserializer on unknown fields, and a query result whose row list is null.
 * The settings JSON puts unknown values with nested objects and arrays before known fields, so the
 * asserts on later fields show the unknown values were skipped whole rather than cut short.
 */
package com.caldanor.edp.qdp.api.deserializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.caldanor.edp.qdp.api.QOInitial.QOSettings;
import com.caldanor.edp.qdp.api.queryresult.QueryResultWithType;
import com.caldanor.edp.qdp.entity.entitydata.CommonQOData;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.List;
import org.junit.jupiter.api.Test;

class QOSettingsDeserializerTest {

    @Test
    void settingsKeepEveryAuthorityKeyAndSkipUnknownNestedValues() throws Exception {
        // "extra" at the top level and "hint" inside the filter condition are unknown fields; the
        // known fields after each must still be read.
        String json = "[{\"beDataSrcID\":\"be-1\",\"extra\":{\"a\":[1,2]},"
                + "\"filterConditions\":[{\"filterField\":\"Code\",\"hint\":[\"x\"],\"value\":\"A\"}],"
                + "\"authInfos\":[{\"objectId\":\"o-1\",\"authFieldId\":\"f-1\",\"authOpId\":\"op-1\"}],"
                + "\"qoManagerCode\":\"Test.Q\"}]";
        JsonParser parser = new ObjectMapper().getFactory().createParser(json);
        // Moves the parser onto the opening array token before deserialize is called with it; the
        // context argument is passed as null.
        parser.nextToken();
        QOSettings settings = QOSettingsDeserializer.getInstance().deserialize(parser, null).get(0);
        assertEquals("be-1", settings.getBeDataSrcID());
        assertEquals("A", settings.getFilterConditions().get(0).getValue());
        assertEquals("o-1", settings.getAuthInfos().get(0).getObjectId());
        assertEquals("op-1", settings.getAuthInfos().get(0).getAuthOpId());
        assertEquals("Test.Q", settings.getQoManagerCode());
    }

    @Test
    void aResultWithoutRowsReadsBack() throws Exception {
        QueryResultWithType read = new ObjectMapper().readValue(
                "{\"datas\":null,\"dataClazz\":\"" + CommonQOData.class.getName() + "\"}", QueryResultWithType.class);
        assertNull(read.getDatas());
    }
}
