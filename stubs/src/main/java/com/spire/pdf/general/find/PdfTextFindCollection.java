// Stand-in for Spire.PDF's PdfTextFindCollection (served by no registry): the texts found on a page.
package com.spire.pdf.general.find;

public class PdfTextFindCollection {
    private final PdfTextFind[] finds;

    public PdfTextFindCollection(PdfTextFind[] finds) {
        this.finds = finds;
    }

    public PdfTextFind[] getFinds() {
        return finds;
    }
}
