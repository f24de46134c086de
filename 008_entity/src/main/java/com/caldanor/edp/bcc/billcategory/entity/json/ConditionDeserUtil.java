/*
 * Turns JSON array strings into lists of FilterCondition or SortCondition. It builds a parametric
 * ArrayList type so that Jackson creates elements of the right class. Null input, empty input and
 * unparsable JSON all give an empty list instead of an exception.
 */
package com.caldanor.edp.bcc.billcategory.entity.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;

import java.util.ArrayList;

public class ConditionDeserUtil {

    public static ArrayList<FilterCondition> getListFilterCondition(String jsonData){
        ArrayList<FilterCondition> filterConditions = new ArrayList<FilterCondition>();
        // A null or empty string returns before Jackson is used, so the caller gets the fresh
        // empty list.
        if(jsonData == null || jsonData.isEmpty()){
            return filterConditions;
        }
        // The element type tells Jackson to build FilterCondition objects; with a raw ArrayList it
        // would fill the list with generic maps.
        JavaType javaType = getCollectionType(ArrayList.class,FilterCondition.class);
        try {
            // readTValue throws JsonProcessingException instead of wrapping it, so the catch below
            // can keep the empty list as the result.
            filterConditions = JsonSerializerUtils.readTValue(jsonData,javaType);
        } catch (JsonProcessingException e) {
            // malformed JSON yields an empty list
        }
        return filterConditions;
    }

    public static ArrayList<SortCondition> getListSortCondition(String jsonData) {
        ArrayList<SortCondition> sortConditions = new ArrayList<SortCondition>();
        if(jsonData == null || jsonData.isEmpty()){
            return sortConditions;
        }
        JavaType javaType = getCollectionType(ArrayList.class,SortCondition.class);
        try {
            sortConditions = JsonSerializerUtils.readTValue(jsonData,javaType);
        } catch (JsonProcessingException e) {
            // malformed JSON yields an empty list
        }
        return sortConditions;
    }

    /**
     * For example, (ArrayList.class, SortCondition.class) gives ArrayList<SortCondition>. Only the
     * type factory of the new ObjectMapper is used.
     */
    public static JavaType getCollectionType(Class<?> collectionClass,Class<?>... elementClasses) {
        return new ObjectMapper().getTypeFactory().constructParametricType(collectionClass, elementClasses);
    }
}
