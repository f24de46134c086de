/*
 * Runs PdfLoadExecutor outside Spring on a hand-built model and data set. The model's main object
 * "customer" has one element "code", labelled Code, and the data is one row for that object whose
 * field code holds E1. The test checks that a bare file name passed to execute ends up as a file
 * under DefaultPathHelper's default path, and that the result reports success.
 */
package com.caldanor.edp.dxc.pdf.export;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;
import com.caldanor.edp.dxc.pdf.export.rule.DxcPdfElement;
import com.caldanor.edp.dxc.pdf.export.rule.DxcPdfModel;
import com.caldanor.edp.dxc.pdf.export.rule.DxcPdfObject;
import com.caldanor.edp.dxc.pdf.export.rule.PdfLoadRule;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PdfLoadExecutorTest {

    @Test
    void executeWritesARelativePathUnderTheDefaultPath() throws Exception {
        DxcPdfElement code = new DxcPdfElement();
        code.setId("code");
        code.setFileElementName("Code");
        DxcPdfObject customer = new DxcPdfObject();
        customer.setId("customer");
        customer.setName("Customer");
        customer.setElements(new ArrayList<>(List.of(code)));
        DxcPdfModel model = new DxcPdfModel();
        model.setMainObject(customer);
        PdfLoadRule rule = new PdfLoadRule();
        rule.setCommonServiceModel(model);

        DxcCommonData data = new DxcCommonData();
        data.setObjectId("customer");
        CommonDataHeader header = new CommonDataHeader();
        header.setFields(new String[]{"code"});
        data.setCommonDataHeader(header);
        CommonDataRow row = new CommonDataRow();
        row.setData(new Object[]{"E1"});
        data.setDataSet(new ArrayList<>(List.of(row)));

        String name = "PdfLoadExecutorTest.pdf";
        // The expected location is the default path joined with the bare name; any earlier copy is
        // removed first, so the existence check proves this run wrote it.
        Path expected = Paths.get(DefaultPathHelper.getDefaultPath(), name);
        Files.deleteIfExists(expected);
        try {
            assertTrue(new PdfLoadExecutor().execute(rule, data, new LoadContext(), name, null).isSuccess());
            assertTrue(Files.exists(expected), expected.toString());
        } finally {
            // Removes the file from both the default path and the working directory, so neither
            // keeps a copy between runs.
            Files.deleteIfExists(expected);
            Files.deleteIfExists(Paths.get(name));
        }
    }
}
