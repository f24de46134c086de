// Stand-in for Spire.PDF's PdfGrid (served by no registry): a table drawn with PDFBox, its columns sharing the page
// width, text wrapped inside each cell, rows that do not fit going on to a new page.
package com.spire.pdf.grid;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPaddings;
import com.spire.pdf.graphics.PdfCjkStandardFont;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.awt.Color;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays each data row out as a row of equal-width cells spanning from x to the page's right edge,
 * wraps each cell's text to its column width, and moves to a new page when a row would pass the
 * bottom of the page. Unlike Spire.PDF, where draw returns a PdfLayoutResult and each column can
 * be given its own width through getColumns().get(i).setWidth, this stub's draw returns nothing
 * and its Columns holds only a count.
 */
public class PdfGrid {
    private static final float DEFAULT_FONT_SIZE = 10f;

    private final PdfGridStyle style = new PdfGridStyle();
    private final Columns columns = new Columns();
    private final Rows rows = new Rows();

    public PdfGridStyle getStyle() {
        return style;
    }

    public Columns getColumns() {
        return columns;
    }

    public Rows getRows() {
        return rows;
    }

    /** One row per array row, one column per value of the first row. */
    public void setDataSource(Object[][] dataSource) {
        rows.list.clear();
        columns.count = dataSource.length == 0 ? 0 : dataSource[0].length;
        for (Object[] values : dataSource) {
            PdfGridRow row = rows.add();
            for (Object value : values) {
                PdfGridCell cell = new PdfGridCell();
                cell.setValue(value);
                row.getCells().add(cell);
            }
        }
    }

    /** Draws the grid from (x, y), in points from the page's top-left corner. */
    public void draw(PdfPageBase page, float x, float y) {
        if (columns.count == 0) {
            return;
        }
        PDDocument document = page.getDocument();
        PDPage pdPage = page.getPage();
        PDRectangle box = pdPage.getMediaBox();
        float columnWidth = (box.getWidth() - x) / columns.count;
        PdfPaddings padding = style.getCellPadding() == null ? new PdfPaddings(0, 0, 0, 0) : style.getCellPadding();
        Map<PdfCjkStandardFont, PDFont> fonts = new HashMap<>();
        try {
            PDPageContentStream stream = new PDPageContentStream(document, pdPage, PDPageContentStream.AppendMode.APPEND, true, true);
            float top = y;
            for (PdfGridRow row : rows.list) {
                List<List<String>> cellLines = new ArrayList<>();
                float height = 0;
                for (int i = 0; i < columns.count; i++) {
                    PdfGridCell cell = i < row.getCells().size() ? row.getCells().get(i) : new PdfGridCell();
                    PDFont font = font(cell, document, fonts);
                    float size = fontSize(cell);
                    String text = cell.getValue() == null ? "" : encodable(font, cell.getValue().toString());
                    List<String> lines = wrap(text, font, size, columnWidth - padding.getLeft() - padding.getRight());
                    cellLines.add(lines);
                    height = Math.max(height, lines.size() * size * 1.2f + padding.getTop() + padding.getBottom());
                }
                if (top + height > box.getHeight() && top > 0) {
                    stream.close();
                    pdPage = new PDPage(box);
                    document.addPage(pdPage);
                    stream = new PDPageContentStream(document, pdPage);
                    top = 0;
                }
                for (int i = 0; i < columns.count; i++) {
                    PdfGridCell cell = i < row.getCells().size() ? row.getCells().get(i) : new PdfGridCell();
                    drawCell(stream, cell, cellLines.get(i), font(cell, document, fonts), fontSize(cell), padding,
                            x + i * columnWidth, box.getHeight() - top - height, columnWidth, height);
                }
                top += height;
            }
            stream.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void drawCell(PDPageContentStream stream, PdfGridCell cell, List<String> lines, PDFont font, float size,
                          PdfPaddings padding, float left, float bottom, float width, float height) throws IOException {
        Color background = cell.getStyle().getBackgroundBrush() != null ? cell.getStyle().getBackgroundBrush() : style.getBackgroundBrush();
        if (background != null) {
            stream.setNonStrokingColor(background);
            stream.addRect(left, bottom, width, height);
            stream.fill();
        }
        stream.setStrokingColor(Color.BLACK);
        stream.setLineWidth(0.5f);
        stream.addRect(left, bottom, width, height);
        stream.stroke();
        Color textColor = cell.getStyle().getTextBrush() != null ? cell.getStyle().getTextBrush()
                : style.getTextBrush() != null ? style.getTextBrush() : Color.BLACK;
        PdfStringFormat format = cell.getStringFormat();
        float textHeight = lines.size() * size * 1.2f;
        float lineTop = bottom + height - padding.getTop();
        if (format != null && format.getLineAlignment() == PdfVerticalAlignment.Middle) {
            lineTop = bottom + padding.getBottom() + (height - padding.getTop() - padding.getBottom() + textHeight) / 2;
        }
        stream.setNonStrokingColor(textColor);
        for (String line : lines) {
            lineTop -= size * 1.2f;
            float lineLeft = left + padding.getLeft();
            if (format != null && format.getAlignment() == PdfTextAlignment.Center) {
                lineLeft = left + (width - font.getStringWidth(line) / 1000 * size) / 2;
            }
            stream.beginText();
            stream.setFont(font, size);
            stream.newLineAtOffset(lineLeft, lineTop + size * 0.25f);
            stream.showText(line);
            stream.endText();
        }
    }

    private PDFont font(PdfGridCell cell, PDDocument document, Map<PdfCjkStandardFont, PDFont> fonts) throws IOException {
        PdfCjkStandardFont font = cell.getStyle().getFont() != null ? cell.getStyle().getFont() : style.getFont();
        if (font == null) {
            return PDType1Font.HELVETICA;
        }
        if (!fonts.containsKey(font)) {
            fonts.put(font, font.load(document));
        }
        return fonts.get(font);
    }

    private float fontSize(PdfGridCell cell) {
        PdfCjkStandardFont font = cell.getStyle().getFont() != null ? cell.getStyle().getFont() : style.getFont();
        return font == null ? DEFAULT_FONT_SIZE : font.getSize();
    }

    /** The text with each character the font cannot show replaced by '?'. */
    private static String encodable(PDFont font, String text) {
        StringBuilder builder = new StringBuilder();
        text.codePoints().forEach(codePoint -> {
            String character = new String(Character.toChars(codePoint));
            if (codePoint == '\n' || codePoint == '\r') {
                builder.append(codePoint == '\n' ? "\n" : "");
                return;
            }
            try {
                font.encode(character);
                builder.append(character);
            } catch (Exception e) {
                builder.append('?');
            }
        });
        return builder.toString();
    }

    /** The text broken into lines at line breaks and where the next character would pass the width. */
    private static List<String> wrap(String text, PDFont font, float size, float width) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (int offset = 0; offset < paragraph.length(); ) {
                String character = new String(Character.toChars(paragraph.codePointAt(offset)));
                if (line.length() > 0 && font.getStringWidth(line + character) / 1000 * size > width) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                line.append(character);
                offset += character.length();
            }
            lines.add(line.toString());
        }
        return lines;
    }

    public static class Columns {
        private int count;

        public int getCount() {
            return count;
        }

        public void add(int count) {
            this.count += count;
        }
    }

    public static class Rows {
        private final List<PdfGridRow> list = new ArrayList<>();

        public PdfGridRow get(int index) {
            return list.get(index);
        }

        public PdfGridRow add() {
            PdfGridRow row = new PdfGridRow();
            list.add(row);
            return row;
        }
    }
}
