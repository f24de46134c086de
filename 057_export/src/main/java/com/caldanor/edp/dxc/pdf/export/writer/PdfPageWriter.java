/*
 * Writes export data to a PDF file. The rule's model is cast to DxcPdfModel, and PdfTableWriter
 * turns the data into one grid per export object. Each grid is drawn at the top left of its own
 * new page, and the document is then saved as PDF.
 */
package com.caldanor.edp.dxc.pdf.export.writer;

import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceRule;
import com.caldanor.edp.dxc.pdf.export.rule.DxcPdfModel;
import com.spire.pdf.FileFormat;
import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.grid.PdfGrid;

import java.util.List;

public class PdfPageWriter {

    public void pageWrite(CommonServiceRule rule, DxcCommonData data, String filePath){
        DxcPdfModel model = (DxcPdfModel)rule.getCommonServiceModel();
        PdfTableWriter tableWriter = new PdfTableWriter();
        List<PdfGrid> grids = tableWriter.buildPdfTables(data,model);

        PdfDocument doc = new PdfDocument();
        for (PdfGrid grid : grids) {
            PdfPageBase page = doc.getPages().add();
            grid.draw(page, 0, 0);
        }
        try {
            doc.saveToFile(filePath,FileFormat.PDF);
        } finally {
            doc.close();
        }
    }

}
