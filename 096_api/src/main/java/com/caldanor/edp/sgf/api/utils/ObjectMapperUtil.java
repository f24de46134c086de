/*
 * Static JSON helpers built around one shared, preconfigured ObjectMapper. The static block
 * applies lenient read and write settings, installs ObjectMapperDateFormatExtend on the
 * deserialization side only, and registers java.time support, so every helper sees the same
 * configuration. Helpers that parse or write JSON wrap Jackson's checked exceptions in a
 * RuntimeException that holds the cause. The exception is getJsonParser(JsonNode), which throws
 * IOException. Reconfiguring the mapper obtained from getMapper changes the behavior of every
 * helper.
 */
package com.caldanor.edp.sgf.api.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.caldanor.edp.sgf.api.extension.ObjectMapperDateFormatExtend;

import java.io.IOException;
import java.lang.reflect.Type;

public class ObjectMapperUtil {

    private static ObjectMapper mapper = new ObjectMapper();

    static {

        setConfig(mapper);

        //自定义ISO8601日期格式
        mapper.setConfig(mapper.getDeserializationConfig().with(new ObjectMapperDateFormatExtend()));

        //时间格式
        mapper.registerModule(new JavaTimeModule());

    }

    public static ObjectMapper getMapper() {
        return mapper;
    }

    /**
     * Uses a fresh JsonFactory, so the parser has default parser features rather than the mapper's
     * single-quote and unquoted-name settings.
     */
    public static JsonParser getJsonParser(String jsonStr) {
        JsonFactory factory = new JsonFactory();
        try {
            return factory.createParser(jsonStr);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static JavaType getJavaType(Type t) {
        return mapper.constructType(t);
    }

    /**
     * Builds a parameterized type from the element classes in order: (List.class, String.class)
     * gives List<String>, and (Map.class, String.class, Integer.class) gives Map<String, Integer>.
     */
    public static JavaType getJavaType(Class<?> collectionClazz, Class<?>... elementClazzes) {
        return mapper.getTypeFactory().constructParametricType(collectionClazz, elementClazzes);
    }

    public static JsonNode jsonStrToJsonNode(String json) {
        try {
            return mapper.readTree(json);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T jsonStrToClass(String json, Class<T> clazz) {
        try {
            return mapper.readValue(json, clazz);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T jsonNodeToClass(JsonNode jsonNode, Class<T> clazz) {
        try {
            return mapper.treeToValue(jsonNode, clazz);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> String serialize(T obj) {
        try {
            return mapper.writeValueAsString(obj);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T deserialize(String json, Class<T> clazz) {
        try {
            return mapper.readValue(json, clazz);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T deserialize(String content, Type type) {
        JavaType javaType = mapper.constructType(type);
        try {
            return mapper.readValue(content, javaType);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T deserialize(String content, JavaType javaType) {
        try {
            return mapper.readValue(content, javaType);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T deserialize(String content, TypeReference<T> valueTypeRef) {
        try {
            return mapper.readValue(content, valueTypeRef);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T deserialize(JsonParser p, JavaType valueType) {
        try {
            return mapper.readValue(p, valueType);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike the other overloads, a null node yields null. The result is cast unchecked to T, so a
     * T that does not match classz fails with ClassCastException where the caller uses it.
     */
    public static <T> T deserialize(JsonNode node, Class<?> classz) {
        if (node == null) {
            return null;
        }
        try {
            return (T) mapper.treeToValue(node, classz);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads a generic collection in one call; for example, deserialize(json, List.class,
     * String.class) reads a JSON array of strings.
     */
    public static <T> T deserialize(String json, Class<?> collectionClazz, Class<?>... elementClazzs) {
        return string2Obj(json, collectionClazz, elementClazzs);
    }

    private static <T> T string2Obj(String str, Class<?> collectionClazz, Class<?>... elementClazzs) {
        JavaType javaType = getJavaType(collectionClazz, elementClazzs);
        try {
            return mapper.readValue(str, javaType);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Round-trips the node through its JSON text so it can be read as a stream, and lets
     * IOException propagate instead of wrapping it.
     */
    public static JsonParser getJsonParser(JsonNode node) throws IOException {
        String nodeJsonStr = getMapper().writeValueAsString(node);
        JsonFactory factory = new JsonFactory();
        return factory.createParser(nodeJsonStr);
    }

    public static JsonNode valueToTree(Object fromValue) {
        return mapper.valueToTree(fromValue);
    }

    private static void setConfig(ObjectMapper om) {
        // Writes properties whose value is null instead of dropping them.
        om.setSerializationInclusion(JsonInclude.Include.ALWAYS);
        // Dates are written as text, not as epoch milliseconds.
        om.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        // An object with no serializable properties is written as {} instead of failing.
        om.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        // Unknown JSON properties are skipped on read.
        om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Together with the next line, this accepts non-standard input such as {name: 'x'}.
        om.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        om.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
        om.configure(JsonGenerator.Feature.IGNORE_UNKNOWN, true);
        // BigDecimal is written without an exponent, so 1E+3 becomes 1000.
        om.configure(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN, true);
        // A missing array value, as in [1,,2], reads as null.
        om.configure(JsonParser.Feature.ALLOW_MISSING_VALUES, true);
        // Property matching ignores case, so "NAME" fills a property named name.
        om.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);
    }
}
