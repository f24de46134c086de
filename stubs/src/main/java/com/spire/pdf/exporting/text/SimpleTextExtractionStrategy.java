// Stand-in for Spire.PDF's SimpleTextExtractionStrategy (served by no registry): text is extracted as plain lines in
// reading order (see PdfPageBase.extractText).
package com.spire.pdf.exporting.text;

public class SimpleTextExtractionStrategy {
}
