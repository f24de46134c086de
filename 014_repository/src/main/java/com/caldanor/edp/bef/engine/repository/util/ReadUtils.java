/*
 * Converts the column values of one row into the Java values an entity expects, reading each
 * through an ICefReader by the element's label id. getValue dispatches first on association, then
 * on enum, then on the element's data type. Association reads recurse back into getValue for every
 * referenced element, so nested associations and enums are converted the same way. Null column
 * values become the defaults from EntityDataPropertyValueUtils, and values that cannot be mapped
 * fail with a RuntimeException.
 */
package com.caldanor.edp.bef.engine.repository.util;

import com.caldanor.edp.bef.engine.entity.AssociationInfo;
import com.caldanor.edp.cef.api.repository.readerWriter.ICefReader;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.EnumIndexType;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.designtime.api.element.GspEnumValue;
import com.caldanor.edp.cef.entity.entity.EntityDataPropertyValueUtils;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;

import java.nio.charset.StandardCharsets;

public class ReadUtils {
    /**
     * 获取值
     */
    public static Object getValue(IGspCommonElement element, ICefReader reader) {
        // Associations are checked before any value is read, because they read their own column
        // and their referenced columns from the reader themselves.
        if (element.getObjectType() == GspElementObjectType.Association) {
            return getAssoValue(element, reader);
        }
        Object value = reader.readValue(element.getLabelID());
        // Enums are resolved before the data type switch, so their data type is never consulted;
        // the enum index type alone decides how the raw value is parsed.
        if (element.getObjectType() == GspElementObjectType.Enum) {
            return getEnumValue(element, value);
        }
        switch (element.getMDataType()) {
            case String:
                return getStringValue(element, value);
            case Integer:
                return getIntValue(element, value);
            case Decimal:
                return getDecimalValue(element, value);
            case Boolean:
                return getBoolValue(element, value);
            case Date:
            case DateTime:
                return getDateValue(element, value);
            case Text:
                return getTextValue(element, value);
            case Binary:
                return getBinaryValue(element, value);
            default:
                throw new RuntimeException("字段" + element.getLabelID() + "没有合适的读取方法" + element.getMDataType());
        }

    }

    /**
     * 获取枚举值
     */
    private static Object getEnumValue(IGspCommonElement element, Object value) {
        if (element.getContainEnumValues() == null) {
            throw new RuntimeException("字段" + element.getLabelID() + "设置为枚举类型，但未添加枚举项");
        }

        // The lookup maps are rebuilt on every call. If several items are marked default or share
        // an index, the last one wins.
        GspEnumValue defaultEnumValue = null;
        HashMap<String, GspEnumValue> stringIndexEnumValue = new HashMap<String, GspEnumValue>();
        HashMap<Integer, GspEnumValue> intIndexEnumValue = new HashMap<Integer, GspEnumValue>();
        for (GspEnumValue enumValue : element.getContainEnumValues()) {
            if (enumValue.getIsDefaultEnum()) {
                defaultEnumValue = enumValue;
            }
            if (element.getEnumIndexType() == EnumIndexType.String) {
                stringIndexEnumValue.put(enumValue.getStringIndex(), enumValue);
            } else {
                intIndexEnumValue.put(enumValue.getIndex(), enumValue);
            }
        }

        // A null column yields the default item's value, or null when no item is marked default.
        if (value == null) {
            return defaultEnumValue == null ? null : defaultEnumValue.getValue();
        }

        GspEnumValue enumInfo = null;
        String indexValue = null;
        if (element.getEnumIndexType() == EnumIndexType.String) {
            String index = getStringValue(element, value);
            enumInfo = stringIndexEnumValue.get(index);
            indexValue = index;
        } else {
            // For an integer index, a raw value of 2 or "2" parses to 2 and selects the item with
            // index 2, while "2.0" throws NumberFormatException.
            int index = getIntValue(element, value);
            enumInfo = intIndexEnumValue.get(index);
            indexValue = String.valueOf(index);
        }

        // An index with no matching item is an error; it does not fall back to the default item.
        if (enumInfo == null) {
            throw new RuntimeException("字段" + element.getLabelID() + "中没有索引值为" + indexValue + "的枚举项");
        }

        return enumInfo.getValue();
    }

    /**
     * 获取关联信息
     */
    private static Object getAssoValue(IGspCommonElement element, ICefReader reader) {
        // Only the first child association is used, and its referenced elements are read after the
        // association's own key value.
        GspAssociation association = element.getChildAssociations().get(0);
        if (association == null) {
            throw new RuntimeException("字段" + element.getLabelID() + "设置的关联是空");
        }
        AssociationInfo info = new AssociationInfo(association);
        // The key value is stored as a string under the element's own label id, or as the string
        // default when the column is null.
        info.setValue(element.getLabelID(), getStringValue(element, getStringValue(element, reader.readValue(element.getLabelID()))));
        if (association.getRefElementCollection() == null || association.getRefElementCollection().size() < 1) {
            return info;
        }
        // Each referenced element is read through getValue, so a referenced enum or association is
        // converted as usual.
        for (IGspCommonField refElement : association.getRefElementCollection()) {
            info.setValue(refElement.getLabelID(), getValue((IGspCommonElement) refElement, reader));
        }
        return info;
    }

    /**
     * 获取字段值
     */
    private static String getStringValue(IGspCommonElement element, Object value) {
        if (value == null) {
            return EntityDataPropertyValueUtils.getStringPropertyDefaultValue();
        }
        return value.toString();
    }

    /**
     * 获取字段值
     */
    private static Integer getIntValue(IGspCommonElement element, Object value) {
        if (value == null) {
            return EntityDataPropertyValueUtils.getIntPropertyDefaultValue();
        }
        // The string form is parsed, so a Long of 5 becomes 5, but a value outside int range or
        // with a fraction throws NumberFormatException.
        return Integer.valueOf(value.toString());
    }

    /**
     * 获取字段值
     */
    private static BigDecimal getDecimalValue(IGspCommonElement element, Object value) {
        if (value == null) {
            return EntityDataPropertyValueUtils.getDecimalPropertyDefaultValue();
        }
        // The value is parsed from its string form, so all its digits are kept; "12.50" stays
        // 12.50.
        return new BigDecimal(value.toString());
    }

    /**
     * 获取字段值
     */
    private static Boolean getBoolValue(IGspCommonElement element, Object value) {
        if (value == null) {
            return EntityDataPropertyValueUtils.getBoolPropertyDefaultValue();
        }
        // Only the strings 0 and 1 are accepted; any other form, including true, throws.
        return getBoolean(value.toString());
    }

    /**
     * 获取字段值
     */
    private static Date getDateValue(IGspCommonElement element, Object value) {
        if (value == null) {
            return EntityDataPropertyValueUtils.getDateTimePropertyDefaultValue();
        }
        // The value is cast, so java.sql.Timestamp and other Date subclasses pass through
        // unchanged, and any other type fails with ClassCastException.
        return (Date) value;
    }

    /**
     * 获取字段值
     */
    private static String getTextValue(IGspCommonElement element, Object value) {
        if (value == null) {
            return EntityDataPropertyValueUtils.getStringPropertyDefaultValue();
        }
        return getClobValue(value);
    }

    /**
     * 获取字段值
     */
    private static byte[] getBinaryValue(IGspCommonElement element, Object value) {
        if (value == null) {
            return EntityDataPropertyValueUtils.getBinaryPropertyDefaultValue();
        }
        // Bytes read from a binary column stay as they are; any other value becomes the UTF-8
        // bytes of its string form.
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        return value.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 获取boolean值
     */
    private static boolean getBoolean(String value) {
        switch (value) {
            case "0":
                return false;
            case "1":
                return true;
            default:
                throw new RuntimeException("不正确的布尔值：" + value);
        }
    }

    /**
     * Strings pass through as they are; any other value is treated as a Clob.
     */
    private static String getClobValue(Object obj) {
        if (obj instanceof String) {
            return obj.toString();
        }

        try {
            // Clob positions start at 1, so getSubString(1, length) returns the whole content,
            // with the length narrowed to int.
            return (obj == null ? EntityDataPropertyValueUtils.getStringPropertyDefaultValue() : ((java.sql.Clob) obj).getSubString(1, (int) ((java.sql.Clob) obj).length()));
        } catch (SQLException e) {
            // A SQLException while reading becomes a RuntimeException that names the value.
            throw new RuntimeException("解析备注类型数据：" + obj + "失败");
        }
    }
}
