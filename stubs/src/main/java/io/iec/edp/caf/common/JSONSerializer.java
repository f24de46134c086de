// Stand-in for the maker's framework class JSONSerializer: JSON through one shared Jackson ObjectMapper
// (Java time types, unknown properties ignored).
package io.iec.edp.caf.common;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

public class JSONSerializer {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .registerModule(new JavaTimeModule())
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

    public static ObjectMapper getObjectMapper() {
        return MAPPER;
    }

    public static String serialize(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Cannot serialize " + value.getClass().getName() + " to JSON", e);
        }
    }

    public static <T> T deserialize(String json, Class<T> type) {
        try {
            return json == null ? null : MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Cannot read JSON as " + type.getName(), e);
        }
    }

    /** JSON as a generic type, e.g. deserialize(json, Map.class, String.class, BizEvent.class). */
    public static <T> T deserialize(String json, Class<T> type, Class<?>... typeArguments) {
        try {
            return json == null ? null : MAPPER.readValue(json, MAPPER.getTypeFactory().constructParametricType(type, typeArguments));
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Cannot read JSON as " + type.getName(), e);
        }
    }
}
