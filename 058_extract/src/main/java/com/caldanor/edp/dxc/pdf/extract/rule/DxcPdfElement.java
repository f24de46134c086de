package com.caldanor.edp.dxc.pdf.extract.rule;

import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A field read from a PDF area: the text around its value and the value's range.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DxcPdfElement extends DxcCommonElement {
    private String prefix;
    private String suffix;
    private DxcPdfRange valueRange;
}
