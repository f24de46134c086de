package com.caldanor.edp.dxc.spi.components;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import java.util.List;
import java.util.Map;
import lombok.Data;

/**
 * Component run after the rows are converted to change details.
 */
@Data
public abstract class BaseAfterDataConvertComponent {
    private List<ModifyChangeDetail> details;
    private Map<String, Object> params;
    private CommonResult result;
}
