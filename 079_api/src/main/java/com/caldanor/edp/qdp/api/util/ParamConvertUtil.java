/*
 * Reads a value from entity data by a key whose underscores mark nesting. When the value is a
 * nested accessor, the key becomes a dotted label id that is resolved through the CEF value
 * getter. Plain values whose text contains commas come back as a list of strings. The getter bean
 * is fetched from Spring on first use and kept in a static field.
 */
package com.caldanor.edp.qdp.api.util;

import com.caldanor.edp.cef.api.ICefValueGetter;
import com.caldanor.edp.cef.api.ValueGetterConfig;
import com.caldanor.edp.cef.entity.accessor.base.IAccessor;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class ParamConvertUtil {
    private static ICefValueGetter valueGetter;

    /**
     * The lookup happens only while the field is null; after that, the stored bean is returned.
     */
    public static ICefValueGetter getValueGetter() {
        if (valueGetter == null) {
            valueGetter = SpringBeanUtils.getBean(ICefValueGetter.class);
        }
        return valueGetter;
    }

    /**
     * Worked examples on an accessor value: key "a_b" reads label "a.b". Key "a_b_c" reads
     * "a.b.b_c", because the segments left after dropping the first are joined again. Key "a"
     * reads "a.a". A plain value "1,2" becomes ["1","2"].
     */
    public static Object getValue(IEntityData data, String key) {
        if (key == null || key.length() < 1) {
            return null;
        }
        String[] keys = key.split("_");
        Object value = null;
        // A full key that is itself a property name is read as is, so a property literally named
        // "x_y" is read directly instead of through "x".
        if (data.getPropertyNames().contains(key)) {
            value = data.getValue(key);
        } else {
            value = data.getValue(keys[0]);
        }
        if (value instanceof IAccessor) {
            ArrayList<String> segments = new ArrayList<String>(Arrays.asList(key.split("_")));
            if (segments.size() == 2) //一层嵌套
            {
                String labelId = String.format("%s.%s", segments.get(0), segments.get(1));
                value = getValueByGetter(data, labelId);
            } else if (segments.size() > 2) { //多层嵌套
                String parentFieldCode = segments.get(0);
                String udtCode = segments.get(1);
                segments.remove(0);
                String fieldLabelId = String.join("_", segments);
                String labelId = String.format("%s.%s.%s", parentFieldCode, udtCode, fieldLabelId);
                value = getValueByGetter(data, labelId);
            } else//单值UDT
            {
                String labelId = String.format("%s.%s", key, key);
                value = getValueByGetter(data, labelId);
                // For single-value UDTs, only enum results are kept, converted to the string of
                // their getValue(); any non-enum result becomes null. If reflection fails, the
                // enum itself is returned.
                if (value instanceof Enum) {
                    try {
                        Method method = value.getClass().getMethod("getValue");
                        Object intValue = method.invoke(value);
                        value = String.valueOf(intValue);
                    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } else {
                    value = null;
                }
            }
        } else if (value != null && value.toString().contains(",")) {
            String str = value.toString();
            String[] inArray = str.split(",");
            value = new ArrayList<String>(Arrays.asList(inArray));
        }
        return value;
    }

    private static Object getValueByGetter(IEntityData data, String labelId, boolean isSingleValueUdt, boolean isAssociaValue) {
        ICefValueGetter getter = getValueGetter();
        ValueGetterConfig config = new ValueGetterConfig();
        config.setSingleValueUdt(isSingleValueUdt);
        config.setAssociationValue(isAssociaValue);
        return getter.getValue(data, labelId, config);
    }

    /**
     * Both config flags are false, so the value is read as a plain, non-association value.
     */
    private static Object getValueByGetter(IEntityData data, String labelId) {
        ICefValueGetter getter = getValueGetter();
        ValueGetterConfig config = new ValueGetterConfig();
        config.setSingleValueUdt(false);
        config.setAssociationValue(false);
        return getter.getValue(data, labelId, config);
    }
}
