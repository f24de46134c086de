package com.caldanor.edp.bff.spi.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.spi.jsonser.base.StringUtils;

import java.io.IOException;

/*
VO数据Json序列化基类
  */
public abstract class VoJsonSerializer<T> extends JsonSerializer<T> {


    /**
     * 将枚举值序列化为 Json 字符串
     *
     * @param writer       Json 写入器
     * @param value        待序列化的值
     * @param propertyName 待序列化属性的名称
     */
    protected final void writeEnum(JsonGenerator writer, Object value, String propertyName, SerializerProvider serializerProvider) throws IOException {
        // The field name must be written before its value, because the generator is inside an
        // object.
        writer.writeFieldName(StringUtils.toCamelCase(propertyName));
        // String.valueOf turns a null value into the text "null", not a JSON null.
        writer.writeString(String.valueOf(value));
    }

    /**
     * 将字符串值序列化为 Json 数据
     *
     * @param writer       Json 写入器
     * @param value        待序列化的值
     * @param propertyName 待序列化属性的名称
     */
    protected final void writeString(JsonGenerator writer, Object value, String propertyName, SerializerProvider serializerProvider) throws IOException {
        // Strings, numbers, booleans, dates and associations all go through the same path, so each
        // uses the provider's default serializer for its runtime type.
        writeBaseType(writer, value, propertyName, serializerProvider);
    }

    /**
     * 将整型值序列化为 Json 数据
     *
     * @param writer       Json 写入器
     * @param value        待序列化的值
     * @param propertyName 待序列化属性的名称
     */
    protected final void writeInt(JsonGenerator writer, Object value, String propertyName, SerializerProvider serializerProvider) throws IOException {
        writeBaseType(writer, value, propertyName, serializerProvider);
    }

    /**
     * 将浮点型值序列化为 Json 数据
     *
     * @param writer       Json 写入器
     * @param value        待序列化的值
     * @param propertyName 待序列化属性的名称
     */
    protected final void writeDecimal(JsonGenerator writer, Object value, String propertyName, SerializerProvider serializerProvider) throws IOException {
        writeBaseType(writer, value, propertyName, serializerProvider);
    }

    /**
     * 将布尔型值序列化为 Json 数据
     *
     * @param writer       Json 写入器
     * @param value        待序列化的值
     * @param propertyName 待序列化属性的名称
     */
    protected final void writeBool(JsonGenerator writer, Object value, String propertyName, SerializerProvider serializerProvider) throws IOException {
        writeBaseType(writer, value, propertyName, serializerProvider);
    }

    /**
     * 将日期值序列化为 Json 数据
     *
     * @param writer       Json 写入器
     * @param value        待序列化的值
     * @param propertyName 待序列化属性的名称
     */
    protected final void writeDateTime(JsonGenerator writer, Object value, String propertyName, SerializerProvider serializerProvider) throws IOException {
        writeBaseType(writer, value, propertyName, serializerProvider);
    }

    /**
     * 二进制值不写入 Json 数据
     *
     * @param writer       Json 写入器
     * @param value        待序列化的值
     * @param propertyName 待序列化属性的名称
     */
    protected final void writeBytes(JsonGenerator writer, Object value, String propertyName, SerializerProvider serializerProvider) throws IOException {
    }

    protected final void writeAssociation(JsonGenerator writer, Object value, String propertyName, SerializerProvider serializerProvider) throws IOException {
        writeBaseType(writer, value, propertyName, serializerProvider);
    }

    private void writeBaseType(JsonGenerator writer, Object value, String propertyName, SerializerProvider serializerProvider) throws IOException {
        writer.writeFieldName(StringUtils.toCamelCase(propertyName));
        // For a null value, defaultSerializeValue writes a JSON null, so the field still appears.
        serializerProvider.defaultSerializeValue(value, writer);
    }
}
