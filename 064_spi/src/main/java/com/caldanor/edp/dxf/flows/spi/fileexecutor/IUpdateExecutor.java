package com.caldanor.edp.dxf.flows.spi.fileexecutor;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;

import java.util.Map;

/**
 * Contract that FileExecutorFactory instantiates by reflection. Its execute method combines a
 * rule, DxcCommonData, a file path and parameters into a CommonResult.
 */
public interface IUpdateExecutor {

    public CommonResult execute(DataImportExportRule importExportRule, DxcCommonData dxcCommonData, String filePath, Map<String, Object> Param);

}
