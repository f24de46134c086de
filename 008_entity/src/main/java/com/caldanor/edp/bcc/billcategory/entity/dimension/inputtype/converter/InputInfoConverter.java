/*
 * Stores an AbstractInputInfo as JSON text in a database column and rebuilds the concrete
 * subclass, for both JPA and Jackson. Reading looks at the inputType field to choose between
 * EnumInputInfo and SmartHelpInputInfo. deserialize turns Jackson input back into text and reuses
 * convertToEntityAttribute, so both routes share the same checks and dispatch.
 */
package com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype.converter;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype.AbstractInputInfo;
import com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype.EnumInputInfo;
import com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype.InputType;
import com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype.SmartHelpInputInfo;
import com.caldanor.edp.bcc.billcategory.entity.json.JsonSerializerUtils;

import javax.persistence.AttributeConverter;

public class InputInfoConverter extends JsonDeserializer<AbstractInputInfo> implements AttributeConverter<AbstractInputInfo, String> {

    @Override
    public String convertToDatabaseColumn(AbstractInputInfo entity) {
        return JsonSerializerUtils.writeValueAsString(entity);
    }

    @Override
    public AbstractInputInfo convertToEntityAttribute(String s) {
        AbstractInputInfo result = null;

    // A null column, an empty string or the literal text null give a null attribute.
    if(s==null||s.isEmpty()||s.equals("null")) {
      return result;
    }
        JsonNode jsonNode = JsonSerializerUtils.readTree(s);
        // inputType must hold the constant name, for example "SmartHelpInput", not the code 1. A
        // missing key causes a NullPointerException, and an unknown name causes
        // IllegalArgumentException.
        InputType inputType = InputType.valueOf(jsonNode.get("inputType").textValue());
        switch (inputType) {
            case EnumInput:
                result = JsonSerializerUtils.readValue(s, EnumInputInfo.class);
                break;
            case SmartHelpInput:
                result = JsonSerializerUtils.readValue(s, SmartHelpInputInfo.class);
                break;
            // Both constants are handled, so this is reached only if InputType gains a constant
            // not listed above.
            default:
                throw new RuntimeException("自定义类型AbstractInputInfo暂不支持。");

        }

        return result;
    }

    @Override
    public AbstractInputInfo deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
        // Re-reading the subtree as text keeps one code path for parsing and type choice.
        String json = JsonSerializerUtils.readTree(jsonParser).toString();
        return convertToEntityAttribute(json);
    }
}
