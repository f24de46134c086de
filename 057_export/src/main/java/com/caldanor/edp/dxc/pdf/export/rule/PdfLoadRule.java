package com.caldanor.edp.dxc.pdf.export.rule;

import com.caldanor.edp.dxc.entity.ie.load.LoadServiceRule;

/**
 * The rule of a PDF export.
 */
public class PdfLoadRule extends LoadServiceRule {
}
