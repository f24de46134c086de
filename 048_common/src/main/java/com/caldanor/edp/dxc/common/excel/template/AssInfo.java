package com.caldanor.edp.dxc.common.excel.template;

import com.caldanor.edp.dxc.entity.model.DataType;
import lombok.Getter;

/**
 * One cell of an association's help data: its value and type.
 */
@Getter
public class AssInfo {
    private final Object data;
    private final DataType dataType;

    public AssInfo(Object data, DataType dataType) {
        this.data = data;
        this.dataType = dataType;
    }
}
