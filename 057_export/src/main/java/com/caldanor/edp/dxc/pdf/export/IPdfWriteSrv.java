/*
 * Declares the PDF export entry point: it takes an import/export rule, the data, a relative file
 * path and extra parameters, and returns a CommonResult.
 */
package com.caldanor.edp.dxc.pdf.export;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;

import java.util.Map;

public interface IPdfWriteSrv {
    /**
     * @param rule         导入导出规则
     * @param data         导出数据
     * @param relativePath 文件相对路径
     */
    CommonResult writeData(DataImportExportRule rule, DxcCommonData data,
                           String relativePath, Map<String, Object> params);
}
