/*
 * Stores a BillCategory in one text column as a JSON object that holds only its biztypeInfo, which
 * is itself written as a JSON string. Reading parses the outer object and then parses that string
 * into a BizTypeInfo. For example, a stored {"biztypeInfo":"{...}"} yields a new BillCategory
 * whose type info comes from the inner text.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.converter;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BillCategory;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.biztypeinfo.BizTypeInfo;
import com.caldanor.edp.bcc.billcategory.entity.json.JsonSerializerUtils;

import javax.persistence.AttributeConverter;

public class BillCatContentConverter implements AttributeConverter<BillCategory,String> {
    @Override
    public String convertToDatabaseColumn(BillCategory info) {
        JsonNode node = JsonSerializerUtils.readTree("{}");

        serializeBizTypeInfo(node, info);
        return node.toString();
    }

    @Override
    public BillCategory convertToEntityAttribute(String dbData) {

        BillCategory info = new BillCategory();
        // A null or empty column gives a fresh BillCategory with its own defaults.
        if (dbData == null || dbData.isEmpty()) {
            return info;
        }
        JsonNode node = JsonSerializerUtils.readTree(dbData);
        deserializeBizTypeInfo(node, info);

        return info;
    }

    private static final String biztypeInfo = "biztypeInfo";

    private void deserializeBizTypeInfo(JsonNode node, BillCategory billCategory) {

        JsonNode biztypeInfoNode = node.get(biztypeInfo);
        // A missing key keeps the category's default type info.
        if (biztypeInfoNode == null) {
            return;
        }
        // The value is text, not a nested object, so textValue is needed before the second parse.
        String biztypeInfoString = biztypeInfoNode.textValue();

        billCategory.setBiztypeInfo(JsonSerializerUtils.readValue(biztypeInfoString,BizTypeInfo.class));
    }

    private void serializeBizTypeInfo(JsonNode node, BillCategory billCategory) {
        String biztypeInfoNodeString = JsonSerializerUtils.writeValueAsString(billCategory.getBiztypeInfo());
        ((ObjectNode) node).put(biztypeInfo, biztypeInfoNodeString);
    }
}
