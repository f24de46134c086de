/*
 * Helpers for reading an Excel import against an extraction rule's object tree. getAllElements
 * finds the object whose file name matches a sheet name by a depth-first search from the model's
 * main object and returns its columns. hasCellValue then accepts a header that is either a field
 * name or that name with a _HELPID suffix. findSmartSheet reads HELP_INFO_SHEET through
 * readSmartSheet into a key-to-sheet-name map and returns the sheet linked to one object/field
 * pair. It fails with a DipCommonException when either sheet is absent.
 */
package com.caldanor.edp.dxc.excel.extraction.utils;

import com.caldanor.edp.dxc.common.excel.utils.SheetPageUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionServiceRule;
import com.caldanor.edp.dxc.entity.model.DxcCommonModel;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelExtractionUtil {

    /**
     * 获取sheet页对应对象的所有字段
     *
     * @param extractionServiceRule
     * @param sheetName
     * @return
     */
    public static List<CommonServiceElement> getAllElements(ExtractionServiceRule extractionServiceRule, String sheetName) {

        // The search starts at the main object itself, so the main sheet can match as well as any
        // child.
        CommonServiceObject commonServiceObject = (CommonServiceObject) extractionServiceRule.getCommonServiceModel().getMainObject();
        //递归查找子表
        CommonServiceObject target = findObject(commonServiceObject, sheetName);
        List<CommonServiceElement> elements = new ArrayList<>();
        // An unmatched sheet name yields an empty list rather than null.
        if (target != null) {
            //获取对象的所有字段
            elements = SheetPageUtil.getAllColumns(target.getCommonServiceElements(), false);
        }
        return elements;
    }

    private static CommonServiceObject findObject(CommonServiceObject object, String sheetName) {
        // Pre-order depth-first search: the node is tested before its children, and the first
        // match in child order wins, so a duplicate name resolves to the earliest one reached.
        if (object.getFileObjectName().equals(sheetName)) {
            return object;
        }

        List<CommonServiceObject> commonServiceObjects = object.getCommonServiceChildrenDeo();
        if (commonServiceObjects != null && commonServiceObjects.size() > 0) {
            for (CommonServiceObject item : commonServiceObjects) {
                CommonServiceObject temp = findObject(item, sheetName);
                if (temp != null) {
                    return temp;
                }
            }
        }

        return null;
    }

    /**
     * 判断字段有没有此值，及帮助字段
     *
     * @param elements 字段
     * @param columnValue 目标字段
     * @return
     */
    public static boolean hasCellValue(List<CommonServiceElement> elements, String columnValue) {

        for (CommonServiceElement element : elements) {
            String fileElementName = element.getFileElementName();
            // Example: for an element named CODE, both the header CODE and CODE_HELPID count as
            // present; matching is exact and case-sensitive.
            if (fileElementName.equals(columnValue))
                return true;

            if ((fileElementName + "_HELPID").equals(columnValue)) {
                return true;
            }
        }

        return false;
    }


    //帮助sheet页名称
    private static final String HELPINFOSHEET = "HELP_INFO_SHEET";

    /**
     * 查询智能找回中sheet页信息
     *
     * @param workbook workbook
     * @param dbContextCode 当前对象节点
     * @param elementCode 当前字段节点
     * @return
     */
    public static Sheet findSmartSheet(Workbook workbook, String dbContextCode, String elementCode) {
        //帮助sheet页
        Sheet helpInfoSheet = workbook.getSheet(HELPINFOSHEET);
        // 当前字段在帮助表中的字段名
        String helpConfigKey = dbContextCode + "_" + elementCode;

        if (helpInfoSheet == null) {
            String message = String.format("帮助sheet页{%s}的信息找不到", HELPINFOSHEET);
            DxcLogHelper.error(message);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_GetSheet_Error, message, null, ExceptionLevel.Error);
        }

        // The whole help sheet is reread on every call; the lookup key joins object code and
        // element code with an underscore, so ORDER and CUST give ORDER_CUST.
        Map<String, String> helpMaps = readSmartSheet(helpInfoSheet);
        //获取字段关联的sheet信息
        Sheet smartSheet = workbook.getSheet(helpMaps.get(helpConfigKey));
        // Reached when the sheet named by the help entry for this key is not found in the
        // workbook.
        if (smartSheet == null) {
            String message = String.format("未找到字段{%s}的关联Sheet页信息", helpConfigKey);
            DxcLogHelper.error(message);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_GetSheet_Error, message, null, ExceptionLevel.Error);
        }

        return smartSheet;
    }

    /**
     * HELP_INFO_SHEET页读取以存在的sheet信息
     *
     * @param smartSheet
     * @return
     */
    public static Map<String, String> readSmartSheet(Sheet smartSheet) {

        int lastRowIndex = smartSheet.getLastRowNum();
        // A negative last row index means the sheet has no rows at all, which is treated as an
        // error rather than as an empty map.
        if (lastRowIndex < 0) {
            String message = String.format("帮助sheet页{%s}中未存在有效数据", smartSheet.getSheetName());
            DxcLogHelper.error(message);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_GetSheet_Error, message, null, ExceptionLevel.Error);
        }
        Map<String, String> helpMaps = new HashMap<>();
        // The bound includes the last row index; absent rows, key cells or value cells are
        // skipped, and a later row with the same key replaces an earlier one.
        for (int i = 0; i < lastRowIndex + 1; i++) {
            Row row = smartSheet.getRow(i);
            if (row == null) continue;
            Cell firstCell = row.getCell(0);
            if (firstCell == null) continue;
            Object firstData = readFirstColumnData(firstCell);
            if (firstData == null) continue;

            Cell secondCell = row.getCell(1);
            if (secondCell == null) continue;

            // Keys are the trimmed text of the first cell, so a numeric key cell holding 12
            // becomes the key 12.0 through Double's toString; the second cell is read as a string
            // and is not trimmed.
            helpMaps.put(firstData.toString().trim(), secondCell.getStringCellValue());
        }

        return helpMaps;
    }

    private static Object readFirstColumnData(Cell firstCell) {
        Object readData = null;
        CellType cellType = firstCell.getCellType();
        // Only string, numeric and boolean cells give a key; blank, formula, error and any other
        // type return null, so the caller skips the row.
        switch (cellType) {
            case STRING:
                readData = firstCell.getStringCellValue();
                break;
            case NUMERIC:
                readData = firstCell.getNumericCellValue();
                break;
            case BOOLEAN:
                readData = firstCell.getBooleanCellValue();
                break;
            default:
                return null;
        }

        return readData;
    }

    /**
     * 判断是否为主表
     *
     * @param commonServiceModel
     * @param sheetName
     * @return
     */
    public static boolean isMasterTable(DxcCommonModel commonServiceModel, String sheetName) {
        CommonServiceObject commonServiceObject = (CommonServiceObject) commonServiceModel.getMainObject();
        // Only the main object's name is compared, so a sheet for a child object returns false
        // even when that object exists in the tree.
        if (sheetName.equals(commonServiceObject.getFileObjectName()))
            return true;

        return false;
    }
}
