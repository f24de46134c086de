/*
 * Gathers the child fields of a multi-field UDT element from one row into a single
 * ValueObjModifyChangeDetail whose property changes hold each non-blank child value. The result is
 * returned even when every child is skipped, as an empty change detail.
 */
package com.caldanor.edp.dxc.common.excel.convert.strategy;

import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.excel.convert.DataConvertUtil;
import com.caldanor.edp.dxc.common.excel.convert.StoreInfoUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

public class MultiUdtStrategy implements ConstructStrategy {
    @Override
    public Object constructEntity(ConstructCondition condition) {
        CommonServiceElement element = condition.getElement();
        ExtractionParams extractionParams = condition.getExtractionParams();
        CommonDataHeader dataHeader = condition.getDataHeader();
        Object[] datas = condition.getRowData();
        ValueObjModifyChangeDetail udtDataResult = new ValueObjModifyChangeDetail();
        for (DxcCommonElement e : element.getUdtElements()) {
            int index = StoreInfoUtil.getFieldIndex(dataHeader, e, extractionParams);
            // Children whose column is absent from the header (-1), or whose cell is null or
            // empty, are left out.
            if (index == -1)
                continue;
            Object childData = datas[index];
            if (childData == null || childData.toString().isEmpty())
                continue;
            // The tests run udt, then association, then enum, so a child that is both udt and
            // association takes the udt branch. A udt child's cell must already be a
            // ValueObjModifyChangeDetail, or the cast throws ClassCastException. Its change is
            // copied under the child's code, while other children are keyed by label id.
            if(e.isUdt()){
                ValueObjModifyChangeDetail udtData = (ValueObjModifyChangeDetail)childData;
                udtDataResult.getPropertyChanges().put(e.getCode(),udtData.getPropertyChanges().get(e.getCode()));
            }else if(e.isAssociation()){
                String errorMessage = "数据转换构建关联数据实体异常";
                DxcLogHelper.error(errorMessage);
                throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ConstructComplexData_Error, errorMessage, null, ExceptionLevel.Error);
            }else if(e.isEnum()){
                childData = DataConvertUtil.getUdtCommonEnumValue(element.getLabelId(),e,childData,extractionParams);
                udtDataResult.getPropertyChanges().put(e.getLabelId(),childData);
            }else {
                udtDataResult.getPropertyChanges().put(e.getLabelId(),childData);
            }
        }
        return udtDataResult;
    }
}
