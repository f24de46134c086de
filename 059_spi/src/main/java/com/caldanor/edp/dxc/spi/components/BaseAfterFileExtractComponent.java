package com.caldanor.edp.dxc.spi.components;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import java.util.Map;
import lombok.Data;

/**
 * Component run after the file extraction: reads the extracted data.
 */
@Data
public abstract class BaseAfterFileExtractComponent {
    private DxcCommonData data;
    private Map<String, Object> params;
    private CommonResult result;
}
