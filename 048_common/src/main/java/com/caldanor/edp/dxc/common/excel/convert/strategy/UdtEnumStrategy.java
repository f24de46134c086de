/*
 * Delegates conversion of the cell at the condition's field index to
 * DataConvertUtil.getUdtEnumValue, passing the element, the extraction parameters and a true flag.
 * Lookup, conversion and failure handling all happen in that call.
 */
package com.caldanor.edp.dxc.common.excel.convert.strategy;

import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.excel.convert.DataConvertUtil;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;

/**
 * @describe: Udt枚举类型
 */
public class UdtEnumStrategy implements ConstructStrategy {

    @Override
    public Object constructEntity(ConstructCondition condition) {
        CommonServiceElement element = condition.getElement();
        ExtractionParams extractionParams = condition.getExtractionParams();
        Object[] rowData = condition.getRowData();
        int fieldIndex = condition.getFieldIndex();

        return DataConvertUtil.getUdtEnumValue(element, rowData[fieldIndex], extractionParams, true);
    }

}
