package com.caldanor.edp.dxc.pdf.extract.rule;

/**
 * 将PDF按照页面横向及纵向两种方向切分的类型
 *
 */
public enum DxcPageAreaType {

  /**
   * 按照垂直方向切割页面
   */
  Vertical,
  /**
   * 按照水平方向切割页面
   */
  Horizontal;
}
