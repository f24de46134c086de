/*
 * Builds the header rows, drop-down helps, hidden lookup sheets and import guide entries of an
 * Excel template from a tree of table metadata. createTemplate rebuilds a hidden HELP_INFO_SHEET
 * (and the guide, for imports) unless a custom template path is given, then setExcelSheetTemplate
 * walks the object and its child objects depth first, giving each its own sheet. For a generated
 * template writeSheetTitle lays out one header per field (one per language for multi-language
 * fields, plus hidden _HELPID columns after all others for association helps) and collects VBA
 * code; for a custom template writeCustomTemplate only refreshes association drop-downs. A running
 * column counter drives every cell position, hidden column and guide entry, so each branch must
 * advance it in step with the columns it writes.
 */
package com.caldanor.edp.dxc.common.excel.template;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.common.VbaCode;
import com.caldanor.edp.dxc.common.excel.utils.CommonParamUtil;
import com.caldanor.edp.dxc.common.excel.utils.SheetPageUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.common.ColumnEditType;
import com.caldanor.edp.dxc.entity.ie.common.DxcLanguageInfo;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.ie.common.RuleType;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.ElementObjectType;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Excel创建模板辅助类
 */
public class ExcelTempCreateHelper {
  /**
   * Static and non-final, so one value is shared by every caller and thread in the process, and
   * any assignment affects them all.
   */
  public static boolean isExport = true;

  /**
   * 执行创建excel模板
   *
   * @param workbook            excel的book对象
   * @param commonServiceObject 表的Dop元数据
   * @param fileType            文件类型枚举Xls or Xlsx.
   * @param ruleType            模板类型枚举，导入模板或导出模板.
   * @param params              参数
   * @return 执行结果
   */
  public static CommonResult createTemplate(
      Workbook workbook,
      CommonServiceObject commonServiceObject,
      FileVersion fileType,
      RuleType ruleType,
      Map<String, Object> params) {
    DxcLogHelper.debug("创建Excel模板开始");
    // The result is only returned with success set; any failure is thrown as a DipCommonException
    // instead, so callers never receive an unsuccessful result.
    CommonResult commonResult = new CommonResult();
    try {
      // params must not be null. A non-null customTemplatePath means an existing workbook is being
      // refreshed, so the guide and the help mapping sheet are left as they are; otherwise both
      // are rebuilt here before any column is written.
      if (params.get("customTemplatePath") == null) {

        if (ruleType == RuleType.DataImport) {
          GuideInfoHelper.buildGuideInfo(workbook);
        }
        // writeHelpInfo appends after the last row of this sheet, so whatever this call leaves
        // behind stays ahead of the mappings written for this run.
        SheetPageUtil.checkAndClearSheet(workbook, "HELP_INFO_SHEET");
        Sheet helpInfoSheet = SheetPageUtil.getOrCreateSheet(workbook, "HELP_INFO_SHEET");
        if (helpInfoSheet != null) {
          // Hidden from the user; writeHelpInfo keeps adding rows to it while the columns are
          // written.
          workbook.setSheetHidden(workbook.getSheetIndex(helpInfoSheet), true);
        }
      }

      // The VBA sheets are looked up only after this pass, so sheets created during it are hidden
      // too.
      setExcelSheetTemplate(workbook, commonServiceObject, fileType, ruleType, params);
      Sheet sheetVba = workbook.getSheet("VBACodes1234aaa");
      Sheet sheetVbaTest = workbook.getSheet("DIP_NULL_VBA_TEST");
      if (sheetVba != null) {
        workbook.setSheetHidden(workbook.getSheetIndex(sheetVba), true);
      }
      if (sheetVbaTest != null) {
        workbook.setSheetHidden(workbook.getSheetIndex(sheetVbaTest), true);
      }
      // Opens the workbook on the top-level object's sheet, found by the same file object name
      // setExcelSheetTemplate used for it.
      workbook.setActiveSheet(workbook.getSheetIndex(commonServiceObject.getFileObjectName()));
    } catch (Exception ex) {
      String errorMessage = "执行创建模板异常";
      DxcLogHelper.error(errorMessage, ex);
      // Errors from nested calls, already wrapped by setExcelSheetTemplate, are wrapped once more
      // here under the same error code.
      throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_CreateTemplate_Error, errorMessage, ex, ExceptionLevel.Error);
    }
    DxcLogHelper.debug("执行创建模板成功");
    commonResult.setSuccess(true);
    return commonResult;
  }

  /**
   * 写导入模板的sheet页
   *
   * @param workbook            excel的book对象
   * @param commonServiceObject 表的Dop元数据
   * @param fileType            文件类型枚举Xls or Xlsx
   * @param ruleType            模板类型枚举，导入模板或导出模板
   * @param params              参数
   */

  private static void setExcelSheetTemplate(Workbook workbook, CommonServiceObject commonServiceObject, FileVersion fileType, RuleType ruleType, Map<String, Object> params) {
    try {
      // Each object, parent or child, writes into the sheet named after its file object name.
      String sheetName = commonServiceObject.getFileObjectName();
      Sheet sheet = SheetPageUtil.getOrCreateSheet(workbook, sheetName);
      if (params.get("customTemplatePath") != null) {
        writeCustomTemplate(workbook, sheet, commonServiceObject, fileType, ruleType, params);
      } else {
        writeSheetTitle(workbook, sheet, commonServiceObject, fileType, ruleType, params);
      }
      // Recursion is depth first: a child's whole subtree is written before its next sibling, and
      // a null or empty child list ends the branch.
      List<CommonServiceObject> childrenDeo = commonServiceObject.getCommonServiceChildrenDeo();
      if (childrenDeo != null && childrenDeo.size() > 0) {
        for (CommonServiceObject obj : childrenDeo) {
          setExcelSheetTemplate(workbook, obj, fileType, ruleType, params);
        }
      }
    } catch (Exception ex) {
      // Each recursion level wraps the exception again, so a failure in a grandchild reaches
      // createTemplate nested several DipCommonExceptions deep.
      String errorMessage = "设置Excel模板异常";
      DxcLogHelper.error(errorMessage, ex);
      throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_CreateTemplate_Error, errorMessage, ex, ExceptionLevel.Error);
    }
  }

  /**
   * 自定义模板，只修改模板下拉，不修改表头
   *
   * @param workbook
   * @param sheet
   * @param commonServiceObject
   * @param fileType
   * @param ruleType
   * @param params
   */
  private static void writeCustomTemplate(Workbook workbook, Sheet sheet, CommonServiceObject commonServiceObject, FileVersion fileType, RuleType ruleType, Map<String, Object> params) {
    //获取实体所有字段
    List<CommonServiceElement> elements = SheetPageUtil.getAllColumns(commonServiceObject.getCommonServiceElements(), false);
    // colCount counts every field in order, whatever its kind, so the index colCount - 1 matches
    // the field's position in elements; for fields [text, association, enum, association] the
    // drop-downs go on columns 1 and 3.
    int colCount = 0;
    Map<String, String> helpIdColumns = new HashMap<>(16);
    if (elements != null && elements.size() > 0) {
      for (CommonServiceElement element : elements) {
        //关联带出
        if (element.getObjectType() == ElementObjectType.Association && element.isEnableAssHelp() && fileType != FileVersion.XLSX) {
          // Only association fields with help enabled get a drop-down, and only for file versions
          // other than XLSX; a cascade help cannot be rebuilt in a custom template, so such a
          // field aborts the whole update.
          if (element.getDxcCascadeHelpInfos() != null && element.getDxcCascadeHelpInfos().size() > 0) {
            String errorMessage = "自定义模板不支持对包含级联帮助的模板修改";
            DxcLogHelper.error(errorMessage);
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_SetSheetTitle_Error, errorMessage, null, ExceptionLevel.Error);
          }
          colCount = colCount + 1;
          String sheetSmartName = SheetPageUtil.getSheetSmartName(commonServiceObject, element, colCount - 1);
          AssociationSetter associationSetter = new AssociationSetter();
          List<List<AssInfo>> assColumnData = associationSetter.getAssRefData(element);
          // The hidden help sheet for this column is emptied and refilled with the current
          // reference data before the validation on the data column is pointed at it.
          SheetPageUtil.checkAndClearSheet(workbook, sheetSmartName);
          Sheet sheetSmart = SheetPageUtil.getOrCreateSheet(workbook, sheetSmartName);
          //隐藏该sheet页
          workbook.setSheetHidden(workbook.getSheetIndex(sheetSmart), true);
          associationSetter.writeAssData(assColumnData, workbook, sheetSmart, fileType);
          SheetPageUtil.setHelpValidation(workbook, sheet, sheetSmart, colCount - 1, fileType);
          continue;
        }
        // 枚举字段
        if (element.getObjectType() == ElementObjectType.Enum) {
          // Enum columns are only counted; their existing drop-downs in the custom template are
          // left untouched.
          colCount = colCount + 1;
          continue;
        }
        colCount = colCount + 1;
      }
    }
  }

  /**
   * 写表的sheet页字段名称内容
   *
   * @param workbook            excel--book对象
   * @param sheet               表的excel sheet页
   * @param commonServiceObject 表的Dop元数据
   * @param fileType            文件类型枚举Xls or Xlsx
   * @param ruleType            模板类型枚举，导入模板或导出模板
   * @param params              参数
   */
  private static void writeSheetTitle(Workbook workbook, Sheet sheet, CommonServiceObject commonServiceObject, FileVersion fileType, RuleType ruleType, Map<String, Object> params) {
    DxcLogHelper.debug(String.format("设置表{%s}的sheet页字段名称内容", commonServiceObject.getFileObjectName()));
    try {
      // Fields come from getAllColumns with the same flag as in writeCustomTemplate, so both
      // methods see the same column order.
      List<CommonServiceElement> elements = SheetPageUtil.getAllColumns(commonServiceObject.getCommonServiceElements(), false);
      // 多语言导入导出,多增加列数
      int totalCount = elements.size();
      // totalCount is one column per field, except that a multi-language field with n languages
      // takes n columns; 5 fields, one of them with 3 languages, give 7, and the hidden _HELPID
      // columns start after that.
      for (CommonServiceElement element : elements) {
        if (element.isMultiLanguage() && element.isEnableI18nInput()) {
          int lanCount = element.getLanguageInfos().size();
          if (lanCount > 0) {
            totalCount = totalCount + lanCount - 1;
          }
        }
      }
      // Row 0 is the header row; every title cell below goes into it.
      Row row = SheetPageUtil.getOrCreateRow(sheet, 0);
      //行高
      row.setHeightInPoints(20);
      // Collects VBA fragments from every association column of this sheet; they are merged and
      // written once after the loop.
      VbaCode vbaCode = new VbaCode();
      //关联带出id字段列编号
      Map<String, String> helpIdColumns = new HashMap<>(16);
      // colCount is the one-based position of the last header written, so the current cell is
      // colCount - 1; addCol counts association columns so far. helpIdColumns is passed to
      // setAssHelpData while still being filled, so each call sees only the ID columns of earlier
      // association fields.
      int colCount = 0;
      int addCol = 0;
      if (elements.size() > 0) {
        for (CommonServiceElement element : elements) {
          //关联帮助
          if (element.getObjectType() == ElementObjectType.Association && element.isEnableAssHelp() && fileType != FileVersion.XLSX) {
            // Branch order matters: an association with help on a non-XLSX file takes this branch
            // even if it also has enum values, and on XLSX such a field falls through to the enum,
            // multi-language or plain branch.
            colCount = colCount + 1;
            addCol = addCol + 1;
            // The hidden ID column sits after all regular columns: with totalCount 7, the first
            // association field gets index 7 and the second index 8.
            int addColIndex = totalCount + addCol - 1;
            //写字段列名
            SheetPageUtil.getOrCreateCell(row, colCount - 1).setCellValue(element.getFileElementName());
            //设置表头字段样式
            setExcelTitleFormat(workbook, sheet, colCount - 1, 0, element, element.getDataType(), ruleType);
            String sheetSmartName = SheetPageUtil.getSheetSmartName(commonServiceObject, element, colCount - 1);
            writeHelpInfo(workbook, commonServiceObject, element, sheetSmartName);
            //设置帮助数据
            AssociationSetter associationSetter = new AssociationSetter();
            associationSetter.setAssHelpData(workbook, sheet, element, colCount - 1, helpIdColumns, fileType, sheetSmartName, vbaCode);
            //写ID字段的列名
            SheetPageUtil.getOrCreateCell(sheet, 0, addColIndex).setCellValue(element.getFileElementName() + "_HELPID");
            setExcelTitleFormat(workbook, sheet, addColIndex, 0, element, element.getDataType(), ruleType);
            sheet.setColumnHidden(addColIndex, true);
            // int2Column receives the one-based column number, 8 for index 7; the ID column is
            // hidden but styled like a header.
            helpIdColumns.put(element.getId(), SheetPageUtil.int2Column(addColIndex + 1));
            //整理应用于Vba代码
            //主表关联带出
            VbaSetHelper.organizeVbaCode(workbook, element, sheetSmartName, colCount, addColIndex + 1, vbaCode);
            //子表关联带出
            VbaSetHelper.organizeAssChildrenVbaCode(workbook, sheetSmartName, colCount, vbaCode, element);
            // Guide entry and hiding use colCount, the visible column, not the ID column.
            setGuideInfo(workbook, sheet, commonServiceObject, ruleType, colCount, element, element.getFileElementName());
          }//枚举类型的字段
          else if (element.getContainEnumValues() != null && element.getContainEnumValues().size() > 0) {
            colCount = colCount + 1;
            //写字段列名
            SheetPageUtil.getOrCreateCell(row, colCount - 1).setCellValue(element.getFileElementName());
            setExcelTitleFormat(workbook, sheet, colCount - 1, 0, element, element.getDataType(), ruleType);
            String sheetSmartName = SheetPageUtil.getSheetSmartName(commonServiceObject, element, colCount - 1);
            // 下拉帮助数据放在另一个Sheet中
            writeHelpInfo(workbook, commonServiceObject, element, sheetSmartName);
            // The drop-down is bound to column colCount - 1, drawing its values from the sheet
            // that writeHelpInfo just recorded for this field.
            EnumSetter.setEnumHelpData(sheet, element, workbook, colCount - 1, fileType, sheetSmartName);
            setGuideInfo(workbook, sheet, commonServiceObject, ruleType, colCount, element, element.getFileElementName());
          }
          //多语的字段
          else if (element.isMultiLanguage() && element.isEnableI18nInput()) {
            if (element.getLanguageInfos() != null && element.getLanguageInfos().size() > 0) {
              // Header suffixes depend on the session language: under zh-CHS the language's name
              // is appended, otherwise its field suffix, giving Name_ plus the suffix for a field
              // named Name.
              String currentLanguage = CAFContext.current.getLanguage();
              boolean isRequire = element.isRequire();
              for (DxcLanguageInfo languageInfo : element.getLanguageInfos()) {
                String fileElementName;
                if ("zh-CHS".equals(currentLanguage)) {
                  fileElementName = element.getFileElementName() + "_" + languageInfo.getName();
                } else {
                  fileElementName = element.getFileElementName() + "_" + languageInfo.getFieldSuffix();
                }
                // This rewrites the required flag on the shared element before each language
                // column is styled, based on the flag saved before the loop, which is restored
                // after the loop.
                if (isRequire) {
                  // For a required field, only the column whose language code equals the session
                  // language stays required, so only that header turns red and only its guide
                  // entry shows required true.
                  if (currentLanguage.equals(languageInfo.getCode())) {
                    element.setIsRequire(true);
                  } else {
                    element.setIsRequire(false);
                  }
                }
                // Each language advances colCount, matching the extra columns counted into
                // totalCount above.
                colCount = colCount + 1;
                //写字段列名
                SheetPageUtil.getOrCreateCell(row, colCount - 1).setCellValue(fileElementName);
                SheetPageUtil.setColumnFormat(workbook, sheet, colCount - 1, element);
                setExcelTitleFormat(workbook, sheet, colCount - 1, 0, element, element.getDataType(), ruleType);
                setGuideInfo(workbook, sheet, commonServiceObject, ruleType, colCount, element, fileElementName);
              }
              element.setIsRequire(isRequire);
            }
          }
          else {
            colCount = colCount + 1;
            //UDT原始字段隐藏
            if (element.getColumnEditType() == ColumnEditType.Udt && element.getUdtElements() != null &&
                element.getUdtElements().size() > 0 && element.isAssociation() == false
                && element.getObjectType() == ElementObjectType.None) {
              // The UDT source column still takes a position and a header, so later columns keep
              // their indexes; it is only hidden.
              sheet.setColumnHidden(colCount - 1, true);
            }
            //写字段列名
            SheetPageUtil.getOrCreateCell(row, colCount - 1).setCellValue(element.getFileElementName());
            SheetPageUtil.setColumnFormat(workbook, sheet, colCount - 1, element);
            setExcelTitleFormat(workbook, sheet, colCount - 1, 0, element, element.getDataType(), ruleType);
            setGuideInfo(workbook, sheet, commonServiceObject, ruleType, colCount, element, element.getFileElementName());
          }
        }
        //数据过滤功能
        if (commonServiceObject.isEnableFilter()) {
          // The filter range is given totalCount, which includes every language column.
          SheetPageUtil.setTitleAutoFilter(sheet, totalCount);
        }
      }

      // Runs once per sheet even when the sheet has no association columns, in which case the
      // merged code comes from an empty collector.
      VbaSetHelper.setVbaCode(workbook, sheet, vbaCode.mergeVbaCode());
    } catch (DipCommonException e) {
      String errorMessage = "执行写sheet列名异常";
      DxcLogHelper.error(errorMessage, e);
      throw new DipCommonException(ExceptionCodeDefineUtil.Common_Template_SetSheetTitle_Error, errorMessage, e, ExceptionLevel.Error);
    }
  }

  /**
   * 设置字段的指南信息，隐藏字段则隐藏所在列
   *
   * @param workbook
   * @param sheet
   * @param commonServiceObject
   * @param ruleType
   * @param colCount
   * @param element
   * @param fileElementName
   */
  private static void setGuideInfo(Workbook workbook, Sheet sheet, CommonServiceObject commonServiceObject, RuleType ruleType, int colCount, CommonServiceElement element, String fileElementName) {
    // colCount arrives one-based, so the hidden column is colCount - 1. Hidden fields get no guide
    // entry, and export templates get none at all.
    if (element.isHide()) {
      sheet.setColumnHidden(colCount - 1, true);
    } else {
      if (ruleType == RuleType.DataImport) {
        setGuideInfoElement(workbook, element, colCount, commonServiceObject.getFileObjectName(), fileElementName);
      }
    }
  }

  /**
   * 写帮助信息
   *
   * @param workbook
   * @param commonServiceObject
   * @param element
   * @param sheetSmartName
   */
  private static void writeHelpInfo(Workbook workbook, CommonServiceObject commonServiceObject, CommonServiceElement element, String sheetSmartName) {
    // The key joins object code and field code with an underscore, so ORDER and CUSTOMER give
    // ORDER_CUSTOMER; the row pairs it with the name of the sheet holding the field's drop-down
    // values.
    String field = commonServiceObject.getCode() + "_" + element.getCode();
    Sheet helpInfoSheet = SheetPageUtil.getOrCreateSheet(workbook, "HELP_INFO_SHEET");
    int lastRow = helpInfoSheet.getLastRowNum();
    // Checked so that an empty sheet starts at row 0 whatever getLastRowNum reports for it;
    // otherwise the new row goes right after the last one.
    if (helpInfoSheet.getPhysicalNumberOfRows() == 0) {
      lastRow = -1;
    }
    Row row = SheetPageUtil.getOrCreateRow(helpInfoSheet, lastRow + 1);
    SheetPageUtil.getOrCreateCell(row, 0).setCellValue(field);
    SheetPageUtil.getOrCreateCell(row, 1).setCellValue(sheetSmartName);
  }

  /**
   * 获取所有帮助信息
   *
   * @param workbook
   * @return 字段与帮助sheet页名称的映射
   */
  private static Map<String, String> getAllHelpInfo(Workbook workbook) {
    Map<String, String> helpInfoMap = new HashMap<>();
    // Checked before getOrCreateSheet so that reading never adds the mapping sheet to a workbook
    // that lacks one.
    if (workbook.getSheet("HELP_INFO_SHEET") == null) {
      return helpInfoMap;
    }
    Sheet helpInfoSheet = SheetPageUtil.getOrCreateSheet(workbook, "HELP_INFO_SHEET");
    int lastRow = helpInfoSheet.getLastRowNum();
    if (lastRow <= 0) {
      return helpInfoMap;
    }

    // Rows 0 to lastRow are scanned; missing rows or cells and empty keys are skipped, and a key
    // seen twice keeps the sheet name from its later row.
    for (int i = 0; i < lastRow + 1; i++) {
      Row row = helpInfoSheet.getRow(i);
      if (row != null) {
        Cell firstCell = row.getCell(0);
        if (firstCell != null) {
          String firstData = firstCell.getStringCellValue();
          if (firstData == null || firstData.isEmpty()) {
            continue;
          }
          Cell secondCell = row.getCell(1);
          if (secondCell != null) {
            helpInfoMap.put(firstData, secondCell.getStringCellValue());
          }
        }
      }
    }
    return helpInfoMap;
  }

  /**
   * 设置字段的指南信息
   *
   * @param workbook
   * @param element
   * @param colCount
   * @param sheetName
   * @param fileElementName
   */
  private static void setGuideInfoElement(Workbook workbook, CommonServiceElement element, int colCount, String sheetName, String fileElementName) {
    //未启用关联帮助时指南信息填写
    if (element.getColumnEditType() == ColumnEditType.Association && !element.isEnableAssHelp()) {
      // This changes the shared element itself, so later code that reads its edit type sees
      // Default rather than Association.
      element.setColumnEditType(ColumnEditType.Default);
    }
    String tableName = "";
    // The table name is filled only for the sheet's first column, so it appears once per table in
    // the guide; with a multi-language first field only its first language column carries it.
    if (colCount == 1) {
      tableName = sheetName;
    }
    String helpNote;
    // Each guide entry has seven values in this order: table name, header name, data type or Help,
    // length, precision, required flag and a note.
    switch (element.getColumnEditType()) {
      case Default:
        //不为枚举类型，普通字段指南填写
        GuideInfoHelper.setFieldsInfo(workbook, new String[]{tableName, fileElementName, element.getDataType().toString(), Integer.toString(element.getLength()), Integer.toString(element.getPrecision()), Boolean.toString(element.isRequire()), ""});
        break;
      case Enum:
        //枚举类型指南填写
        {
          // An Enum edit type without enum values writes no guide entry.
          if (element.getContainEnumValues() != null && element.getContainEnumValues().size() > 0) {
            helpNote = DipExceptionUtil.getI18nMessage("GSP_DIP_IE_7021",
                new String[]{fileElementName});
            // Falls back to a built-in Chinese text when the localized message is empty.
            helpNote = helpNote.isEmpty() ? String.format("字段%s的下拉帮助列", fileElementName) : helpNote;
            GuideInfoHelper.setFieldsInfo(workbook, new String[]{
                tableName,
                fileElementName + CommonParamUtil.ENUM_HELP(),
                "Help",
                "",
                "",
                Boolean.toString(element.isRequire()),
                helpNote});
          }
          break;
        }
      case Association:
        //关联
      {
        // Help columns are described with type Help and the association help suffix on the header
        // name; an association without reference elements gets no entry.
        if (element.isEnableAssHelp() && element.getDxcAssociation() != null && element.getDxcAssociation().getRefElements().size() > 0) {
          helpNote = DipExceptionUtil.getI18nMessage("GSP_DIP_IE_7021",
              new String[]{fileElementName});
          helpNote = helpNote.isEmpty() ? String.format("字段%s的下拉帮助列", fileElementName) : helpNote;
          GuideInfoHelper.setFieldsInfo(workbook, new String[]{tableName, fileElementName + CommonParamUtil.ASSOCIATION_HELP(), "Help", "", "", Boolean.toString(element.isRequire()), helpNote});
        }
        break;
      }
      case Udt:
        //UDT
      {
        // UDT fields reuse the association, enum or plain layout depending on the element's
        // association and object type flags.
        if (element.isAssociation() && element.isEnableAssHelp()) {
          helpNote = DipExceptionUtil.getI18nMessage("GSP_DIP_IE_7021",
              new String[]{fileElementName});
          helpNote = helpNote.isEmpty() ? String.format("字段%s的下拉帮助列", fileElementName) : helpNote;
          GuideInfoHelper.setFieldsInfo(workbook, new String[]{tableName, fileElementName + CommonParamUtil.ASSOCIATION_HELP(), "Help", "", "", Boolean.toString(element.isRequire()), helpNote});
        } else if (element.getObjectType() == ElementObjectType.Enum) {
          helpNote = DipExceptionUtil.getI18nMessage("GSP_DIP_IE_7021",
              new String[]{fileElementName});
          helpNote = helpNote.isEmpty() ? String.format("字段%s的下拉帮助列", fileElementName) : helpNote;
          GuideInfoHelper.setFieldsInfo(workbook, new String[]{tableName, fileElementName + CommonParamUtil.ENUM_HELP(), "Help", "", "", Boolean.toString(element.isRequire()), helpNote});
        } else {
          GuideInfoHelper.setFieldsInfo(workbook, new String[]{tableName, fileElementName, element.getDataType().toString(), Integer.toString(element.getLength()), Integer.toString(element.getPrecision()), Boolean.toString(element.isRequire()), ""});
          break;
        }
        break;
      }
      // Other edit types write no guide entry.
      default:
        break;

    }
  }

  /**
   * 设置表头Cell的样式
   *
   * @param workbook
   * @param sheet
   * @param colIndex
   * @param rowIndex
   * @param element
   * @param dataType
   * @param ruleType
   */
  public static void setExcelTitleFormat(Workbook workbook, Sheet sheet, int colIndex, int rowIndex, CommonServiceElement element, DataType dataType, RuleType ruleType) {
    // The cell is fetched or created at rowIndex and colIndex, so this also styles the hidden
    // _HELPID headers.
    Cell cell = SheetPageUtil.getOrCreateCell(sheet, rowIndex, colIndex);
    // 设置标题的列宽度
    if (dataType == DataType.DateTime || element.isEnableI18nInput()) {
      //比正常的宽
      sheet.setColumnWidth(colIndex, 5120);
    } else {
      // Widths are in 1/256 of a character: 5120 gives 20 characters for date-time and
      // multi-language columns, 4352 gives 17 for all others.
      sheet.setColumnWidth(colIndex, 4352);
    }
    // 创建单元格样式
    CellStyle cellStyle = workbook.createCellStyle();
    // 居中
    cellStyle.setAlignment(HorizontalAlignment.CENTER);

    // A new style and font are made on each call, so every header cell adds one of each to the
    // workbook.
    Font font = workbook.createFont();
    font.setFontName("宋体");
    font.setFontHeightInPoints((short) 13);
    font.setBold(true);

    // Required headers are red only in import templates whose workbook already has the VBA sheet
    // at styling time; otherwise all headers are black.
    boolean isIncludeTemplate = workbook.getSheet("VBACodes1234aaa") != null;
    if (ruleType == RuleType.DataImport && isIncludeTemplate && element.isRequire()) {
      // 红色
      font.setColor(HSSFColor.HSSFColorPredefined.RED.getIndex());
    } else {
      // 黑色
      font.setColor(HSSFColor.HSSFColorPredefined.BLACK.getIndex());
    }

    // Foreground and background share the same pale blue, so the sparse-dot pattern shows as one
    // even colour.
    cellStyle.setFillPattern(FillPatternType.SPARSE_DOTS);
    //前景色
    cellStyle.setFillForegroundColor(HSSFColor.HSSFColorPredefined.PALE_BLUE.getIndex());
    //背景色
    cellStyle.setFillBackgroundColor(HSSFColor.HSSFColorPredefined.PALE_BLUE.getIndex());
    // 底边框
    cellStyle.setBorderBottom(BorderStyle.THIN);
    // 左边框
    cellStyle.setBorderLeft(BorderStyle.THIN);
    // 右边框
    cellStyle.setBorderRight(BorderStyle.THIN);
    // 顶边框
    cellStyle.setBorderTop(BorderStyle.THIN);
    //设置字体
    cellStyle.setFont(font);
    cell.setCellStyle(cellStyle);
  }

}
