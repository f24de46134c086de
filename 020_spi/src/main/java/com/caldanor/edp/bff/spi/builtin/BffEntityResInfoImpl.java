package com.caldanor.edp.bff.spi.builtin;

import com.fasterxml.jackson.databind.JsonSerializer;
import com.caldanor.edp.bff.spi.BffEntitySerConvertor;
import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.PropertyDefaultValue;
import com.caldanor.edp.cef.spi.entity.info.EnumValueInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.AssocationPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.BasePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ComplexUdtPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.EnumPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.ObjectType;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.SimpleAssoUdtPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.SimpleEnumUdtPropertyInfo;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.SimpleUdtPropertyInfo;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefEntityResInfoImpl;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefModelResInfoImpl;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjModelResInfo;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefValueObjResInfo;
import com.caldanor.edp.udt.api.Manager.IUdtManager;
import com.caldanor.edp.udt.api.UdtManagerUtils;

import java.lang.reflect.InvocationTargetException;

/**
 * Base for Bff-layer entity resource info. Every add helper below ends in addBffPropertyInfo, so
 * each property is registered as a BffPropertyInfo that carries its external label id and its
 * time-zone-independent flag.
 */
public abstract class BffEntityResInfoImpl extends CefEntityResInfoImpl {

    private BffEntitySerConvertor bffEntitySerConvertor;

    @Override
    public JsonSerializer getEntitySerConvertor() {
        // A new convertor is built on every call and stored in the field, replacing any earlier
        // one. It takes the entity code, root flag and config id as they are when the call is
        // made.
        bffEntitySerConvertor = new BffEntitySerConvertor(getEntityTypeInfo().getEntityCode(), isRoot(), getConfigId(), this);
        return bffEntitySerConvertor;
    }

    public BffEntityResInfoImpl(String entityCode, String displayValueKey, CefModelResInfoImpl modelResInfo, String entityId) {
        super(entityCode, displayValueKey, modelResInfo, entityId);
    }

    /**
     * BE字符串属性
     *
     * @param propertyName   属性名
     * @param required       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param length         长度
     */
    protected DataTypePropertyInfo addStringPropertyInfo(String propertyName, boolean required, boolean enableRtrim, int length)
    {
        // The short overloads build the label key from the property name and use the property name
        // itself as the external label id. They pass no default value, and multi-line is false.
        return addStringPropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), required, enableRtrim, length, null, false, false, propertyName);
    }

    /**
     * Bff字符串属性
     *
     * @param propertyName 属性名
     * @param displayValueKey 属性标签名
     * @param required       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param length         长度
     * @param defaultValue  默认值
     * @param defaultNull 默认值置空
     * @param isMulti 文本多行
     * @param beLabelId 外部属性id
     */
    protected DataTypePropertyInfo addStringPropertyInfo(String propertyName, String displayValueKey, boolean required,
                                                         boolean enableRtrim, int length, PropertyDefaultValue defaultValue, boolean defaultNull, boolean isMulti, String beLabelId)
    {
        // String properties keep the caller's length. Precision is 0 and the time-zone flag is
        // off.
        return addBffPropertyInfo(propertyName, displayValueKey, required, enableRtrim, length, 0, FieldType.String, ObjectType.Normal, null, defaultValue, isMulti, false, beLabelId, false);
    }

    /**
     * Bff属性
     *
     * @param propertyName 属性名
     * @param displayValueKey 属性标签名
     * @param required       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param length         长度
     * @param precision     精度
     * @param fieldType     字段类型
     * @param objectType    对象类型
     * @param objectInfo    BasePropertyInfo
     * @param defaultValue  默认值
     * @param isMulti 文本多行
     * @param bigNumber 是否大数
     * @param beLabelId 外部属性id
     * @param enableStdTimeFormat 是否时区无关
     */
    private BffPropertyInfo addBffPropertyInfo(String propertyName, String displayValueKey, boolean required,
                                               boolean enableRtrim, int length, int precision, FieldType fieldType, ObjectType objectType,
                                               BasePropertyInfo objectInfo, PropertyDefaultValue defaultValue, boolean isMulti, boolean bigNumber, String beLabelId, boolean enableStdTimeFormat)
    {
        // The instance is registered with the base class before it is returned, so the returned
        // object is the one that was registered.
        BffPropertyInfo bffPropertyInfo=new BffPropertyInfo(propertyName, displayValueKey, required, enableRtrim, length, precision, fieldType, objectType, objectInfo, defaultValue, isMulti, bigNumber, beLabelId, enableStdTimeFormat);
        addPropertyInfo(bffPropertyInfo);
        return  bffPropertyInfo;
    }

    /**
     * BE文本属性
     *
     * @param propertyName   属性名
     * @param required       是否必填
     * @param enableRtrim    开启去除所有空格
     */
    protected DataTypePropertyInfo addTextPropertyInfo(String propertyName, boolean required, boolean enableRtrim)
    {
        return addTextPropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), required, enableRtrim, null, false, false, propertyName);
    }

    /**
     * Bff文本属性
     *
     * @param propertyName 属性名
     * @param displayValueKey 属性标签名
     * @param requried       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param defaultValue  默认值
     * @param isDefaultNull   默认值置空
     * @param isMulti    文本多行
     * @param beLabelId 外部属性id
     */
    protected DataTypePropertyInfo addTextPropertyInfo(String propertyName, String displayValueKey, boolean requried,
                                                       boolean enableRtrim, PropertyDefaultValue defaultValue, boolean isDefaultNull, boolean isMulti, String beLabelId)
    {
        // Text properties are registered with both length and precision set to 0.
        return addBffPropertyInfo(propertyName, displayValueKey, requried, enableRtrim, 0, 0, FieldType.Text, ObjectType.Normal, null, defaultValue, isMulti, false, beLabelId, false);
    }

    /**
     * BE日期属性
     *
     * @param propertyName 属性名
     * @param required       是否必填
     */
    protected DataTypePropertyInfo addDatePropertyInfo(String propertyName, boolean required)
    {
        return addDatePropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), required, null, false, propertyName);
    }


    /**
     * Bff日期属性
     *
     * @param propertyName 属性名
     * @param displayValueKey 属性标签名
     * @param required       是否必填
     * @param defaultValue  默认值
     * @param defaultNull   默认值置空
     * @param beLabelID 外部属性id
     */
    protected DataTypePropertyInfo addDatePropertyInfo(String propertyName, String displayValueKey, boolean required,
                                                       PropertyDefaultValue defaultValue, boolean defaultNull, String beLabelID)
    {
        // Date, integer, boolean and binary properties have trimming off, length and precision 0,
        // and are never multi-line or big-number. The date helper never sets the time-zone flag.
        return addBffPropertyInfo(propertyName, displayValueKey, required, false, 0, 0, FieldType.Date, ObjectType.Normal, null, defaultValue, false, false, beLabelID, false);
    }

    /**
     * BE日期时间属性
     *
     * @param propertyName 属性名
     * @param required       是否必填
     * @param enableStdTime 是否时区无关
     */
    protected DataTypePropertyInfo addDateTimePropertyInfo(String propertyName, boolean required, boolean enableStdTime)
    {
        return addDateTimePropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), required, null, false, propertyName, enableStdTime);
    }

    /**
     * Bff 日期时间属性
     *
     * @param propertyName 属性名
     * @param displayValueKey 属性标签名
     * @param required       是否必填
     * @param defaultValue  默认值
     * @param defaultNull   默认值置空
     * @param beLabelID 外部属性id
     * @param enableStdTime 是否时区无关
     */
    protected DataTypePropertyInfo addDateTimePropertyInfo(String propertyName, String displayValueKey, boolean required,
                                                           PropertyDefaultValue defaultValue, boolean defaultNull, String beLabelID, boolean enableStdTime)
    {
        // Among the plain types, only the date-time helpers pass the time-zone flag through.
        return addBffPropertyInfo(propertyName, displayValueKey, required, false, 0, 0, FieldType.DateTime, ObjectType.Normal, null, defaultValue, false, false, beLabelID, enableStdTime);
    }

    /**
     * BE整型属性
     *
     * @param propertyName 属性名
     * @param required       是否必填
     */
    protected DataTypePropertyInfo addIntPropertyInfo(String propertyName, boolean required)
    {
        return addIntPropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), required, null, false, propertyName);
    }

    /**
     * Bff 整型属性
     *
     * @param propertyName 属性名
     * @param displayValueKey 属性标签名
     * @param required       是否必填
     * @param defaultValue  默认值
     * @param defaultNull   默认值置空
     * @param beLabelID 外部属性id
     */
    protected DataTypePropertyInfo addIntPropertyInfo(String propertyName, String displayValueKey, boolean required,
                                                      PropertyDefaultValue defaultValue, boolean defaultNull, String beLabelID)
    {
        return addBffPropertyInfo(propertyName, displayValueKey, required, false, 0, 0, FieldType.Integer, ObjectType.Normal, null, defaultValue, false, false, beLabelID, false);
    }

    /**
     * BE定点属性
     *
     * @param propertyName 属性名
     * @param requried       是否必填
     * @param length         长度
     * @param pricision      精度
     */
    protected DataTypePropertyInfo addDecimalPropertyInfo(String propertyName, boolean requried, int length, int pricision)
    {
        return addDecimalPropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), requried, length, pricision, null, false, propertyName, false);
    }

    /**
     * Bff 定点属性
     *
     * @param propertyName 属性名
     * @param propertyDispalyKey 属性标签名
     * @param requried       是否必填
     * @param length         长度
     * @param pricision      精度
     * @param defaultValue  默认值
     * @param defaultNull   默认值置空
     * @param beLabelID 外部属性id
     * @param isBigNumber 是否大数
     */
    protected DataTypePropertyInfo addDecimalPropertyInfo(String propertyName, String propertyDispalyKey, boolean requried, int length, int pricision,
                                                          PropertyDefaultValue defaultValue, boolean defaultNull, String beLabelID, boolean isBigNumber)
    {
        // Among the plain types, only the decimal helper passes the big-number flag through.
        return addBffPropertyInfo(propertyName, propertyDispalyKey, requried, false, length, pricision, FieldType.Decimal, ObjectType.Normal, null, defaultValue, false, isBigNumber, beLabelID, false);
    }

    /**
     * BE逻辑属性
     *
     * @param propertyName 属性名
     * @param requried       是否必填
     */
    protected DataTypePropertyInfo addBooleanPropertyInfo(String propertyName, boolean requried)
    {
        return addBooleanPropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), requried, null, false, propertyName);
    }

    /**
     * Bff 逻辑类型属性
     *
     * @param propertyName 属性名
     * @param propertyDisplayValue 属性标签名
     * @param required       是否必填
     * @param defaultValue  默认值
     * @param defaultNull   默认值置空
     * @param beLabeID 外部属性id
     */
    protected DataTypePropertyInfo addBooleanPropertyInfo(String propertyName, String propertyDisplayValue, boolean required,
                                                          PropertyDefaultValue defaultValue, boolean defaultNull, String beLabeID)
    {
        return addBffPropertyInfo(propertyName, propertyDisplayValue, required, false, 0, 0, FieldType.Boolean, ObjectType.Normal, null, defaultValue, false, false, beLabeID, false);
    }

    /**
     * BE二进制属性
     *
     * @param propertyName 属性名
     * @param required       是否必填
     */
    protected DataTypePropertyInfo addBytesPropertyInfo(String propertyName, boolean required)
    {
        return addBytesPropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), required, null, false, propertyName);
    }

    /**
     * Bff二进制属性
     *
     * @param propertyName 属性名
     * @param displayValueKey 属性标签名
     * @param required       是否必填
     * @param defaultValue  默认值
     * @param defaultNull   默认值置空
     * @param beLabeID 外部属性id
     */
    protected DataTypePropertyInfo addBytesPropertyInfo(String propertyName, String displayValueKey, boolean required,
                                                        PropertyDefaultValue defaultValue, boolean defaultNull, String beLabeID)
    {
        return addBffPropertyInfo(propertyName, displayValueKey, required, false, 0, 0, FieldType.Binary, ObjectType.Normal, null, defaultValue, false, false, beLabeID, false);
    }

    /**
     * BE关联带呈现属性
     *
     * @param propertyName 属性名
     * @param requried       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param associationInfo 关联关系对象
     */
    protected final DataTypePropertyInfo addAssoUdtPropertyInfo(String propertyName, boolean requried, boolean enableRtrim, SimpleAssoUdtPropertyInfo associationInfo)
    {
        // Association-with-display UDT properties built by the short forms get a length of 36 and
        // the derived label key.
        return addAssoUdtPropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), requried, enableRtrim, 36, false, associationInfo, propertyName);
    }

    /**
     * BE关联带呈现属性
     *
     * @param propertyName 属性名
     * @param requried       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param associationInfo 关联关系对象
     * @param enableStdTimeFormat 是否时区无关
     */
    protected final DataTypePropertyInfo addAssoUdtPropertyInfo(String propertyName, boolean requried, boolean enableRtrim, SimpleAssoUdtPropertyInfo associationInfo, boolean enableStdTimeFormat)
    {
        return addAssoUdtPropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), requried, enableRtrim, 36, false, associationInfo, propertyName, enableStdTimeFormat);
    }

    /**
     * The label key is the display prefix, a dot, and the property name with "Name" appended. With
     * prefix "Order" and property "Status" this gives "Order.StatusName". The enum branch of
     * addSimpleUdtPropertyInfo relies on this key containing a dot.
     */
    protected String getFieldPropertyDisplayValue(String propertyName)
    {
        return getDisplayPrefix() + "." + propertyName + "Name";
    }

    /**
     * Bff 关联呈现属性
     *
     * @param propertyName 属性名
     * @param propertyDisplayKey 属性标签名
     * @param required       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param length         长度
     * @param isDefaultNull   默认值置空
     * @param associationInfo 关联关系对象
     * @param beLabelID 外部属性id
     */
    protected final DataTypePropertyInfo addAssoUdtPropertyInfo(String propertyName, String propertyDisplayKey, boolean required,
                                                                boolean enableRtrim, int length, boolean isDefaultNull, SimpleAssoUdtPropertyInfo associationInfo, String beLabelID)
    {
        // Stored as FieldType.Udt with ObjectType.UDT, with the association info as object info
        // and no default value.
        return addBffPropertyInfo(propertyName, propertyDisplayKey, required, enableRtrim, length, 0, FieldType.Udt, ObjectType.UDT, associationInfo, null, false, false, beLabelID, false);
    }

    /**
     * Bff 关联呈现属性
     *
     * @param propertyName 属性名
     * @param propertyDisplayKey 属性标签名
     * @param required       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param length         长度
     * @param isDefaultNull   默认值置空
     * @param associationInfo 关联关系对象
     * @param beLabelID 外部属性id
     * @param enableStdTimeFormat 是否时区无关
     */
    protected final DataTypePropertyInfo addAssoUdtPropertyInfo(String propertyName, String propertyDisplayKey, boolean required,
                                                                boolean enableRtrim, int length, boolean isDefaultNull,
                                                                SimpleAssoUdtPropertyInfo associationInfo, String beLabelID, boolean enableStdTimeFormat)
    {
        return addBffPropertyInfo(propertyName, propertyDisplayKey, required, enableRtrim, length, 0, FieldType.Udt, ObjectType.UDT, associationInfo, null, false, false, beLabelID, enableStdTimeFormat);
    }

    /**
     * BE自定义类型属性
     *
     * @param propertyName 属性名
     * @param udtPropertyInfo  ComplexUdtPropertyInfo
     */
    protected final DataTypePropertyInfo addComplexUdtPropertyInfo(String propertyName, ComplexUdtPropertyInfo udtPropertyInfo)
    {
        return addComplexUdtPropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), udtPropertyInfo, propertyName);
    }

    /**
     * Bff自定义类型属性
     *
     * @param propertyName 属性名
     * @param propertyDisplayValueKey 属性标签名
     * @param udtPropertyInfo  ComplexUdtPropertyInfo
     * @param beLabelID 外部属性id
     */
    protected final DataTypePropertyInfo addComplexUdtPropertyInfo(String propertyName, String propertyDisplayValueKey,
                                                                   ComplexUdtPropertyInfo udtPropertyInfo, String beLabelID)
    {
        // Complex UDT properties are never required or trimmed, and their length is 0. The
        // time-zone flag is read from udtPropertyInfo, so that argument must not be null.
        return addBffPropertyInfo(propertyName, propertyDisplayValueKey, false, false, 0, 0, FieldType.Udt, ObjectType.UDT, udtPropertyInfo, null, false, false, beLabelID, udtPropertyInfo.getEnableStdTimeFormat());
    }

    /**
     * BE关联关系属性
     *
     * @param propertyName 属性名
     * @param required       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param associationInfo 关联关系对象
     */
    protected final DataTypePropertyInfo addAssociationProperyInfo(String propertyName, boolean required, boolean enableRtrim,
                                                                   AssocationPropertyInfo associationInfo)
    {
        // Association properties built by the short forms get a length of 36.
        return addAssociationProperyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), required, enableRtrim, 36, false, associationInfo, propertyName);
    }

    /**
     * BE关联关系属性
     *
     * @param propertyName 属性名
     * @param required       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param associationInfo 关联关系对象
     * @param enableStdTimeFormat 是否时区无关
     */
    protected final DataTypePropertyInfo addAssociationProperyInfo(String propertyName, boolean required, boolean enableRtrim,
                                                                   AssocationPropertyInfo associationInfo, boolean enableStdTimeFormat)
    {
        return addAssociationProperyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), required, enableRtrim, 36, false, associationInfo, propertyName, enableStdTimeFormat);
    }

    /**
     * Bff关联关系属性
     *
     * @param propertyName 属性名
     * @param propertyDisplayKey 属性标签名
     * @param required       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param length         长度
     * @param isDefaultNull   默认值置空
     * @param associationInfo 关联关系对象
     * @param beLabelID 外部属性id
     */
    protected final DataTypePropertyInfo addAssociationProperyInfo(String propertyName, String propertyDisplayKey, boolean required, boolean enableRtrim,
                                                                   int length, boolean isDefaultNull, AssocationPropertyInfo associationInfo, String beLabelID)
    {
        // Unlike association UDTs, plain associations are stored as FieldType.String with
        // ObjectType.Association.
        return addBffPropertyInfo(propertyName, propertyDisplayKey, required, enableRtrim, length, 0, FieldType.String, ObjectType.Association, associationInfo, null, false, false, beLabelID, false);
    }

    /**
     * Bff关联关系属性
     *
     * @param propertyName 属性名
     * @param propertyDisplayKey 属性标签名
     * @param required       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param length         长度
     * @param isDefaultNull   默认值置空
     * @param associationInfo 关联关系对象
     * @param beLabelID 外部属性id
     * @param enableStdTimeFormat 是否时区无关
     */
    protected final DataTypePropertyInfo addAssociationProperyInfo(String propertyName, String propertyDisplayKey, boolean required, boolean enableRtrim,
                                                                   int length, boolean isDefaultNull, AssocationPropertyInfo associationInfo, String beLabelID, boolean enableStdTimeFormat)
    {
        return addBffPropertyInfo(propertyName, propertyDisplayKey, required, enableRtrim, length, 0, FieldType.String, ObjectType.Association, associationInfo, null, false, false, beLabelID, enableStdTimeFormat);
    }

    /**
     * BE简单自定义类型属性
     *
     * @param propertyName 属性名
     * @param requried       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param udtConfigId udt的configId
     */
    protected final DataTypePropertyInfo addSimpleUdtPropertyInfo(String propertyName, boolean requried, boolean enableRtrim, String udtConfigId)
    {
        // The short forms set both multi-line and big-number to false.
        return addSimpleUdtPropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), requried, enableRtrim, false, udtConfigId, propertyName, false, false);
    }

    /**
     * BE简单自定义类型属性
     *
     * @param propertyName 属性名
     * @param requried       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param udtConfigId udt的configId
     * @param enableStdTimeFormat 是否时区无关
     */
    protected final DataTypePropertyInfo addSimpleUdtPropertyInfo(String propertyName, boolean requried, boolean enableRtrim,
                                                                  String udtConfigId, boolean enableStdTimeFormat)
    {
        return addSimpleUdtPropertyInfo(propertyName, getFieldPropertyDisplayValue(propertyName), requried, enableRtrim, false, udtConfigId, propertyName, enableStdTimeFormat, false);
    }

    /**
     * Bff简单自定义类型属性
     *
     * @param propertyName 属性名
     * @param propertyDisplayKey 属性标签名
     * @param requried       是否必填
     * @param enableRtrim    开启去除所有空格
     * @param isMulti    文本多行
     * @param udtConfigId Udt类型Id
     * @param beLabelID 外部属性id
     * @param isBigNumber 是否大数
     * @param enableStdTimeFormat 是否时区无关
     */
    protected final DataTypePropertyInfo addSimpleUdtPropertyInfo(String propertyName,  String propertyDisplayKey, boolean requried, boolean enableRtrim, boolean isMulti, String udtConfigId, String beLabelID, boolean enableStdTimeFormat, boolean isBigNumber)
    {
        // Length and precision come from the UDT's own property, not from the caller. The UDT
        // named by udtConfigId must therefore be resolvable when this runs. The factory result is
        // cast to IUdtManager, so a manager of another type fails with ClassCastException.
        IUdtManager udtManager = (IUdtManager) UdtManagerUtils.getUdtFactory().createUdtManager(udtConfigId);

        try
        {
            // the udt model info is read through reflection from the manager implementation
            CefValueObjModelResInfo valueObjModelResInfo = (CefValueObjModelResInfo)udtManager.getClass().getMethod("getUdtModelInfo").invoke(udtManager);
            // The UDT's resource is looked up by its root node code. Its single property is the
            // one named after the entity code.
            CefValueObjResInfo valueObjResInfo = valueObjModelResInfo.getCustomResource(valueObjModelResInfo.getRootNodeCode());
            DataTypePropertyInfo udtPropInfo = valueObjResInfo.getEntityTypeInfo().getPropertyInfo(valueObjResInfo.getEntityCode());

            // An enum UDT gets a fresh enum info, copied value by value. This puts the labels
            // under this entity's display prefix instead of the UDT's.
            if (udtPropInfo.getObjectInfo() instanceof EnumPropertyInfo)
            {
                SimpleEnumUdtPropertyInfo simpleEnumUdtPropertyInfo = new SimpleEnumUdtPropertyInfo(udtConfigId, false);
                EnumPropertyInfo enumPropertyInfo = new EnumPropertyInfo();
                for (EnumValueInfo enumValueInfo : ((EnumPropertyInfo)udtPropInfo.getObjectInfo()).getEnumValueInfos())
                {
                    // The prefix is the key up to its last dot, so "Order.StatusName" gives
                    // "Order". A key without a dot makes substring throw
                    // StringIndexOutOfBoundsException. The code, default name, string index and
                    // index are copied unchanged.
                    enumPropertyInfo.addEnumValueInfo(propertyDisplayKey.substring(0,propertyDisplayKey.lastIndexOf(".")), enumValueInfo.getEnumCode(), enumValueInfo.getDefaultName(), enumValueInfo.getStringIndex(), enumValueInfo.getIndex());
                }
                simpleEnumUdtPropertyInfo.setEnumInfo(enumPropertyInfo);
                return addBffPropertyInfo(propertyName, propertyDisplayKey, requried, enableRtrim, udtPropInfo.getLength(), udtPropInfo.getPrecision(), FieldType.Udt, ObjectType.UDT,simpleEnumUdtPropertyInfo, null, isMulti, isBigNumber, beLabelID, enableStdTimeFormat);
            }
            // Any UDT whose property is not an enum is registered with a plain
            // SimpleUdtPropertyInfo.
            SimpleUdtPropertyInfo simpleUdtPropertyInfo = new SimpleUdtPropertyInfo(udtConfigId, false);
            return addBffPropertyInfo(propertyName, propertyDisplayKey, requried, enableRtrim, udtPropInfo.getLength(), udtPropInfo.getPrecision(), FieldType.Udt, ObjectType.UDT, simpleUdtPropertyInfo, null, isMulti, isBigNumber, beLabelID, enableStdTimeFormat);
        }
        catch (IllegalAccessException ex)
        {
           // Each checked reflection failure is rethrown as an unchecked RuntimeException, so
           // callers need no throws clause.
           throw new RuntimeException(ex);
        }
        catch (InvocationTargetException ex)
        {
            throw new RuntimeException(ex);
        }
        catch (NoSuchMethodException ex)
        {
            throw new RuntimeException(ex);
        }

    }
}
