/*
 * Builds the drop-down help for an enum column of an Excel template. setEnumHelpData clears and
 * hides a helper sheet. writeEnumData fills it with one row per enum value, and
 * SheetPageUtil.setHelpValidation then links the template column to that sheet. Failures at either
 * step are rethrown as DipCommonException with enum-specific error codes.
 */
package com.caldanor.edp.dxc.common.excel.template;

import com.caldanor.edp.dxc.common.excel.utils.SheetPageUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcEnumValue;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class EnumSetter {
	// 模板单元格设置枚举型帮助
	public static void setEnumHelpData(Sheet currentSheet, CommonServiceElement element, Workbook workbook, int currentCol, FileVersion fileType, String sheetSmartName) {
		try {
			DxcLogHelper.debug(String.format("设置字段{%s}枚举帮助", element.getFileElementName()));
			SheetPageUtil.checkAndClearSheet(workbook, sheetSmartName);
			Sheet sheetSmart = SheetPageUtil.getOrCreateSheet(workbook, sheetSmartName);
			// The helper sheet is hidden; the template reaches it only through the validation.
			workbook.setSheetHidden(workbook.getSheetIndex(sheetSmart), true);

			// 将枚举帮助的数据写入智能页签
			writeEnumData(element.getContainEnumValues(), sheetSmart, workbook,fileType);
			// 模板单元格设置枚举帮助数据使用
			SheetPageUtil.setHelpValidation(workbook, currentSheet, sheetSmart, currentCol, fileType);
		} catch (Exception e) {
			String errorMessage = "设置模板枚举帮助异常";
			DxcLogHelper.error(errorMessage, e);
			throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_SetEnumHelp_Error, errorMessage, e,
					ExceptionLevel.Error);
		}

	}

	// 将枚举定义数据写入智能页签
	private static void writeEnumData(List<DxcEnumValue> containEnumValues, Sheet sheetSmart, Workbook workbook, FileVersion fileType) {
		try {
			// An empty enum list leaves the sheet blank. A null list raises an exception that is
			// wrapped below.
			if (containEnumValues.size() <= 0) {
				return;
			}
			// 写枚举数据
			final int startRow = 0;
			final int startCol = 0;
			Map<String, CellStyle> cellStyleMap = SheetPageUtil.getCellStyleMap(workbook);
			for (int i = 0; i < containEnumValues.size(); i++) {
				DxcEnumValue value = containEnumValues.get(i);
				int rowIndex = startRow + i;
				// Each row holds the name, the value, the index as an Integer and an empty fourth
				// cell, starting at A1 in list order, so the names sit in column A.
				SheetPageUtil.writeData2Cell(cellStyleMap, SheetPageUtil.getOrCreateCell(sheetSmart, rowIndex, startCol), value.getName(), DataType.String,fileType);
				SheetPageUtil.writeData2Cell(cellStyleMap, SheetPageUtil.getOrCreateCell(sheetSmart, rowIndex, startCol + 1), value.getValue(), DataType.String,fileType);
				SheetPageUtil.writeData2Cell(cellStyleMap, SheetPageUtil.getOrCreateCell(sheetSmart, rowIndex, startCol + 2), value.getIndex(), DataType.Integer,fileType);
				SheetPageUtil.writeData2Cell(cellStyleMap, SheetPageUtil.getOrCreateCell(sheetSmart, rowIndex, startCol + 3), null, DataType.String,fileType);
			}
		} catch (Exception e) {
			String errorMessage = "枚举帮助页写数据异常";
			DxcLogHelper.error(errorMessage, e);
			throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_WriteEnumData_Error, errorMessage, e,
					ExceptionLevel.Error);
		}
	}

}
