/*
 * Wraps Jackson ObjectMapper calls for converting whole values and for reading and writing
 * booleans at the token level. Each call builds a new ObjectMapper, so no mapper state is shared
 * between calls. The readT… methods pass JsonProcessingException on to the caller. The other
 * readers catch IOException and rethrow a RuntimeException whose message includes the input. The
 * boolean reader consumes the current token and then advances the parser.
 */
package com.caldanor.edp.bcc.billcategory.entity.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.EnumSet;

public class JsonSerializerUtils {
    public static String writeValueAsString(Object info){
        try {
            return new ObjectMapper().writeValueAsString(info);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            throw new RuntimeException("序列化失败");
        }
    }

    /**
     * A failed parse prints its stack trace, then throws an unchecked RuntimeException carrying
     * the original JSON text.
     */
    public static <T> T readValue(String json, Class<T> type) {
        try {
            return new ObjectMapper().readValue(json,type);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("反序列化失败，字符串:"+json);
        }
    }

    public static <T> T readTValue(String json, Class<T> type) throws JsonProcessingException {
        return new ObjectMapper().readValue(json,type);
    }

    /**
     * Works like the Class overload but takes a JavaType for generic targets such as the one from
     * ConditionDeserUtil.getCollectionType. This overload prints no stack trace.
     */
    public static <T> T readValue(String json, JavaType javaType) {
        try {
            return new ObjectMapper().readValue(json,javaType);
        } catch (IOException e) {
            throw new RuntimeException("反序列化失败，字符串:"+json);
        }
    }

    public static <T> T readTValue(String json, JavaType javaType) throws JsonProcessingException {
        return new ObjectMapper().readValue(json,javaType);
    }

    public static JsonNode readTree(String json){
        try {
            return new ObjectMapper().readTree(json);
        } catch (IOException e) {
            throw new RuntimeException("反序列化失败，字符串:"+json);
        }
    }

    public static JsonNode readTTree(String json) throws JsonProcessingException {
        return new ObjectMapper().readTree(json);
    }


    /**
     * Reads from the parser's current position. On failure, the message embeds the parser's
     * toString instead of the source text.
     */
    public static JsonNode readTree(JsonParser jsonParser){
        try {
            return new ObjectMapper().readTree(jsonParser);
        } catch (IOException e) {
            throw new RuntimeException("反序列化失败，字符串:"+jsonParser);
        }
    }


    public static boolean readPropertyValue_boolean(JsonParser parser) {
        return readPropertyValue_boolean(parser, false);
    }

    /**
     * JSON true and false set the result directly, and null keeps defaultValue. A string goes
     * through Boolean.valueOf, so "TRUE" gives true and "yes" gives false.
     */
    public static boolean readPropertyValue_boolean(JsonParser parser, boolean defaultValue) {
        JsonToken tokenType = parser.getCurrentToken();
        boolean propValue = defaultValue;
        try {
            switch (tokenType) {
                case VALUE_NULL:
                    break;
                case VALUE_FALSE:
                    propValue = false;
                    break;
                case VALUE_TRUE:
                    propValue = true;
                    break;
                case VALUE_STRING:
                    propValue = Boolean.valueOf(parser.getValueAsString());
                    break;
                default:
                    // Any other token, for example a number or START_OBJECT, throws a
                    // RuntimeException naming the four accepted token types. Because it is
                    // unchecked, the IOException handler below does not catch it.
                    String validateTypeNames = EnumSet.of(JsonToken.VALUE_FALSE, JsonToken.VALUE_NULL, JsonToken.VALUE_TRUE, JsonToken.VALUE_STRING).toString();
                    throwJsonTokenException(validateTypeNames, tokenType.toString());
                    break;
            }
            // Steps past the value just read. This runs only when no exception was thrown above.
            parser.nextToken();
        } catch (IOException e) {
            // An IOException from reading the string or advancing is only printed, and the value
            // set so far is returned.
            e.printStackTrace();
        }
        return propValue;
    }

    /**
     * A generator failure is rethrown as a RuntimeException that names this method and keeps the
     * IOException as its cause.
     */
    public static void writePropertyValue_boolean(JsonGenerator generator, boolean propertyValue) {
        try {
            generator.writeBoolean(propertyValue);
        } catch (IOException e) {
            e.printStackTrace();
            throwJsonGeneratorException("WritePropertyValue_boolean", e);
        }
    }

    /**
     * The expected and actual token names are placed into the message through positional format
     * arguments.
     */
    private static void throwJsonTokenException(String validateType, String currentType) {
        throw new RuntimeException(String.format("当前JsonToken应为'%1$s',实际为'%2$s'", validateType, currentType));
    }

    private static void throwJsonGeneratorException(String curMethod, Exception e) {
        throw new RuntimeException("当前序列化" + curMethod + "出现异常！", e);
    }
}
