package com.caldanor.edp.dxc.common.excel.template;

import com.caldanor.edp.dxc.common.excel.common.VbaCode;
import com.caldanor.edp.dxc.common.excel.common.VbaCodeContent;
import com.caldanor.edp.dxc.common.excel.utils.CommonParamUtil;
import com.caldanor.edp.dxc.common.excel.utils.SheetPageUtil;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Builds the Worksheet_Change code that fills an association's hidden id column (and its child
 * columns) from the help sheet, and stores it as text in the template's VBA sheet, one row per data
 * sheet from row VBA_START_ROWINDEX on. POI cannot write VBA modules: the code reaches a workbook's
 * macros only through a template whose own macro reads that sheet.
 */
public class VbaSetHelper {

    /**
     * Code run when column colCount (1-based) changes: looks the value up in column A of the help
     * sheet and writes the id next to it into column helpIdColIndex (1-based). Stored under the
     * element's id.
     */
    public static void organizeVbaCode(Workbook workbook, CommonServiceElement element, String sheetSmartName,
                                       int colCount, int helpIdColIndex, VbaCode vbaCode) {
        VbaCodeContent content = new VbaCodeContent();
        content.setColCount(colCount);
        content.setContentHeader("If Target.Column + colCount = " + colCount + " Then\r\n"
                + "Set helpCell = Sheets(\"" + sheetSmartName + "\").Columns(1).Find(Target.Cells(1, colCount + 1).Value, LookAt:=xlWhole)\r\n"
                + "If helpCell Is Nothing Then\r\n"
                + "Cells(Target.Row, " + helpIdColIndex + ").Value = \"\"\r\n"
                + "Else\r\n"
                + "Cells(Target.Row, " + helpIdColIndex + ").Value = helpCell.Offset(0, 1).Value\r\n"
                + "End If\r\n");
        content.setContentTail("End If\r\n");
        vbaCode.getVbaCodeContentMap().put(element.getId(), content);
    }

    /**
     * Adds to the element's code the columns of its child fields that the data sheet shows: each is
     * filled from the help sheet column after the id.
     */
    public static void organizeAssChildrenVbaCode(Workbook workbook, String sheetSmartName, int colCount,
                                                  VbaCode vbaCode, CommonServiceElement element) {
        VbaCodeContent content = vbaCode.getVbaCodeContentMap().get(element.getId());
        if (content == null || element.getUdtElements() == null) {
            return;
        }
        Row header = workbook.getSheetAt(workbook.getActiveSheetIndex()).getRow(0);
        StringBuilder info = new StringBuilder(content.getInsertInfo());
        for (int i = 0; i < element.getUdtElements().size(); i++) {
            DxcCommonElement child = element.getUdtElements().get(i);
            int column = findColumn(header, child.getFileElementName());
            if (column > 0) {
                info.append("If Not helpCell Is Nothing Then Cells(Target.Row, ").append(column)
                        .append(").Value = helpCell.Offset(0, ").append(i + 2).append(").Value\r\n");
            }
        }
        content.setInsertInfo(info.toString());
    }

    /**
     * Clears column colIndex (1-based) of the changed row, for a field whose help depends on this one.
     */
    public static void addClearContentInfo(VbaCodeContent vbaCodeContent, int colIndex) {
        vbaCodeContent.setInsertInfo(vbaCodeContent.getInsertInfo() + "Cells(Target.Row, " + colIndex + ").Value = \"\"\r\n");
    }

    /**
     * Writes the sheet's name and code into the VBA sheet; a workbook without that sheet takes no code.
     */
    public static void setVbaCode(Workbook workbook, Sheet sheet, String code) {
        Sheet vbaSheet = workbook.getSheet(CommonParamUtil.EXCEL_VBA_SHEETNAME);
        if (vbaSheet == null) {
            return;
        }
        int rowIndex = CommonParamUtil.VBA_START_ROWINDEX;
        while (vbaSheet.getRow(rowIndex) != null && vbaSheet.getRow(rowIndex).getCell(0) != null
                && !sheet.getSheetName().equals(vbaSheet.getRow(rowIndex).getCell(0).getStringCellValue())) {
            rowIndex++;
        }
        SheetPageUtil.getOrCreateCell(vbaSheet, rowIndex, 0).setCellValue(sheet.getSheetName());
        SheetPageUtil.getOrCreateCell(vbaSheet, rowIndex, 1).setCellValue(code);
    }

    private static int findColumn(Row header, String name) {
        if (header == null || name == null) {
            return -1;
        }
        for (Cell cell : header) {
            if (name.equals(cell.toString())) {
                return cell.getColumnIndex() + 1;
            }
        }
        return -1;
    }
}
