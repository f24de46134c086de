// Stand-in for Spire.PDF's PdfStringFormat (served by no registry): how text is aligned in a grid cell.
package com.spire.pdf.graphics;

public class PdfStringFormat {
    private final PdfTextAlignment alignment;
    private final PdfVerticalAlignment lineAlignment;

    public PdfStringFormat(PdfTextAlignment alignment, PdfVerticalAlignment lineAlignment) {
        this.alignment = alignment;
        this.lineAlignment = lineAlignment;
    }

    public PdfTextAlignment getAlignment() {
        return alignment;
    }

    public PdfVerticalAlignment getLineAlignment() {
        return lineAlignment;
    }
}
