/*
 * Turns a POI workbook into a tree of DxcCommonData for a common service model. executeExtraction
 * first marks the main object as main or child from the context's parent id. It then copies the
 * sheet layout into one ExtractionParams that carries a shared formula evaluator. executeExtract
 * reads one object's sheet, either by header names or by column position, and applies
 * organize-change conversion if enabled. It then calls itself for each child object. Because the
 * same ExtractionParams is mutated throughout this recursion, its per-object fields must be set
 * before each object is read.
 */
package com.caldanor.edp.dxc.excel.extraction.controller;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.excel.convert.DataConvertUtil;
import com.caldanor.edp.dxc.common.excel.utils.SheetPageUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionServiceRule;
import com.caldanor.edp.dxc.excel.extraction.domain.ResultData;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class ExcelExtractor {
    public ExcelExtractor() {

    }

    /**
     * Excel文件数据抽取入口方法
     * @param rule
     * @param workbook
     * @param extractionContext
     * @return
     */
    public CommonResult executeExtraction(ExtractionServiceRule rule, Workbook workbook, ExtractionContext extractionContext) {
        CommonResult executedResult = new CommonResult();
        try {
            // 规则实体(根据使用场景修改)
            CommonServiceObject commonServiceObject = (CommonServiceObject) rule.getCommonServiceModel().getMainObject();

            // 为了后面使用方便，将规则进行解耦使用——规则中的部分内容属于导入设置，不应该再在规则部分
            ExtractionParams extractionParams = new ExtractionParams();
            // 先设置好引用导入的主对象，关联不能直接使用parentId判断
            if (extractionContext.getParentId() != null && extractionContext.getParentId().length() > 0) {
                // A non-empty parentId marks the object as a child and turns on import form. A
                // null or empty parentId makes it the main object.
                commonServiceObject.setMainObject(false);   // 主子实体，当父id不为空的时候，可以认为这个是子表
                extractionParams.setImportForm(true);   // 引用导入
            } else
                commonServiceObject.setMainObject(true);

            // The row and column numbers below are 1-based and are converted to POI indexes by
            // subtracting 1 during reading.
            extractionParams.setOrganizeModifyChange(rule.isOrganizeChange()); // 组织变更
            extractionParams.setContainColumnName(rule.isContainColumnName()); // 是否包含列名
            extractionParams.setColumnNameRowNum(rule.getColumnNameRowNum());  // 列名所在行
            extractionParams.setDataStartColumnNum(rule.getDataStartColumnNum());  // 数据起始列
            extractionParams.setDataStartRowNum(rule.getDataStartRowNum());    // 数据起始行

            String parentObjId = null;
            // The top object starts with no parent id; executeExtract sets the parent id before
            // reading each child.
            extractionParams.setParentObjId(parentObjId);
            String be = rule.getBeType();   // 组织变更找关联的时候需要使用

            extractionParams.setConfigId(be);
            // 创建格式化与计算的工具类，否则每次遍历都会新建一个
            FormulaEvaluator formulaEvaluator = workbook.getCreationHelper().createFormulaEvaluator();
            // 公式作为值操作
            extractionParams.setFormulaEvaluator(formulaEvaluator);
            /**
             * 4. 数据抽取执行
             */
            DxcLogHelper.debug("执行Excel数据表抽取");
            DxcCommonData commonData = executeExtract(extractionParams, commonServiceObject, workbook);

            // 赋值执行结果
            executedResult.setExecutedData(commonData);
            // The model is returned with the data, including the main flag set above.
            executedResult.setExecutedModel(rule.getCommonServiceModel());
        } catch (Exception e) {
            DxcLogHelper.error("执行数据抽取异常", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExcelExtractor_Error,
                    "执行数据抽取异常", e, io.iec.edp.caf.commons.exception.ExceptionLevel.Error);
        }
        // Success is set only when no exception occurred; otherwise the method throws and never
        // returns.
        executedResult.setSuccess(true);    // 执行异常时，可在上一步捕获异常信息返回错误信息
        return executedResult;
    }

    /**
     * 抽取结果转化为通用组件公共数据模型
     */
    //region 2. 父子表的同时抽取和保存，其后开始转化sheet页数据（不开父子实体）
    private DxcCommonData executeExtract(ExtractionParams extractionParams, CommonServiceObject commonServiceObject, Workbook workbook) {
        try {
            DxcCommonData commonData = new DxcCommonData(commonServiceObject);
            commonData.setObjectId(commonServiceObject.getId());
            commonData.setParentObjId(extractionParams.getParentObjId());
            // 构造公共数据模型头
            CommonDataHeader dataHeader = new CommonDataHeader(commonServiceObject, true);
            commonData.setCommonDataHeader(dataHeader);

            // 构造公共数据模型行
            List<CommonDataRow> dataSet = new ArrayList<>();

            String createEntityCode;
            // The main object gets an empty entity code and a child gets its own code. Both values
            // are overwritten when a child is read, so they hold for this object only until the
            // recursion below.
            if (commonServiceObject.isMainObject())
                createEntityCode = "";
            else
                createEntityCode = commonServiceObject.getCode();
            extractionParams.setCreateEntityCode(createEntityCode);
            extractionParams.setObjId(commonServiceObject.getId());

            DxcLogHelper.info(String.format("Excel数据抽取，执行读取表{%s}数据开始", commonServiceObject.getFileObjectName()));
            long startMili1 = System.currentTimeMillis();
            // 读取Sheet页内容
            if (extractionParams.isContainColumnName()) {
                readSheetByColumn(dataSet, workbook, extractionParams, dataHeader, commonServiceObject);
            } else {
                readSheet(dataSet, workbook, extractionParams, dataHeader, commonServiceObject);
            }
            commonData.setDataSet(dataSet);
            DxcLogHelper.info(String.format("Excel数据抽取，执行读取表{%s}数据结束", commonServiceObject.getFileObjectName()), System.currentTimeMillis() - startMili1);

            // 获取到数据后，进行组织变更转换
            DxcCommonData resultCommonData = commonData;
            // The conversion runs before the children are read, while the params still describe
            // this object. Its result may be a new object, and children are attached to that
            // result.
            if (extractionParams.isOrganizeModifyChange()) {
                DxcLogHelper.info(String.format("Excel数据抽取，执行表{%s}关联或UDT实体转换开始", commonServiceObject.getFileObjectName()));
                long startMili = System.currentTimeMillis();
                resultCommonData = DataConvertUtil.productComplexData(commonData, commonServiceObject, extractionParams);
                DxcLogHelper.info(String.format("Excel数据抽取，执行表{%s}关联或UDT实体转换结束", commonServiceObject.getFileObjectName()), System.currentTimeMillis() - startMili);
            }

            // 子表直接转换后赋值
            extractionParams.setParentObjId(commonServiceObject.getId());
            // 转换后的子表
            List<DxcCommonData> childrenData = new ArrayList<>();
            List<CommonServiceObject> childrenDeo = commonServiceObject.getCommonServiceChildrenDeo();
            if (childrenDeo != null && childrenDeo.size() > 0) {
                for (CommonServiceObject obj : childrenDeo) {
                    // The parent id is reset to this object's id before each child, because a
                    // child's own recursion leaves the child's id in the params. For example, for
                    // A with children B and C, reading B sets it to B's id, and it is reset to A's
                    // id before C.
                    extractionParams.setParentObjId(commonServiceObject.getId());
                    DxcCommonData childData = executeExtract(extractionParams, obj, workbook);
                    childrenData.add(childData);
                }
            }
            // childData is set only when at least one child exists.
            if (childrenData.size() > 0) {
                resultCommonData.setChildData(childrenData);
            }
            return resultCommonData;
        } catch (Exception e) {
            DxcLogHelper.error("Excel数据导入数据抽取执行异常", e);
            // A failure in a nested child is wrapped again at each level on the way up.
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_Extraction_Error,
                    "Excel数据导入数据抽取执行异常", e, io.iec.edp.caf.commons.exception.ExceptionLevel.Error);
        }
    }
    //endregion

    /**
     * 根据列名读取Sheet页内容
     * @param dataSet
     * @param workbook
     * @param extractionParams
     * @param dataHeader
     * @param commonServiceObject
     */
    private void readSheetByColumn(List<CommonDataRow> dataSet, Workbook workbook, ExtractionParams extractionParams,
                                   CommonDataHeader dataHeader, CommonServiceObject commonServiceObject) {
        try {
            // 提前计算各个页需要使用的数据
            Sheet sheet = workbook.getSheet(commonServiceObject.getFileObjectName());
            // getLastRowNum is zero-based, so adding 1 gives an exclusive bound. For example, a
            // last row index of 9 gives 10.
            int sheetMaxRowNum = sheet.getLastRowNum() + 1;
            int columnNameRowNum = extractionParams.getColumnNameRowNum();
            int dataStartRowNum = extractionParams.getDataStartRowNum();
            // 可能存在EXCEL列首列和坐标有偏移
            int dataStartColumnNum = extractionParams.getDataStartColumnNum();
            // Keys are the header texts that a column title is matched against.
            Map<String, CommonServiceElement> allElements = SheetPageUtil.getAllElements(commonServiceObject.getCommonServiceElements(), false);

            Row titleRow = sheet.getRow(columnNameRowNum - 1);
            // getLastCellNum is one past the last cell index, so it serves as the exclusive column
            // bound.
            int lastCellNum = titleRow.getLastCellNum();
            // 连续的空行
            int emptyRowNum = 0;
            // A 1-based start row of 2 starts at POI index 1.
            for (int i = dataStartRowNum - 1; i < sheetMaxRowNum; i++) {
                // Reading stops once five rows in a row are empty: missing rows and rows with no
                // data both count. Any rows after that gap are ignored.
                if (emptyRowNum > 4) {
                    break;
                }
                Row dataRow = sheet.getRow(i);
                // 未定义的行按空行处理
                if (dataRow == null) {
                    emptyRowNum++;
                    continue;
                }
                CommonDataRow commonDataRow = new CommonDataRow();
                Object[] datas = new Object[dataHeader.getFields().length];
                boolean rowHasData = false;
                Map<String, Object> rowDatas = new HashMap<>(lastCellNum);
                // With a start column of 1 and a lastCellNum of 3, j runs over 0, 1 and 2.
                for (int j = dataStartColumnNum - 1; j < lastCellNum; j++) {
                    Cell titleCell = titleRow.getCell(j);
                    Cell dataCell = dataRow.getCell(j);
                    // Any non-empty cell in the range marks the row as having data, even when its
                    // column title is skipped below.
                    if (dataCell != null && !dataCell.toString().isEmpty())
                        rowHasData = true;
                    // A missing title cell is skipped, and a numeric title is read as its
                    // displayed text, as the validator reads it.
                    if (titleCell == null)
                        continue;
                    String columnName = titleCell.getCellType() == CellType.NUMERIC ? new DataFormatter().formatCellValue(titleCell) : titleCell.getStringCellValue();
                    // Only columns whose title names an element, or contains "_HELPID", are read.
                    if(!columnName.contains("_HELPID") && !allElements.containsKey(columnName))
                        continue;
                    rowDatas.put(columnName, ReadDataExecutor.getCellDataByColumn(dataCell, columnName, commonServiceObject, extractionParams, allElements));
                }
                // A row with no data is neither added nor converted; it counts toward the
                // empty-row limit.
                if (rowHasData) {
                    Iterator<Map.Entry<String, Object>> entries = rowDatas.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry<String, Object> entry = entries.next();
                        // _HELPID values are not converted here, but they remain in rowDatas,
                        // which convertData receives.
                        if(entry.getKey().contains("_HELPID"))
                            continue;
                        CommonServiceElement element = allElements.get(entry.getKey());
                        // ID and PARENTID values, compared case-insensitively, are polished using
                        // the import-form flag before conversion.
                        if ("ID".equalsIgnoreCase(element.getCode()) || "PARENTID".equalsIgnoreCase(element.getCode())) {
                            Object polishData = ReadDataExecutor.polishData(element, entry.getValue(), commonServiceObject, extractionParams.isImportForm());
                            entry.setValue(polishData);
                        }
                        List<ResultData> resultDataList = ExtractDataConvertor.convertData(workbook, entry.getValue(), dataHeader, element, commonServiceObject, extractionParams, rowDatas);
                        for (ResultData resultData : resultDataList) {
                            // One column can fill several fields, so each result writes its value
                            // at its own field index.
                            datas[resultData.getFieldIndex()] = resultData.getData();
                        }
                    }
                    commonDataRow.setData(datas);
                    dataSet.add(commonDataRow);
                    // A row with data resets the empty-row count.
                    emptyRowNum = 0;
                } else {
                    emptyRowNum++;
                }
            }
        } catch (Exception e) {
            DxcLogHelper.error("通过列名读取Sheet页内容异常", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ReadSheet_Error,
                    "Excel读取Sheet页数据异常", e, ExceptionLevel.Error);
        }
    }

    /**
     * 不包含列名抽取Sheet页数据
     * @param dataSet
     * @param workbook
     * @param extractionParams
     * @param dataHeader
     * @param commonServiceObject
     */
    private void readSheet(List<CommonDataRow> dataSet, Workbook workbook, ExtractionParams extractionParams,
                           CommonDataHeader dataHeader, CommonServiceObject commonServiceObject) {
        DxcLogHelper.debug("不包含列名读sheet页数据");
        // 筛选当前实体的列
        try {
            Sheet sheet = workbook.getSheet(commonServiceObject.getFileObjectName());
            int sheetMaxRowNum = sheet.getLastRowNum() + 1;
            int dataStartRowNum = extractionParams.getDataStartRowNum();
            int dataStartColumnNum = extractionParams.getDataStartColumnNum();
            // The list order defines the mapping: element k is read from sheet column
            // dataStartColumnNum-1+k.
            List<CommonServiceElement> allElements = SheetPageUtil.getAllColumns(commonServiceObject.getCommonServiceElements(), false);
            // With 3 elements and a start column of 2, this gives 4, so j runs over 1, 2 and 3.
            int lastCellNum = allElements.size() + dataStartColumnNum - 1;

            // There is no empty-row limit here: every row from the start row to the last row is
            // added, and blank or missing rows give an all-null array.
            for (int i = dataStartRowNum - 1; i < sheetMaxRowNum; i++) {
                Row dataRow = sheet.getRow(i);
                CommonDataRow commonDataRow = new CommonDataRow();
                Object[] datas = new Object[dataHeader.getFields().length];
                int eleIndex = 0;
                for (int j = dataStartColumnNum - 1; j < lastCellNum; j++) {
                    CommonServiceElement element = allElements.get(eleIndex);
                    eleIndex++;
                    // 读取指定列的单元格
                    Cell dataCell = dataRow == null ? null : dataRow.getCell(j);
                    if (dataCell != null) {
                        // 根据单元格的具体类型，拿到数据
                        List<ResultData> resultDatas = ReadDataExecutor.getResultData(workbook, dataCell, dataHeader, element, j + 1, commonServiceObject, extractionParams);
                        for (ResultData resultData : resultDatas) {
                            datas[resultData.getFieldIndex()] = resultData.getData();
                        }
                    }
                }
                // 每行都需要新建
                commonDataRow.setData(datas);
                dataSet.add(commonDataRow);
            }
        } catch (Exception e) {
            DxcLogHelper.error("不包含列名读sheet页数据异常", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ReadSheet_Error,
                    "Excel读取Sheet页数据异常", e, ExceptionLevel.Error);
        }

    }

}
