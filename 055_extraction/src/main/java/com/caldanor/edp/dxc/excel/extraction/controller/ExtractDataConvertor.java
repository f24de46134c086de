/*
 * Turns one value read from a spreadsheet cell into the ResultData entries for one element, each
 * entry pairing a target column index with a value. convertData picks the path from the element's
 * shape. Child elements and enum values pass through as read, UDT elements go through
 * organizeUdtValue, and plain fields get the value ExtractUtil.checkDefaultValue returns.
 * Associations with help enabled go through extractAssData, which resolves the displayed text to
 * an ID, first from a hidden "_HELPID" entry in rowDatas and otherwise from a help sheet, and
 * emits two entries. Help sheets and their lookup maps are cached per element ID in
 * ExtractionParams, so later rows reuse them.
 */
package com.caldanor.edp.dxc.excel.extraction.controller;

import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.excel.convert.ExtractUtil;
import com.caldanor.edp.dxc.common.excel.convert.StoreInfoUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.ElementObjectType;
import com.caldanor.edp.dxc.excel.extraction.domain.ResultData;
import com.caldanor.edp.dxc.excel.extraction.utils.ExcelExtractionUtil;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Holds no state of its own; the only state shared across calls is the pair of help caches inside
 * the ExtractionParams passed in.
 */
public class ExtractDataConvertor {
      /**
       * Returns a new list on each call. It is empty when an association with help gets an empty
       * value, or when a UDT element has neither a value nor a default to apply. It holds one
       * entry for a plain field and two for a resolved association.
       */
      public static List<ResultData> convertData(Workbook workbook, Object data, CommonDataHeader dataHeader, CommonServiceElement element, CommonServiceObject commonServiceObject, ExtractionParams extractionParams, Map<String, Object> rowDatas) {
            DxcLogHelper.debug(String.format("转换读取到的数据列：%s", element.getFileElementName()));
            List<ResultData> resultDatas = new ArrayList<>();
            try {
                  // The target column comes from the header and element through StoreInfoUtil; -1
                  // means the element has no place in the header, and the conversion stops with an
                  // error.
                  int fieldIndex = StoreInfoUtil.getFieldIndex(dataHeader, element, extractionParams);
                  if(fieldIndex == -1){
                        String errorMessage = String.format("字段{%s}组织获取的数据异常", element.getCode());
                        DxcLogHelper.error(errorMessage);
                        throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_OrganizeHelpData_Error, errorMessage, null, ExceptionLevel.Error);
                  }
                  // An element with a non-empty parent ID is stored as read at its own index,
                  // before any UDT, association, enum or default handling is considered.
                  if (element.getParentElementId() != null && element.getParentElementId().length() > 0) {
                        ResultData resultData = new ResultData();
                        resultData.setFieldIndex(fieldIndex);
                        resultData.setData(data);
                        resultDatas.add(resultData);
                        return resultDatas;
                  }
                  if (element.isUdt()) {
                        organizeUdtValue(resultDatas, workbook, dataHeader, commonServiceObject, element, data, fieldIndex, extractionParams, rowDatas);
                  } else if (element.isAssociation() && element.isEnableAssHelp()) {
                        // An empty association value adds nothing, so the list comes back empty
                        // rather than holding a blank ID.
                        if (data != null && data.toString().length() > 0)
                              extractAssData(resultDatas, workbook, dataHeader, commonServiceObject, element, data, fieldIndex, extractionParams, rowDatas);
                  } else if (element.getContainEnumValues() != null && element.getContainEnumValues().size() > 0) {
                        // Enum values are kept exactly as read; unlike the final branch, no
                        // default is applied.
                        ResultData resultData = new ResultData();
                        resultData.setFieldIndex(fieldIndex);
                        resultData.setData(data);
                        resultDatas.add(resultData);
                  } else {
                        ResultData resultData = new ResultData();
                        resultData.setFieldIndex(fieldIndex);
                        // The value stored is whatever checkDefaultValue returns for the read
                        // value and this element, not necessarily the raw cell value.
                        data = ExtractUtil.checkDefaultValue(data, element);
                        resultData.setData(data);
                        resultDatas.add(resultData);
                  }

                  return resultDatas;
            }catch (Exception e){
                  String errorMessage = "数据抽取转换数据异常";
                  DxcLogHelper.error(errorMessage, e);
                  throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ConvertData_Error, errorMessage, e, ExceptionLevel.Error);
            }
      }

      /**
       * Adds at most one entry through its own branches, or two through extractAssData. It adds
       * nothing when the value is empty and ExtractUtil reports that no default is needed.
       */
      private static void organizeUdtValue(List<ResultData> resultDatas, Workbook workbook, CommonDataHeader dataHeader, CommonServiceObject commonServiceObject, CommonServiceElement element, Object data, int fieldIndex, ExtractionParams extractionParams, Map<String, Object> rowDatas) {
            DxcLogHelper.debug("组织UDT数据");
            try {
                  if(!(data == null || data.toString().isEmpty()) || ExtractUtil.needDefaultValue(data, element)) {
                        // An empty value never reaches the help lookup. For an association with
                        // only a default to apply, this check fails, the enum check does not match
                        // the object type, and the default branch runs.
                        if (element.getObjectType() == ElementObjectType.Association && element.isAssociation() && element.isEnableAssHelp() && data != null && !data.toString().isEmpty()) {
                              extractAssData(resultDatas, workbook, dataHeader, commonServiceObject, element, data, fieldIndex, extractionParams, rowDatas);
                        } else if (element.getObjectType() == ElementObjectType.Enum && element.getContainEnumValues() != null && element.getContainEnumValues().size() > 0) {
                              ResultData resultData = new ResultData();
                              resultData.setFieldIndex(fieldIndex);
                              resultData.setData(data);
                              resultDatas.add(resultData);
                        } else {
                              data = ExtractUtil.checkDefaultValue(data, element);
                              ResultData resultData = new ResultData();
                              resultData.setFieldIndex(fieldIndex);
                              resultData.setData(data);
                              resultDatas.add(resultData);
                        }
                  }
            }catch (Exception e) {
                  String errorMessage = "数据抽取组织UDT数据异常";
                  DxcLogHelper.error(errorMessage, e);
                  throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_OrganizeUdtData_Error, errorMessage, e, ExceptionLevel.Error);
            }
      }

      private static void extractAssData(List<ResultData> resultDatas, Workbook workbook, CommonDataHeader dataHeader, CommonServiceObject commonServiceObject, CommonServiceElement element, Object data, int fieldIndex, ExtractionParams extractionParams, Map<String, Object> rowDatas) {
            // A hidden column named after the element plus "_HELPID" carries the ID directly; a
            // missing entry gives an empty ID and falls back to the help sheet.
            Object assHiddenColumn = rowDatas.get(element.getFileElementName() + "_HELPID");
            String assFieldId = assHiddenColumn == null ? "" : assHiddenColumn.toString();
            int assFieldIndex;
            if (assFieldId.isEmpty()) {
                  DxcLogHelper.info(String.format("通过宏未获取到关联字段{%s}值{%s}的ID，采用帮助sheet页查找方式", element.getFileElementName(), data.toString()));
                  // Both caches are keyed by element ID, so the help sheet is located and read
                  // once per element for the whole extraction. assResult holds the sheet at [0]
                  // and the display column index at [1].
                  Object[] assResult = extractionParams.getAssResultHelp().get(element.getId());
                  if (assResult == null) {
                        assResult = getAssResult(workbook, dataHeader, commonServiceObject, element);
                        extractionParams.getAssResultHelp().put(element.getId(), assResult);
                  }
                  Map<String, String> helpMaps = extractionParams.getHelpMapsHelp().get(element.getId());
                  if (helpMaps == null) {
                        helpMaps = ExcelExtractionUtil.readSmartSheet((Sheet) assResult[0]);
                        extractionParams.getHelpMapsHelp().put(element.getId(), helpMaps);
                  }
                  // The help map is keyed by the displayed text. Text not found gives a null ID,
                  // which is still emitted at the field's index.
                  assFieldId = helpMaps.get(data.toString());
                  assFieldIndex = (int) assResult[1];
            } else {
                  // With an ID from the hidden column, the display index comes straight from the
                  // header by the element's display field ID.
                  assFieldIndex = dataHeader.getFiledIndex(element.getAssDisplayFieldId());
            }
            if (assFieldIndex == -1) {
                  String errorMessage = String.format("字段{%s}获取关联帮助显示字段索引为空", element.getFileElementName());
                  DxcLogHelper.error(errorMessage);
                  throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_OrganizeHelpData_Error, errorMessage, null, ExceptionLevel.Error);
            }
            addAssResultDatas(resultDatas, fieldIndex, assFieldId, assFieldIndex, data);
      }

      /**
       * Builds the two-slot cache entry used by extractAssData: the help sheet found by object
       * code and element code, and the header index of the display field.
       */
      private static Object[] getAssResult(Workbook workbook, CommonDataHeader dataHeader, CommonServiceObject commonServiceObject, CommonServiceElement element) {
            Object[] assResult = new Object[2];
            try {
                  Sheet assSmartSheet = ExcelExtractionUtil.findSmartSheet(workbook, commonServiceObject.getCode(), element.getCode());
                  String assDisplayFieldId = null;
                  // The loop only confirms that the display field ID is among the element's UDT
                  // sub-element IDs. If none matches, null is looked up in the header.
                  for (DxcCommonElement e : element.getUdtElements()) {
                        if (e.getId().equals(element.getAssDisplayFieldId())) {
                              assDisplayFieldId = e.getId();
                              break;
                        }
                  }
                  int assFieldIndex = dataHeader.getFiledIndex(assDisplayFieldId);
                  // -1 means the display field has no column in the header, so no help entry is
                  // built or cached.
                  if(assFieldIndex == -1){
                        String errorMessage = String.format("字段{%s}组织获取的帮助数据异常", element.getCode());
                        DxcLogHelper.error(errorMessage);
                        throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_OrganizeHelpData_Error, errorMessage, null, ExceptionLevel.Error);
                  }
                  assResult[0] = assSmartSheet;
                  assResult[1] = assFieldIndex;
                  return assResult;
            }catch (Exception e){
                  String errorMessage = "数据抽取获取关联数据结果异常";
                  DxcLogHelper.error(errorMessage, e);
                  throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_GetAssResult_Error, errorMessage, e, ExceptionLevel.Error);
            }
      }

      /**
       * The ID goes first at the field's own index, then the displayed text at the display field's
       * index. For example, field index 3, display index 4 and text "Main store" resolved to "A01"
       * give [3 → "A01", 4 → "Main store"].
       */
      private static void addAssResultDatas(List<ResultData> resultDatas, int fieldIndex, Object fieldData, int assFieldIndex, Object assFieldData) {
            ResultData sourceFieldData = new ResultData();
            sourceFieldData.setFieldIndex(fieldIndex);
            sourceFieldData.setData(fieldData);
            ResultData assData = new ResultData();
            assData.setFieldIndex(assFieldIndex);
            assData.setData(assFieldData);
            resultDatas.add(sourceFieldData);
            resultDatas.add(assData);
      }

}
