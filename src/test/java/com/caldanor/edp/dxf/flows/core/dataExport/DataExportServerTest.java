/*
 * Exports the rows of the deployed test entity into four formats through the export server bean
 * qualified "export", then reads each file back with plain Java, Apache POI and PDFBox. The export
 * helper builds a rule per file type from DipTestData and runs it with an empty filter and context
 * map. It then resolves the resulting relative path under DefaultPathHelper's default path.
 */
package com.caldanor.edp.dxf.flows.core.dataExport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.cdp.common.utils.json.JsonUtil;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.dataie.DipTestData;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxf.flows.api.IDataExportServer;
import com.caldanor.edp.dxf.flows.api.entity.ExecuteResult;
import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.lcm.metadata.rtservice.MetadataRTServiceImp;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import javax.sql.DataSource;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = EdpApplication.class,
        properties = {MetadataTestData.PROPERTIES_RT, MetadataTestData.PROPERTIES_PROJECT})
class DataExportServerTest {
    @Autowired
    @Qualifier("export")
    private IDataExportServer exportServer;
    @Autowired
    private DataSource dataSource;
    @Autowired
    private IDatabaseObjectDeployService dbos;
    @Autowired
    private MetadataRTService rtService;

    private Path export(int fileType, String name) throws Exception {
        // Each file type gets its own rule id, dip-export- plus the type code, e.g. dip-export-5
        // for the CSV file.
        DataImportExportRule rule = new DataImportExportRule(JsonUtil.getMapper().readTree(DipTestData.exportRule("dip-export-" + fileType, fileType)));
        // The relative path is handed over as a StringBuilder and read back only after process
        // returns, so the file is looked up from whatever the builder holds then.
        StringBuilder path = new StringBuilder("export-test/" + name);
        ExecuteResult result = exportServer.process(rule, new EntityFilter(), new HashMap<>(), path);
        assertTrue(result.isSucceed(), result.getMessage());
        return Paths.get(DefaultPathHelper.getDefaultPath(), path.toString());
    }

    @Test
    void writesTheEntitysRowsAsCsvExcelXmlAndPdf() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        DipTestData.deploy(jdbc, dbos, (MetadataRTServiceImp) rtService);
        // Two rows with amounts 5.25 and 6; the CSV below shows 6 as 6.00, so amounts are written
        // with two decimals.
        jdbc.update("insert into dip1_customer (ID, Code, Name, Amount) values ('e1', 'E1', 'Erin', 5.25), ('e2', 'E2', 'Finn', 6)");

        // Line endings are normalised before comparing, so the check holds whether the export
        // writes CRLF or LF.
        assertEquals("Code,Name,Amount\nE1,Erin,5.25\nE2,Finn,6.00\n", Files.readString(export(5, "customers.csv")).replace("\r\n", "\n"));
        assertTrue(Files.readString(export(3, "customers.xml")).contains("<Code>E2</Code>"));
        // The Excel export names its sheet Customers; column 1 holds Name in the header row and
        // Erin in the first data row.
        try (Workbook workbook = WorkbookFactory.create(export(0, "customers.xlsx").toFile())) {
            Sheet sheet = workbook.getSheet("Customers");
            assertEquals("Name", sheet.getRow(0).getCell(1).getStringCellValue());
            assertEquals("Erin", sheet.getRow(1).getCell(1).getStringCellValue());
        }
        // Only the extracted text of the PDF is checked: both names must appear somewhere in it.
        try (PDDocument document = PDDocument.load(export(2, "customers.pdf").toFile())) {
            String text = new PDFTextStripper().getText(document);
            assertTrue(text.contains("Erin") && text.contains("Finn"), text);
        }
    }
}
