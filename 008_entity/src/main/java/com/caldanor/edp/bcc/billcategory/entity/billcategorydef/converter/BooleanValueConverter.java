/*
 * Stores a Boolean as JSON 1 or 0, writing null as 0, and reads a null, empty or blank column as
 * false.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.converter;

import com.caldanor.edp.bcc.billcategory.entity.json.JsonSerializerUtils;

import javax.persistence.AttributeConverter;

public class BooleanValueConverter implements AttributeConverter<Boolean,String> {
    @Override
    public String convertToDatabaseColumn(Boolean info) {
        if(info == null) return JsonSerializerUtils.writeValueAsString(0);

        return JsonSerializerUtils.writeValueAsString(info ? 1 : 0);
    }

    @Override
    public Boolean convertToEntityAttribute(String dbData) {
        if (dbData == null || dbData.isEmpty()) {
            return false;
        }
        if(dbData.trim().isEmpty())
            return false;

        // Any other text goes to the JSON reader as a Boolean, so its parse rules decide what 1
        // and 0 become.
        return JsonSerializerUtils.readValue(dbData, Boolean.class);
    }

}
