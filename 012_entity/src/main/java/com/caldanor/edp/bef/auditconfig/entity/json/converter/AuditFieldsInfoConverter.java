/*
 * Stores an AuditFieldsInfo as JSON text in one database column through JPA, and also acts as a
 * Jackson deserializer for that type. Both read paths end in convertToEntityAttribute, so column
 * text and nested JSON are bound the same way.
 */
package com.caldanor.edp.bef.auditconfig.entity.json.converter;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.bef.auditconfig.entity.info.AuditFieldsInfo;
import com.caldanor.edp.bef.auditconfig.entity.json.JsonSerializerUtils;

import javax.persistence.AttributeConverter;

public class AuditFieldsInfoConverter
        extends JsonDeserializer<AuditFieldsInfo>
        implements AttributeConverter<AuditFieldsInfo, String> {


    @Override
    public String convertToDatabaseColumn(AuditFieldsInfo info) {
        return JsonSerializerUtils.writeValueAsString(info);
    }

    @Override
    public AuditFieldsInfo convertToEntityAttribute(String dbData) {
        // Jackson writes a null attribute as the text null, so that literal maps back to null, as
        // do a null column and an empty one.
        if (dbData == null || dbData.isEmpty() || dbData.equals("null"))
            return null;
        JsonSerializerUtils.readTree(dbData);
        return JsonSerializerUtils.readValue(dbData, AuditFieldsInfo.class);
    }

    @Override
    public AuditFieldsInfo deserialize(JsonParser jsonParser, DeserializationContext deserializationContext){
        // Renders the parser's current value back to JSON text so it can go through the same path
        // JPA uses.
        String json = JsonSerializerUtils.readTree(jsonParser).toString();
        return convertToEntityAttribute(json);
    }

}
