/*
 * Implements the extract step for WPS files with both overloads returning null without reading
 * anything, so callers get neither a CommonResult nor an exception, whatever the input.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.fileexecutor.extractexecutor;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.IExtractExecutor;

import java.util.Map;

public class WpsExtractExecutor implements IExtractExecutor {
    @Override
    public CommonResult execute(DataImportExportRule ieRule, String excelPath, Map<String, Object> param) {

        return null;
    }

    @Override
    public CommonResult execute(DataImportExportRule ieRule, String parentId, String excelPath, Map<String, Object> param) {
        return null;
    }
}
