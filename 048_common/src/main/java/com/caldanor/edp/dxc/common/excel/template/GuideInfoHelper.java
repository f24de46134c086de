package com.caldanor.edp.dxc.common.excel.template;

import com.caldanor.edp.dxc.common.excel.utils.CommonParamUtil;
import com.caldanor.edp.dxc.common.excel.utils.SheetPageUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The import template's guide sheet: a header row, then one row per column of the data sheets
 * (table, field, type, length, precision, required, note).
 */
public class GuideInfoHelper {
    private static final String[] HEADERS = {"Table", "Field", "Type", "Length", "Precision", "Required", "Note"};

    /**
     * Builds the guide sheet anew, as the first sheet of the workbook.
     */
    public static void buildGuideInfo(Workbook workbook) {
        String sheetName = CommonParamUtil.EXCEL_GUIDE_SHEETNAME();
        SheetPageUtil.checkAndClearSheet(workbook, sheetName);
        Sheet sheet = SheetPageUtil.getOrCreateSheet(workbook, sheetName);
        workbook.setSheetOrder(sheetName, 0);
        Row row = SheetPageUtil.getOrCreateRow(sheet, 0);
        for (int i = 0; i < HEADERS.length; i++) {
            SheetPageUtil.getOrCreateCell(row, i).setCellValue(HEADERS[i]);
        }
    }

    /**
     * Appends one row with the seven values; does nothing when the workbook has no guide sheet.
     */
    public static void setFieldsInfo(Workbook workbook, String[] fieldsInfo) {
        Sheet sheet = workbook.getSheet(CommonParamUtil.EXCEL_GUIDE_SHEETNAME());
        if (sheet == null) {
            return;
        }
        Row row = SheetPageUtil.getOrCreateRow(sheet, sheet.getLastRowNum() + 1);
        for (int i = 0; i < fieldsInfo.length; i++) {
            SheetPageUtil.getOrCreateCell(row, i).setCellValue(fieldsInfo[i]);
        }
    }
}
