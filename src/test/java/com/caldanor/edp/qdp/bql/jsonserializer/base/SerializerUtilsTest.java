/*
 * Checks that SerializerUtils.readPropertyValue_Integer reads an int from the parser's current
 * token and throws once the number is past the int range.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import org.junit.jupiter.api.Test;

class SerializerUtilsTest {

    private static JsonParser parserOn(String json) throws Exception {
        JsonParser parser = new JsonFactory().createParser(json);
        // Moves onto the first token, because the reader is handed a parser already on the value.
        parser.nextToken();
        return parser;
    }

    @Test
    void readsAnIntAndFailsOnOneBeyondTheIntRange() throws Exception {
        assertEquals(42, SerializerUtils.readPropertyValue_Integer(parserOn("42")));
        // 3000000000 is above 2147483647, so it fits only in a long.
        assertThrows(RuntimeException.class, () -> SerializerUtils.readPropertyValue_Integer(parserOn("3000000000")));
    }
}
