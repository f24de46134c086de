// Stand-in for Spire.PDF's PdfGridRow (served by no registry): a grid row's cells.
package com.spire.pdf.grid;

import java.util.ArrayList;
import java.util.List;

public class PdfGridRow {
    private final List<PdfGridCell> cells = new ArrayList<>();

    public List<PdfGridCell> getCells() {
        return cells;
    }
}
