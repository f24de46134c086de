/*
 * Wraps a single cell value into a value-object change detail, keyed by the code of the element's
 * unified data type. A null or empty cell yields null, and any other cell is stored under that
 * code.
 */
package com.caldanor.edp.dxc.common.excel.convert.strategy;

import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.excel.convert.StoreInfoUtil;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.udt.designtime.api.entity.UnifiedDataTypeDef;

/**
 * @describe: 单值Udt
 */
public class SingleUdtStrategy implements ConstructStrategy {

    @Override
    public Object constructEntity(ConstructCondition condition) {
        CommonServiceElement element = condition.getElement();
        ExtractionParams extractionParams = condition.getExtractionParams();
        Object[] datas = condition.getRowData();
        int fieldIndex = condition.getFieldIndex();
        Object data = datas[fieldIndex];

        // The emptiness test uses toString, so an empty cell returns null while a cell holding "0"
        // is kept.
        if (data == null || data.toString().isEmpty()) {
            return null;
        }

        UnifiedDataTypeDef unifiedDataType = StoreInfoUtil.getUnifiedDataTypeDef(element, extractionParams);

        ValueObjModifyChangeDetail changeDetail = new ValueObjModifyChangeDetail();
        // The raw cell object is stored as it is, with no type conversion.
        changeDetail.getPropertyChanges().put(unifiedDataType.getCode(), data);

        return changeDetail;
    }

}
