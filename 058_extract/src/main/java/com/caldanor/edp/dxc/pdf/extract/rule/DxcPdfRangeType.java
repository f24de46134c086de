package com.caldanor.edp.dxc.pdf.extract.rule;

/**
 * 区域的类型，内容为文本或图片
 *
 */
public enum DxcPdfRangeType {

  /**
   * 文本
   */
  String,
  /**
   * 图片
   */
  Image;
}
