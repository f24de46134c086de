package com.caldanor.edp.dxc.pdf.export.rule;

import com.caldanor.edp.dxc.entity.model.DxcCommonModel;

/**
 * The model of a PDF export: its main object is a DxcPdfObject.
 */
public class DxcPdfModel extends DxcCommonModel {
}
