/*
 * Checks an Excel extraction rule and the workbook it will be applied to, returning pass/fail
 * results instead of throwing for most problems. validateRule checks the rule and its object tree
 * through validateObject and validateMas, appending each object's sheet name to the caller's list.
 * validateFile resolves the path, checks its suffix, existence and size, opens the workbook with
 * POI and then checks the sheets against such a list in validateWorkBook. Every check returns at
 * its first failure, so one result carries only the first problem found. A workbook that passes is
 * returned open inside the result, and the caller must close it.
 */
package com.caldanor.edp.dxc.excel.extraction.validate;

import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.common.FileVersion;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionServiceRule;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import com.caldanor.edp.dxc.excel.extraction.domain.WorkBookValidateResult;
import com.caldanor.edp.dxc.excel.extraction.utils.ExcelExtractionUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * excel抽取相关校验
 */
public class ExcelExtractionValidator {
    /**
     * 校验抽取规则
     *
     * @param rule
     * @param sheetNameList 所有带数据的sheet页列表
     * @return
     */
    public static ValidateResult validateRule(ExtractionServiceRule rule, List<String> sheetNameList) {
        DxcLogHelper.debug("校验抽取规则");
        ValidateResult validateResult = new ValidateResult();

        ExceptionLevel errorLevel = ExceptionLevel.Error;
        String exceptionCode = ExceptionCodeDefineUtil.Import_Excel_ValidateError;
        String errorMessage;
        // The rule, its file version and its model are checked in that order, so each later step
        // can dereference the earlier one without a null check.
        if (rule == null) {
            errorMessage = "数据写入规则不能为空";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        }
        if (rule.getFileVersion() == null) {
            errorMessage = "数据抽取文件类型不能为空";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        }
        if (rule.getCommonServiceModel() == null) {
            errorMessage = "数据抽取模型不能为空";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        }
        DxcCommonObject commonServiceObject = rule.getCommonServiceModel().getMainObject();
        if (commonServiceObject == null) {
            errorMessage = "数据对象不能为空";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        } else {
            // Only CommonServiceObject main objects are accepted, because validateObject needs
            // their sheet-name and child accessors. Any other DxcCommonObject subtype fails with
            // the "not an Excel object" message.
            if (commonServiceObject instanceof CommonServiceObject) {
                CommonServiceObject entityObj = (CommonServiceObject) commonServiceObject;
                // The code list starts empty here and is shared through the whole recursion, so a
                // duplicate table code anywhere in the object tree is rejected. The sheet-name
                // list is the caller's own and is filled as a side effect.
                List<String> tableCodeList = new ArrayList<>();
                validateResult = validateObject(entityObj, tableCodeList, sheetNameList);
                if (!validateResult.isSuccess()) {
                    return validateResult;
                }
                // Row numbers in the rule are 1-based. With a header row, for example
                // columnNameRowNum=1 and dataStartRowNum=2 pass, while columnNameRowNum=3 and
                // dataStartRowNum=3 fail the "<=" check.
                if (rule.isContainColumnName()) {
                    if (rule.getColumnNameRowNum() < 1) {
                        errorMessage = "列名称所在行不应小于1";
                        return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
                    }
                    if (rule.getDataStartRowNum() < 2) {
                        errorMessage = "数据起始行不应小于2";
                        return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
                    }
                    if (rule.getDataStartRowNum() <= rule.getColumnNameRowNum()) {
                        errorMessage = "数据起始行不应小于或等于列名称所在行";
                        return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
                    }
                } else {
                    // Without a header row, data may start on the first row, so the lower bound
                    // drops to 1.
                    if (rule.getDataStartRowNum() < 1) {
                        errorMessage = "无列名数据起始行不应小于1";
                        return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
                    }
                }
                // The start column is also 1-based; validateWorkBook turns it into a 0-based cell
                // index by subtracting one.
                if (rule.getDataStartColumnNum() < 1) {
                    errorMessage = "数据起始列不应小于1";
                    return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
                }
            } else {
                errorMessage = "数据对象不是Excel对象";
                return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
            }
        }
        // The object and row checks all passed, so a fresh success result replaces the one
        // returned by validateObject.
        return validateResult.createResult(true);
    }

    /**
     * 校验模型
     *
     * @param commonServiceObject 模型对象
     * @param tableCodeList       所有表Code（唯一性）
     * @param sheetNameList       文件中所用表
     * @return
     */
    private static ValidateResult validateObject(CommonServiceObject commonServiceObject, List<String> tableCodeList, List<String> sheetNameList) {
        DxcLogHelper.debug("校验数据对象");
        String errorMessage;
        ValidateResult validateResult = new ValidateResult();
        ExceptionLevel errorLevel = ExceptionLevel.Error;
        String exceptionCode = ExceptionCodeDefineUtil.Import_Excel_ValidateError;
        // Per-object checks run in this order: code, non-empty field list, master/detail keys,
        // unique code, sheet name, unique sheet name, and then the children depth-first.
        if (commonServiceObject.getCode() == null) {
            errorMessage = "数据对象表名(code)不能为空";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        }
        if (commonServiceObject.getCommonServiceElements() == null || commonServiceObject.getCommonServiceElements().size() == 0) {
            errorMessage = "数据对象中未包含字段";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        }
        // validateMas walks this object's own getChildrenDeo tree. Because validateObject calls it
        // again for every child, a deep subtree is key-checked once for each of its ancestors.
        validateResult = ExcelExtractionValidator.validateMas(commonServiceObject);
        if (!validateResult.isSuccess()) {
            return validateResult;
        }
        // The code is recorded before the sheet-name checks run. A later failure therefore leaves
        // it in the list, which does not matter because the whole validation stops at that point.
        if (tableCodeList.size() > 0 && tableCodeList.contains(commonServiceObject.getCode())) {
            errorMessage = "数据对象表名(code)不能重复";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        } else {
            tableCodeList.add(commonServiceObject.getCode());
        }
        // 校验sheet名称
        if (commonServiceObject.getFileObjectName() == null) {
            errorMessage = "数据对象对应的sheet名不能为空";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        }
        // A sheet name already in the caller's list is reported as a duplicate. A list passed in
        // already holding this object's sheet name therefore fails even for a single-object model.
        if (sheetNameList.size() > 0 && sheetNameList.contains(commonServiceObject.getFileObjectName())) {
            errorMessage = "数据对象对应的sheet名不能重复";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        }
        sheetNameList.add(commonServiceObject.getFileObjectName());

        //校验子表
        List<CommonServiceObject> childrenObjs = commonServiceObject.getCommonServiceChildrenDeo();
        // Children are checked with the same shared lists, so codes and sheet names must be unique
        // across parent and child objects together.
        if (childrenObjs != null && childrenObjs.size() > 0) {
            for (CommonServiceObject obj : childrenObjs) {
                validateResult = validateObject(obj, tableCodeList, sheetNameList);
                if (!validateResult.isSuccess()) {
                    return validateResult;
                }
            }
        }

        return validateResult.createResult(true);
    }

    /**
     * 校验主从表Excel模型是否合理
     *
     * @param excelCommonObject
     * @return
     */
    private static ValidateResult validateMas(DxcCommonObject excelCommonObject) {
        DxcLogHelper.debug("校验数据主从表对象");
        String errorMessage;
        ValidateResult validateResult = new ValidateResult();
        ExceptionLevel errorLevel = ExceptionLevel.Error;
        String exceptionCode = ExceptionCodeDefineUtil.Import_Excel_ValidateError;
        //如果有子表，则主表必须包含ID字段，子表必须包含ParentID字段，并递归校验子表
        if (excelCommonObject.getChildrenDeo() != null && excelCommonObject.getChildrenDeo().size() > 0) {

            // A parent with children needs an ID field, and each direct child needs a ParentID
            // field. The field codes are compared case-insensitively, so "id" and "ParentId" also
            // pass.
            if (!hasIdColumn(excelCommonObject.getElements())) {
                errorMessage = String.format("主从表中主表{%s}必须包含ID字段", excelCommonObject.getCode());
                return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
            }
            for (DxcCommonObject obj : excelCommonObject.getChildrenDeo()) {
                if (!hasParentIdColumn(obj.getElements())) {
                    errorMessage = String.format("主从表中从表{%s}必须包含ParentID字段", obj.getCode());
                    return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
                }
                // The recursion descends into each child right after its ParentID check. A
                // grandchild's error is therefore reported before the next sibling is looked at.
                validateResult = ExcelExtractionValidator.validateMas(obj);
                if (!validateResult.isSuccess()) {
                    return validateResult;
                }
            }
        }
        return validateResult.createResult(true);
    }

    /**
     * 从表的列中有没有ParentID字段（不区分大小写）
     *
     * @param elements
     * @return
     */
    private static boolean hasParentIdColumn(List<DxcCommonElement> elements) {
        // Linear scan; an empty list yields false, which fails the detail-table check in
        // validateMas.
        for (DxcCommonElement e : elements) {
            if ("PARENTID".equals(e.getCode().toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 校验主表key
     *
     * @param elements 所有字段
     * @return
     */
    private static boolean hasIdColumn(List<DxcCommonElement> elements) {
        // Same case-insensitive scan as hasParentIdColumn, but looking for the master key code
        // "ID".
        for (DxcCommonElement e : elements) {
            if ("ID".equals(e.getCode().toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 校验导入文件
     *
     * @param rule
     * @param relativePath  相对文件路径
     * @param sheetNameList 拥有数据的sheet页列表
     * @return
     */
    public static WorkBookValidateResult validateFile(ExtractionServiceRule rule, String relativePath, List<String> sheetNameList, Map<String, Object> params) {
        DxcLogHelper.debug("校验抽取文件");
        String errorMessage;
        WorkBookValidateResult workBookValidateResult = new WorkBookValidateResult();
        ExceptionLevel errorLevel = ExceptionLevel.Error;
        String exceptionCode = ExceptionCodeDefineUtil.Import_Excel_ValidateError;
        //参数中有全路径时直接使用，否则使用统一路径+相对路径
        String path;
        // A non-null "fullPath" parameter is converted with toString and used as given; only the
        // relative-path branch checks the result against the default root.
        if (params != null && params.get("fullPath") != null)
            path = params.get("fullPath").toString();
        else {
            //默认根路径
            String defaultPath = DefaultPathHelper.getDefaultPath();
            //组装成的全路径
            Path combinedPath = Paths.get(defaultPath, relativePath);
            // Both sides are made absolute and normalized before the comparison, so "." and ".."
            // segments are resolved first. For example, relativePath "../x.xlsx" normalizes to a
            // sibling of the root and is rejected.
            Path basePath = Paths.get(defaultPath).toAbsolutePath().normalize();
            if (!combinedPath.toAbsolutePath().normalize().startsWith(basePath)) {
                errorMessage = "传入路径不在默认根路径下";
                DxcLogHelper.error(errorMessage);
                workBookValidateResult.setValidateResult(new ValidateResult().createResult(false, errorMessage, errorLevel, exceptionCode));
                return workBookValidateResult;
            }
            // The combined path is kept in its non-normalized form; only the containment test uses
            // the normalized one.
            path = combinedPath.toString();
        }
        // 校验文件路径
        ValidateResult validateResult = ExcelExtractionValidator.validateFilePath(path, rule.getFileVersion());
        if (!validateResult.isSuccess()) {
            workBookValidateResult.setValidateResult(validateResult);
            return workBookValidateResult;
        }
        // 校验文件是否存在
        File file = new File(path);
        // A missing file and a zero-byte file are reported separately, because POI would otherwise
        // fail on either with a less specific exception.
        if (!file.exists()) {
            errorMessage = String.format("文件不存在,对应的文件路径为:%s", path);
            workBookValidateResult.setValidateResult(validateResult.createResult(false, errorMessage, errorLevel, exceptionCode));
            return workBookValidateResult;
        }
        // 校验文件是否为空
        if (file.length() == 0L) {
            errorMessage = "异常文件，数据为空";
            workBookValidateResult.setValidateResult(validateResult.createResult(false, errorMessage, errorLevel, exceptionCode));
            return workBookValidateResult;
        }
        // 创建工作簿
        Workbook workbook = null;
        // The stream is closed by try-with-resources on every path. The workbook itself stays open
        // and is owned by this method until it is either closed below or handed to the result.
        try (FileInputStream is = new FileInputStream(file)) {
            workbook = WorkbookFactory.create(is);
            if (workbook == null) {
                errorMessage = "POI根据文件路径创建工作簿为空";
                workBookValidateResult.setValidateResult(validateResult.createResult(false, errorMessage, errorLevel, ExceptionCodeDefineUtil.Import_Excel_GetWorkBook_Error));
                return workBookValidateResult;
            }
        } catch (Exception ex) {
            // Unlike the other failures, a parse error is thrown as DipCommonException carrying
            // the workbook error code, rather than returned as a failed result.
            errorMessage = "执行创建工作簿异常";
            DxcLogHelper.error(errorMessage, ex);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_GetWorkBook_Error, errorMessage, ex, errorLevel);
        }
        // 校验工作簿 模板、列名
        validateResult = validateWorkBook(rule, workbook, sheetNameList);
        if (!validateResult.isSuccess()) {
            try {
                workbook.close();
            } catch (IOException ex) {
                DxcLogHelper.error("关闭工作簿异常", ex);
            }
            workBookValidateResult.setValidateResult(validateResult);
            return workBookValidateResult;
        }
        // On success the open workbook goes back to the caller, who is then responsible for
        // closing it.
        workBookValidateResult.setValidateResult(validateResult.createResult(true));
        workBookValidateResult.setWorkbook(workbook);

        return workBookValidateResult;
    }

    /**
     * 校验文件中所有sheet页
     *
     * @param rule
     * @param workbook
     * @param sheetNameList 拥有数据的sheet页
     * @return
     */
    private static ValidateResult validateWorkBook(ExtractionServiceRule rule, Workbook workbook, List<String> sheetNameList) {
        DxcLogHelper.debug("校验工作簿");
        String errorMessage;
        ValidateResult validateResult = new ValidateResult();
        ExceptionLevel errorLevel = ExceptionLevel.Error;
        String exceptionCode = ExceptionCodeDefineUtil.Import_Excel_ValidateError;
        // 包含的表
        List<String> containSheetList = new ArrayList<>();
        // 校验规范模板
        Sheet sheet = workbook.getSheet("VBACodes1234aaa");
        // The workbook must contain a sheet with this exact name, or it is rejected as a
        // non-template file with an i18n error code instead of a plain message.
        if (sheet == null) {
            errorMessage = "导入文件不是规范的模板文件，请选择下载模板文件";
            DxcLogHelper.error(errorMessage);
            return validateResult.createI18nResult(ExceptionCodeDefineUtil.Import_Excel_FileTemplateError);
        }
        // Sheets are visited in workbook order, and only those named in sheetNameList are checked.
        // Extra sheets, including the template marker sheet, are ignored.
        for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
            sheet = workbook.getSheetAt(i);
            String sheetName = sheet.getSheetName();
            if (sheetNameList.contains(sheetName)) {
                // 此表存在
                containSheetList.add(sheetName);
                // Header checks run only when the rule has a header row. getLastRowNum is 0-based,
                // so adding one gives a row count. For example, a sheet whose last row index is 0
                // has one row; with columnNameRowNum=1, a master sheet then fails (1 <= 1) because
                // it has only the header.
                if (rule.isContainColumnName()) {
                    // 校验名称行是否存在
                    int sheetMaxRowNum = sheet.getLastRowNum() + 1;
                    // 判断表存不存在数据
                    if (ExcelExtractionUtil.isMasterTable(rule.getCommonServiceModel(), sheetName)) {
                        // 主表：校验是否存在列名称行
                        if (sheetMaxRowNum <= rule.getColumnNameRowNum()) {
                            errorMessage = String.format("文件中表{%s}中未存在有效数据", sheetName);
                            DxcLogHelper.error(errorMessage);
                            return validateResult.createI18nResult(ExceptionCodeDefineUtil.Import_Excel_NoContentError, new String[]{sheetName});
                        }
                    } else {
                        // 子表
                        if (sheetMaxRowNum > rule.getColumnNameRowNum()) {
                            // A detail sheet with rows past the header is not rejected. Instead it
                            // marks the main object as having child content, which mutates the
                            // rule's model.
                            CommonServiceObject mainObject = (CommonServiceObject) rule.getCommonServiceModel().getMainObject();
                            mainObject.setChildrenHasContent(true);
                        }
                    }
                    // 校验名称列
                    Row row = sheet.getRow(rule.getColumnNameRowNum() - 1);
                    // getRow takes a 0-based index, hence the minus one. A header row that was
                    // never written returns null and is reported as having no columns.
                    if (row == null) {
                        errorMessage = String.format("文件中sheet页{%s}不存在任何列", sheetName);
                        DxcLogHelper.error(errorMessage);
                        return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
                    }
                    // POI's getLastCellNum is one past the last cell index. With a 1-based start
                    // column of 3, a header row must therefore reach at least index 2.
                    int sheetMaxCellNum = row.getLastCellNum();
                    if (sheetMaxCellNum < rule.getDataStartColumnNum()) {
                        errorMessage = String.format("开始列号应当小于或等于文件中{%s}sheet页的最大标题列号", sheetName);
                        DxcLogHelper.error(errorMessage);
                        return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
                    }
                    List<CommonServiceElement> allElements = ExcelExtractionUtil.getAllElements(rule, sheetName);
                    List<String> columnNameList = new ArrayList<>();
                    int columnStartNum = rule.getDataStartColumnNum();
                    // The scan runs from the 0-based start column up to the last cell. Missing
                    // cells and empty text are skipped, so gaps between headers are allowed.
                    for (int j = columnStartNum - 1; j < sheetMaxCellNum; j++) {
                        Cell cell = row.getCell(j);
                        // 空白单元格跳过
                        if (cell == null) {
                            continue;
                        }
                        // Numeric header cells are turned into their displayed text through
                        // DataFormatter, so a header typed as 2024 compares as "2024". Every other
                        // cell type is read with getStringCellValue.
                        String cellValue = cell.getCellType() == CellType.NUMERIC ? new DataFormatter().formatCellValue(cell) : cell.getStringCellValue();
                        if (cellValue == null || cellValue.length() <= 0) {
                            continue;
                        }
                        // Header names must be unique within a sheet, compared case-sensitively.
                        // The first repeated name ends the check.
                        if (columnNameList.contains(cellValue)) {
                            errorMessage = String.format("文件中sheet页{%s}存在重复列名{%s}", sheetName, cellValue);
                            DxcLogHelper.error(errorMessage);
                            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
                        }
                        columnNameList.add(cellValue);
                    }
                    // 校验必填列是否包含
                    for (CommonServiceElement element : allElements) {
                        //ID字段特殊处理
                        if (element.getCode().equalsIgnoreCase("ID")) continue;
                        //校验必有字段
                        if (!element.isRequire()) continue;
                        //如果存在excel列名中，正常
                        if (columnNameList.contains(element.getFileElementName())) continue;
                        //如果缺少该列但配置了默认值，正常
                        if (element.getDefaultValue() != null && !element.getDefaultValue().isEmpty()) continue;
                        // A required field fails only when it is not the ID field, its file
                        // element name is not among the headers, and it has no non-empty default
                        // value.
                        errorMessage = String.format("文件中sheet页{%s}未包含规则必须字段{%s}", sheetName, element.getFileElementName());
                        DxcLogHelper.error(errorMessage);
                        return ValidateResult.builder().success(false).errorLevel(errorLevel).exceptionCode(exceptionCode).errorMessage(errorMessage).build();
                    }
                    // The empty-header check comes after the required-field loop. A sheet with no
                    // headers but also no required fields still reaches this error.
                    if (columnNameList.size() == 0) {
                        errorMessage = String.format("文件中sheet页{%s}不存在任何列", sheetName);
                        DxcLogHelper.error(errorMessage);
                        return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
                    }
                }
            }
        }
        // 校验表是否缺失
        for (String sheetName : sheetNameList) {
            // Every sheet named in the list must have been found in the workbook; the first
            // missing one is reported. With an empty list, this loop and the sheet loop above
            // check nothing.
            if (!containSheetList.contains(sheetName)) {
                errorMessage = String.format("抽取规则的sheet页{%s}在文件中不存在", sheetName);
                DxcLogHelper.error(errorMessage);
                return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
            }
        }

        return validateResult.createResult(true);
    }

    /**
     * 校验文件路径
     *
     * @param path        文件路径
     * @param fileVersion 版本
     * @return
     */
    private static ValidateResult validateFilePath(String path, FileVersion fileVersion) {
        DxcLogHelper.debug("校验抽取文件路径");
        String errorMessage;
        ValidateResult validateResult = new ValidateResult();
        ExceptionLevel errorLevel = ExceptionLevel.Error;
        String exceptionCode = ExceptionCodeDefineUtil.Import_Excel_ValidateError;
        if (path == null || path.length() == 0) {
            errorMessage = "传入路径不能为空";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        }
        // The suffix is whatever follows the last dot anywhere in the path. For
        // "/data/in.v2/report", that gives "v2/report", which then fails the type comparison.
        int index = path.lastIndexOf('.');
        if (index == -1) {
            errorMessage = "传入路径未包含有效文件";
            return validateResult.createResult(false, errorMessage, errorLevel, exceptionCode);
        }
        String fileSuffix = path.substring(index + 1);
        // The comparison ignores case. For a rule whose fileVersion prints as "xlsx", "a.XLSX"
        // passes and "a.xls" fails with the file-type i18n error.
        if (!fileSuffix.equalsIgnoreCase(fileVersion.toString())) {
            errorMessage = String.format("传入路径文件类型不是规则要求的%s格式", fileVersion.toString());
            DxcLogHelper.error(errorMessage);
            return validateResult.createI18nResult(ExceptionCodeDefineUtil.Import_Excel_FileTypeError, new String[]{fileVersion.toString()});
        }
        return validateResult.createResult(true);
    }
}
