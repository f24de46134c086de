// Stand-in for Spire.PDF's PdfGridCell (served by no registry): a grid cell's text, alignment and style.
package com.spire.pdf.grid;

import com.spire.pdf.graphics.PdfStringFormat;
import lombok.Data;

@Data
public class PdfGridCell {
    private Object value;
    private PdfStringFormat stringFormat;
    private final PdfGridStyle style = new PdfGridStyle();
}
