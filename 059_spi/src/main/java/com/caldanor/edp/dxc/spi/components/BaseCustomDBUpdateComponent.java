package com.caldanor.edp.dxc.spi.components;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import java.util.List;
import lombok.Data;

/**
 * Component that saves the rows in place of the business entity.
 */
@Data
public abstract class BaseCustomDBUpdateComponent {
    private String body;
    private DxcCommonData data;
    private List<ModifyChangeDetail> details;
    private CommonResult result;
}
