/*
 * Converts import/export data into a change set by handing every argument unchanged to
 * ChangeSetExecutor, logging start and end messages around the call along with the elapsed time.
 */
package com.caldanor.edp.dxc.dataconversion;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.dataconversion.dataconvertor.ChangeSetExecutor;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;

import java.util.Map;

/**
 * @className: DataConversionActuator
 * @description: 数据转换执行器
 */
public class DataConversionActuator implements IDataConversionActuator {

    @Override
    public CommonResult dataToChangeDetail(DataImportExportRule ieRule, DxcCommonData data, boolean isImportForm, String parentId, CommonStep step, Map<String, Object> params) {
        DxcLogHelper.info("执行数据转换变更集开始");
        // Wall-clock start time; the end log gets the difference from this, so the elapsed value
        // is in milliseconds.
        long startMili = System.currentTimeMillis();
        // The executor's result is returned as is; if the call throws, the end message and elapsed
        // time are not logged.
        CommonResult commonResult = ChangeSetExecutor.execute(ieRule, data, isImportForm, parentId, step, params);
        DxcLogHelper.info("执行数据转换变更集结束", System.currentTimeMillis() - startMili);
        return commonResult;
    }
}
