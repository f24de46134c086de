/*
 * Writes a tree of export data into a POI workbook, one sheet per model object. writeData takes
 * the rule's main model object and passes it to constructBook. constructBook finds the matching
 * data node and gets or creates the sheet named by the object. It then fills the sheet either
 * against an existing template title row or by writing its own title row, and recurses into the
 * object's child objects. Both fill paths map columns to model elements, write data rows below row
 * 0, build totals through computeSumCol and finish with writeSumCols appending a total row.
 */
package com.caldanor.edp.dxc.excel.load.controller;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.template.ExcelTempCreateHelper;
import com.caldanor.edp.dxc.common.excel.utils.SheetPageUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.common.RuleType;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.ie.load.LoadServiceRule;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.ElementObjectType;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellBase;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 把数据写入到excel书本中
 */
public class WriteBookExecutor {

    /**
     * 执行数据写入excel的操作
     *
     * @param workbook excel书本
     * @param data 待写入excel书本对的数据
     * @param rule  待执行的规则
     * */
    public CommonResult writeData(Workbook workbook, DxcCommonData data, LoadServiceRule rule) {
        // The main object is the root of the model tree; the cast requires the service model's
        // main object to be a CommonServiceObject, otherwise a ClassCastException escapes before
        // any sheet is touched.
        CommonServiceObject commonServiceObject = (CommonServiceObject) rule.getCommonServiceModel().getMainObject();

        DxcLogHelper.debug("执行构建workbook");
        // The whole data tree is passed down unchanged; each object in the recursion searches it
        // again from the root.
        CommonResult executedResult = constructBook(workbook, commonServiceObject, data, rule);

        return executedResult;
    }

    /**
     * 执行构建workbook
     *
     * @param workbook workbook工作簿
     * @param commonServiceObject 模型root
     * @param data 导出的数据
     * @param rule 执行规则
     * */
    private CommonResult constructBook(Workbook workbook, CommonServiceObject commonServiceObject, DxcCommonData data, LoadServiceRule rule) {
        CommonResult executedResult = new CommonResult();

        try {
            // Searches the full data tree depth-first for the node whose object id equals this
            // model object's id.
            DxcCommonData tableData = findData(commonServiceObject, data);

            if (tableData == null) {
                String errorMessage = String.format("未找到对象{%s}对应的数据", commonServiceObject.getCode());
                DxcLogHelper.error(errorMessage);
                // This exception is thrown inside the try, so the catch below wraps it again as
                // the cause of a second DipCommonException carrying the generic load error code.
                throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_SearchObjData_Error,
                                            errorMessage, null, ExceptionLevel.Error);
            }

            String sheetName = commonServiceObject.getFileObjectName();
            // The sheet is keyed by the object's file-object name, and both fill paths treat row 0
            // of this sheet as the title row.
            Sheet sheet = SheetPageUtil.getOrCreateSheet(workbook, sheetName);
            // Protection is switched on before any cell is written; cells of elements not marked
            // as protected later receive the WriteProtectCellStyle from the style map.
            if (commonServiceObject.isNeedWriteProtect())         //启用写保护，加上sheet页保护密码
                sheet.protectSheet("SHEET_PROTECT_PASSWORD");

            // The rule decides the column layout: with a template, columns follow the title texts
            // already in row 0; without one, they follow the model's element order.
            if (rule.isIncludeTemplate()) { //带模板的写数据excel
                write2TemplateSheet(workbook, sheet, commonServiceObject, tableData, rule);
            }
            else {                          //不带模板的写数据excel
                write2Sheet(workbook, sheet, commonServiceObject, tableData);
            }

            //递归构建子数据
            List<CommonServiceObject> childrenDeo = commonServiceObject.getCommonServiceChildrenDeo();
            // Children are written after their parent, each into its own sheet, in list order; the
            // first unsuccessful child result is returned as is and stops the remaining siblings.
            if (childrenDeo != null && childrenDeo.size() > 0) {
                for (CommonServiceObject obj : childrenDeo) {
                    executedResult = constructBook(workbook, obj, data, rule);
                    if (!executedResult.isSuccess())
                        return executedResult;
                }
            }
        } catch (Exception e) {
            // Exceptions from this level and from the recursive calls are all rewrapped here, so a
            // failure in a nested object reaches the caller wrapped once per recursion level.
            String errorMessage = "构建导出工作簿出错";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_ExcelLoadExecutor,
                                        errorMessage, e, ExceptionLevel.Error);
        }

        // Reached only when nothing threw; after children ran, the current result object is the
        // last child's, and it is marked successful here.
        executedResult.setSuccess(true);

        return executedResult;
    }

    /**
     * 从模型树结构的data中查询此模型deo对应的数据
     * @param commonServiceObject 模型deo
     * @param data 模型deo的父对象对应的数据
     * @return 返回commonServiceObject对应的数据，没有则返回null
     * */
    private DxcCommonData findData(CommonServiceObject commonServiceObject, DxcCommonData data) {
        // A match at the current node wins before its children are examined; the ids are compared
        // with equals, so a null model id throws.
        if (commonServiceObject.getId().equals(data.getObjectId())) {
            return data;
        }

        List<DxcCommonData> childrenData = data.getChildData();
        if(childrenData != null && childrenData.size() > 0) {
            for(DxcCommonData commonData : childrenData) {
                // Depth-first: the first matching descendant in child order is returned and later
                // siblings are not searched.
                DxcCommonData tableData = findData(commonServiceObject, commonData);
                if (tableData != null) {
                    return tableData;
                }
            }
        }

        return null;
    }

    /**
     * 执行签带模板的写数据excel
     *
     * @param workbook excel工作簿
     * @param sheet    需要写数据的页
     * @param tableData 需要写入的数据
     * @param commonServiceObject 当前写入的数据对对应的模型中的对象deo
     * @param rule  执行的规则
     * */
    private void write2TemplateSheet(Workbook workbook, Sheet sheet,
                                     CommonServiceObject commonServiceObject,
                                     DxcCommonData tableData, LoadServiceRule rule)
                                        throws DipCommonException {
        DxcLogHelper.debug("执行sheet页写数据：" + sheet.getSheetName());

        try {
            // Elements are keyed by the text that getElement looks title strings up with.
            Map<String, CommonServiceElement> allElements = SheetPageUtil.getAllElements(commonServiceObject.getCommonServiceElements(), false);
            CommonDataHeader dataHeader = tableData.getCommonDataHeader();

            //获取excel表的标题字段，需要找到这些标题字段对应的将要写入字段的值
            Row titleRow = SheetPageUtil.getOrCreateRow(sheet, 0);
            // getLastCellNum is one past the last cell index, or -1 for a row with no cells, in
            // which case no data columns are written.
            int colCount = titleRow.getLastCellNum();

            //存储各字段的合计值
            Map<String, Object> sumCols = new HashMap<>(16);

            //sheet页单元格样式集合
            Map<String, CellStyle> cellStyleMap = SheetPageUtil.getCellStyleMap(workbook);

            List<CommonDataRow> tableDataSet = tableData.getDataSet();
            for(int i = 0; i < tableDataSet.size(); i++) {
                // Data row i goes to sheet row i + 1, directly under the title row.
                Row row = SheetPageUtil.getOrCreateRow(sheet, i + 1);

                Object[] rowData = tableDataSet.get(i).getData();

                for(int j = 0; j < colCount; j++) {     //从老的模板表头中找到对应的字段
                    Cell cell = SheetPageUtil.getOrCreateCell(row, j);

                    // Gaps in the title row, and titles that map to no element, leave that column
                    // of the row without a value.
                    Cell titleCell = titleRow.getCell(j);
                    if(titleCell == null) {
                        continue;
                    }
                    // The title cell is read as a string; a numeric title cell makes POI throw,
                    // which ends in the generic write error below.
                    String titleStr = titleCell.getStringCellValue();
                    CommonServiceElement element = getElement(allElements, titleStr);
                    if(element == null) {
                        continue;
                    }

                    //从最新的模型中找到对应的字段
                    int fieldIndex = dataHeader.getFiledIndex(element.getId());
                    // An index of -1, or one beyond the row's array, means the row carries no
                    // value for this column, and the cell is cleared.
                    if(fieldIndex >= 0 && fieldIndex < rowData.length) {
                        Object cellData = rowData[fieldIndex];
                        DataType dataType = element.getDataType();
                        // Enum values are written as text, and with the type switched to String
                        // they never count toward a total.
                        if(element.getObjectType() == ElementObjectType.Enum) { //枚举字段导出时转为string类型
                            dataType = DataType.String;
                        }

                        try {
                            SheetPageUtil.writeData2Cell(cellStyleMap, cell, cellData,
                                    dataType, rule.getFileVersion());
                        } catch (Exception e) {
                            // POI rejects cell text longer than 32767 characters with an
                            // IllegalArgumentException; that case is reported with the field's
                            // file name instead of the generic message.
                            if(e.getCause() != null && e.getCause() instanceof IllegalArgumentException
                                    && e.getCause().getMessage().contains("32767 characters")) {
                                throw new DipCommonException("字符数大于32767",
                                        String.format("字段{%s}待导出的字符太长，请检查！", element.getFileElementName()),
                                        e, ExceptionLevel.Error, true);
                            }

                            String errorMessage = "带模板sheet页写数据出错";
                            DxcLogHelper.error(errorMessage, e);
                            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WriteData_Error,
                                                        errorMessage, e, ExceptionLevel.Error);
                        }

                        // Totals use the adjusted data type and the title text as key, so columns
                        // with equal titles share one total.
                        computeSumCol(sumCols, titleStr, element, cellData, dataType);
                    }
                    else {
                        cell.setBlank();
                    }

                    // Applied even when the value was cleared; setCellStyle replaces the cell's
                    // current style.
                    if (commonServiceObject.isNeedWriteProtect() && !element.isProtect()) {
                        //     *********************需要先配置写保护字段，再启动写保护********************          //
                        cell.setCellStyle(cellStyleMap.get("WriteProtectCellStyle"));
                    }
                }
            }

            //合计列写数据
            writeSumCols(workbook, sheet, titleRow, colCount, sumCols, cellStyleMap);
        } catch (DipCommonException e) {
            // Rethrown unchanged so the 32767-character error and the inner write error are not
            // wrapped a second time here.
            throw e;
        } catch (Exception e) {
            String errorMessage = "带模板sheet页写数据出错";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WriteData_Error,
                                        errorMessage, e, ExceptionLevel.Error);
        }

    }

    /**
     * 合计列写数据
     *
     * @param workbook excel书本
     * @param sheet excel中的页
     * @param titleRow 标题行
     * @param colCount 标题列数量
     * @param sumCols 合计列信息
     * */
    private void writeSumCols(Workbook workbook, Sheet sheet, Row titleRow, int colCount,
                              Map<String, Object> sumCols, Map<String, CellStyle> cellStyleMap) {
        if(sumCols.size() > 0) {
            // The total row goes below the last existing row: with a title row and three data
            // rows, getLastRowNum is 3 and the totals land in row 4.
            int sumRowIdx = sheet.getLastRowNum() + 1;
            Row sumRow = SheetPageUtil.getOrCreateRow(sheet, sumRowIdx);
            for(int i = 0; i < colCount; i++) {
                Cell titleCell = titleRow.getCell(i);
                if(titleCell == null) {
                    continue;
                }
                String titleStr = titleCell.getStringCellValue();

                // Only titled columns that collected a total get a cell; a total that stayed null
                // leaves the created cell empty.
                if(sumCols.containsKey(titleStr)) {
                    Cell cell = SheetPageUtil.getOrCreateCell(sumRow, i);
                    Object cellData = sumCols.get(titleStr);

                    if (cellData != null) {
                        // BigDecimal and Double totals get the decimal style, while Integer totals
                        // keep the cell's default style.
                        if(cellData instanceof BigDecimal) {
                            cell.setCellStyle(cellStyleMap.get("DecimalCellStyle"));
                            cell.setCellValue(((BigDecimal) cellData).doubleValue());
                        }
                        else if(cellData instanceof Double) {
                            cell.setCellStyle(cellStyleMap.get("DecimalCellStyle"));
                            cell.setCellValue((Double)cellData);
                        }
                        else if(cellData instanceof Integer) {
                            cell.setCellValue((Integer)cellData);
                        }
                        else {
                            double value;

                            try {
                                // Any other total type is parsed from its text, and text that does
                                // not parse is written as 0.
                                value = Double.parseDouble(cellData.toString());
                            } catch (NumberFormatException e) {
                                value = 0d;
                            }

                            cell.setCellStyle(cellStyleMap.get("DecimalCellStyle"));
                            cell.setCellValue(value);
                        }
                    }
                }
            }

            //写入合计行单元格内容
            Cell sumColTitle = SheetPageUtil.getOrCreateCell(sumRow, colCount);
            // A new style and font are created on each call, that is, once for every sheet that
            // has totals.
            CellStyle cellStyle = workbook.createCellStyle();
            cellStyle.setAlignment(HorizontalAlignment.CENTER);

            //创建字体
            Font font = workbook.createFont();
            font.setFontName("宋体");    // 设置字体类型
            font.setColor(HSSFColor.HSSFColorPredefined.ORANGE.getIndex());
            cellStyle.setFont(font);

            sumColTitle.setCellStyle(cellStyle);
            sumColTitle.setCellValue("合计行");
        }
    }

    /**
     * 根据excel中的表头名称，找到字段对象
     * @param elements 模型集合
     * @return 表头对应的字段信息
     * */
    private CommonServiceElement getElement(Map<String, CommonServiceElement> elements,
                                            String titleStr) {
        //带模板导入导出，需要处理帮助字段
        if(titleStr.contains("_HELPID")) {
            // Help-id columns map straight to the element named by the title with every _HELPID
            // occurrence removed, e.g. DeptX_HELPID becomes DeptX, and they skip the association
            // handling below.
            titleStr = titleStr.replace("_HELPID", "");
            return elements.get(titleStr);
        }

        CommonServiceElement element = elements.get(titleStr);
        if(element == null) {
            return null;
        }

        // For associations with help enabled, the title stands for the displayed field: the child
        // element whose id equals the display field id is returned, or null when none matches,
        // which leaves the column unfilled.
        if(element.isAssociation() && element.isEnableAssHelp()) {     //关联显示帮助字段
            for(DxcCommonElement udtEle : element.getUdtElements()) {
                if(element.getAssDisplayFieldId().equals(udtEle.getId())) {
                    return (CommonServiceElement)udtEle;
                }
            }

            return null;
        }

        return element;
    }

    /**
     * 不带模板写数据excel
     *
     * @param workbook excel工作簿
     * @param sheet 需要写数据的页
     * @param data 将要写入的数据
     * @param commonServiceObject 当前写入的数据对对应的模型中的对象deo
     * */
    private void write2Sheet(Workbook workbook, Sheet sheet,
                             CommonServiceObject commonServiceObject,
                             DxcCommonData data) throws DipCommonException {
        DxcLogHelper.debug("执行sheet页写数据：" + sheet.getSheetName());

        try {
            //获得所有字段
            List<CommonServiceElement> elements = SheetPageUtil.getAllColumns(commonServiceObject.getCommonServiceElements(), true);

            //写标题行
            Row firstRow = SheetPageUtil.getOrCreateRow(sheet, 0);
            // The title row is written from the elements' file names, and the template helper
            // applies the export title format column by column.
            for (int i = 0; i < elements.size(); i++) {
                CommonServiceElement element = elements.get(i);

                String colName = element.getFileElementName();
                CellBase cell = (CellBase) SheetPageUtil.getOrCreateCell(firstRow, i);
                cell.setCellType(CellType.STRING);
                cell.setCellValue(colName);

                ExcelTempCreateHelper.setExcelTitleFormat(workbook, sheet, i, 0, element, element.getDataType(), RuleType.DataExport);
            }

            // Row 0 is read back after being written, so colCount equals the number of elements
            // when there is at least one, and -1 when there are none.
            Row titleRow = SheetPageUtil.getOrCreateRow(sheet, 0);
            int colCount = titleRow.getLastCellNum();

            //存储各字段的合计值
            Map<String, Object> sumCols = new HashMap<>(16);

            //sheet页单元格样式集合
            Map<String, CellStyle> cellStyleMap = SheetPageUtil.getCellStyleMap(workbook);

            List<CommonDataRow> tableData = data.getDataSet();
            // Header field ids are matched against element ids to find each value's position in a
            // row's data array.
            String[] fields = data.getCommonDataHeader().getFields();
            for(int i = 0; i < tableData.size(); i++) {
                Row row = SheetPageUtil.getOrCreateRow(sheet, i + 1);
                CommonDataRow rowData = tableData.get(i);
                for(int j = 0; j < elements.size(); j++) {
                    Cell cell = SheetPageUtil.getOrCreateCell(row, j);
                    Cell titleCell = titleRow.getCell(j);
                    // On this path the title text only serves as the key for totals.
                    String titleStr = titleCell.getStringCellValue();

                    CommonServiceElement element = elements.get(j);
                    int fieldIndex = getFieldIndex(element, fields);
                    if(fieldIndex < 0) {
                        cell.setBlank();
                    }
                    else {
                        // The index comes from the header, so each row's data array must be at
                        // least as long as the header's field list.
                        Object cellData = rowData.getData()[fieldIndex];
                        // Values go through write2Cell rather than the utility used on the
                        // template path, so only the types write2Cell handles are written.
                        write2Cell(cell, cellData);
                        DataType dataType = element.getDataType();
                        computeSumCol(sumCols, titleStr, element, cellData, dataType);
                    }

                    if (commonServiceObject.isNeedWriteProtect() && !element.isProtect()) {
                        //     *********************需要先配置写保护字段，再启动写保护********************          //
                        cell.setCellStyle(cellStyleMap.get("WriteProtectCellStyle"));
                    }
                }
            }

            //合计列写数据
            writeSumCols(workbook, sheet, titleRow, colCount, sumCols, cellStyleMap);
        } catch (Exception e) {
            String errorMessage = "不带模板sheet页写数据出错";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Export_ExcelLoad_WriteData_Error,
                                        errorMessage, e, ExceptionLevel.Error);
        }

    }

    /**
     * 计算合计列
     *
     * @param sumCols 需要计算合计的列
     * @param titleStr 字段名
     * @param element 字段元素
     * @param cellData 字段数据
     * @param dataType 数据类型
     * */
    private void computeSumCol(Map<String, Object> sumCols, String titleStr, CommonServiceElement element,
                               Object cellData, DataType dataType) {
        // Only columns flagged as sum columns with a Decimal or Integer type are totalled.
        if (element.isSumCol() && (dataType == DataType.Decimal || dataType == DataType.Integer)) {
            // The first value, or the first non-null one after nulls, seeds the total as is; e.g.
            // Double values 1.5, null, 2.0 give 1.5, then skip the null, then reach 3.5.
            if (!sumCols.containsKey(titleStr) || sumCols.get(titleStr) == null) {
                sumCols.put(titleStr, cellData);
            }
            else if (cellData == null) {
                //空值不参与合计
                return;
            }
            else if(cellData instanceof BigDecimal){
                // The stored total is cast to the type of the new value, so all non-null values of
                // one column must share one type among BigDecimal, Double and Integer; the last
                // branch treats anything else as int.
                BigDecimal tempValue = (BigDecimal)sumCols.get(titleStr);
                sumCols.put(titleStr, tempValue.add((BigDecimal)cellData));
            }
            else if(cellData instanceof Double) {
                double tempValue = (double)sumCols.get(titleStr);
                sumCols.put(titleStr, tempValue + (double)cellData);
            }
            else {
                int tempValue = (int)sumCols.get(titleStr);
                sumCols.put(titleStr, tempValue + (int) cellData);
            }
        }
    }

    /**
     * 每行写数据
     *
     * @param cel cell
     * @param obj 需要写的数据
     */
    private void write2Cell(Cell cel, Object obj) {
        // The cast requires the cell to be a POI CellBase, which provides the setCellType calls
        // used below.
        CellBase cell = (CellBase) cel;
        if (obj instanceof Integer) {
            int value = (Integer) obj;
            cell.setCellType(CellType.NUMERIC);
            cell.setCellValue(value);
        } else if (obj instanceof Float) {
            float value = (Float) obj;
            cell.setCellType(CellType.NUMERIC);
            cell.setCellValue(value);
        } else if (obj instanceof Double) {
            double value = (Double) obj;
            cell.setCellType(CellType.NUMERIC);
            cell.setCellValue(value);
        } else if (obj instanceof Long) {
            long value = (Long) obj;
            cell.setCellType(CellType.NUMERIC);
            cell.setCellValue(value);
        } else if (obj instanceof Date) {
            // Dates are written as text with both date and time, and Calendars as text with the
            // date only, so neither becomes an Excel date value.
            Date value = (Date) obj;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateTime = sdf.format(value);
            cell.setCellType(CellType.STRING);
            cell.setCellValue(dateTime);
        } else if (obj instanceof Calendar) {
            Calendar value = (Calendar) obj;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(value.getTime());
            cell.setCellType(CellType.STRING);
            cell.setCellValue(date);
        } else if (obj instanceof Boolean) {
            boolean value = (Boolean) obj;
            cell.setCellType(CellType.BOOLEAN);
            cell.setCellValue(value);
        } else if (obj instanceof String) {
            String value = (String) obj;
            cell.setCellType(CellType.STRING);
            cell.setCellValue(value);
        } else {
            // Every other type, null and BigDecimal included, clears the cell.
            cell.setBlank();
        }
    }

    /**
     * 获取当前字段对应的数据索引
     * @param element 字段
     * @param fields 模型上总的字段
     * @return 字段在数据的索引，返回-1表示没有找到
     * */
    private int getFieldIndex(CommonServiceElement element, String[] fields) {
        // Linear search by element id in header order; the first match wins, so duplicate ids
        // resolve to the lowest index.
        for(int i = 0; i < fields.length; i++) {
            if(fields[i].equals(element.getId())) {
                return i;
            }
        }

        return -1;
    }
}
