// Stand-in for Spire.PDF's PdfCjkFontFamily (served by no registry): a CJK font family with the PostScript names of
// the TrueType fonts that can render it.
package com.spire.pdf.graphics;

public enum PdfCjkFontFamily {
    Sino_Type_Song_Light("STSong-Light", "STSong", "SimSun", "NSimSun", "ARPLUMingCN-Light", "WenQuanYiZenHei");

    private final String[] fontNames;

    PdfCjkFontFamily(String... fontNames) {
        this.fontNames = fontNames;
    }

    public String[] getFontNames() {
        return fontNames;
    }
}
