package com.caldanor.edp.dxc.spi.components;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.dxc.entity.model.DxcCommonModel;
import java.util.Map;
import lombok.Data;

/**
 * Component that reads the rows in place of the business entity.
 */
@Data
public abstract class BaseCustomDBExtractComponent {
    private String configId;
    private EntityFilter filter;
    private DxcCommonModel model;
    private Map<String, Object> params;
    private CommonResult result;
}
