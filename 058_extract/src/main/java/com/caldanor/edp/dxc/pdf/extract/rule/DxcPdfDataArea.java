/*
 * Lombok-generated data holder for one PDF extraction area, pairing a range with how content is
 * grouped and which direction the page is split.
 */
package com.caldanor.edp.dxc.pdf.extract.rule;

import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PDF 数据提取时的范围大小
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DxcPdfDataArea extends DxcCommonObject {

  private DxcPdfRange AreaRange;

  private DxcPdfAreaType areaType;

  private DxcPageAreaType pageAreaType;

  public int areaNumber;

  /**
   * 偏移量
   */
  private int areaOffset;

}
