package com.caldanor.edp.dxc.spi.components;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.model.DxcCommonModel;
import java.util.Map;
import lombok.Data;

/**
 * Component that checks the rows: reads the data and model, fills the result.
 */
@Data
public abstract class BaseCustomValidateComponent {
    private DxcCommonData data;
    private DxcCommonModel model;
    private Map<String, Object> params;
    private CommonResult result;
}
