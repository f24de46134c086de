/*
 * Jackson deserializer that turns a JSON increment for a value help config into a
 * HelpConfigIncrement. It reads the whole object as a tree and picks the increment kind from the
 * IncrementType text. Only the Added kind yields a result; other kinds, and a null or empty type
 * text, give null. For Added, the AddedDataType subtree is written back to a string and read again
 * as ValueHelpConfig with a fresh ObjectMapper.
 */
package com.caldanor.edp.formserver.viewmodel.json.increment;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.caldanor.edp.cef.designtime.api.increment.IncrementType;
import com.caldanor.edp.formserver.viewmodel.common.ValueHelpConfig;
import com.caldanor.edp.formserver.viewmodel.increment.entity.AddedHelpIncrement;
import com.caldanor.edp.formserver.viewmodel.increment.entity.HelpConfigIncrement;

import java.io.IOException;

public class HelpConfigIncrementDeserializer extends
        JsonDeserializer<HelpConfigIncrement> {

    @Override
    public HelpConfigIncrement deserialize(JsonParser jsonParser, DeserializationContext deserializationContext)
            throws IOException, JsonProcessingException {
        ObjectMapper mapper = new ObjectMapper();
        JsonNode node = mapper.readTree(jsonParser);
        // textValue returns null when the field is not a JSON string, and the next check treats
        // that like an empty type.
        String incrementTypeStr = node.get("IncrementType").textValue();
        if (incrementTypeStr == null || "".equals(incrementTypeStr))
            return null;
        // valueOf throws IllegalArgumentException if the text matches no IncrementType constant
        // exactly, for example when the case differs.
        IncrementType incrementType = IncrementType.valueOf(incrementTypeStr);
        switch (incrementType) {
            case Added:
                return readAddIncrementInfo(node);
            // Modify and any other kind are not read here, and the caller gets null.
            default:
                return null;
        }
    }

    private AddedHelpIncrement readAddIncrementInfo(JsonNode node) {
        AddedHelpIncrement addIncrement = new AddedHelpIncrement();
        readBaseAddedInfo(addIncrement, node);
        return addIncrement;
    }


    private void readBaseAddedInfo(AddedHelpIncrement addIncrement, JsonNode node) {
        // A missing AddedDataType leaves the increment without a help config instead of failing.
        JsonNode addVauleNode = node.get("AddedDataType");
        if (addVauleNode == null)
            return;
        ObjectMapper mapper = new ObjectMapper();
        SimpleModule helpModule = new SimpleModule();
        try {
            // Round-trips through a string so a plain ObjectMapper binds the subtree to
            // ValueHelpConfig with default settings. A bind failure surfaces as a RuntimeException
            // that wraps the IOException.
            addIncrement.setHelpConfig(mapper.readValue(mapper.writeValueAsString(addVauleNode), ValueHelpConfig.class));
        } catch (IOException e) {
            throw new RuntimeException("IGspCommonDataType反序列化失败", e);
        }
    }
}
