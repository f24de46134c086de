/*
 * Reads a CSV file with Super CSV into a DxcCommonData and converts it to the common exchange
 * format. executeExtraction chooses main-object or child mode from the context's parent ID, then
 * opens the file as UTF-8 and closes it afterwards. executeExtract checks the header row against
 * the rule's elements and builds one cell processor per column. readData then copies each row into
 * a CommonDataRow by field name, and DataConvertUtil produces the final data. Errors at each level
 * are logged and rethrown as DipCommonException.
 */
package com.caldanor.edp.dxc.csv.extraction.controller;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.excel.convert.DataConvertUtil;
import com.caldanor.edp.dxc.common.excel.convert.ExtractUtil;
import com.caldanor.edp.dxc.common.excel.utils.SheetPageUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.io.IOException;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.supercsv.cellprocessor.Optional;
import org.supercsv.cellprocessor.ParseBigDecimal;
import org.supercsv.cellprocessor.ParseBool;
import org.supercsv.cellprocessor.ParseDate;
import org.supercsv.cellprocessor.ParseInt;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvMapReader;
import org.supercsv.io.ICsvMapReader;
import org.supercsv.prefs.CsvPreference;

/**
 * 拉取csv数据的执行类.将csv文件的数据转换成公共格式
 */
public class CsvExtractor {

    /**
     * 执行extraction.
     *
     * @param extractionRule the extraction rule
     * @param filePath       the file path
     * @param context        the context
     * @return the common result
     * @throws IOException the io exception
     */
    public CommonResult executeExtraction(CommonServiceRule extractionRule,
                                          String filePath,
                                          ExtractionContext context) throws IOException {
        CommonResult executedResult = new CommonResult();
        ICsvMapReader mapReader = null;
        try {
            CommonServiceObject commonServiceObject = (CommonServiceObject) extractionRule.
                    getCommonServiceModel().getMainObject();
            ExtractionParams extractionParams = new ExtractionParams();
            // A non-empty parent ID means a child-table import: the object is marked non-main and
            // the params switch to import-form mode. The flag is written onto the model object,
            // which is also returned as the executed model.
            if (context.getParentId() != null && context.getParentId().length() > 0) {
                commonServiceObject.setMainObject(false);
                extractionParams.setImportForm(true);
            } else {
                commonServiceObject.setMainObject(true);
            }
            // The parent object ID starts null, and the config ID carries the business entity type
            // taken from the rule.
            extractionParams.setParentObjId(null);
            extractionParams.setConfigId(extractionRule.getBeType());

            // The file is decoded as UTF-8 and parsed with Super CSV's standard preference, which
            // uses comma separators and double-quote quoting.
            mapReader = new CsvMapReader(new InputStreamReader(new FileInputStream(filePath), StandardCharsets.UTF_8), CsvPreference.STANDARD_PREFERENCE);
            DxcCommonData commonData = executeExtract(extractionParams, commonServiceObject, mapReader);

            executedResult.setExecutedData(commonData);
            executedResult.setExecutedModel(extractionRule.getCommonServiceModel());
        } catch (Exception e) {
            DxcLogHelper.error("执行数据抽取异常executeExtraction", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExcelExtractor_Error, "执行数据抽取异常", e, ExceptionLevel.Error);
        } finally {
            // Closing here releases the file whether or not extraction threw.
            if (mapReader != null) {
                mapReader.close();
            }
        }
        // Reached only when no exception escaped, because every failure above is rethrown.
        executedResult.setSuccess(true);
        return executedResult;
    }


    private DxcCommonData executeExtract(ExtractionParams extractionParams,
                                         CommonServiceObject commonServiceObject,
                                         ICsvMapReader mapReader) {
        try {
            DxcCommonData commonData = new DxcCommonData(commonServiceObject);

            // A name-keyed lookup of the rule's elements, used both to check headers and to choose
            // each column's parser.
            Map<String, CommonServiceElement> allElements = SheetPageUtil.getAllElements(commonServiceObject.getCommonServiceElements(), true);
            // 获取标题
            String[] header = mapReader.getHeader(true);
            // getHeader(true) reads the first line as the header, and null means the file has no
            // lines at all.
            if (header == null) {
                String message = "从CSV标题行（首行）未读取到有效数据";
                DxcLogHelper.error(message);
                throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExcelExtractor_Error, message, null, ExceptionLevel.Error, true);
            }
            if (header.length > 0 && header[0] != null && header[0].startsWith("\uFEFF")) {
                header[0] = header[0].substring(1);
            }
            Set<String> fileElementNames = allElements.keySet();
            // Every header must name a known element. One unknown or null column fails the whole
            // file rather than being skipped, and this also guarantees getProcessors finds an
            // element for each column.
            for (int i = 0; i < header.length; i++) {
                String currentName = header[i];
                if (currentName == null || !fileElementNames.contains(currentName)) {
                    String message = "CSV标题行中存在规则未包含的字段:" + (currentName == null ? "" : currentName);
                    DxcLogHelper.error(message);
                    throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExcelExtractor_Error, message, null, ExceptionLevel.Error, true);
                }
            }
            // 动态获取解析器
            CellProcessor[] processors = getProcessors(header, allElements);

            // Main objects pass an empty entity code, while child objects pass their own code.
            String createEntityCode = commonServiceObject.isMainObject() ? "" : commonServiceObject.getCode();
            extractionParams.setCreateEntityCode(createEntityCode);
            extractionParams.setObjId(commonServiceObject.getId());
            // 读取数据
            commonData = readData(mapReader, header, processors, commonData, allElements);
            // 转换成公共格式
            return DataConvertUtil.productComplexData(commonData, commonServiceObject, extractionParams);
        } catch (Exception e) {
            DxcLogHelper.error("执行数据抽取异常executeExtract", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExcelExtractor_Error, "执行数据抽取异常", e, ExceptionLevel.Error);
        }
    }


    private DxcCommonData readData(ICsvMapReader mapReader, String[] headers,
                                   CellProcessor[] processors, DxcCommonData commonData,
                                   Map<String, CommonServiceElement> allElements) {
        try {
            CommonDataHeader dataHeader = commonData.getCommonDataHeader();
            List<CommonDataRow> dataList = commonData.getDataSet();
            int dataLength = dataHeader.getFields().length;
            Map<String, Object> customerMap;
            // the while section will be false when the end of file is reached.
            while ((customerMap = mapReader.read(headers, processors)) != null) {
                // Each row is sized to the header field count, and values are placed by field
                // index, so CSV column order does not matter.
                CommonDataRow dataRow = new CommonDataRow(dataLength);
                Iterator<Map.Entry<String, Object>> entrySetIter = customerMap.entrySet().iterator();
                while (entrySetIter.hasNext()) {
                    Map.Entry<String, Object> data = entrySetIter.next();
                    int fieldIndex = dataHeader.getFieldIndexByName(data.getKey());
                    // Keys with no field in the data header are skipped silently, since the header
                    // check only ensures they are rule elements.
                    if (fieldIndex >= 0) {
                        Object value = data.getValue();
                        // ID为空时使用占位值
                        if ("ID".equals(data.getKey())) {
                            if (value == null || value.toString().isEmpty()) {
                                // An empty or missing ID becomes the placeholder "IDISNULL"; for
                                // example, a row ",x" under headers ID,Name stores "IDISNULL" for
                                // ID.
                                value = "IDISNULL";
                            }
                        }
                        CommonServiceElement element = allElements.get(data.getKey());
                        if (element != null) {
                            // The value goes through ExtractUtil.checkDefaultValue with its
                            // element before being stored at the field index.
                            value = ExtractUtil.checkDefaultValue(value, element);
                        }
                        dataRow.pushDataByIndex(fieldIndex, value);
                    }
                }
                dataList.add(dataRow);
            }
            return commonData;
        } catch (IOException | ParseException e) {
            DxcLogHelper.error("执行从CSV文件抽取数据异常", e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ExcelExtractor_Error, "执行数据抽取异常", e, ExceptionLevel.Error);
        }
    }

    /**
     * 按标题列对应字段的数据类型生成解析器，空列读取为null.
     *
     * @return the CellProcessor[] for the headers
     */
    private CellProcessor[] getProcessors(String[] headers, Map<String, CommonServiceElement> allElements) {
        // One processor per header column, in the same order that read applies them.
        final CellProcessor[] processors = new CellProcessor[headers.length];
        for (int i = 0; i < headers.length; i++) {
            CommonServiceElement element = allElements.get(headers[i]);
            // element is never null here, because executeExtract has already rejected unknown
            // headers.
            switch (element.getDataType()) {
                case DateTime:
                    // Optional turns an empty cell into null instead of passing it to the parser.
                    // A non-empty cell must match the pattern, so a DateTime column needs a date
                    // plus time to the second.
                    processors[i] = new Optional(new ParseDate("yyyy-MM-dd HH:mm:ss"));
                    break;
                case Date:
                    processors[i] = new Optional(new ParseDate("yyyy-MM-dd"));
                    break;
                case Integer:
                    // For example, "42" becomes Integer 42, and an empty cell becomes null.
                    processors[i] = new Optional(new ParseInt());
                    break;
                case Boolean:
                    processors[i] = new Optional(new ParseBool());
                    break;
                case Decimal:
                    processors[i] = new Optional(new ParseBigDecimal());
                    break;
                default:
                    // Other data types keep the raw string, and empty cells are still read as
                    // null.
                    processors[i] = new Optional();
                    break;
            }
        }
        return processors;
    }


}
