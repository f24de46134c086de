/*
 * Helpers that build Excel workbooks with Apache POI. They fetch or create sheets, rows and cells,
 * and flatten service elements with their nested UDT elements into ordered column lists or
 * name-keyed maps. They also name dropdown source sheets within Excel's 31-character sheet-name
 * limit, attach list validations and cell notes, and write typed values into cells.
 * getCellStyleMap creates the date, date-time, decimal and unlocked styles that writeData2Cell and
 * formatData2Cell look up by key, so that map must come from the same workbook as the cells being
 * written. int2Column turns 1-based column numbers into letters for sheet names and the
 * auto-filter range.
 */
package com.caldanor.edp.dxc.common.excel.utils;

import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.common.DxcLanguageInfo;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;
import org.apache.poi.xssf.usermodel.XSSFSheet;

/**
 * 用于sheet的创建和添加数据等
 */
public class SheetPageUtil {

    /**
     * Returns the row at a 0-based index and creates it only when absent, so a row that already
     * holds cells is reused rather than recreated.
     */
    public static Row getOrCreateRow(Sheet sheet, int rowIndex) {
        Row row = sheet.getRow(rowIndex);
        if (row == null) {
            row = sheet.createRow(rowIndex);
        }
        return row;
    }

    /**
     * Same get-or-create rule for a cell within a row; colIndex is 0-based.
     */
    public static Cell getOrCreateCell(Row row, int colIndex) {
        Cell cell = row.getCell(colIndex);
        if (cell == null) {
            cell = row.createCell(colIndex);
        }
        return cell;
    }

    public static Cell getOrCreateCell(Sheet sheet, int rowIndex, int colIndex) {
        Row row = SheetPageUtil.getOrCreateRow(sheet, rowIndex);
        return getOrCreateCell(row, colIndex);
    }

    /**
     * Looks a sheet up by exact name and creates it only when absent, so repeated calls with one
     * name yield the same sheet.
     */
    public static Sheet getOrCreateSheet(Workbook workbook, String sheetName) {
        Sheet sheet = workbook.getSheet(sheetName);
        if (sheet == null) {
            sheet = workbook.createSheet(sheetName);
        }
        return sheet;
    }

    /**
     * Merges the inclusive 0-based block firstRow..lastRow by firstColumn..lastColumn; a null
     * sheet is silently ignored.
     */
    public static void mergedRegion(Sheet sheet, int firstRow, int lastRow, int firstColumn, int lastColumn) {
        if (sheet != null) {
            sheet.addMergedRegion(new CellRangeAddress(firstRow, lastRow, firstColumn, lastColumn));
        }
    }

    /**
     * Flattens depth-first: each top-level element is added, then its UDT sub-elements in order,
     * recursing into theirs. Top-level elements are always kept, and only nested ones are
     * filtered. A null or empty input gives an empty list.
     */
    public static List<CommonServiceElement> getAllColumns(List<CommonServiceElement> eles, boolean isContainDisplayEle) {

        List<CommonServiceElement> elements = new ArrayList<>();
        if (eles != null && eles.size() > 0) {
            for (CommonServiceElement e : eles) {
                elements.add(e);
                if (e.getUdtElements() != null && e.getUdtElements().size() > 0) {
                    getUdtColumns(e, elements, isContainDisplayEle);
                }
            }
        }
        return elements;
    }

    private static void getUdtColumns(CommonServiceElement ele, List<CommonServiceElement> elements, boolean isContainDisplayEle) {
        for (DxcCommonElement e : ele.getUdtElements()) {
            // A child is skipped when it is not a CommonServiceElement, or when it is the parent's
            // associated display field and isContainDisplayEle is false; a skipped child's own
            // sub-elements are skipped with it.
            if ((isContainDisplayEle || ele.getAssDisplayFieldId() == null || !ele.getAssDisplayFieldId().equals(e.getId())) && e instanceof CommonServiceElement) {
                elements.add((CommonServiceElement) e);
                if (e.getUdtElements() != null && e.getUdtElements().size() > 0) {
                    getUdtColumns((CommonServiceElement) e, elements, isContainDisplayEle);
                }
            }
        }
    }

    /**
     * Builds the name from the object code, an underscore and the column letters of colIndex + 1,
     * so colIndex 2 with code "ORDER" gives "ORDER_C". Longer codes are trimmed from the front to
     * keep the name within 31 characters.
     */
    public static String getSheetSmartName(CommonServiceObject commonServiceObject, CommonServiceElement element, int colIndex) {
        List<CommonServiceElement> elements = commonServiceObject.getCommonServiceElements();
        int index;
        for (index = 0; index < elements.size(); index++) {
            if (elements.get(index).getId().equals(element.getId())) {
                break;
            }
        }
        String tableCode = commonServiceObject.getCode();
        String tempStr = tableCode + "_" + int2Column(colIndex + 1);
        String columnCode = "";
        int maxCount = 31;
        // num is the room left for the code after the underscore and letters. A 30-character code
        // with colIndex 0 gives num 29, so the first character is dropped and the result is 29
        // characters plus "_A", 31 in all. A 29-character code already makes exactly 31 and comes
        // out unchanged.
        if (tempStr.length() >= maxCount)         //判断长度
        {
            int num = maxCount - 1 - int2Column(colIndex + 1).length();
            int startIndex = 0;
            if (tableCode.length() > num)
                startIndex = tableCode.length() - num;

            columnCode = tableCode.substring(startIndex) + "_" + int2Column(colIndex + 1);
        } else {
            columnCode = tempStr;
        }
        return columnCode;
    }

    //设置下拉值（帮助信息）
    public static void setHelpValidation(Workbook workbook, Sheet currentSheet, Sheet sheetSmart, int currentColIdx, FileVersion fileType) {

        // Both bounds are 1-based for the formula; getLastRowNum is 0-based, so adding one reaches
        // the last filled row.
        int startRow = 1;
        int endRow = sheetSmart.getLastRowNum() + 1;

        String sheetSmartName = sheetSmart.getSheetName();

        //设置有效性-创建有效性范围 ,指定名称
        Name range = workbook.createName();
        // An existing name with the same text is removed before the new Name gets it, so repeated
        // calls for one source sheet do not clash with the earlier definition.
        String rangeName = "_" + sheetSmartName;
        if (workbook.getName(rangeName) != null) {
            workbook.removeName(workbook.getName(rangeName));
        }
        range.setNameName(rangeName);
        // The range covers column A of the source sheet from its first row to its last; a source
        // sheet with rows 0..9 gives "$A$1:$A$10".
        range.setRefersToFormula(sheetSmartName + "!$A$" + (startRow) + ":$A$" + endRow);
        //设置有效性
        CellRangeAddressList regions = new CellRangeAddressList(1, CommonParamUtil.DATA_VALIDATE_NUM, currentColIdx, currentColIdx);
        DataValidationHelper validationHelper = currentSheet.getDataValidationHelper();
        // The constraint reuses the named range's formula text, so the dropdown offers whatever
        // column A of the source sheet holds.
        DataValidationConstraint validationConstraint = validationHelper.createFormulaListConstraint(range.getRefersToFormula());
        DataValidation dataValidation = validationHelper.createValidation(validationConstraint, regions);
        currentSheet.addValidationData(dataValidation);
    }

    /**
     * Null values and values whose string form is empty blank the cell and return. Date and
     * DateTime cells take their styles from cellStyleMap under the keys created in
     * getCellStyleMap. Values that are neither Date nor Calendar are written as text under that
     * style.
     */
    public static void writeData2Cell(Map<String, CellStyle> cellStyleMap, Cell cell, Object cellData, DataType dataType, FileVersion fileType) {

        if (cellData == null || cellData.toString().length() == 0) {
            cell.setBlank();
            return;
        }

        try {

            // Any exception in the switch is logged and rethrown as DipCommonException. This
            // includes a failed cast when an Integer column holds another type, or a Decimal
            // column holds neither BigDecimal nor Double.
            switch (dataType) {
                case Date:
                    cell.setCellStyle(cellStyleMap.get("DateCellStyle"));
                    if (cellData instanceof Date) {
                        cell.setCellValue((Date) cellData);
                    } else if (cellData instanceof Calendar) {
                        cell.setCellValue((Calendar) cellData);
                    } else {
                        cell.setCellValue(cellData.toString());
                    }
                    break;
                case DateTime:
                    cell.setCellStyle(cellStyleMap.get("DateTimeCellStyle"));
                    if (cellData instanceof Date) {
                        cell.setCellValue((Date) cellData);
                    } else if (cellData instanceof Calendar) {
                        cell.setCellValue((Calendar) cellData);
                    } else {
                        cell.setCellValue(cellData.toString());
                    }
                    break;
                case Boolean:
                    if (cellData instanceof Boolean) {
                        cell.setCellValue((Boolean) cellData);
                    } else {
                        cell.setCellValue(cellData.toString());
                    }
                    break;
                case Integer:
                    cell.setCellValue((Integer) cellData);
                    break;
                case Decimal:
                    if (cellData instanceof BigDecimal) {
                        // BigDecimal is stored as a double, so digits beyond double precision do
                        // not reach the cell.
                        cell.setCellValue(((BigDecimal) cellData).doubleValue());
                    } else {
                        cell.setCellValue((Double) cellData);
                    }
                    break;
                case Text:

                    // The rich-text class is chosen from fileType: XLS, ET and ETT get HSSF text,
                    // and every other type gets XSSF text. fileType therefore has to agree with
                    // the workbook's real format.
                    if (fileType == FileVersion.XLS || fileType == FileVersion.ET || fileType == FileVersion.ETT) {
                        HSSFRichTextString textString = new HSSFRichTextString(cellData.toString());
                        cell.setCellValue(textString);
                    } else {
                        XSSFRichTextString textString = new XSSFRichTextString(cellData.toString());
                        cell.setCellValue(textString);
                    }
                    break;
                default:
                    // Data types not listed are written as trimmed text, whereas Text values above
                    // keep their surrounding spaces.
                    cell.setCellValue(cellData.toString().trim());
                    break;
            }

        } catch (Exception e) {
            String errorMessage = "Excel单元格写数据异常";
           DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WriteData_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    //写入数据，小数列使用按列名登记的单元格样式
    public static void formatData2Cell(Map<String, CellStyle> cellStyleMap, Cell cell, Object cellData, DataType dataType, FileVersion fileType, String columnStr) {

        // Mirrors writeData2Cell step for step, blanking included. Only Decimal differs: its style
        // comes from cellStyleMap under the columnStr key.
        if (cellData == null || cellData.toString().length() == 0) {
            cell.setBlank();
            return;
        }

        try {

            switch (dataType) {
                case Date:
                    cell.setCellStyle(cellStyleMap.get("DateCellStyle"));
                    if (cellData instanceof Date) {
                        cell.setCellValue((Date) cellData);
                    } else if (cellData instanceof Calendar) {
                        cell.setCellValue((Calendar) cellData);
                    } else {
                        cell.setCellValue(cellData.toString());
                    }
                    break;
                case DateTime:
                    cell.setCellStyle(cellStyleMap.get("DateTimeCellStyle"));
                    if (cellData instanceof Date) {
                        cell.setCellValue((Date) cellData);
                    } else if (cellData instanceof Calendar) {
                        cell.setCellValue((Calendar) cellData);
                    } else {
                        cell.setCellValue(cellData.toString());
                    }
                    break;
                case Boolean:
                    if (cellData instanceof Boolean) {
                        cell.setCellValue((Boolean) cellData);
                    } else {
                        cell.setCellValue(cellData.toString());
                    }
                    break;
                case Integer:
                    cell.setCellValue((Integer) cellData);
                    break;
                case Decimal:
                    // A column with no entry in the map keeps the cell's current style instead of
                    // losing it.
                    CellStyle cellStyle = cellStyleMap.get(columnStr);
                    if (cellStyle != null) {
                        cell.setCellStyle(cellStyle);
                    }
                    if (cellData instanceof BigDecimal) {
                        cell.setCellValue(((BigDecimal) cellData).doubleValue());
                    } else {
                        cell.setCellValue((Double) cellData);
                    }
                    break;
                case Text:

                    if (fileType == FileVersion.XLS || fileType == FileVersion.ET || fileType == FileVersion.ETT) {
                        HSSFRichTextString textString = new HSSFRichTextString(cellData.toString());
                        cell.setCellValue(textString);
                    } else {
                        XSSFRichTextString textString = new XSSFRichTextString(cellData.toString());
                        cell.setCellValue(textString);
                    }
                    break;
                default:
                    cell.setCellValue(cellData.toString().trim());
                    break;
            }

        } catch (Exception e) {
            String errorMessage = "Excel单元格写数据异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WriteData_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    //将列的默认格式设置为文本
    public static void setColumnFormat(Workbook workbook, Sheet sheet, int colIndex, CommonServiceElement element) {

        // Gives the column the text format "@" as its default style, which cells without their own
        // style follow. A new style is created on every call.
        CellStyle cellStyle = workbook.createCellStyle();
        DataFormat dataFormat = workbook.createDataFormat();
        cellStyle.setDataFormat(dataFormat.getFormat("@"));
        sheet.setDefaultColumnStyle(colIndex, cellStyle);
    }

    /**
     * Removes the named sheet when present so it can be rebuilt; the one fixed name compared here
     * is never removed.
     */
    public static void checkAndClearSheet(Workbook workbook, String sheetSmartName) {
        if (!sheetSmartName.equals("VBACodes1234aaa")) {
            if (workbook.getSheet(sheetSmartName) != null) {
                workbook.removeSheetAt(workbook.getSheetIndex(sheetSmartName));
            }
        }
    }

    /**
     * Converts a 1-based number to letters in bijective base 26: a remainder of 0 is read as Z,
     * and one is subtracted before dividing. For 28, mod 2 gives 'B', then (28-1)/26 = 1 gives
     * 'A', so the result is "AB". 26 gives "Z", and 0 or a negative number gives an empty string.
     */
    public static String int2Column(int colCount) {
        int system = 26;
        char[] digArr = new char[100];
        int ind = 0;
        while (colCount > 0) {
            int mod = colCount % system;
            if (mod == 0) mod = system;
            char let = (char) ((mod - 1) + 'A');
            digArr[ind++] = let;
            colCount = (colCount - 1) / system;
        }
        // Letters were collected least significant first, so they are appended in reverse.
        StringBuilder bf = new StringBuilder(ind);
        for (int i = ind - 1; i >= 0; i--) {
            bf.append(digArr[i]);
        }
        return bf.toString();
    }

    /**
     * Every call creates four new styles in the workbook, so one map per workbook should be built
     * and passed to the cell writers rather than rebuilt per cell.
     */
    public static Map<String, CellStyle> getCellStyleMap(Workbook workbook) {

        Map<String, CellStyle> cellStyleMap = new HashMap<>();
        //datetime
        CellStyle dateTimeCellStyle = workbook.createCellStyle();
        DataFormat dateTimeFormat = workbook.createDataFormat();
        dateTimeCellStyle.setDataFormat(dateTimeFormat.getFormat("yyyy-MM-dd hh:mm:ss"));
        cellStyleMap.put("DateTimeCellStyle", dateTimeCellStyle);
        //date
        CellStyle dateCellStyle = workbook.createCellStyle();
        DataFormat dateFormat = workbook.createDataFormat();
        dateCellStyle.setDataFormat(dateFormat.getFormat("yyyy-MM-dd"));
        cellStyleMap.put("DateCellStyle", dateCellStyle);
        //decimal
        CellStyle decimalStyle = workbook.createCellStyle();
        DataFormat decimalFormat = workbook.createDataFormat();
        decimalStyle.setDataFormat(decimalFormat.getFormat("#,##0.00"));
        cellStyleMap.put("DecimalCellStyle", decimalStyle);
        //writeProtect 可编辑
        CellStyle writeProtectCellStyle = workbook.createCellStyle();
        // Unlocked cells stay editable when the sheet is protected.
        writeProtectCellStyle.setLocked(false);
        cellStyleMap.put("WriteProtectCellStyle", writeProtectCellStyle);

        return cellStyleMap;
    }

    /**
     * Maps file column names to elements, keeping encounter order. A repeated name replaces the
     * earlier value but keeps its first position. Nested UDT elements follow their parent and are
     * filtered as in getAllColumns.
     */
    public static Map<String, CommonServiceElement> getAllElements(List<CommonServiceElement> eles, boolean isContainDisplayEle) {

        Map<String, CommonServiceElement> allElements = new LinkedHashMap<>(16);
        if (eles != null && eles.size() > 0) {
            for (CommonServiceElement e : eles) {

                //是否是多语字段
                if (e.isMultiLanguage() && e.isEnableI18nInput()) {

                    // Multilingual elements with I18n input get one clone per language, and the
                    // current request language picks the suffix. Under zh-CHS the language name is
                    // appended, otherwise the field suffix. If the element has no language infos,
                    // it adds no entry of its own.
                    String currentLanguage = CAFContext.current.getLanguage();
                    if (e.getLanguageInfos() != null && e.getLanguageInfos().size() > 0) {

                        for (DxcLanguageInfo languageInfo : e.getLanguageInfos()) {

                            //针对中文将具体的语言名称拼接到列名上
                            String fileElementName = "";
                            if ("zh-CHS".equals(currentLanguage)) {
                                fileElementName = e.getFileElementName() + "_" + languageInfo.getName();
                            } else {
                                fileElementName = e.getFileElementName() + "_" + languageInfo.getFieldSuffix();
                            }

                            // Each language entry is its own clone carrying that language's code,
                            // so the entries differ by code while sharing the file element name as
                            // a prefix.
                            CommonServiceElement copyEle = e.clone();
                            // 设置当前语种编号
                            copyEle.setCurrentLanCode(languageInfo.getCode());
                            // 字段名称集合
                            allElements.put(fileElementName, copyEle);
                        }
                    }

                } else {
                    allElements.put(e.getFileElementName(), e);
                }

                if (e.getUdtElements() != null && e.getUdtElements().size() > 0) {
                    getUdtElements(e, allElements, isContainDisplayEle);
                }
            }
        }

        return allElements;
    }

    private static void getUdtElements(CommonServiceElement ele, Map<String, CommonServiceElement> allElements, boolean isContainDisplayEle) {
        for (DxcCommonElement e : ele.getUdtElements()) {
            // Unless display fields are wanted, the child whose ID matches the parent's associated
            // display field is skipped along with its sub-elements.
            if (!isContainDisplayEle) {
                if (ele.getAssDisplayFieldId() != null && ele.getAssDisplayFieldId().equals(e.getId())) {
                    continue;
                }
            }

            // Only CommonServiceElement children are stored and recursed into; nested elements
            // keep their plain file name with no language expansion.
            if (e instanceof CommonServiceElement) {
                allElements.put(e.getFileElementName(), (CommonServiceElement) e);
                if (e.getUdtElements() != null && e.getUdtElements().size() > 0) {
                    getUdtElements((CommonServiceElement) e, allElements, isContainDisplayEle);
                }
            }
        }
    }


    /**
     * Puts an auto-filter on the first row across the first size columns, so size 3 gives "A1:C1".
     * size must be at least 1, since int2Column(0) returns an empty string.
     */
    public static void setTitleAutoFilter(Sheet sheet, int size) {
        String range = "A1:" + SheetPageUtil.int2Column(size) + "1";
        CellRangeAddress cellAddresses = CellRangeAddress.valueOf(range);
        sheet.setAutoFilter(cellAddresses);
    }

    /**
     * 单元格添加提示
     */
    public static void writeCellComment(Sheet sheet,Cell cell,String commentStr){
        // Attaches a note to the cell, choosing the XSSF or HSSF anchor and rich-text classes by
        // the sheet's class; a sheet of any other class gets no note.
        Drawing draw = sheet.createDrawingPatriarch();
        // Both anchors are fixed at columns 1 to 2 and rows 1 to 2 whatever the cell's position,
        // so the note box is drawn in the same place for every cell.
        if(sheet instanceof XSSFSheet){
            // Anchor参数说明：dx1, dy1(左上角坐标), dx2, dy2 (右下角坐标)，col1， row1, col2, row2
            org.apache.poi.ss.usermodel.Comment comment = draw.createCellComment(new XSSFClientAnchor(0, 0, 0, 0, 1, 1, 2, 2));
            comment.setString(new XSSFRichTextString(commentStr));
            comment.setAuthor("Acme");
            cell.setCellComment(comment);
        } else  if(sheet instanceof HSSFSheet){
            Comment comment = draw.createCellComment(new HSSFClientAnchor(0, 0, 0, 0, (short) 1, 1, (short) 2, 2));
            comment.setString(new HSSFRichTextString(commentStr));
            comment.setAuthor("Acme");
            cell.setCellComment(comment);
        }
    }
}
