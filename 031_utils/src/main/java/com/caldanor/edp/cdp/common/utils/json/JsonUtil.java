package com.caldanor.edp.cdp.common.utils.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Jackson helpers shared by the cdp libraries. One mapper serves every call; properties in the
 * JSON that the target type lacks are skipped.
 */
public class JsonUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static ObjectMapper getMapper() {
        return MAPPER;
    }

    /**
     * Reads the JSON text into the given type; unreadable text is rethrown unchecked.
     */
    public static <T> T toObject(String json, Class<T> type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (IOException e) {
            throw new RuntimeException("反序列化时出错：" + json, e);
        }
    }
}
