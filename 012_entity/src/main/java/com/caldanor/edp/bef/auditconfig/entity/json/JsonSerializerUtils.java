/*
 * Static helpers that turn objects into JSON text and back with Jackson. Each call builds its own
 * ObjectMapper, so no mapper state is shared between calls. Checked Jackson and I/O exceptions are
 * rethrown as unchecked RuntimeException, so callers such as the converters need no throws
 * clauses.
 */
package com.caldanor.edp.bef.auditconfig.entity.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JsonSerializerUtils {
    public static String writeValueAsString(Object info) {
        try {
            return new ObjectMapper().writeValueAsString(info);
        } catch (JsonProcessingException e) {
            throw new RuntimeException("序列化失败");
        }
    }

    /**
     * Binds the text to the given class. On failure the exception message ends with the full input
     * string, so the text that could not be bound shows up wherever the error is reported.
     */
    public static <T> T readValue(String json, java.lang.Class<T> type) {
        T t = null;
        try {
            t = new ObjectMapper().readValue(json, type);
        } catch (IOException e) {
            throw new RuntimeException("反序列化失败，字符串:" + json);
        }
        return t;
    }

    public static JsonNode readTree(String json) {
        JsonNode jsonNode = null;
        try {
            jsonNode = new ObjectMapper().readTree(json);
        }
        catch (IOException e){
            throw new RuntimeException("反序列化失败，字符串:" + json);
        }
        return jsonNode;
    }


    /**
     * Reads the next complete value from a parser that is already positioned. The parser's tokens
     * are consumed, which the converters' deserialize methods rely on.
     */
    public static JsonNode readTree(JsonParser jsonParser) {
        JsonNode jsonNode = null;
        try {
            jsonNode = new ObjectMapper().readTree(jsonParser);
        }
        catch (IOException e){
            throw new RuntimeException("反序列化失败，字符串:" + jsonParser);
        }
        return jsonNode;
    }
}
