/*
 * Subclasses receive the data, its change details and a form context string through Lombok
 * accessors, and report back by setting the result.
 */
package com.caldanor.edp.dxc.spi.components;

import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import java.util.List;
import lombok.Data;

/**
 * Component run before the rows are saved.
 */
@Data
public abstract class BaseBeforeDBUpdateComponent {
    private DxcCommonData data;
    private List<ModifyChangeDetail> details;
    private String formContext;
    private CommonResult result;
}
