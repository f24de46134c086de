/*
 * Opens a PDF file and applies every page rule of an extraction rule to every page of the
 * document, merging all results into one DxcCommonData. readPdfFile loads and closes the document,
 * and readPdfPages runs the loop over pages and page rules. readPdfPage hands each pair to a new
 * PdfAreaReader.
 */
package com.caldanor.edp.dxc.pdf.extract.reader;

import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.pdf.extract.common.PdfCommonDataUtil;
import com.caldanor.edp.dxc.pdf.extract.common.PdfExtractExceptionCodeHelper;
import com.caldanor.edp.dxc.pdf.extract.rule.DxcPdfPage;
import com.caldanor.edp.dxc.pdf.extract.rule.PdfExtractionRule;
import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.widget.PdfPageCollection;

import java.util.List;

/*
 *读取页
 * 
 * */
public class PdfPageReader {

    public DxcCommonData readPdfFile(PdfExtractionRule rule, String path) {
        //加载PDF文档
        PdfDocument doc = new PdfDocument();
        try {
            try {
                // A load failure is rethrown with the read-file error code, and the finally block
                // still closes the document.
                doc.loadFromFile(path);
            } catch (Exception e) {
                throw new DipCommonException(PdfExtractExceptionCodeHelper.IMPORT_PDF_READFILEERROR, new String[]{"读取PDF文件失败"}, e);
            }
            //获取页面集合
            PdfPageCollection pdfPageBases = doc.getPages();
            return readPdfPages(rule, pdfPageBases);
        } finally {
            doc.close();
        }
    }

    private DxcCommonData readPdfPages(PdfExtractionRule rule, PdfPageCollection pdfPageBases) {
        DxcCommonData data = new DxcCommonData();
        List<DxcPdfPage> pages = rule.getPdfPages();
        for (int i = 0; i < pdfPageBases.getCount(); i++) {
            // A document of 3 pages and a rule with 2 page rules gives 6 reads, merged in page
            // order. A read with a different object id resets the result to an empty object, and
            // the next read with an id replaces that empty object.
            for (int j = 0; j < pages.size(); j++) {
                DxcCommonData pageData = readPdfPage(pages.get(j), pdfPageBases.get(i));
                data = PdfCommonDataUtil.combinePdfCommonData(data, pageData);
            }
        }
        return data;
    }

    //调用PdfAreaReader
    private DxcCommonData readPdfPage(DxcPdfPage page, PdfPageBase pdfPageBase) {
        // A fresh reader is created for each pair of page rule and page, so no extraction state
        // carries over between reads.
        PdfAreaReader reader = new PdfAreaReader();
        return reader.getMainCommonTableData(page, pdfPageBase);

    }

}
