package com.caldanor.edp.dxc.dataconversion;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;

import java.util.Map;

/**
 * @className: IDataConversionActuator
 * @description: 数据转换执行器接口
 */
public interface IDataConversionActuator {

    /**
     * @method: dataToChangeDetail
     * @description: 执行数据转换
     * @param ieRule
     * @param data
     * @param parentId
     * @param step
     * @param params
     * @return com.caldanor.edp.dxc.common.domain.CommonResult
     */
    CommonResult dataToChangeDetail(DataImportExportRule ieRule, DxcCommonData data, boolean isImportForm, String parentId, CommonStep step, Map<String, Object> params);

}
