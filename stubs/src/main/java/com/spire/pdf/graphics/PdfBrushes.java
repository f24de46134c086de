// Stand-in for Spire.PDF's PdfBrushes (served by no registry): the fill colours grids use.
package com.spire.pdf.graphics;

import java.awt.Color;

public class PdfBrushes {
    public static Color getBlack() {
        return Color.BLACK;
    }

    public static Color getLightGray() {
        return Color.LIGHT_GRAY;
    }
}
