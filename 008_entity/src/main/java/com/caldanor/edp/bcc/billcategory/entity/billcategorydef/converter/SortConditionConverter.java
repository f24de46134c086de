/*
 * Keeps a list of SortCondition as JSON text, the same way FilterConditionConverter does, and
 * reads a null or empty column as a new empty list.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.converter;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.bcc.billcategory.entity.json.JsonSerializerUtils;
import com.caldanor.edp.cef.entity.condition.SortCondition;

import java.util.ArrayList;

import javax.persistence.AttributeConverter;

public class SortConditionConverter implements AttributeConverter<ArrayList<SortCondition>,String> {
    @Override
    public String convertToDatabaseColumn(ArrayList<SortCondition> info) {
        return JsonSerializerUtils.writeValueAsString(info);
    }

    @Override
    public ArrayList<SortCondition> convertToEntityAttribute(String dbData) {
        if (dbData == null || dbData.isEmpty()) {
            return new ArrayList<>();
        }
        // Describes ArrayList<SortCondition>, so each element is read as a SortCondition rather
        // than as a generic map.
        JavaType javaType = getCollectionType(ArrayList.class, SortCondition.class);
        return JsonSerializerUtils.readValue(dbData, javaType);
    }

    public JavaType getCollectionType(Class<?> collectionClass, Class<?>... elementClasses) {
        // Each element class given becomes one type parameter of the collection class.
        return new ObjectMapper().getTypeFactory().constructParametricType(collectionClass, elementClasses);
    }
}
