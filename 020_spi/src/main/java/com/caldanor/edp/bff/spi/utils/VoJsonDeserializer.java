package com.caldanor.edp.bff.spi.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonDeserializer;

import io.iec.edp.caf.common.JSONSerializer;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
VO数据Json反序列化基类
  */
public abstract class VoJsonDeserializer<T> extends JsonDeserializer<T> {
    /**
     * 将代表字符串的 Json 数据反序列化
     *
     * @param p 实例
     */
    protected final String readString(JsonParser p)
    {
        // getValueAsString returns null for values that are not scalars, such as objects or
        // arrays.
        try {
            return p.getValueAsString();
        } catch (IOException e) {
            throw new RuntimeException("字符串数据Json反序列化失败");
        }
    }

    /**
     * 将代表整型的 Json 数据反序列化
     *
     * @param p 实例
     */
    protected final int readInt(JsonParser p)
    {
        try {
            // Values that cannot be converted give 0 rather than an exception.
            return p.getValueAsInt();
        } catch (IOException e) {
            throw new RuntimeException("整形数据Json反序列化失败");
        }
    }

    /**
     * 将代表浮点型的 Json 数据反序列化
     *
     * @param p 实例
     */
    protected final BigDecimal readDecimal(JsonParser p)
    {
        try {
            return p.getDecimalValue();
        } catch (IOException e) {
            throw new RuntimeException("浮点型数据Json反序列化失败");
        }
    }

    /**
     * 将代表布尔型的 Json 数据反序列化
     *
     * @param p 实例
     */
    protected final boolean readBool(JsonParser p)
    {
        try {
            // Values that cannot be converted give false rather than an exception.
            return p.getValueAsBoolean();
        } catch (IOException e) {
            throw new RuntimeException("布尔型数据Json反序列化失败");
        }
    }

    /**
     * 将代表日期时间的 Json 数据反序列化，解析失败时按日期格式再次解析
     *
     * @param p 实例
     */
    protected final Date readDateTime(JsonParser p)
    {
        // Declared outside the try so the fallback and the error message can use the raw text.
        String strValue = null;
        try {
            strValue = p.getValueAsString();
            if (strValue == null) {
                return null;
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Text without a time part, such as "2024-05-01", fails here and goes to the date-only
            // fallback below.
            return dateFormat.parse(strValue);
        } catch (IOException | ParseException e) {
            try {
                // An empty string gives null. Other text must be yyyy-[m]m-[d]d, or it is wrapped
                // with the raw value.
                return strValue == null || "".equals(strValue) ? null : java.sql.Date.valueOf(strValue);
            } catch (Exception e1) {
                throw new RuntimeException("日期类型数据Json反序列化失败:" + strValue, e1);
            }
        }
    }

    /**
     * 将代表日期的 Json 数据反序列化，空值返回 null
     *
     * @param p 实例
     */
    protected final Date readDate(JsonParser p)
    {
        String strValue = null;
        try {
            strValue = p.getValueAsString();
            // Null or empty text gives null. Any other failure is wrapped together with the raw
            // value.
            return strValue == null || "".equals(strValue) ? null : java.sql.Date.valueOf(strValue);
        } catch (Exception e1) {
            throw new RuntimeException("日期类型数据Json反序列化失败:" + strValue, e1);
        }
    }

    /**
     * 将代表二进制的 Json 数据反序列化
     *
     * @param p 实例
     */
    protected final byte[] readBytes(JsonParser p)
    {
        try {
            return p.getBinaryValue();
        } catch (IOException e) {
            throw new RuntimeException("二进制类型数据Json反序列化失败");
        }
    }

    /**
     * 将代表枚举的 Json 数据反序列化
     *
     * @param p 实例
     */
    protected final <T extends Enum<T>> T readEnum(JsonParser p, Class<T> enumType)
    {
        try {
            // The text must match a constant name exactly, including case. An unknown name throws
            // IllegalArgumentException, which is not wrapped. A JSON null, or the text "null" that
            // VoJsonSerializer.writeEnum writes for a null enum, gives null.
            String name = p.getValueAsString();
            return name == null || "null".equals(name) ? null : Enum.valueOf(enumType, name);
        } catch (IOException e) {
            throw new RuntimeException("枚举类型数据Json反序列化失败");
        }
    }

    protected final <T> T readAssociation(JsonParser value, Class<T> assoType)
    {
        try {
            // Reads the whole current value, such as a nested object, with the shared mapper.
            return JSONSerializer.getObjectMapper().readValue(value, assoType);
        } catch (IOException e) {
            throw new RuntimeException("关联" + assoType.getName() + "反序列化失败", e);
        }
    }
}
