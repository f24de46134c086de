package com.caldanor.edp.dxc.pdf.extract.rule;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An area of a PDF page: position, size and what it holds.
 */
@Data
@NoArgsConstructor
public class DxcPdfRange {
    private int x;
    private int y;
    private int width;
    private int height;
    private DxcPdfRangeType rangeType;

    public DxcPdfRange(DxcPdfRange range) {
        this.x = range.x;
        this.y = range.y;
        this.width = range.width;
        this.height = range.height;
        this.rangeType = range.rangeType;
    }
}
