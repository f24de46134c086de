// Stand-in for Spire.PDF's PdfDocument (served by no registry): a PDF document, loaded, built and saved with Apache
// PDFBox.
package com.spire.pdf;

import com.spire.pdf.widget.PdfPageCollection;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public class PdfDocument {
    private PDDocument document = new PDDocument();

    public void loadFromFile(String filename) {
        try {
            PDDocument loaded = PDDocument.load(new File(filename));
            document.close();
            document = loaded;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PdfPageCollection getPages() {
        return new PdfPageCollection(document);
    }

    public void saveToFile(String filename, FileFormat fileFormat) {
        try {
            // fileFormat is ignored, so this stub always writes PDF; Spire.PDF writes the format
            // given.
            document.save(filename);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void close() {
        try {
            document.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
