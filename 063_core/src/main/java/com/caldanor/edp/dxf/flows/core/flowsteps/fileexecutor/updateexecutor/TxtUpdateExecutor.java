/*
 * Serves as the text-file export step; its single execute writes nothing and returns null for
 * every input, so callers receive no CommonResult.
 */
package com.caldanor.edp.dxf.flows.core.flowsteps.fileexecutor.updateexecutor;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxf.flows.spi.fileexecutor.IUpdateExecutor;

import java.util.Map;

public class TxtUpdateExecutor implements IUpdateExecutor {
    @Override
    public CommonResult execute(DataImportExportRule ieRule, DxcCommonData data, String filePath, Map<String, Object> param) {
        return null;
    }
}
