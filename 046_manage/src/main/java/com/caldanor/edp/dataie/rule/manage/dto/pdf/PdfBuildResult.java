/*
 * Bundles a PDF input rule with a list of PDF elements; Lombok generates accessors, equals and
 * hashCode.
 */
package com.caldanor.edp.dataie.rule.manage.dto.pdf;

import com.caldanor.edp.dataie.entity.tablerule.PdfInputRule;
import com.caldanor.edp.dataie.entity.tablerule.pdfrule.PdfElement;
import lombok.Data;

import java.util.List;

@Data
public class PdfBuildResult {
  private PdfInputRule pdfInputRule;
  private List<PdfElement> pdfElements;
}
