package com.caldanor.edp.dxc.spi.components;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import java.util.Map;
import lombok.Data;

/**
 * Component run after an export: reads the result and the file's relative path.
 */
@Data
public abstract class BaseAfterExportFlowsComponent {
    private Map<String, Object> params;
    private StringBuilder relativePath;
    private CommonResult result;
}
