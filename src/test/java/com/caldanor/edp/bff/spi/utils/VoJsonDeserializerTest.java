/*
 * Checks, through a one-method subclass, that VoJsonDeserializer.readEnum maps a quoted enum name
 * to its constant, and maps both the quoted text "null" and a bare JSON null to null.
 */
package com.caldanor.edp.bff.spi.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import java.time.DayOfWeek;
import org.junit.jupiter.api.Test;

class VoJsonDeserializerTest {

    static class DayDeserializer extends VoJsonDeserializer<DayOfWeek> {
        @Override
        public DayOfWeek deserialize(JsonParser p, DeserializationContext ctxt) {
            return readEnum(p, DayOfWeek.class);
        }
    }

    /**
     * Moves the parser onto its first token before deserializing. The context is passed as null,
     * which DayDeserializer never uses.
     */
    private static DayOfWeek read(String json) throws Exception {
        JsonParser parser = new JsonFactory().createParser(json);
        parser.nextToken();
        return new DayDeserializer().deserialize(parser, null);
    }

    // writeEnum writes a null enum as the text "null".
    @Test
    void readsAnEnumAndANullOne() throws Exception {
        assertEquals(DayOfWeek.MONDAY, read("\"MONDAY\""));
        assertNull(read("\"null\""));
        assertNull(read("null"));
    }
}
