/*
 * Carries a path string alongside a PDF input rule.
 */
package com.caldanor.edp.dataie.rule.manage.dto.pdf;

import com.caldanor.edp.dataie.entity.tablerule.PdfInputRule;
import lombok.Data;

@Data
public class PdfInfo {
  private String path;
  private PdfInputRule pdfRule;
}
