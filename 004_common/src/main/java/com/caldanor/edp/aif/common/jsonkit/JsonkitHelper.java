/*
 * Static helpers that put typed values into a KitJsonObject and read them back, plus conversions
 * between lists and JSON arrays or text. Typed setters wrap their value in a KitJson value type
 * before it reaches the KitJsonValue overload, the one that calls AddAttribute. Getters read
 * through GetAttributeValue and check the stored type before converting. Dates travel as compact
 * UTC strings. Nested entities and entity lists are rebuilt by reflection from a class token, with
 * each new instance filled through FromJsonObject.
 */
package com.caldanor.edp.aif.common.jsonkit;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class JsonkitHelper {

    //region 属性值设置与获取

    public static void SetAttributeValue(KitJsonObject obj, String attributeName, KitJsonValue value) {
        // A null object or null value is a no-op, so an absent field simply has no key rather than
        // a JSON null.
        if (obj == null || value == null) {
            return;
        }
        obj.AddAttribute(new KitJsonObjectAttribute(attributeName, value));
    }

    /**
     * Returns null both when obj is null and when no attribute has that name, so callers cannot
     * tell the two apart.
     */
    public static KitJsonValue GetAttributeValue(KitJsonObject obj, String attributeName) {
        if (obj == null) {
            return null;
        }

        KitJsonObjectAttribute attr = obj.GetAttribute(attributeName);
        if (attr != null) {
            return attr.getValue();
        }

        return null;
    }

    //endregion

    //region 字符串

    public static void SetAttributeValue(KitJsonObject obj, String attributeName, String value) {
        if (obj == null || value == null) {
            return;
        }

        KitJsonValue jsonValue = new KitJsonString(value);
        SetAttributeValue(obj, attributeName, jsonValue);
    }

    /**
     * Returns null unless the stored value is a KitJsonString; a number or boolean under the key
     * is not converted to text.
     */
    public static String GetAttributeValueAsString(KitJsonObject obj, String attributeName) {
        KitJsonValue jsonValue = GetAttributeValue(obj, attributeName);
        if (jsonValue instanceof KitJsonString) {
            return ((KitJsonString)jsonValue).getValue();
        }

        return null;
    }

    //endregion

    //region 布尔值

    public static void SetAttributeValue(KitJsonObject obj, String attributeName, boolean value) {
        // A primitive cannot be null, so only the object is checked; the same holds for the float,
        // double, int and long overloads.
        if (obj == null) {
            return;
        }

        KitJsonValue jsonValue = new KitJsonBoolean(value);
        SetAttributeValue(obj, attributeName, jsonValue);
    }

    /**
     * A missing key, a null object and a non-boolean value all give false, indistinguishable from
     * a stored false.
     */
    public static boolean GetAttributeValueAsBoolean(KitJsonObject obj, String attributeName) {
        KitJsonValue jsonValue = GetAttributeValue(obj, attributeName);
        if (jsonValue instanceof KitJsonBoolean) {
            return ((KitJsonBoolean)jsonValue).getValue();
        }

        return false;
    }

    //endregion

    //region 数字

    public static void SetAttributeValue(KitJsonObject obj, String attributeName, BigDecimal value) {
        if (obj == null || value == null) {
            return;
        }

        KitJsonValue jsonValue = new KitJsonNumber(value);
        SetAttributeValue(obj, attributeName, jsonValue);
    }

    /**
     * Copies through the number's decimal text, so a Double 0.1 yields BigDecimal 0.1, whereas new
     * BigDecimal(double) would yield the long binary expansion. Returns null when the key is
     * missing or not a number.
     */
    public static BigDecimal GetAttributeValueAsBigDecimal(KitJsonObject obj, String attributeName) {
        KitJsonValue jsonValue = GetAttributeValue(obj, attributeName);
        if (jsonValue instanceof KitJsonNumber) {
            Number number = ((KitJsonNumber)jsonValue).getValue();
            if (number != null) {
                return new BigDecimal(number.toString());
            }
        }

        return null;
    }

    public static void SetAttributeValue(KitJsonObject obj, String attributeName, float value) {
        if (obj == null) {
            return;
        }

        KitJsonValue jsonValue = new KitJsonNumber(value);
        SetAttributeValue(obj, attributeName, jsonValue);
    }

    /**
     * Narrows any stored Number with floatValue, so precision beyond float is lost; missing or
     * non-numeric values give 0.0f.
     */
    public static float GetAttributeValueAsFloat(KitJsonObject obj, String attributeName) {
        KitJsonValue jsonValue = GetAttributeValue(obj, attributeName);
        if (jsonValue instanceof KitJsonNumber) {
            Number number = ((KitJsonNumber)jsonValue).getValue();
            if (number != null) {
                return number.floatValue();
            }
        }

        return 0.0f;
    }

    public static void SetAttributeValue(KitJsonObject obj, String attributeName, double value) {
        if (obj == null) {
            return;
        }

        KitJsonValue jsonValue = new KitJsonNumber(value);
        SetAttributeValue(obj, attributeName, jsonValue);
    }

    /**
     * Missing or non-numeric values give 0.0, indistinguishable from a stored zero.
     */
    public static double GetAttributeValueAsDouble(KitJsonObject obj, String attributeName) {
        KitJsonValue jsonValue = GetAttributeValue(obj, attributeName);
        if (jsonValue instanceof KitJsonNumber) {
            Number number = ((KitJsonNumber)jsonValue).getValue();
            if (number != null) {
                return number.doubleValue();
            }
        }

        return 0.0;
    }

    public static void SetAttributeValue(KitJsonObject obj, String attributeName, int value) {
        if (obj == null) {
            return;
        }

        KitJsonValue jsonValue = new KitJsonNumber(value);
        SetAttributeValue(obj, attributeName, jsonValue);
    }

    /**
     * intValue truncates: a stored 3.9 becomes 3, and a Long 4294967297 keeps only its low 32 bits
     * and becomes 1. Missing values give 0.
     */
    public static int GetAttributeValueAsInt(KitJsonObject obj, String attributeName) {
        KitJsonValue jsonValue = GetAttributeValue(obj, attributeName);
        if (jsonValue instanceof KitJsonNumber) {
            Number number = ((KitJsonNumber)jsonValue).getValue();
            if (number != null) {
                return number.intValue();
            }
        }

        return 0;
    }

    public static void SetAttributeValue(KitJsonObject obj, String attributeName, long value) {
        if (obj == null) {
            return;
        }

        KitJsonValue jsonValue = new KitJsonNumber(value);
        SetAttributeValue(obj, attributeName, jsonValue);
    }

    /**
     * longValue drops any fraction, so 7.8 becomes 7; missing or non-numeric values give 0L.
     */
    public static long GetAttributeValueAsLong(KitJsonObject obj, String attributeName) {
        KitJsonValue jsonValue = GetAttributeValue(obj, attributeName);
        if (jsonValue instanceof KitJsonNumber) {
            Number number = ((KitJsonNumber)jsonValue).getValue();
            if (number != null) {
                return number.longValue();
            }
        }

        return 0L;
    }

    //endregion

    //region 日期时间

    public static void SetAttributeValue(KitJsonObject obj, String attributeName, OffsetDateTime value) {
        // Delegates to the string setter, so a null date adds no key; a date outside the supported
        // range throws before anything is stored.
        String str = DateTimeToString(value);
        SetAttributeValue(obj, attributeName, str);
    }

    /**
     * Reads the compact string back; a non-null result is always at offset UTC, so only the
     * instant survives, not the original offset.
     */
    public static OffsetDateTime GetAttributeValueAsDateTime(KitJsonObject obj, String attributeName) {
        return DateTimeFromString(GetAttributeValueAsString(obj, attributeName));
    }

    //endregion

    //region List

    public static <T extends IJsonkitEntity> void SetAttributeValue(KitJsonObject obj, String attributeName, List<T> value) {
        if (obj == null) {
            return;
        }

        if (value == null) {
            return;
        }

        // Each item must be non-null because its ToJsonObject is called; an empty list stores an
        // empty array, unlike a null list, which stores nothing.
        KitJsonArray jsonArray = new KitJsonArray();
        for (T item : value) {
            jsonArray.getValues().add(item.ToJsonObject());
        }

        SetAttributeValue(obj, attributeName, jsonArray);
    }

    public static <ReturnT extends IJsonkitEntity, ClassOfT extends ReturnT> List<ReturnT> GetAttributeValueAsList(KitJsonObject obj, String attributeName, Class<ClassOfT> classOfT) {
        // The cast throws ClassCastException if the key holds a non-array value, and each element
        // must be a JSON object for the cast in the loop.
        KitJsonArray jsonArray = (KitJsonArray)GetAttributeValue(obj, attributeName);
        if (jsonArray == null) {
            return null;
        }

        ArrayList<ReturnT> list = new ArrayList<>();
        for (KitJsonValue item : jsonArray.getValues()) {
            ReturnT instance = null;
            try {
                // classOfT needs an accessible no-argument constructor, and reflection failures
                // are rethrown unchecked. An empty array gives an empty list, and a missing key
                // gives null.
                instance = classOfT.newInstance();
            } catch (InstantiationException e1) {
                throw new RuntimeException(e1);
            } catch (IllegalAccessException e2) {
                throw new RuntimeException(e2);
            }

            instance.FromJsonObject((KitJsonObject)item);
            list.add(instance);
        }

        return list;
    }

    //endregion

    //region Entity

    public static <T extends IJsonkitEntity> void SetAttributeValue(KitJsonObject obj, String attributeName, T value) {
        if (obj == null || value == null) {
            return;
        }

        // Stores the entity's own JSON object as a nested object under the given name.
        SetAttributeValue(obj, attributeName, value.ToJsonObject());
    }

    public static <ReturnT extends IJsonkitEntity, ClassOfT extends ReturnT> ReturnT GetAttributeValueAsJsonSerializable(KitJsonObject obj, String attributeName, Class<ClassOfT> classOfT) {
        // A missing key gives null; a value that is not a JSON object makes the cast throw.
        KitJsonObject jsonObject = (KitJsonObject)GetAttributeValue(obj, attributeName);
        if (jsonObject == null) {
            return null;
        }

        ReturnT instance = null;
        try {
            instance = classOfT.newInstance();
        } catch (InstantiationException e1) {
            throw new RuntimeException(e1);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException(e2);
        }

        instance.FromJsonObject(jsonObject);
        return instance;
    }

    //endregion

    //region ToString

    public static final OffsetDateTime MIN_OFFSETDATETIME = OffsetDateTime.parse("0001-01-01T12:00:00.000Z", DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    /**
     * Together with MIN_OFFSETDATETIME, bounds the dates DateTimeToString accepts. The lower bound
     * is noon, not midnight, of year 1, so earlier times that day are rejected.
     */
    public static final OffsetDateTime MAX_OFFSETDATETIME = OffsetDateTime.parse("9999-12-31T23:59:59.000Z", DateTimeFormatter.ISO_OFFSET_DATE_TIME);

    public static String DateTimeToString(OffsetDateTime dt) {
        if (dt == null) {
            return null;
        } else {
            // compareTo orders by instant first, so a date given at any offset is checked against
            // the UTC bounds by its actual moment.
            if (dt.compareTo(MIN_OFFSETDATETIME) >= 0 && dt.compareTo(MAX_OFFSETDATETIME) <= 0) {
                // Shifts to UTC and writes 17 digits with no separators, so a value at offset
                // +08:00 has eight hours subtracted before formatting. Milliseconds are kept and
                // finer fractions are dropped.
                return dt.withOffsetSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
            } else {
                throw new RuntimeException(String.format("给定的日期时间值 %1$s 超出支持范围（0001-01-01T12:00:00.000Z - 9999-12-31T23:59:59.000Z）", dt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)));
            }
        }
    }

    public static OffsetDateTime DateTimeFromString(String str) {
        if (str == null) {
            return null;
        }

        // Input must be in the 17-digit form written by DateTimeToString; a string shorter than 14
        // characters makes insert throw.
        StringBuilder sb = new StringBuilder(str);
        // Inserting a dot after the seconds lets the pattern below read the last three digits as
        // milliseconds through a literal separator.
        sb.insert(14, ".");
        LocalDateTime local = LocalDateTime.parse(sb.toString(), DateTimeFormatter.ofPattern("yyyyMMddHHmmss.SSS"));
        // The text carries no offset, so UTC is assumed, matching how DateTimeToString wrote it.
        return OffsetDateTime.of(local, ZoneOffset.UTC);
    }

    //endregion

    //region JSON 数组

    public static <T extends IJsonkitEntity> String ToJson(List<T> value) {
        // A null list gives null, and an empty list gives [].
        if (value == null) {
            return null;
        }

        KitJsonArray jsonArray = new KitJsonArray();
        for (T item : value) {
            jsonArray.getValues().add(item.ToJsonObject());
        }

        return jsonArray.ToJson();
    }

    public static <ReturnT extends IJsonkitEntity, ClassOfT extends ReturnT> List<ReturnT> FromJson(String json, Class<ClassOfT> classOfT) {
        // Null or empty text gives null rather than an empty list; other text must parse to an
        // array of objects, or a cast throws.
        if (json == null || json.isEmpty()) {
            return null;
        }

        KitJsonArray jsonArray = (KitJsonArray)KitJsonParser.ParseString(json);
        if (jsonArray == null) {
            return null;
        }

        ArrayList<ReturnT> list = new ArrayList<>();
        for (KitJsonValue item : jsonArray.getValues()) {
            ReturnT instance = null;
            try {
                instance = classOfT.newInstance();
            } catch (InstantiationException e1) {
                throw new RuntimeException(e1);
            } catch (IllegalAccessException e2) {
                throw new RuntimeException(e2);
            }

            instance.FromJsonObject((KitJsonObject)item);
            list.add(instance);
        }

        return list;
    }

    /**
     * A null list gives null; entries keep their order.
     */
    public static KitJsonArray StringListToJsonArray(List<String> value) {
        if (value == null) {
            return null;
        }

        KitJsonArray jsonArray = new KitJsonArray();
        for (String item : value) {
            jsonArray.getValues().add(new KitJsonString(item));
        }

        return jsonArray;
    }

    public static List<String> StringListFromJsonArray(KitJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        ArrayList<String> list = new ArrayList<>();
        // Non-string elements become null entries so positions line up with the array: ["a", 1]
        // gives a list of "a" and null.
        for (KitJsonValue item : jsonArray.getValues()) {
            if (item instanceof KitJsonString) {
                list.add(((KitJsonString)item).getValue());
            } else {
                list.add(null);
            }
        }

        return list;
    }

    /**
     * A null list gives null rather than the text [].
     */
    public static String StringListToJson(List<String> value ){
        KitJsonArray jsonArray = StringListToJsonArray(value);
        if (jsonArray == null) {
            return null;
        }

        return jsonArray.ToJson();
    }

    /**
     * Null or empty text gives null; text that is not a JSON array makes the cast throw.
     */
    public static List<String> StringListFromJson(String json){
        if (json == null || json.isEmpty()) {
            return null;
        }

        KitJsonArray jsonArray = (KitJsonArray)KitJsonParser.ParseString(json);
        return StringListFromJsonArray(jsonArray);
    }

    //endregion
}
