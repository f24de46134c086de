package com.caldanor.edp.dxc.pdf.extract.rule;

/**
 * 将PDF按照<br>行/字符<br>两种方式分组的类型
 *
 */
public enum DxcPdfAreaType {

  /**
   * 非列表
   */
  NotList,
  /**
   * 按照水平方向分组变成二维列表
   */
  Horizontal,
  /**
   * 按照列方向分组变成二维列表
   */
  Vertical;
}
