/*
 * Describes one Bff entity property for serialization, built by
 * BffEntityResInfoImpl.addBffPropertyInfo with the full fourteen-argument constructor. It extends
 * DataTypePropertyInfo with an outside label id and a standard time format flag. Each of the four
 * JSON overrides follows the same path: make sure a CefSerializeContext exists, switch on standard
 * time format when this property asks for it, then hand off to the base class.
 */
package com.caldanor.edp.bff.spi.builtin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.api.manager.serialize.CefSerializeContext;
import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.PropertyDefaultValue;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;

public class BffPropertyInfo extends DataTypePropertyInfo {


    /**
     * Label id of the property on the outside entity; the short builder overloads in
     * BffEntityResInfoImpl pass the property name itself. It stays null under the constructors
     * that do not take it.
     */
    private String beLabelId;

    public String getBeLabelId() {
        return beLabelId;
    }

    /**
     * When true, every read and write turns on standard time format in the serialize context
     * before the base class runs. It is false unless the fourteen-argument constructor sets it.
     */
    private boolean enableStdTimeFormat;

    public boolean isEnableStdTimeFormat() {
        return enableStdTimeFormat;
    }


    /**
     * The first three constructors set neither beLabelId nor enableStdTimeFormat, so these
     * properties serialize with whatever time setting the caller's context already holds.
     */
    public BffPropertyInfo(String propertyName, String displayValueKey, boolean required, boolean enableRtrim, int length, int precision, FieldType fieldType, ObjectType objectType, BasePropertyInfo objectInfo, PropertyDefaultValue defaultValue) {
        super(propertyName, displayValueKey, required, enableRtrim, length, precision, fieldType, objectType, objectInfo, defaultValue);
    }

    public BffPropertyInfo(String propertyName, String displayValueKey, boolean required, boolean enableRtrim, int length, int precision, FieldType fieldType, ObjectType objectType, BasePropertyInfo objectInfo, PropertyDefaultValue defaultValue, boolean isMulti) {
        super(propertyName, displayValueKey, required, enableRtrim, length, precision, fieldType, objectType, objectInfo, defaultValue, isMulti);
    }

    public BffPropertyInfo(String propertyName, String displayValueKey, boolean required, boolean enableRtrim, int length, int precision, FieldType fieldType, ObjectType objectType, BasePropertyInfo objectInfo, PropertyDefaultValue defaultValue, boolean isMulti, boolean bigNumber) {
        super(propertyName, displayValueKey, required, enableRtrim, length, precision, fieldType, objectType, objectInfo, defaultValue, isMulti, bigNumber);
    }

    public BffPropertyInfo(String propertyName, String displayValueKey, boolean required, boolean enableRtrim, int length, int precision, FieldType fieldType, ObjectType objectType, BasePropertyInfo objectInfo, PropertyDefaultValue defaultValue, boolean isMulti, boolean bigNumber, String beLabelId) {
        // bigNumber goes to the base class; this overload takes no time flag, so it stays false.
        super(propertyName, displayValueKey, required, enableRtrim, length, precision, fieldType, objectType, objectInfo, defaultValue, isMulti, bigNumber);
        this.beLabelId = beLabelId;
    }

    public BffPropertyInfo(String propertyName, String displayValueKey, boolean required, boolean enableRtrim, int length, int precision, FieldType fieldType, ObjectType objectType, BasePropertyInfo objectInfo, PropertyDefaultValue defaultValue, boolean isMulti, String beLabelId) {
        super(propertyName, displayValueKey, required, enableRtrim, length, precision, fieldType, objectType, objectInfo, defaultValue, isMulti);
        this.beLabelId = beLabelId;
    }

    public BffPropertyInfo(String propertyName, String displayValueKey, boolean required, boolean enableRtrim, int length, int precision, FieldType fieldType, ObjectType objectType, BasePropertyInfo objectInfo, PropertyDefaultValue defaultValue, boolean isMulti, boolean bigNumber, String beLabelId, boolean enableStdTimeFormat) {
        super(propertyName, displayValueKey, required, enableRtrim, length, precision, fieldType, objectType, objectInfo, defaultValue, isMulti, bigNumber);
        this.beLabelId = beLabelId;
        this.enableStdTimeFormat = enableStdTimeFormat;
    }

    /**
     * 获取CefSerializeContext
     *
     * @param serContext 序列化传入 CefSerializeContext
     * @return 当不为空时，直接返回
     */
    private CefSerializeContext getCefSerializeContext(CefSerializeContext serContext) {
        // A null context is swapped for a new one that lives only for this call, so the flag set
        // afterwards reaches the base class but never the caller.
        if (serContext == null) {
            serContext = new CefSerializeContext();
        }
        return serContext;
    }

    @Override
    public void write(JsonGenerator writer, Object value, SerializerProvider serializer, CefSerializeContext serContext) {
        serContext = getCefSerializeContext(serContext);
        // Only a true flag is written. When false, the caller's own setting is kept, and a true
        // value is not reset afterwards, so a context shared with later properties still carries
        // it.
        if (enableStdTimeFormat) {
            serContext.setEnableStdTimeFormat(enableStdTimeFormat);
        }
        super.write(writer, value, serializer, serContext);
    }

    @Override
    public Object read(JsonParser reader, DeserializationContext serializer, CefSerializeContext serContext) {
        // Same context handling as write, applied before the value is parsed.
        serContext = getCefSerializeContext(serContext);
        if (enableStdTimeFormat) {
            serContext.setEnableStdTimeFormat(enableStdTimeFormat);
        }
        return super.read(reader, serializer, serContext);
    }

    @Override
    public void writeChange(JsonGenerator writer, Object value, SerializerProvider serializer, CefSerializeContext serContext) {
        // Change-set writing uses the same flag handling as a full write.
        serContext = getCefSerializeContext(serContext);
        if (enableStdTimeFormat) {
            serContext.setEnableStdTimeFormat(enableStdTimeFormat);
        }
        super.writeChange(writer, value, serializer, serContext);
    }

    @Override
    public Object readChange(JsonParser reader, DeserializationContext serializer, CefSerializeContext serContext) {
        // Change-set reading prepares the context exactly as read does before delegating.
        serContext = getCefSerializeContext(serContext);
        if (enableStdTimeFormat) {
            serContext.setEnableStdTimeFormat(enableStdTimeFormat);
        }
        return super.readChange(reader, serializer, serContext);
    }

}
