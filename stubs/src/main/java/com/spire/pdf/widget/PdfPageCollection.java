// Stand-in for Spire.PDF's PdfPageCollection (served by no registry): the pages of a PDFBox document; new pages are A4.
package com.spire.pdf.widget;

import com.spire.pdf.PdfPageBase;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PdfPageCollection {
    private final PDDocument document;

    public PdfPageCollection(PDDocument document) {
        this.document = document;
    }

    public int getCount() {
        return document.getNumberOfPages();
    }

    public PdfPageBase get(int index) {
        return new PdfPageBase(document, document.getPage(index));
    }

    public PdfPageBase add() {
        PDPage page = new PDPage(PDRectangle.A4);
        document.addPage(page);
        return new PdfPageBase(document, page);
    }
}
