// Stand-in for Spire.PDF's PdfPageBase (served by no registry): a page of a PDFBox document; text is read with
// PDFBox's text stripper, in points from the page's top-left corner, lines separated by "\r\n".
package com.spire.pdf;

import com.spire.pdf.exporting.text.SimpleTextExtractionStrategy;
import com.spire.pdf.general.find.PdfTextFind;
import com.spire.pdf.general.find.PdfTextFindCollection;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.PDFTextStripperByArea;
import org.apache.pdfbox.text.TextPosition;

import java.awt.Rectangle;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class PdfPageBase {
    private final PDDocument document;
    private final PDPage page;

    public PdfPageBase(PDDocument document, PDPage page) {
        this.document = document;
        this.page = page;
    }

    public PDDocument getDocument() {
        return document;
    }

    public PDPage getPage() {
        return page;
    }

    /** The text inside the rectangle, without the separator after its last line. */
    public String extractText(Rectangle rectangle, SimpleTextExtractionStrategy strategy) {
        try {
            PDFTextStripperByArea stripper = new PDFTextStripperByArea();
            stripper.setSortByPosition(true);
            stripper.setLineSeparator("\r\n");
            stripper.addRegion("area", rectangle);
            stripper.extractRegions(page);
            return stripper.getTextForRegion("area").replaceAll("[\r\n]+$", "");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every piece of text the stripper writes on this page, with its box. */
    public PdfTextFindCollection findAllText() {
        List<PdfTextFind> finds = new ArrayList<>();
        try {
            PDFTextStripper stripper = new PDFTextStripper() {
                @Override
                protected void writeString(String text, List<TextPosition> positions) {
                    if (!positions.isEmpty()) {
                        finds.add(new PdfTextFind(text, positions));
                    }
                }
            };
            stripper.setSortByPosition(true);
            int pageNumber = document.getPages().indexOf(page) + 1;
            stripper.setStartPage(pageNumber);
            stripper.setEndPage(pageNumber);
            stripper.getText(document);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new PdfTextFindCollection(finds.toArray(new PdfTextFind[0]));
    }
}
