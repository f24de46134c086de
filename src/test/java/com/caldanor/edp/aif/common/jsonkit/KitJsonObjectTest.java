/*
 * Checks that a JSON object whose keys contain escape sequences is written back by ToJson exactly
 * as it was parsed.
 */
package com.caldanor.edp.aif.common.jsonkit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class KitJsonObjectTest {

    @Test
    void escapesQuotesAndBackslashesInKeys() {
        // The keys are a"b and c\d, so the test covers both an escaped quote and an escaped
        // backslash.
        String json = "{\"a\\\"b\":1,\"c\\\\d\":\"x\"}";
        assertEquals(json, KitJsonParser.ParseString(json).ToJson());
    }
}
