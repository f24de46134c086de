/*
 * Stores a DimensionItemInfo as JSON text in a database column and rebuilds the right subclass
 * when reading it back. It serves both JPA, as an AttributeConverter, and Jackson, as a
 * deserializer. Reading looks at the itemType field to pick the class. deserialize turns Jackson
 * input back into text and sends it through convertToEntityAttribute, so both routes share one
 * type dispatch.
 */
package com.caldanor.edp.bcc.billcategory.entity.dimension.converter;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.bcc.billcategory.entity.dimension.item.BizTypePropItemInfo;
import com.caldanor.edp.bcc.billcategory.entity.dimension.item.DimensionItemInfo;
import com.caldanor.edp.bcc.billcategory.entity.dimension.item.DimensionItemType;
import com.caldanor.edp.bcc.billcategory.entity.dimension.item.EntityPropertyItemInfo;
import com.caldanor.edp.bcc.billcategory.entity.json.JsonSerializerUtils;

import javax.persistence.AttributeConverter;

public class DimensionItemInfoConverter extends JsonDeserializer<DimensionItemInfo> implements AttributeConverter<DimensionItemInfo, String> {

    @Override
    public String convertToDatabaseColumn(DimensionItemInfo entity) {
        return JsonSerializerUtils.writeValueAsString(entity);
    }

    @Override
    public DimensionItemInfo convertToEntityAttribute(String s) {
        DimensionItemInfo result = null;
        // A null column, an empty string or the literal text null all give a null attribute
        // instead of a parse error.
        if (s == null || s.isEmpty() || s.equals("null")) {
            return result;
        }
        JsonNode jsonNode = JsonSerializerUtils.readTree(s);
        // itemType must be present and hold the enum constant name, not the int code from
        // getValue. For example, {"itemType":"BusinessType",...} becomes a BizTypePropItemInfo. A
        // missing key makes get return null, so textValue throws a NullPointerException. An
        // unknown name makes valueOf throw IllegalArgumentException.
        DimensionItemType itemType = DimensionItemType.valueOf(jsonNode.get("itemType").textValue());
        switch (itemType) {
            case EntityProperty:
                result = JsonSerializerUtils.readValue(s, EntityPropertyItemInfo.class);
                break;
            case BusinessType:
                result = JsonSerializerUtils.readValue(s, BizTypePropItemInfo.class);
                break;
            // ContextVariable and Custom have no subclass and are read into the base type, which
            // keeps only itemType and itemValue.
            case ContextVariable:
                result = JsonSerializerUtils.readValue(s, DimensionItemInfo.class);
                break;
            case Custom:
                result = JsonSerializerUtils.readValue(s, DimensionItemInfo.class);
                break;
            default:
                // All four current constants are handled, so this branch is reached only if
                // DimensionItemType gains a constant not listed above.
                throw new RuntimeException("自定义类型DimensionItemInfo暂不支持。");

        }

        return result;
    }

    @Override
    public DimensionItemInfo deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) {
        // The subtree is turned back into text so the same null checks and type dispatch apply to
        // Jackson input.
        String json = JsonSerializerUtils.readTree(jsonParser).toString();
        return convertToEntityAttribute(json);
    }
}
