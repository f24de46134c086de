/*
 * Contract that FileExecutorFactory instantiates by reflection, so implementations need a public
 * no-argument constructor. Both overloads take a rule, path and parameters, and one also takes a
 * file name.
 */
package com.caldanor.edp.dxf.flows.spi.fileexecutor;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;

import java.util.Map;

public interface IExtractExecutor {
    public CommonResult execute(DataImportExportRule importExportRule, String filePath, Map<String, Object> Param);

    public CommonResult execute(DataImportExportRule importExportRule, String filePath, String fileName, Map<String, Object> Param);
}
