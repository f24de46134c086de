/*
 * PDF-export element type; adds nothing to DxcCommonElement, @Data supplies the accessors.
 */
package com.caldanor.edp.dxc.pdf.export.rule;

import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import lombok.Data;

@Data
public class DxcPdfElement extends DxcCommonElement {

}
