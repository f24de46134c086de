package com.caldanor.edp.dxc.excel.extraction.domain;

import lombok.Data;

/**
 * A converted cell value and the index of the field it goes to.
 */
@Data
public class ResultData {
    private int fieldIndex;
    private Object data;
}
