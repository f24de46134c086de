package com.caldanor.edp.dxc.pdf.extract.rule;

import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * PDF提取的最上层
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PdfExtractionRule extends CommonServiceRule {

  /**
   * 按照页为单位对PDF内容进行分区
   */
  private List<DxcPdfPage> pdfPages;

}
