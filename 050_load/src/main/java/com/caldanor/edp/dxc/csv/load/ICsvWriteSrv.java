/*
 * Declares the single CSV write entry point: it takes an import/export rule, the data, a relative
 * output path and extra parameters, and returns a CommonResult.
 */
package com.caldanor.edp.dxc.csv.load;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;

import java.util.Map;

/**
 * @Description 写CSV数据
 */
public interface ICsvWriteSrv {
    CommonResult writeData(DataImportExportRule rule, DxcCommonData data, String relativePath, Map<String, Object> params) ;
}
