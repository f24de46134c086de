// Stand-in for Spire.PDF's PdfCjkStandardFont (served by no registry): a CJK font of a size, embedded with PDFBox
// from the first installed TrueType font of its family, else from PDFBox's fallback font.
package com.spire.pdf.graphics;

import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.FontMapping;
import org.apache.pdfbox.pdmodel.font.FontMappers;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

import java.io.IOException;

public class PdfCjkStandardFont {
    private final PdfCjkFontFamily fontFamily;
    private final float size;

    public PdfCjkStandardFont(PdfCjkFontFamily fontFamily, float size) {
        this.fontFamily = fontFamily;
        this.size = size;
    }

    public float getSize() {
        return size;
    }

    /** The font embedded (as a subset) into the document. */
    public PDFont load(PDDocument document) throws IOException {
        FontMapping<TrueTypeFont> mapping = null;
        for (String name : fontFamily.getFontNames()) {
            mapping = FontMappers.instance().getTrueTypeFont(name, null);
            if (!mapping.isFallback()) {
                break;
            }
        }
        return PDType0Font.load(document, mapping.getFont(), true);
    }
}
