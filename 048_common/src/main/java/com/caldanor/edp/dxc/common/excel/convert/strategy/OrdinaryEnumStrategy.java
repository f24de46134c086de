/*
 * Converts one spreadsheet cell into the value of an enum-typed field during data extraction. The
 * cell is matched to a DxcEnumValue. Boolean and String elements resolve to plain values. Other
 * elements get an enum instance by invoking "forValue" by reflection on the field read from the
 * stored entity data. When the element has a parent element id, a new instance is built through
 * the enum class's String or Integer constructor instead. Any failure is logged and rethrown as
 * DipCommonException.
 */
package com.caldanor.edp.dxc.common.excel.convert.strategy;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.excel.convert.DataConvertUtil;
import com.caldanor.edp.dxc.common.excel.convert.ExtractUtil;
import com.caldanor.edp.dxc.common.excel.convert.StoreInfoUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcEnumValue;
import com.caldanor.edp.dxc.entity.model.ElementObjectType;

import dxc.utils.common.util.ReflectHelper;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.lang.reflect.Constructor;

/**
 * @describe: 普通枚举
 */
public class OrdinaryEnumStrategy implements ConstructStrategy{

    @Override
    public Object constructEntity(ConstructCondition condition) {
        Object res = null;
        CommonServiceElement element = condition.getElement();
        ExtractionParams extractionParams = condition.getExtractionParams();
        String configId = extractionParams.getConfigId();
        Object[] rowData = condition.getRowData();
        int fieldIndex = condition.getFieldIndex();
        try {
            Object columnData = rowData[fieldIndex];
            // A cell that already holds a Boolean is returned unchanged, skipping the enum lookup
            // entirely.
            if(columnData instanceof Boolean){
                return columnData;
            }

            DxcEnumValue enumValue = DataConvertUtil.getEnumObj(columnData, element);
            // If no enum value matches the cell, the field stays null.
            if (enumValue == null) {
                return null;
            }

            // For elements with no object type, a Boolean element maps "TRUE" in any case to true
            // and anything else to false, and a String element returns the enum value text. Other
            // data types fall through to the checks below.
            if (element.getObjectType() == ElementObjectType.None) {
                if (element.getDataType() == DataType.Boolean) {
                    if ("TRUE".equalsIgnoreCase(enumValue.getValue())) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (element.getDataType() == DataType.String) {
                    return enumValue.getValue();
                }

            }

            // This repeats the Boolean mapping for elements that do have an object type, so every
            // Boolean element returns here before any reflection. For example, "true" gives true
            // and "1" gives false.
            if (element.getDataType() == DataType.Boolean) {
                if ("TRUE".equalsIgnoreCase(enumValue.getValue())) {
                    return true;
                } else {
                    return false;
                }
            }

            // The field read under the element's label id supplies both the target enum class and
            // the object on which forValue is invoked. If that field is null, getClass throws and
            // the catch below wraps the error.
            IEntityData entityData = StoreInfoUtil.getEntityDataByObjId(extractionParams, configId);
            Object enumObj = ExtractUtil.reflexEntity(entityData, element.getLabelId());

            Class enumClass = enumObj.getClass();

            // A string-indexed enum value passes its string index to forValue, and any other value
            // passes its numeric index.
            if (enumValue.isStringEnumIndex()) {
                res = ReflectHelper.invoke(enumObj, "forValue", new Object[]{enumValue.getStringIndex()});
            } else {
                res = ReflectHelper.invoke(enumObj, "forValue", new Object[]{enumValue.getIndex()});
            }
            //给存量泛型枚举赋值
            if (element.getParentElementId() == null || element.getParentElementId().length() <= 0) {
                // Without a parent element id the forValue result is the answer, and only child
                // elements reach the constructor path below.
                return res;
            }

            // This path builds a fresh instance of the same class from the index, chosen the same
            // way as for forValue, and the forValue result is discarded. setAccessible allows a
            // non-public constructor to be used.
            if (enumValue.isStringEnumIndex()) {
                Constructor constructor = enumClass.getDeclaredConstructor(String.class);
                constructor.setAccessible(true);
                enumObj = constructor.newInstance(enumValue.getStringIndex());
            } else {
                Constructor constructor = enumClass.getDeclaredConstructor(Integer.class);
                constructor.setAccessible(true);
                enumObj = constructor.newInstance(enumValue.getIndex());
            }

            return enumObj;
        } catch (Exception e) {
            String errorMessage = "数据抽取转换数据:获取普通枚举值异常";
            DxcLogHelper.error(errorMessage, e);
            // Every failure surfaces as one DipCommonException with the convert-data error code
            // and the original cause attached, including reflection errors and a missing
            // constructor.
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ConvertData_Error, errorMessage, e, ExceptionLevel.Error);
        }

    }
}
