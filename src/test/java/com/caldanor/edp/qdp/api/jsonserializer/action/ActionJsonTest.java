/*
 * Checks that the JSON deserializer factory, given a parser on a validation action object, steps
 * over an unknown field whose value nests objects and arrays, and still reads the ID, Code and
 * ComponentId fields that come after it.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldanor.edp.qdp.api.action.QOVldAction;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

class ActionJsonTest {

    @Test
    void anActionSkipsAnUnknownNestedValueAndReadsTheFieldsAfterIt() throws Exception {
        JsonParser parser = new ObjectMapper().getFactory().createParser("{\"NodeType\":\"QOValidationCmpInfo\",\"ID\":\"v-1\","
                + "\"Extra\":{\"a\":[1,{\"b\":2}]},\"Code\":\"CheckAmount\",\"ComponentId\":\"cmp-check\"}");
        // A fresh parser has no current token, so this moves it onto the opening brace before the
        // deserializer reads the object.
        parser.nextToken();
        QOVldAction action = (QOVldAction) JsonConvertorFactory.getInstance().executeJsonDeSerializer(parser, null, null);
        assertEquals("v-1", action.getId());
        assertEquals("CheckAmount", action.getCode());
        assertEquals("cmp-check", action.getComponentId());
    }
}
