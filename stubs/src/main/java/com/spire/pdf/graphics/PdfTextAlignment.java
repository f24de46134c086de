// Stand-in for Spire.PDF's PdfTextAlignment (served by no registry): horizontal text alignment (left when unset).
package com.spire.pdf.graphics;

public enum PdfTextAlignment {
    Center
}
