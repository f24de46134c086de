/*
 * Static helpers that drive Jackson's streaming JsonGenerator and JsonParser one token at a time
 * for the bql JSON serializers. Writers wrap single generator calls and turn an IOException into a
 * RuntimeException whose localized message names the failing step. Most readers work as a cursor
 * protocol: the caller leaves the parser on the token to read, the helper checks that token's
 * type, takes its value, and calls nextToken so the next helper starts on the following token. A
 * token of the wrong type raises a localized RuntimeException listing the accepted token types and
 * the actual one. Message templates come from an IResourceLocalizer fetched from the application
 * context through BqlBeanUtil, so one must be running.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.base;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StringDeserializer;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Holds no state; every member is static, and the generator or parser passed in carries all
 * position information between calls.
 */
public class SerializerUtils {

//region Serialize

    public static void writePropertyValue(JsonGenerator writer, String propertyName, Object propertyValue) {
        // Name first, then value: the generator must already be inside an object, and the value
        // goes through the generic overload so null becomes an explicit JSON null.
        writePropertyName(writer, propertyName);
        writePropertyValue(writer, propertyValue);
    }

    public static void writePropertyName(JsonGenerator writer, String propertyName) {
        try {
            // Jackson reports a field name written outside an object as an IOException, which is
            // turned into the localized "WritePropertyName" failure below.
            writer.writeFieldName(propertyName);
        } catch (IOException e) {
            e.printStackTrace();
            throwJsonGeneratorException("WritePropertyName");
        }
    }

    public static void writePropertyValue(JsonGenerator writer, Object propertyValue) {
        // A null value is written as an explicit JSON null.
        if (propertyValue == null) {
            try {
                writer.writeNull();
            } catch (IOException e) {
                e.printStackTrace();
                throwJsonGeneratorException("WritePropertyValue");
            }
            return;
        }
        try {
            // writeObject leaves the choice of JSON form for the runtime type to the generator and
            // its codec.
            writer.writeObject(propertyValue);
        } catch (IOException e) {
            e.printStackTrace();
            throwJsonGeneratorException("WritePropertyValue");
        }
    }

    public static void writePropertyValue_boolean(JsonGenerator generator, boolean propertyValue) {
            try {
                generator.writeBoolean(propertyValue);
            } catch (IOException e) {
                e.printStackTrace();
                throwJsonGeneratorException("WritePropertyValue_boolean");
            }
    }

    /**
     * The Integer is unboxed for writeNumber, so propertyValue must not be null; a
     * NullPointerException is not an IOException and bypasses the handler below.
     */
    public static void writePropertyValue_Integer(JsonGenerator generator, Integer propertyValue) {
            try {
                generator.writeNumber(propertyValue);
            } catch (IOException e) {
                e.printStackTrace();
                throwJsonGeneratorException("WritePropertyValue_Integer");
            }
    }

    public static void writePropertyValue_Float(JsonGenerator generator, float propertyValue) {
            try {
                generator.writeNumber(propertyValue);
            } catch (IOException e) {
                e.printStackTrace();
                throwJsonGeneratorException("WritePropertyValue_Float");
            }
    }

    public static void writePropertyValue_String(JsonGenerator generator, String propertyValue) {
            try {
                generator.writeString(propertyValue);
            } catch (IOException e) {
                e.printStackTrace();
                throwJsonGeneratorException("WritePropertyValue_String");
            }
    }

    /**
     * Each element goes through the same serializer with a null SerializerProvider, so that
     * serializer must not depend on the provider. An empty list writes "[]"; a failing element
     * throws after "[" has been written, leaving the array open.
     */
    public static <T, TList extends List<T>> void writeArray(JsonGenerator jsonGenerator, JsonSerializer serializer, TList list) {
        writeArrayStart(jsonGenerator);
        for (T item : list) {
            try {
                serializer.serialize(item, jsonGenerator, null);
            } catch (IOException e) {
                e.printStackTrace();
                throwJsonGeneratorException("WriteArray");
            }
        }
        writeArrayEnd(jsonGenerator);
    }

    public static void writeArrayStart(JsonGenerator generator) {
        try {
            generator.writeStartArray();
        } catch (IOException e) {
            e.printStackTrace();
            throwJsonGeneratorException("WriteStartArray");
        }
    }

    public static void writeArrayEnd(JsonGenerator generator) {
        try {
            generator.writeEndArray();
        } catch (IOException e) {
            e.printStackTrace();
            throwJsonGeneratorException("WriteEndArray");
        }
    }

//endregion

//region Deserialize


    public static void readObjectStart(JsonParser parser) {
        // The parser must already be positioned on a token: a null current token, before the first
        // nextToken or past the end of input, makes the switch throw a NullPointerException.
        JsonToken tokenType = parser.getCurrentToken();
        try {
            switch (tokenType) {
                case START_OBJECT:
                    // Moves onto the first FIELD_NAME, or onto END_OBJECT for an empty object.
                    parser.nextToken();
                    break;
                default:
                    // EnumSet.toString renders the accepted set as "[START_OBJECT]" for the
                    // message.
                    String validateTypeNames = EnumSet.of(JsonToken.START_OBJECT).toString();
                    throwJsonTokenException(validateTypeNames, tokenType.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static <T> T readObject(String jsonStr) {
        // A new ObjectMapper is built on every call. The cast to T is unchecked, so a type
        // mismatch surfaces as a ClassCastException where the caller assigns the result; on an
        // IOException the method returns null.
        ObjectMapper mapper = new ObjectMapper();
        T t = null;
        try {
            t = (T) mapper.reader().readValue(jsonStr);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static void readObjectEnd(JsonParser parser) {
        JsonToken tokenType = parser.getCurrentToken();
        try {
            switch (tokenType) {
                case END_OBJECT:
                    // Leaves the parser on whatever follows the object: the next FIELD_NAME, the
                    // next array element, END_ARRAY, or null at the end of input.
                    parser.nextToken();
                    break;
                default:
                    String validateTypeNames = EnumSet.of(JsonToken.END_OBJECT).toString();
                    throwJsonTokenException(validateTypeNames, tokenType.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void readArrayStart(JsonParser parser) {
        JsonToken tokenType = parser.getCurrentToken();
        try {
            switch (tokenType) {
                case START_ARRAY:
                    // Moves onto the first element's token, or onto END_ARRAY when the array is
                    // empty.
                    parser.nextToken();
                    break;
                default:
                    String validateTypeNames = EnumSet.of(JsonToken.START_ARRAY).toString();
                    throwJsonTokenException(validateTypeNames, tokenType.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void readArrayEnd(JsonParser parser) {
        JsonToken tokenType = parser.getCurrentToken();
        try {
            switch (tokenType) {
                case END_ARRAY:
                    parser.nextToken();
                    break;
                default:
                    String validateTypeNames = EnumSet.of(JsonToken.END_ARRAY).toString();
                    throwJsonTokenException(validateTypeNames, tokenType.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readPropertyName(JsonParser parser) {
        // For {"A":1} after readObjectStart, the parser is on FIELD_NAME "A"; this returns "A" and
        // leaves the parser on VALUE_NUMBER_INT so a value reader can follow.
        JsonToken tokenType = parser.getCurrentToken();
        if (tokenType != JsonToken.FIELD_NAME) {
            throwJsonTokenException(JsonToken.FIELD_NAME.toString(), tokenType.toString());
        }
        String propName = null;
        try {
            propName = parser.getCurrentName();
            parser.nextToken();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return propName;
    }


    public static boolean readPropertyValue_boolean(JsonParser parser) {
        // A missing or null value reads as false.
        return readPropertyValue_boolean(parser, false);
    }

    /**
     * VALUE_NULL keeps defaultValue. A string goes through Boolean.valueOf, so "TRUE" or "true"
     * gives true and any other text, such as "yes" or "1", gives false.
     */
    public static boolean readPropertyValue_boolean(JsonParser parser, boolean defaultValue) {
        JsonToken tokenType = parser.getCurrentToken();
        boolean propValue = defaultValue;
        try {
            switch (tokenType) {
                case VALUE_FALSE:
                    propValue = false;
                    break;
                case VALUE_NULL:
                    break;
                case VALUE_TRUE:
                    propValue = true;
                    break;
                case VALUE_STRING:
                    propValue = Boolean.valueOf(parser.getValueAsString());
                    break;
                default:
                    String validateTypeNames =
                            EnumSet.of(JsonToken.VALUE_FALSE,
                                    JsonToken.VALUE_NULL,
                                    JsonToken.VALUE_TRUE,
                                    JsonToken.VALUE_STRING).toString();
                    throwJsonTokenException(validateTypeNames, tokenType.toString());
            }
            // Runs once for every accepted token, null included, so the parser always moves past
            // the value it just read.
            parser.nextToken();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return propValue;
    }

    public static float readPropertyValue_Float(JsonParser parser) {
        // A missing or null value reads as 0.0f.
        return readPropertyValue_Float(parser, (float) 0.00);
    }

    /**
     * Accepts only integer tokens, null and strings; a floating token such as 1.5 is rejected. A
     * string goes through Integer.parseInt, so "12" gives 12 while "12.5" or "abc" throws a
     * NumberFormatException that passes the IOException handler.
     */
    public static int readPropertyValue_Integer(JsonParser parser, int defaultValue) {
        JsonToken tokenType = parser.getCurrentToken();
        int propValue = defaultValue;
        try {
            switch (tokenType) {
                case VALUE_NUMBER_INT:
                    // A value outside the int range makes the parser throw an IOException, which
                    // is rethrown below rather than giving the default.
                    propValue = parser.getIntValue();
                    break;
                case VALUE_NULL:
                    break;
                case VALUE_STRING:
                    propValue = Integer.parseInt(parser.getValueAsString());
                    break;
                default:
                    String validateTypeNames =
                            EnumSet.of(JsonToken.VALUE_NUMBER_INT,
                                    JsonToken.VALUE_NULL,
                                    JsonToken.VALUE_STRING).toString();
                    throwJsonTokenException(validateTypeNames, tokenType.toString());
            }
            parser.nextToken();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return propValue;
    }

    /**
     * Integer tokens become Integer when they fit and BigDecimal otherwise, strings always become
     * BigDecimal, and null yields null. Examples: 42 gives Integer 42, 2147483648 gives
     * BigDecimal, and "42" gives BigDecimal 42.
     */
    public static Object readPropertyValue_IntOrBigDecimal(JsonParser parser) {
        JsonToken tokenType = parser.getCurrentToken();
        Object propValue = null;
        try {
            switch (tokenType) {
                case VALUE_NUMBER_INT:
                    // The token is compared as text through BigDecimal, so even values beyond the
                    // long range can be tested against the int limits without overflow.
                    String intValueStr= parser.getValueAsString();
                    // values outside the int range are kept as BigDecimal
                    if (new BigDecimal(intValueStr).compareTo(new BigDecimal(Integer.MAX_VALUE))>0
                            || new BigDecimal(intValueStr).compareTo(new BigDecimal(Integer.MIN_VALUE))<0){
                        propValue = new BigDecimal(intValueStr);
                    }
                    else {
                        propValue=Integer.parseInt(intValueStr);
                    }
                    break;
                case VALUE_NULL:
                    break;
                case VALUE_STRING:
                    propValue = new BigDecimal(parser.getValueAsString());
                    break;
                default:
                    String validateTypeNames =
                            EnumSet.of(JsonToken.VALUE_NUMBER_INT,
                                    JsonToken.VALUE_NULL,
                                    JsonToken.VALUE_STRING).toString();
                    throwJsonTokenException(validateTypeNames, tokenType.toString());

            }
            parser.nextToken();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return propValue;
    }

    public static int readPropertyValue_Integer(JsonParser parser) {
        // A missing or null value reads as 0.
        return readPropertyValue_Integer(parser, 0);
    }

    public static BigDecimal readPropertyValue_Decimal(JsonParser parser) {
        // A missing or null value reads as BigDecimal zero.
        return readPropertyValue_Decimal(parser, new BigDecimal(0));
    }

    /**
     * Only floating tokens, null and strings are accepted, so 5 (an integer token) is rejected
     * while 5.0 is read. A string such as "1.5" goes through Float.valueOf.
     */
    public static float readPropertyValue_Float(JsonParser parser, float defaultValue) {
        JsonToken tokenType = parser.getCurrentToken();
        float propValue = defaultValue;
        try {
            switch (tokenType) {
                case VALUE_NUMBER_FLOAT:
                    propValue = parser.getFloatValue();
                    break;
                case VALUE_NULL:
                    break;
                case VALUE_STRING:
                    propValue = Float.valueOf(parser.getValueAsString());
                    break;
                default:
                    String validateTypeNames =
                            EnumSet.of(JsonToken.VALUE_NUMBER_FLOAT,
                                    JsonToken.VALUE_NULL,
                                    JsonToken.VALUE_STRING).toString();
                    throwJsonTokenException(validateTypeNames, tokenType.toString());
            }
            parser.nextToken();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return propValue;
    }

    /**
     * getDecimalValue takes the exact number from the token, and a string such as "1.10" keeps its
     * scale of 2. As with the float reader, an integer token like 7 is rejected.
     */
    public static BigDecimal readPropertyValue_Decimal(JsonParser parser, BigDecimal defaultValue) {
        JsonToken tokenType = parser.getCurrentToken();
        BigDecimal propValue = defaultValue;
        try {
            switch (tokenType) {
                case VALUE_NUMBER_FLOAT:
                    propValue = parser.getDecimalValue();
                    break;
                case VALUE_NULL:
                    break;
                case VALUE_STRING:
                    propValue = new BigDecimal(parser.getValueAsString());
                    break;
                default:
                    String validateTypeNames =
                            EnumSet.of(JsonToken.VALUE_NUMBER_FLOAT,
                                    JsonToken.VALUE_NULL,
                                    JsonToken.VALUE_STRING).toString();
                    throwJsonTokenException(validateTypeNames, tokenType.toString());
            }
            parser.nextToken();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return propValue;
    }

    /**
     * Maps one scalar token to a Java value with exact numbers: floats become BigDecimal, integers
     * become Integer or BigDecimal by range, strings become String, and null becomes null.
     * readPropertyValue instead reads floats as float and integers as int.
     */
    public static Object readPropertyValue_Data(JsonParser reader) {

        // Structural tokens are not property values and go straight to the exception at the end.
        if (reader.getCurrentToken() != JsonToken.START_ARRAY &&
                reader.getCurrentToken() != JsonToken.START_OBJECT &&
                reader.getCurrentToken() != JsonToken.END_ARRAY &&
                reader.getCurrentToken() != JsonToken.END_OBJECT) {
            JsonToken jsonToken = reader.getCurrentToken();
            Object propertyValue = null;
            try {
                switch (jsonToken) {
                    case VALUE_FALSE:
                        propertyValue = false;
                        reader.nextToken();
                        break;
                    case VALUE_TRUE:
                        propertyValue = true;
                        reader.nextToken();
                        break;
                    case VALUE_NULL:
                        reader.nextToken();//读走值
                        break;
                    case VALUE_NUMBER_FLOAT:
                        propertyValue = readPropertyValue_Decimal(reader);
                        break;
                    case VALUE_NUMBER_INT:
                        propertyValue = readPropertyValue_IntOrBigDecimal(reader);
                        break;
                    case VALUE_STRING:
                        propertyValue = readPropertyValue_String(reader);
                        break;
                    default:

                        IResourceLocalizer iResLocalizer = BqlBeanUtil
                                .getAppCtx().getBean(IResourceLocalizer.class);
                        throw new RuntimeException(
                                String.format(iResLocalizer.getString("Gsp_Qdp_Bql_UNCOGNIZED_DATA_TYPE_3043",
                                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),  jsonToken));
                }
                return propertyValue;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached for structural tokens, and after any exception caught above.
        IResourceLocalizer iResLocalizer = BqlBeanUtil
                .getAppCtx().getBean(IResourceLocalizer.class);
        throw new RuntimeException(
                String.format(iResLocalizer.getString("Gsp_Qdp_Bql_TYPE_ISNOT_PROPERTYVALUE_4031",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")
                        , reader.getCurrentToken()));
    }


    /**
     * 需要考虑null
     */
    public static Object readPropertyValue(JsonParser reader) {

        // Same token dispatch as readPropertyValue_Data, but numbers narrow to float and int. For
        // example, 1.1 gives Float 1.1f. The integer 3000000000 makes readPropertyValue_Integer
        // throw, and that exception is replaced by the final "not a property value" one.
        if (reader.getCurrentToken() != JsonToken.START_ARRAY &&
                reader.getCurrentToken() != JsonToken.START_OBJECT &&
                reader.getCurrentToken() != JsonToken.END_ARRAY &&
                reader.getCurrentToken() != JsonToken.END_OBJECT) {
            JsonToken jsonToken = reader.getCurrentToken();
            Object propertyValue = null;
            try {
                switch (jsonToken) {
                    case VALUE_FALSE:
                        propertyValue = false;
                        reader.nextToken();
                        break;
                    case VALUE_TRUE:
                        propertyValue = true;
                        reader.nextToken();
                        break;
                    case VALUE_STRING:
                        propertyValue = readPropertyValue_String(reader);
                        break;
                    case VALUE_NUMBER_FLOAT:
                        propertyValue = readPropertyValue_Float(reader);
                        break;
                    case VALUE_NUMBER_INT:
                        propertyValue = readPropertyValue_Integer(reader);
                        break;
                    case VALUE_NULL:
                        reader.nextToken();//读走值
                        break;
                    default:

                        IResourceLocalizer iResLocalizer = BqlBeanUtil
                                .getAppCtx().getBean(IResourceLocalizer.class);
                        throw new RuntimeException(
                                String.format(iResLocalizer.getString("Gsp_Qdp_Bql_UNCOGNIZED_DATA_TYPE_3043",
                                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),  jsonToken));
                }
                return propertyValue;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        IResourceLocalizer iResLocalizer = BqlBeanUtil
                .getAppCtx().getBean(IResourceLocalizer.class);
        throw new RuntimeException(
                String.format(iResLocalizer.getString("Gsp_Qdp_Bql_TYPE_ISNOT_PROPERTYVALUE_4031",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")
                        , reader.getCurrentToken()));
    }

    public static String readPropertyValue_String(JsonParser parser) {
        // The default "" applies only when no string or null token has been read.
        return readPropertyValue_String(parser, "");
    }

    public static String readPropertyValue_String(JsonParser parser, String defaultValue) {
        JsonToken tokenType = parser.getCurrentToken();
        String propValue = defaultValue;
        try {
            switch (tokenType) {
                case VALUE_STRING:
                    // For a VALUE_STRING token, getValueAsString returns the token text; the
                    // fallback argument is not used.
                    propValue = parser.getValueAsString(propValue);
                    break;
                case VALUE_NULL:
                    // An explicit JSON null yields null, not defaultValue, so callers must handle
                    // null even when they pass a default.
                    propValue = null;
                    break;
                default:
                    String validateTypeNames =
                            EnumSet.of(JsonToken.VALUE_STRING,
                                    JsonToken.VALUE_NULL).toString();
                    throwJsonTokenException(validateTypeNames, tokenType.toString());
            }
            parser.nextToken();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return propValue;
    }


    /**
     * An integer token is an index into enumValues, so it matches ordinals only when the array is
     * in declaration order, as T.values() returns. For example, 2 picks enumValues[2], and an
     * index outside the array throws ArrayIndexOutOfBoundsException. A string must name a constant
     * exactly. An empty string keeps defaultValue, and VALUE_NULL is rejected.
     */
    public static <T extends Enum<T>> T readEnum(JsonParser parser, Class<T> enumClass, T[] enumValues, T defaultValue) {
        JsonToken tokenType = parser.getCurrentToken();
        T propValue = defaultValue;
        try {
            switch (tokenType) {
                case VALUE_NUMBER_INT:
                    int intValue = parser.getValueAsInt();
                    propValue = enumValues[intValue];
                    break;
                case VALUE_STRING:
                    String stringValue = parser.getValueAsString();
                    // Enum.valueOf is case-sensitive and throws IllegalArgumentException for an
                    // unknown name.
                    propValue = stringValue == null || "".equals(stringValue) ? propValue : Enum.valueOf(enumClass, stringValue);
                    break;
                default:
                    String validateTypeNames =
                            EnumSet.of(JsonToken.VALUE_STRING,
                                    JsonToken.VALUE_NUMBER_INT).toString();
                    throwJsonTokenException(validateTypeNames, tokenType.toString());
            }
            parser.nextToken();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return propValue;
    }

    public static ArrayList<String> readStringArray(JsonParser parser) {
        // StringDeserializer leaves the parser on the string it read, so next is true to step onto
        // the following element.
        StringDeserializer der = new StringDeserializer();
        ArrayList<String> propValue = new ArrayList<String>();
        readArray(parser, der, propValue, true);
        return propValue;
    }

    public static <T, TArray extends ArrayList<T>> void readArray(JsonParser parser, JsonDeserializer<T> deserializer, TArray array) {
        // With next false, the deserializer itself must leave the parser on the token after its
        // value, as this class's read helpers do.
        readArray(parser, deserializer, array, false);
    }

    public static <T, TArray extends ArrayList<T>> void readArray(JsonParser parser, JsonDeserializer<T> deserializer, TArray array, boolean next) {
        // A JSON null in place of the array is consumed and leaves the list untouched.
        if (readNullToken(parser)) return;
        readArrayStart(parser);
        // The first element's token type is recorded, and elements are read while the current
        // token matches it. For ["a","b"] with next true: read "a", move to "b", read "b", move to
        // END_ARRAY, stop. A mixed array stops at the first element of another type, and
        // readArrayEnd then rejects that token.
        JsonToken tokentype = parser.getCurrentToken();
        if (tokentype != JsonToken.END_ARRAY)
            while (parser.getCurrentToken() == tokentype)
                try {
                    // A null DeserializationContext is passed, so the deserializer must not need
                    // one. Object elements must end on the next START_OBJECT or on END_ARRAY for
                    // the loop to continue or finish.
                    array.add(deserializer.deserialize(parser, null));
                    if (next)
                        parser.nextToken();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
        readArrayEnd(parser);
    }

    public static boolean readNullToken(JsonParser parser) {
        // Returns true only after consuming a null token; otherwise the parser is left where it
        // was. A null current token makes the switch throw a NullPointerException.
        JsonToken tokenType = parser.getCurrentToken();
        try {
            switch (tokenType) {
                case VALUE_NULL:
                    parser.nextToken();
                    break;
                default:
                    return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static String readNodeType(JsonParser reader) {

        // The next field must be named exactly "NodeType" (case-sensitive), so it has to come
        // where this is called, usually first in the object. For {"NodeType":"X",...} this returns
        // "X" and leaves the parser on the following field name.
        String propertyName = readPropertyName(reader);
        if (propertyName == null || propertyName.equals("") || !propertyName.equals("NodeType")) {
            IResourceLocalizer iResLocalizer = BqlBeanUtil
                    .getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(
                    String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_EXISTS_NODETYPE_4032",
                            "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")
                            ));
        }

        return readPropertyValue_String(reader);
    }


//endregion


//region Exception

    private static void throwJsonGeneratorException(String curMethod) {
        // Always throws. The template is looked up by key from the QueryLanguage resource file and
        // receives curMethod as its only argument.
        IResourceLocalizer iResLocalizer = BqlBeanUtil
                .getAppCtx().getBean(IResourceLocalizer.class);
        throw new RuntimeException(
            String.format(iResLocalizer.getString("Gsp_Qdp_Bql_SERIALIZER_ERROR_4033",
                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),  curMethod));
    }

    /**
     * Always throws, so code after a call runs only when the token matched. The template receives
     * two arguments: the accepted types, such as "[VALUE_STRING, VALUE_NULL]", and the actual
     * token name.
     */
    private static void throwJsonTokenException(String validateType, String currentType) {
        IResourceLocalizer iResLocalizer = BqlBeanUtil
                .getAppCtx().getBean(IResourceLocalizer.class);
        throw new RuntimeException(
                String.format(iResLocalizer.getString("Gsp_Qdp_Bql_DESERIALIZER_ERROR_4034",
                        "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""),  validateType, currentType));
    }

//endregion
}
