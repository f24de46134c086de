package com.caldanor.edp.dxc.pdf.extract.rule;

import com.caldanor.edp.dxc.entity.model.DxcCommonModel;

/**
 * 按照页面进行分区
 *
 */
public class DxcPdfPage extends DxcCommonModel {

}
