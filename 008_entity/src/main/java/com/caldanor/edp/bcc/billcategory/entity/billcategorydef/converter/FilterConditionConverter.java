/*
 * Keeps a list of FilterCondition as JSON text; a null or empty column reads back as a new empty
 * list, never null.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.converter;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.bcc.billcategory.entity.json.JsonSerializerUtils;
import com.caldanor.edp.cef.entity.condition.FilterCondition;

import java.util.ArrayList;

import javax.persistence.AttributeConverter;

public class FilterConditionConverter implements AttributeConverter<ArrayList<FilterCondition>,String> {
    @Override
    public String convertToDatabaseColumn(ArrayList<FilterCondition> info) {
        return JsonSerializerUtils.writeValueAsString(info);
    }

    @Override
    public ArrayList<FilterCondition> convertToEntityAttribute(String dbData) {
        if (dbData == null || dbData.isEmpty()) {
            return new ArrayList<FilterCondition>();
        }
        // The element type is passed explicitly because generic erasure would otherwise let
        // Jackson fill the list with maps instead of FilterCondition objects.
        JavaType javaType = getCollectionType(ArrayList.class, FilterCondition.class);
        return JsonSerializerUtils.readValue(dbData, javaType);
    }

    public JavaType getCollectionType(Class<?> collectionClass, Class<?>... elementClasses) {
        // Builds a fresh ObjectMapper on each call just to reach its type factory.
        return new ObjectMapper().getTypeFactory().constructParametricType(collectionClass, elementClasses);
    }
}
