// Stand-in for Spire.PDF's grid and cell styles (served by no registry): paddings, font and colours; what a cell
// leaves unset comes from its grid.
package com.spire.pdf.grid;

import com.spire.pdf.PdfPaddings;
import com.spire.pdf.graphics.PdfCjkStandardFont;
import lombok.Data;

import java.awt.Color;

@Data
public class PdfGridStyle {
    private PdfPaddings cellPadding;
    private PdfCjkStandardFont font;
    private Color textBrush;
    private Color backgroundBrush;
}
