// Stand-in for Spire.PDF's PdfVerticalAlignment (served by no registry): vertical text alignment (top when unset).
package com.spire.pdf.graphics;

public enum PdfVerticalAlignment {
    Middle
}
