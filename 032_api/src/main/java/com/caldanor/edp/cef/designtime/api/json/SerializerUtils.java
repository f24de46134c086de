package com.caldanor.edp.cef.designtime.api.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Token-by-token JSON helpers of the design-time model's serializers. Each read helper expects the
 * parser on the token it reads and leaves it on the token after it, except readPropertyValue_Object,
 * which leaves it on the end of the object it read. I/O errors become RuntimeExceptions.
 */
public class SerializerUtils {

    public static void writeStartObject(JsonGenerator writer) {
        try {
            writer.writeStartObject();
        } catch (IOException e) {
            throw new RuntimeException("writeStartObject", e);
        }
    }

    public static void writeEndObject(JsonGenerator writer) {
        try {
            writer.writeEndObject();
        } catch (IOException e) {
            throw new RuntimeException("writeEndObject", e);
        }
    }

    public static void writeStartArray(JsonGenerator writer) {
        try {
            writer.writeStartArray();
        } catch (IOException e) {
            throw new RuntimeException("writeStartArray", e);
        }
    }

    public static void writeEndArray(JsonGenerator writer) {
        try {
            writer.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException("writeEndArray", e);
        }
    }

    public static void writePropertyName(JsonGenerator writer, String propertyName) {
        try {
            writer.writeFieldName(propertyName);
        } catch (IOException e) {
            throw new RuntimeException("writePropertyName " + propertyName, e);
        }
    }

    /**
     * Writes the name and the value; null as JSON null, other objects through the generator's
     * codec.
     */
    public static void writePropertyValue(JsonGenerator writer, String propertyName, Object propertyValue) {
        writePropertyName(writer, propertyName);
        try {
            if (propertyValue == null) {
                writer.writeNull();
            } else {
                writer.writeObject(propertyValue);
            }
        } catch (IOException e) {
            throw new RuntimeException("writePropertyValue " + propertyName, e);
        }
    }

    /**
     * Moves onto the first token when the parser has none yet, then past the start of the object.
     */
    public static void readStartObject(JsonParser reader) {
        if (reader.getCurrentToken() == null) {
            nextToken(reader);
        }
        expect(reader, JsonToken.START_OBJECT);
        nextToken(reader);
    }

    public static void readEndObject(JsonParser reader) {
        expect(reader, JsonToken.END_OBJECT);
        nextToken(reader);
    }

    public static void readStartArray(JsonParser reader) {
        expect(reader, JsonToken.START_ARRAY);
        nextToken(reader);
    }

    public static void readEndArray(JsonParser reader) {
        expect(reader, JsonToken.END_ARRAY);
        nextToken(reader);
    }

    public static String readPropertyName(JsonParser reader) {
        expect(reader, JsonToken.FIELD_NAME);
        try {
            String name = reader.getCurrentName();
            reader.nextToken();
            return name;
        } catch (IOException e) {
            throw new RuntimeException("readPropertyName", e);
        }
    }

    /**
     * The value's text; null for a JSON null.
     */
    public static String readPropertyValue_String(JsonParser reader) {
        try {
            String value = reader.getCurrentToken() == JsonToken.VALUE_NULL ? null : reader.getValueAsString();
            reader.nextToken();
            return value;
        } catch (IOException e) {
            throw new RuntimeException("readPropertyValue_String", e);
        }
    }

    public static boolean readPropertyValue_boolean(JsonParser reader) {
        try {
            boolean value = reader.getValueAsBoolean();
            reader.nextToken();
            return value;
        } catch (IOException e) {
            throw new RuntimeException("readPropertyValue_boolean", e);
        }
    }

    public static int readPropertyValue_Integer(JsonParser reader) {
        try {
            int value = reader.getValueAsInt();
            reader.nextToken();
            return value;
        } catch (IOException e) {
            throw new RuntimeException("readPropertyValue_Integer", e);
        }
    }

    /**
     * An enumeration value written by name or by number; defaultValue for a JSON null or an
     * unknown name.
     */
    public static <T extends Enum<T>> T readPropertyValue_Enum(JsonParser reader, Class<T> enumType, T[] values, T defaultValue) {
        try {
            T result = defaultValue;
            JsonToken token = reader.getCurrentToken();
            if (token == JsonToken.VALUE_NUMBER_INT) {
                result = values[reader.getIntValue()];
            } else if (token == JsonToken.VALUE_STRING) {
                String text = reader.getText();
                for (T value : values) {
                    if (value.name().equals(text)) {
                        result = value;
                    }
                }
            }
            reader.nextToken();
            return result;
        } catch (IOException e) {
            throw new RuntimeException("readPropertyValue_Enum " + enumType.getName(), e);
        }
    }

    /**
     * Binds the object the parser is on through its codec; the parser stays on the object's end.
     */
    public static Object readPropertyValue_Object(Class<?> type, JsonParser reader) {
        try {
            return reader.readValueAs(type);
        } catch (IOException e) {
            throw new RuntimeException("readPropertyValue_Object " + type.getName(), e);
        }
    }

    /**
     * True, and past the value, when the parser is on a JSON null; otherwise false and unmoved.
     */
    public static boolean readNullObject(JsonParser reader) {
        if (reader.getCurrentToken() != JsonToken.VALUE_NULL) {
            return false;
        }
        nextToken(reader);
        return true;
    }

    /**
     * Steps past the value the parser is on, nested content included.
     */
    public static void skipValue(JsonParser reader) {
        try {
            reader.skipChildren();
        } catch (IOException e) {
            throw new RuntimeException("JSON read", e);
        }
        nextToken(reader);
    }

    private static void expect(JsonParser reader, JsonToken token) {
        if (reader.getCurrentToken() != token) {
            throw new RuntimeException("JSON: expected " + token + " but found " + reader.getCurrentToken());
        }
    }

    private static void nextToken(JsonParser reader) {
        try {
            reader.nextToken();
        } catch (IOException e) {
            throw new RuntimeException("JSON read", e);
        }
    }
}
