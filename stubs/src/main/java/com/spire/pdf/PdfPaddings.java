// Stand-in for Spire.PDF's PdfPaddings (served by no registry): the space inside a grid cell around its text.
package com.spire.pdf;

public class PdfPaddings {
    private final float left;
    private final float right;
    private final float top;
    private final float bottom;

    public PdfPaddings(float left, float right, float top, float bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getTop() {
        return top;
    }

    public float getBottom() {
        return bottom;
    }
}
