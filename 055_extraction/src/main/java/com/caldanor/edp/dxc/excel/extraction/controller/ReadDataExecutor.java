/*
 * Reads a single POI cell and turns it into a typed Java value for the extraction.
 * getCellDataByColumn and getResultData choose the target DataType from the element, with
 * association display fields and enums overriding it. They pass it to readCellData, which reads
 * the raw cell by its POI type, reduces it to a trimmed string or keeps a Date, and hands it to
 * resolveData for conversion. getResultData then runs the value through polishData, which checks
 * ID and PARENTID columns, and passes the result to ExtractDataConvertor.convertData without row
 * data. Formula cells are evaluated with the evaluator held in ExtractionParams.
 */
package com.caldanor.edp.dxc.excel.extraction.controller;

import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.ElementObjectType;
import com.caldanor.edp.dxc.excel.extraction.domain.ResultData;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Workbook;

public class ReadDataExecutor {

    /**
     * Resolves the element by column name in allElements. A name containing "_HELPID" is the
     * hidden ID column of an association and is read with the element's own data type. The visible
     * column of an association with help is read with the display element's type.
     */
    public static Object getCellDataByColumn(Cell dataCell, String columnName, CommonServiceObject commonServiceObject, ExtractionParams extractionParams, Map<String, CommonServiceElement> allElements){
        CommonServiceElement element;
        DataType dataType;
        if(columnName.contains("_HELPID")){
            element = allElements.get(columnName.replace("_HELPID", ""));
            dataType = element.getDataType();
        }else{
            element = allElements.get(columnName);
            dataType = element.getDataType();
            if(element.isAssociation() && element.isEnableAssHelp()){
                dataType = element.getAssDisplayEle().getDataType();
            }
        }
        // Enum columns are read as strings, overriding both type choices above.
        if(element.getObjectType() == ElementObjectType.Enum){
            dataType = DataType.String;
        }
        return readCellData(dataCell, columnName, dataType, extractionParams);
    }

    /**
     * columnNum only builds the column label used in error messages, for example "第3列" for 3.
     */
    public static List<ResultData> getResultData(Workbook workbook, Cell dataCell, CommonDataHeader dataHeader, CommonServiceElement element, int columnNum, CommonServiceObject commonServiceObject, ExtractionParams extractionParams) {
        String columnName = String.format("第%d列", columnNum);
        DataType dataType = element.getDataType();
        if(element.isAssociation() && element.isEnableAssHelp()){
            dataType = element.getAssDisplayEle().getDataType();
        }
        if(element.getObjectType() == ElementObjectType.Enum){
            dataType = DataType.String;
        }
        Object data = readCellData(dataCell, columnName, dataType, extractionParams);
        Object newData = polishData(element, data, commonServiceObject, extractionParams.isImportForm());
        return ExtractDataConvertor.convertData(workbook, newData, dataHeader, element, commonServiceObject, extractionParams, null);
    }

    /**
     * Form imports skip these checks and keep the value as read. Otherwise an empty ID fails only
     * on a main object that has child content; elsewhere it becomes the marker "IDISNULL". An
     * empty PARENTID fails on any non-main object. Codes are compared through toUpperCase, so "Id"
     * and "parentId" also qualify.
     */
    public static Object polishData(CommonServiceElement element, Object data, CommonServiceObject object, boolean isImportForm){
        if(isImportForm)
            return data;
        String id = "ID", parentId = "PARENTID";
        // Empty means null or an empty string; readCellData already turns blank and
        // whitespace-only cells into null.
        boolean dataIsNullOrEmpty = data == null || data.toString().isEmpty();
        if(id.equals(element.getCode().toUpperCase()) && dataIsNullOrEmpty){
            if(object.isMainObject() && object.isChildrenHasContent()){
                String errorMessage = String.format("存在子表的主表{%s}的ID字段不能为空", object.getFileObjectName());
                DxcLogHelper.error(errorMessage);
                throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_IDNull_Error, new String[]{object.getFileObjectName(), element.getFileElementName()}, null, ExceptionLevel.Error, true);
            }
            data = "IDISNULL";
        }else if(!object.isMainObject() && parentId.equals(element.getCode().toUpperCase()) && dataIsNullOrEmpty){
            String errorMessage = String.format("存在主表的从表{%s}的ParentID字段不能为空", object.getFileObjectName());
            DxcLogHelper.error(errorMessage);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ParentIDNull_Error, new String[]{object.getFileObjectName(), element.getFileElementName()}, null, ExceptionLevel.Error, true);
        }
        return data;
    }

    /**
     * Returns null for a missing cell, a null read, or text that is empty after trimming;
     * otherwise it returns the converted value from resolveData. A null dataType is treated as
     * String.
     */
    public static Object readCellData(Cell dataCell, String columnName, DataType dataType, ExtractionParams extractionParams) {
        Object value, data = null;
        try {
            if(dataCell == null)
                return null;
            CellType cellType = dataCell.getCellType();
            if(dataType == null){
                dataType = DataType.String;
            }
            switch (cellType) {
                case NUMERIC:
                    // A numeric cell read for a Date or DateTime field is taken as an Excel date.
                    // For other types it stays a double, so 12 reads as 12.0 and becomes the
                    // string "12.0" below.
                    if(dataType == DataType.Date || dataType == DataType.DateTime){
                        value = dataCell.getDateCellValue();
                    }else
                        value = dataCell.getNumericCellValue();
                    break;
                case STRING: {
                    // Text fields read the rich string object; the trim step below reduces it to a
                    // string like the other values.
                    if(dataType == DataType.Text){
                        value = dataCell.getRichStringCellValue();
                    }else {
                        value = dataCell.getStringCellValue();
                    }
                    break;
                }
                case BOOLEAN: {
                    value = dataCell.getBooleanCellValue();
                    break;
                }
                 case FORMULA: {
                    value = getFormulaValue(dataCell, extractionParams);
                    // A formula evaluated to a number is converted from an Excel serial date with
                    // POI's DateUtil when the field is a Date or DateTime.
                    if((dataType == DataType.Date || dataType == DataType.DateTime) && value instanceof Double){
                        value = DateUtil.getJavaDate((Double) value);
                    }
                    break;
                }
                // The remaining cell types, including blank, are read as strings. A blank cell
                // gives an empty string and therefore returns null.
                default: {
                    if(dataType == DataType.Text){
                        value = dataCell.getRichStringCellValue();
                    }else {
                        value = dataCell.getStringCellValue();
                    }
                }
            }
            // From here on value is a trimmed String or a Date, so resolveData receives one of
            // the two from this method.
            value = value == null || value instanceof Date ? value : value.toString().trim();
            if (value == null || value.toString().isEmpty())
                return null;
            data = resolveData(value, dataType, columnName);
            return data;
        }catch (Exception e){
            DxcLogHelper.error("Excel读取单元格数据异常", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ReadCell_Error, "Excel读取单元格数据异常", e, ExceptionLevel.Error);
        }
    }

    private static Object getFormulaValue(Cell dataCell, ExtractionParams extractionParams){
        // The evaluator computes the formula's current result. A result type other than number,
        // string or boolean is returned as its string value, and readCellData treats a null there
        // as an empty cell.
        CellValue cellValue = extractionParams.getFormulaEvaluator().evaluate(dataCell);
        switch (cellValue.getCellType()) {
            case NUMERIC:
                return cellValue.getNumberValue();
            case STRING:
                return cellValue.getStringValue();
            case BOOLEAN:
                return cellValue.getBooleanValue();
            default:
                return cellValue.getStringValue();
        }
    }

    /**
     * Converts the String or Date from readCellData to the Java type for dataType. Each typed
     * branch rejects values of other classes with a format error naming the column.
     */
    private static Object resolveData(Object value, DataType dataType, String columnName){
        Object data = null;
        try {
            switch (dataType) {
                case String: {
                    data = value.toString();
                    break;
                }
                case Text: {
                    data = value.toString();
                    break;
                }
                case Decimal: {
                    // The text is parsed directly as a decimal, so every significant digit is
                    // kept, and "abc" fails in the BigDecimal constructor, which is caught below.
                    if (value instanceof Double || value instanceof String) {
                        data = new BigDecimal(value.toString());
                    } else {
                        String errorMessage = String.format("列{%s}读取的数据无法转换为浮点数值类型", columnName);
                        DxcLogHelper.error(errorMessage);
                        throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_FormatError, errorMessage, null, ExceptionLevel.Error);
                    }
                    break;
                }
                case Integer: {
                    if (value instanceof Double || value instanceof String) {
                        // The text goes through Double, so "12.0" gives 12 and "12.7" also gives
                        // 12: the fraction is dropped, not rounded.
                        data = new Double(value.toString()).intValue();
                    } else {
                        String errorMessage = String.format("列{%s}读取的数据无法转换为整数值类型", columnName);
                        DxcLogHelper.error(errorMessage);
                        throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_FormatError, errorMessage, null, ExceptionLevel.Error);
                    }
                    break;
                }
                case Boolean: {
                    if (value instanceof Boolean || value instanceof String) {
                        // parseBoolean gives true only for "true" in any letter case. Every other
                        // text, such as "yes" or "1", gives false without an error.
                        data = Boolean.parseBoolean(value.toString());
                    } else {
                        String errorMessage = String.format("列{%s}读取的数据无法转换为布尔值类型", columnName);
                        DxcLogHelper.error(errorMessage);
                        throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_FormatError, errorMessage, null, ExceptionLevel.Error);
                    }
                    break;
                }
                case Date: {
                    SimpleDateFormat sdf;
                    if (value instanceof Date || value instanceof String) {
                        try {
                            sdf = new SimpleDateFormat("yyyy-MM-dd");
                            // A Date is formatted to yyyy-MM-dd first, so its time of day is
                            // dropped before it is parsed back.
                            if (value instanceof Date) {
                                value = sdf.format(value);
                            }
                            // Any slash switches the pattern, so slash-separated and
                            // dash-separated dates are both accepted, but a value mixing the two
                            // separators fails.
                            if (value.toString().contains("/")) {
                                sdf = new SimpleDateFormat("yyyy/MM/dd");
                            }
                            // Parsing is strict, so a month of 13 fails, but trailing text is
                            // ignored, so a date followed by a time parses as the date alone.
                            sdf.setLenient(false);
                            Date date = sdf.parse(value.toString());
                            data = date;
                        } catch (ParseException e) {
                            String errorMessage = String.format("列{%s}读取的数据转换为日期类型出错,请使用【yyyy-MM-dd】格式的日期", columnName);
                            DxcLogHelper.error(errorMessage, e);
                            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_FormatDateError, new String[]{columnName}, e, ExceptionLevel.Error,true);
                        }
                    } else {
                        String errorMessage = String.format("列{%s}读取的数据无法转换为日期类型", columnName);
                        DxcLogHelper.error(errorMessage);
                        throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_FormatError, errorMessage, null, ExceptionLevel.Error);
                    }
                    break;
                }
                case DateTime: {
                    SimpleDateFormat sdf;
                    if (value instanceof Date || value instanceof String) {
                        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            if (value instanceof Date) {
                                // A Date is formatted to whole seconds, so milliseconds are
                                // dropped.
                                value = sdf.format(value);
                            }
                            String valueStr = value.toString().trim();
                            // A value with no space is taken as a date alone and gets the current
                            // time of day from the clock appended, so the same cell yields
                            // different times on different runs.
                            if (!valueStr.contains(" ")) {
                                String time = sdf.format(new Date());
                                valueStr = valueStr + " " + time.split(" ")[1];
                            }
                            if (valueStr.contains("/")) {
                                sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            }
                            // Unlike the Date branch, this parse keeps SimpleDateFormat's default
                            // lenient mode, so a minute of 75 rolls into the next hour instead of
                            // failing.
                            Date dateTime = sdf.parse(valueStr);
                            data = dateTime;
                        } catch (ParseException e) {
                            String errorMessage = String.format("列{%s}读取的数据转换为日期时间类型出错，请使用【yyyy-MM-dd hh:mm:ss】格式的日期时间", columnName);
                            DxcLogHelper.error(errorMessage, e);
                            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_FormateDateTimeError, new String[]{columnName}, e, ExceptionLevel.Error,true);
                        }
                    } else {
                        String errorMessage = String.format("列{%s}读取的数据无法转换为日期时间类型", columnName);
                        DxcLogHelper.error(errorMessage);
                        throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_FormatError, errorMessage, null, ExceptionLevel.Error);
                    }
                    break;
                }
                default: {
                    // Data types without a branch here are kept as their string form.
                    data = value.toString();
                    break;
                }
            }
            return data;
        }catch (Exception e){
            // The message names the column, the value read and the target type. value is not null
            // here, because readCellData returns before calling this method when the value is
            // null.
            String[] messageParam = new String[]{columnName, value.toString(), dataType.toString()};
            String errorMessage = String.format("列{%s}读取的数据{%s}无法转换为{%s}类型", messageParam[0], messageParam[1], messageParam[2]);
            DxcLogHelper.error(errorMessage);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_FormatError, messageParam, e, ExceptionLevel.Error,true);
        }
    }
}
