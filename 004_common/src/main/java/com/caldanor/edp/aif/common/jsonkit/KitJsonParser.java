/*
 * Turns JSON text into the KitJsonValue tree. Gson parses the string into a JsonElement, and
 * ParseElement checks its kind and casts it so the matching ConvertToKitJsonValue overload runs.
 * The object and array overloads call ParseElement again for every member and element, so the
 * whole tree converts depth first. Objects become KitJsonObject, arrays become KitJsonArray, JSON
 * null becomes the shared KitJsonNull instance, and primitives become KitJsonBoolean,
 * KitJsonNumber or KitJsonString.
 */
package com.caldanor.edp.aif.common.jsonkit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

class KitJsonParser {
    /**
     * 将json字符串转换为KitJsonValue
     * @param json json字符串
     * @return KitJsonValue
     */
    public static KitJsonValue ParseString(String json){
        // Malformed text makes Gson throw a JsonSyntaxException here, before any conversion.
        JsonElement element= JsonParser.parseString(json);
        return ParseElement(element);
    }

    /**
     * 将JsonElement按其具体类型转换为KitJsonValue
     * @param jsonElement JsonElement类型
     * @return KitJsonValue类型
     */
    private static KitJsonValue ParseElement(JsonElement jsonElement){
        // The cast fixes which overload is chosen at compile time; without it the call would not
        // resolve.
        if (jsonElement.isJsonObject()){
            return ConvertToKitJsonValue((JsonObject) jsonElement);
        }
        if (jsonElement.isJsonArray()){
            return ConvertToKitJsonValue((JsonArray)jsonElement);
        }
        if (jsonElement.isJsonNull()){
            return ConvertToKitJsonValue((JsonNull) jsonElement);
        }
        if (jsonElement.isJsonPrimitive()){
            return ConvertToKitJsonValue((JsonPrimitive) jsonElement);
        }
        throw new RuntimeException("Can't parse:"+jsonElement.getClass().getTypeName());
    }

    /**
     * 将JsonObject类型转换为KitJsonValue
     * @param jsonObject JsonObject类型
     * @return KitJsonObject类型
     */
    private static KitJsonValue ConvertToKitJsonValue(JsonObject jsonObject){
        KitJsonObject obj=new KitJsonObject();
        for (String key:jsonObject.keySet()){
            JsonElement jsonElement=jsonObject.get(key);
            // Each value converts before it is added, so nested members are complete when
            // attached; AddAttribute replaces the entry on a repeated key.
            KitJsonObjectAttribute attribute=new KitJsonObjectAttribute(key,ParseElement(jsonElement));
            obj.AddAttribute(attribute);
        }

        return obj;
    }

    /**
     * 将JsonArray类型转换为KitJsonValue
     * @param jsonArray JsonArray类型
     * @return KitJsonArray类型
     */
    private static KitJsonValue ConvertToKitJsonValue(JsonArray jsonArray){
        KitJsonArray array=new KitJsonArray();
        for (JsonElement element:jsonArray){
            array.getValues().add(ParseElement(element));
        }
        return array;
    }

    /**
     * 将JsonNull类型转换为KitJsonValue
     * @param jsonNull JsonNull类型
     * @return KitJsonNull类型
     */
    private static KitJsonValue ConvertToKitJsonValue(JsonNull jsonNull){
        // Every JSON null maps to the one shared instance, so no new object is made.
        return KitJsonNull.GetInstance();
    }

    /**
     * 将JsonPrimitive类型转换为KitJsonValue
     * @param jsonPrimitive JsonPrimitive类型
     * @return KitJsonValue类型
     */
    private static KitJsonValue ConvertToKitJsonValue(JsonPrimitive jsonPrimitive){
        if (jsonPrimitive.isBoolean()){
            return new KitJsonBoolean(jsonPrimitive.getAsBoolean());
        }
        if (jsonPrimitive.isNumber()){
            // The value is passed on as a Number, with no integer or decimal choice made here.
            return new KitJsonNumber(jsonPrimitive.getAsNumber());
        }
        if (jsonPrimitive.isString()){
            return new KitJsonString(jsonPrimitive.getAsString());
        }
        throw new RuntimeException("Can't parse:"+jsonPrimitive.getClass().getTypeName());
    }
}
