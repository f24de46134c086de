// Stand-in for Spire.PDF's PdfTextFind (served by no registry): a text found on a page and its box, in points from
// the page's top-left corner, computed from PDFBox's text positions.
package com.spire.pdf.general.find;

import org.apache.pdfbox.text.TextPosition;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class PdfTextFind {
    private final String matchText;
    private final Rectangle2D bounds;
    private final Point2D position;

    public PdfTextFind(String matchText, List<TextPosition> positions) {
        this.matchText = matchText;
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (TextPosition p : positions) {
            left = Math.min(left, p.getXDirAdj());
            top = Math.min(top, p.getYDirAdj() - p.getHeightDir());
            right = Math.max(right, p.getXDirAdj() + p.getWidthDirAdj());
            bottom = Math.max(bottom, p.getYDirAdj());
        }
        this.bounds = new Rectangle2D.Float(left, top, right - left, bottom - top);
        TextPosition first = positions.get(0);
        this.position = new Point2D.Float(first.getXDirAdj(), first.getYDirAdj() - first.getHeightDir());
    }

    public String getMatchText() {
        return matchText;
    }

    public Rectangle2D getBounds() {
        return bounds;
    }

    public Point2D getPosition() {
        return position;
    }

    public Dimension2D getSize() {
        return new Size(bounds.getWidth(), bounds.getHeight());
    }

    private static class Size extends Dimension2D {
        private double width;
        private double height;

        Size(double width, double height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public double getWidth() {
            return width;
        }

        @Override
        public double getHeight() {
            return height;
        }

        @Override
        public void setSize(double width, double height) {
            this.width = width;
            this.height = height;
        }
    }
}
