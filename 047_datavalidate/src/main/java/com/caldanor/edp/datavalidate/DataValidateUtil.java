/*
 * Runs the built-in empty, length and uniqueness checks over an import table and its child tables.
 * checkTable picks the check by ValidateType. Each element of the table definition is matched to a
 * column through the data header's field index. It then recurses into each child object with the
 * child data found by that object's id. Every finding is added as an error entry to the one shared
 * CommonResult. Under the Ignore strategy the checks also change the data in place: bad cells
 * become null and duplicate rows are removed.
 */
package com.caldanor.edp.datavalidate;

import com.caldanor.edp.dataie.entity.step.ValidateStrategy;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.common.ColumnEditType;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import com.caldanor.edp.dxc.entity.model.ElementObjectType;
import com.caldanor.edp.dxc.entity.model.RepeatBasis;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class DataValidateUtil {
    /**
     * Returns the passed-in result. Nothing is checked, child tables included, when the table has
     * no elements, no header or no rows, and in that case success is left as it was.
     */
    public static CommonResult checkTable(CommonServiceObject commonObject,DxcCommonData data,
                                          ValidateStrategy validateStrategy,CommonResult result,
                                          ValidateType validateType) {
        List<CommonServiceElement> commonElements = commonObject.getCommonServiceElements();
        if (commonElements == null || commonElements.isEmpty()) { return  result;}
        CommonDataHeader dataHeader = data.getCommonDataHeader();
        List<CommonDataRow> dataSet = data.getDataSet();
        if (dataHeader == null || dataSet == null || dataSet.isEmpty()) {
            return result;
        }
        switch (validateType){
            case EmptyValidate:
                exeEmptyValidate(commonElements,result,dataHeader,dataSet,commonObject,validateStrategy);
                break;
            case LengthValidate:
                exeLengthValidate(commonElements,result,dataHeader,dataSet,commonObject,validateStrategy);
                break;
            case UniqueValidate:
                exeUniqueValidate(commonElements,result,dataHeader,dataSet,commonObject,validateStrategy);
                break;
                default:break;
        }
        // validate child objects against their matching child data
        if (commonObject.getChildrenDeo() != null && !commonObject.getChildrenDeo().isEmpty() &&
                data.getChildData() != null && !data.getChildData().isEmpty()) {
            for (DxcCommonObject dxcCommonObject : commonObject.getChildrenDeo()) {
                CommonServiceObject childObj =(CommonServiceObject)dxcCommonObject;
                DxcCommonData childData = data.findChildData(childObj.getId());
                result = checkTable(childObj,childData,validateStrategy,result,validateType);
            }
        }
        // Success is set once the checks and all child tables finish, whatever findings were
        // added; errors have to be read from the exception list.
        result.setSuccess(true);
        return result;
    }
    /**
     * Compares every pair of rows once per repeat basis, so n rows cost n(n-1)/2 comparisons per
     * basis. Row numbers in messages are 1-based positions in this table's data set. For example,
     * if rows 1, 2 and 3 are all equal, pairs (1,2), (1,3) and (2,3) are reported and rows 2 and 3
     * are collected, leaving row 1.
     */
    private static void exeUniqueValidate(List<CommonServiceElement> commonElements, CommonResult result,
                                          CommonDataHeader dataHeader, List<CommonDataRow> dataSet,
                                          CommonServiceObject commonObject, ValidateStrategy validateStrategy) {
        List<RepeatBasis> repeatBases = commonObject.getRepeatBases();
        List<CommonDataRow> repeatDatas = new ArrayList<>();
        if(repeatBases != null && repeatBases.size() > 0)
        {
            // Each basis is checked on its own, so a pair that matches under two bases is reported
            // twice.
            for (RepeatBasis repeat : repeatBases) {
                for (int i = 0; i < dataSet.size() - 1;i++) {
                    for (int j = i + 1; j < dataSet.size(); j++) {
                        if (equalsRowDatas(dataSet.get(i),dataSet.get(j),dataHeader,commonElements,repeat))
                        {
                            String validateType = DipExceptionUtil.getI18nMessage(ExceptionCodeDefineUtil.Import_DataValidate_UniqueValidate);
                            String validateMessage = DipExceptionUtil.getI18nMessage(ExceptionCodeDefineUtil.Import_DataValidate_UniqueMessage, new String[]{commonObject.getFileObjectName(),String.valueOf(i+1),String.valueOf(j+1)});
                            result.addException2ExceptionList(validateType, ExceptionLevel.Error,commonObject.getFileObjectName(),validateMessage);
                            // The contains check keeps a row collected only once, even when it
                            // repeats several earlier rows or matches under several bases.
                            if (!repeatDatas.contains(dataSet.get(j))) {
                                repeatDatas.add(dataSet.get(j));
                            }
                        }
                    }
                }
            }
        }
        // with the ignore strategy, later duplicate rows are dropped
        if(validateStrategy == ValidateStrategy.Ignore)
        {
            // Removal happens after all comparisons, so the indexes in the messages refer to the
            // original row order.
            dataSet.removeAll(repeatDatas);
        }
    }

    /**
     * Two rows repeat only if every basis element present in the header holds equal non-null
     * values, compared as strings. A basis element missing from the header makes the pair not
     * repeat. If no table element belongs to the basis, the loop never runs and any two rows count
     * as repeats.
     */
    private static boolean equalsRowDatas(CommonDataRow firstDataRow, CommonDataRow secondDataRow,
                                          CommonDataHeader dataHeader, List<CommonServiceElement> commonElements, RepeatBasis repeat) {
        List<CommonServiceElement> checkRepeatList = commonElements.stream().filter(t -> repeat.getElementIds().contains(t.getId())).collect(Collectors.toList());
        boolean isRepeat = true;
        for (CommonServiceElement element : checkRepeatList) {
            int fieldIndex = dataHeader.getFiledIndex(element.getId());
            if (fieldIndex == -1){
                isRepeat = false;
                continue;
            }
            Object firstData =  firstDataRow.getData()[fieldIndex];
            Object secondData = secondDataRow.getData()[fieldIndex];
            if (firstData == null || secondData == null) {
                isRepeat = false;
            } else {
                // Comparing string forms makes values of different types equal when they print the
                // same, such as the Integer 5 and the text "5".
                if (!firstData.toString().equals(secondData.toString())) {
                    isRepeat = false;
                }
            }
        }
        return  isRepeat;
    }

    /**
     * Only elements marked required are checked. A cell counts as empty when it is null or its
     * string form has length zero, so a value of only spaces passes.
     */
    private static void exeEmptyValidate(List<CommonServiceElement> commonElements,CommonResult result,
                                         CommonDataHeader dataHeader,List<CommonDataRow> dataSet,
                                         CommonServiceObject commonObject,ValidateStrategy validateStrategy){
        for (CommonServiceElement element : commonElements) {
            if(element.isRequire() == false) continue;
            int fieldIndex = dataHeader.getFiledIndex(element.getId());
            if (fieldIndex == -1) {
                continue;
            }
            for (int i = 0; i < dataSet.size();i++) {
                Object rowData =dataSet.get(i).getData()[fieldIndex];
                if (rowData == null || rowData.toString().isEmpty()) {
                    String validateType = DipExceptionUtil.getI18nMessage(ExceptionCodeDefineUtil.Import_DataValidate_EmptyValidate);
                    String validateMessage = DipExceptionUtil.getI18nMessage(ExceptionCodeDefineUtil.Import_DataValidate_EmptyMessage, new String[]{commonObject.getFileObjectName(),String.valueOf(i+1),element.getFileElementName()});
                    result.addException2ExceptionList(validateType, ExceptionLevel.Error,commonObject.getFileObjectName(),validateMessage);
                    if(validateStrategy == ValidateStrategy.Ignore)
                    {
                        // Under Ignore an empty text value becomes null; the row itself stays in
                        // the data set.
                        dataSet.get(i).getData()[fieldIndex] = null;
                    }
                }
            }
        }
    }

    /**
     * Only plain String, Integer and Decimal elements are checked. User-defined types, elements
     * with an object type other than None, and columns absent from the header are skipped.
     */
    private static void exeLengthValidate(List<CommonServiceElement> commonElements,CommonResult result,
                                          CommonDataHeader dataHeader,List<CommonDataRow> dataSet,
                                          CommonServiceObject commonObject,ValidateStrategy validateStrategy){
        for (CommonServiceElement element : commonElements) {
            if ((element.getDataType() != DataType.String &&
                    element.getDataType() != DataType.Integer &&
                    element.getDataType() != DataType.Decimal) ||
                    element.isUdt() || element.getObjectType() != ElementObjectType.None) {
                continue;
            }
            int fieldIndex = dataHeader.getFiledIndex(element.getId());
            if (fieldIndex == -1) {
                continue;
            }
            for (int i = 0; i < dataSet.size();i++) {
                Object rowData =dataSet.get(i).getData()[fieldIndex];
                // Null cells are left to the empty check, so a missing value never fails the
                // length check.
                if (rowData == null) {
                    continue;
                }
                if (!checkLength(rowData, element)) {
                    String validateType = DipExceptionUtil.getI18nMessage(ExceptionCodeDefineUtil.Import_DataValidate_LengthValidate);
                    String validateMessage = DipExceptionUtil.getI18nMessage(ExceptionCodeDefineUtil.Import_DataValidate_LengthMessage, new String[]{commonObject.getFileObjectName(),String.valueOf(i+1),element.getFileElementName()});
                    result.addException2ExceptionList(validateType, ExceptionLevel.Error,commonObject.getFileObjectName(),validateMessage);
                    if(validateStrategy == ValidateStrategy.Ignore)
                    {
                        // Under Ignore the offending cell is cleared rather than the row being
                        // dropped.
                        dataSet.get(i).getData()[fieldIndex] = null;
                    }
                }
            }
        }
    }

    /**
     * Returns true when the value fits the element. Association columns always pass.
     */
    private static boolean checkLength(Object data, CommonServiceElement element) {
        if (element.getColumnEditType() == ColumnEditType.Association) {
            return true;
        }
        switch (element.getDataType()) {
            case String:
                // For example, with length 5 the value "abcdef" has 6 characters and fails.
                if (data.toString().length()>element.getLength()) {
                    return false;
                }
            break;
            case Integer:
                // Integer cells are checked for parseability, not length. "12a" fails, and so does
                // "3000000000" because it overflows int, while an empty string passes.
                if(data.toString().length()>0) {
                    try {
                        Integer.parseInt(data.toString());
                    } catch (NumberFormatException nfe) {
                        return false;
                    }
                }
                break;
            case Decimal:
                if(data.toString().length()>0) {
                    // Limits apply only when the text splits into exactly two parts on a dot. With
                    // length 6 and precision 2, "12.345" fails on its three decimals. "12345" and
                    // "12." are not checked, because split drops the trailing empty part.
                    String[] precisions = data.toString().split("\\.");
                    if(precisions.length == 2) {
                        // The length limit counts the whole text, including the dot and any sign,
                        // so "-123.45" is 7 characters.
                        if (data.toString().length() > element.getLength() ||
                                precisions[1].length() > element.getPrecision())
                        {
                            return false;
                        }
                    }

                }
                break;
                default:break;
        }
        return true;
    }
}
