/*
 * Imports files of several formats through the import server bean qualified "import" and checks
 * what lands in the dip1_customer table by direct SQL. Before each test the shared entity, table
 * and rules are deployed. The write helper puts the test file in the default path's import-test
 * folder and returns the relative path the server takes. The rule helper builds a rule of the
 * given file type from DipTestData's import JSON. Checks that refuse rows must leave the table
 * empty, and one test reads cells directly through ReadDataExecutor without the server.
 */
package com.caldanor.edp.dxf.flows.core.dataImport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.cdp.common.utils.json.JsonUtil;
import com.caldanor.edp.dataie.DipTestData;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.exception.CommonException;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.excel.extraction.controller.ReadDataExecutor;
import com.caldanor.edp.dxf.flows.api.IDataImportServer;
import com.caldanor.edp.dxf.flows.api.entity.ExecuteResult;
import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.lcm.metadata.rtservice.MetadataRTServiceImp;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.sql.DataSource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = EdpApplication.class,
        properties = {MetadataTestData.PROPERTIES_RT, MetadataTestData.PROPERTIES_PROJECT})
class DataImportServerTest {
    @Autowired
    @Qualifier("import")
    private IDataImportServer importServer;
    @Autowired
    private DataSource dataSource;
    @Autowired
    private IDatabaseObjectDeployService dbos;
    @Autowired
    private MetadataRTService rtService;

    private JdbcTemplate jdbc;

    @BeforeEach
    void deploy() throws Exception {
        jdbc = new JdbcTemplate(dataSource);
        DipTestData.deploy(jdbc, dbos, (MetadataRTServiceImp) rtService);
    }

    // Creates import-test first, since Files.write does not create parent folders; the returned
    // path is relative to the default path.
    private static String write(String name, byte[] content) throws Exception {
        Path file = Paths.get(DefaultPathHelper.getDefaultPath(), "import-test", name);
        Files.createDirectories(file.getParent());
        Files.write(file, content);
        return "import-test/" + name;
    }

    // Tests here pair file type 5 with CSV files and 3 with XML files.
    private static DataImportExportRule rule(String id, int fileType) throws Exception {
        return new DataImportExportRule(JsonUtil.getMapper().readTree(DipTestData.importRule(id, fileType)));
    }

    private List<Map<String, Object>> rows() {
        // Ordered by Code so index 0 holds the lowest code, e.g. C1 before C2.
        return jdbc.queryForList("select Code, Name, Amount from dip1_customer order by Code");
    }

    @Test
    void importsACsvFileIntoTheEntitysTable() throws Exception {
        String path = write("customers.csv", "Code,Name,Amount\nC1,Alice,10.50\nC2,Bob,3\n".getBytes(StandardCharsets.UTF_8));
        ExecuteResult result = importServer.process(rule("dip-csv", 5), "", "", new HashMap<>(), path);
        assertTrue(result.isSucceed(), result.getMessage());
        List<Map<String, Object>> rows = rows();
        assertEquals(2, rows.size());
        assertEquals("Alice", rows.get(0).get("Name"));
        // Compared with compareTo rather than equals so the stored scale does not matter: 10.50
        // and 10.5 compare as equal but are not equal as BigDecimals.
        assertEquals(0, new java.math.BigDecimal("10.50").compareTo((java.math.BigDecimal) rows.get(0).get("Amount")));
    }

    @Test
    void importsACsvFileSavedWithAByteOrderMark() throws Exception {
        // The UTF-8 bytes of U+FEFF come before the header; the row must still map to Name and
        // keep the non-ASCII letter intact.
        String path = write("bom.csv", "\uFEFFCode,Name,Amount\nB1,Björn,2\n".getBytes(StandardCharsets.UTF_8));
        ExecuteResult result = importServer.process(rule("dip-bom", 5), "", "", new HashMap<>(), path);
        assertTrue(result.isSucceed(), result.getMessage());
        assertEquals("Björn", rows().get(0).get("Name"));
    }

    @Test
    void readsExcelDateCellsAndFormulasAndRefusesAMonth13() throws Exception {
        // Reads single cells directly, outside the import flow, so no file or rule is needed.
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook workbook = new org.apache.poi.xssf.usermodel.XSSFWorkbook()) {
            org.apache.poi.ss.usermodel.Row row = workbook.createSheet("Customers").createRow(0);
            // A1 holds a real date, B1 the formula A1+3 and C1 text with month 13.
            row.createCell(0).setCellValue(java.time.LocalDate.of(2024, 1, 5));
            row.createCell(1).setCellFormula("A1+3");
            row.createCell(2).setCellValue("2024-13-05");
            ExtractionParams params = new ExtractionParams();
            // The evaluator lets B1 be computed: 2024-01-05 plus 3 days gives 2024-01-08.
            params.setFormulaEvaluator(workbook.getCreationHelper().createFormulaEvaluator());
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
            assertEquals("2024-01-05", day.format(ReadDataExecutor.readCellData(row.getCell(0), "A", DataType.Date, params)));
            assertEquals("2024-01-08", day.format(ReadDataExecutor.readCellData(row.getCell(1), "B", DataType.Date, params)));
            // Month 13 must raise DipCommonException instead of being read as a date.
            assertThrows(DipCommonException.class, () -> ReadDataExecutor.readCellData(row.getCell(2), "C", DataType.Date, params));
        }
    }

    @Test
    void rowsFailingAChecksAreReportedWithTheirLocationAndNotSaved() throws Exception {
        // Data rows are counted from 1 after the header: row 1 has no code, rows 2 and 3 share C4,
        // and row 4's code C1234567890X has 12 characters, over the length of 10 that the template
        // guide lists for Code.
        String path = write("bad.csv", "Code,Name,Amount\n,Carol,1\nC4,Dave,2\nC4,Eve,3\nC1234567890X,Frank,4\n".getBytes(StandardCharsets.UTF_8));
        ExecuteResult result = importServer.process(rule("dip-bad", 5), "", "", new HashMap<>(), path);
        assertFalse(result.isSucceed());
        // Flattens the exceptions of every check result, in order, into their location texts.
        List<String> locations = result.getValidateResult().stream().flatMap(check -> check.getExceptionList().stream())
                .map(CommonException::getIllegalDataLocation).collect(Collectors.toList());
        // The empty and too-long findings come row by row, before the duplicate finding.
        assertEquals(List.of("Table Customers, row 1: field Code is empty", "Table Customers, row 4: field Code is too long",
                "Table Customers: rows 2 and 3 repeat"), locations);
        // No row is stored when checks fail.
        assertTrue(rows().isEmpty());
    }

    @Test
    void importsAnExcelFileByTheRulesMetadataAndAnXmlFile() throws Exception {
        org.apache.poi.xssf.usermodel.XSSFWorkbook workbook = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
        // An empty sheet named VBACodes1234aaa comes before Customers, as in the generated
        // template, so the import must read the Customers sheet, not the first one.
        workbook.createSheet("VBACodes1234aaa");
        org.apache.poi.ss.usermodel.Sheet sheet = workbook.createSheet("Customers");
        // Every cell, amounts included, is written as text, e.g. "10.5".
        String[][] cells = {{"Code", "Name", "Amount"}, {"C1", "Alice", "10.5"}, {"C2", "Bob", "3"}};
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < 3; c++) {
                sheet.createRow(r);
            }
            for (int c = 0; c < 3; c++) {
                sheet.getRow(r).createCell(c).setCellValue(cells[r][c]);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        workbook.write(out);
        // Imports by the deployed rule's id instead of passing a rule object.
        ExecuteResult excel = importServer.processByRuleID(DipTestData.IMPORT_RULE_ID, "", new HashMap<>(), write("customers.xlsx", out.toByteArray()));
        assertTrue(excel.isSucceed(), excel.getMessage());
        assertEquals(List.of("C1", "C2"), codes());

        // Clears the table so the XML import's codes are checked on their own.
        jdbc.update("delete from dip1_customer");
        // Each Customers element under Root is one row, and its children are named by field code.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Root><Customers><Code>X1</Code><Name>Xena</Name><Amount>7</Amount></Customers>"
                + "<Customers><Code>X2</Code><Name>Yuri</Name><Amount>8</Amount></Customers></Root>";
        ExecuteResult fromXml = importServer.process(rule("dip-xml", 3), "", "", new HashMap<>(), write("customers.xml", xml.getBytes(StandardCharsets.UTF_8)));
        assertTrue(fromXml.isSucceed(), fromXml.getMessage());
        assertEquals(List.of("X1", "X2"), codes());
    }

    private List<String> codes() {
        return jdbc.queryForList("select Code from dip1_customer order by Code", String.class);
    }

    @Test
    void aCustomCheckComponentRefusesRows() throws Exception {
        // Replaces the first check entry of type 0 in the rule JSON with a check of type 5 that
        // calls method refuse of component dip-test-validator, with Mallory as its one parameter.
        String json = DipTestData.importRule("dip-custom", 5).replace("{\"ValidateType\":0},",
                "{\"ValidateType\":5,\"ValidateComponents\":[{\"ComponentID\":\"dip-test-validator\",\"MethodCode\":\"refuse\",\"Parameters\":[{\"Value\":\"Mallory\"}]}]},");
        DataImportExportRule rule = new DataImportExportRule(JsonUtil.getMapper().readTree(json));
        String path = write("custom.csv", "Code,Name,Amount\nM1,Alice,1\nM2,Mallory,2\n".getBytes(StandardCharsets.UTF_8));
        ExecuteResult result = importServer.process(rule, "", "", new HashMap<>(), path);
        assertFalse(result.isSucceed());
        // DipTestValidator counts rows from 1 and compares the second column, Name, so Mallory in
        // data row 2 gives this text.
        assertEquals("row 2: Mallory is refused", result.getValidateResult().get(0).getExceptionList().get(0).getIllegalDataLocation());
        assertTrue(rows().isEmpty());
    }

    @Test
    void importsTheRowsOfATableInAPdfFile() throws Exception {
        // Three cell areas 20 points high from Y 100: Code from X 60 to 180, Name from 190 to 340
        // and Amount from 390 to 510, each tied to an entity element by RefElementID.
        String cells = "{\"ID\":\"p-code\",\"Name\":\"Code\",\"RefElementID\":\"c-code\",\"ValueRange\":{\"X\":60,\"Y\":100,\"Width\":120,\"Height\":20}},"
                + "{\"ID\":\"p-name\",\"Name\":\"Name\",\"RefElementID\":\"c-name\",\"ValueRange\":{\"X\":190,\"Y\":100,\"Width\":150,\"Height\":20}},"
                + "{\"ID\":\"p-amount\",\"Name\":\"Amount\",\"RefElementID\":\"c-amount\",\"ValueRange\":{\"X\":390,\"Y\":100,\"Width\":120,\"Height\":20}}";
        // Swaps the rule's InputSheetRules array, matched up to its first closing bracket, for one
        // PDF page with one data area 460 by 60 at 60,100 that holds the three cells.
        String json = DipTestData.importRule("dip-pdf", 2).replaceFirst("\"InputSheetRules\":\\[[^\\]]*\\]",
                "\"InputSheetRules\":[{\"ModelID\":\"m1\",\"PdfPages\":[{\"Number\":1,\"DataAreas\":[{\"RefAOID\":\"c-customer\",\"AreaType\":2,"
                        + "\"AreaRange\":{\"X\":60,\"Y\":100,\"Width\":460,\"Height\":60},\"PdfElements\":[" + cells + "]}]}]}]");
        DataImportExportRule rule = new DataImportExportRule(JsonUtil.getMapper().readTree(json));
        String path = write("customers.pdf", pdf(new String[][]{{"P1", "Paula", "4.5"}, {"P2", "Quinn", "6"}}));
        ExecuteResult result = importServer.process(rule, "", "", new HashMap<>(), path);
        assertTrue(result.isSucceed(), result.getMessage());
        assertEquals(List.of("P1", "P2"), codes());
    }

    /** A page with one text row per record, rows 20 points apart from 100 points below the top. */
    private static byte[] pdf(String[][] rows) throws Exception {
        try (org.apache.pdfbox.pdmodel.PDDocument document = new org.apache.pdfbox.pdmodel.PDDocument();
             java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream()) {
            org.apache.pdfbox.pdmodel.PDPage page = new org.apache.pdfbox.pdmodel.PDPage();
            document.addPage(page);
            float height = page.getMediaBox().getHeight();
            try (org.apache.pdfbox.pdmodel.PDPageContentStream text = new org.apache.pdfbox.pdmodel.PDPageContentStream(document, page)) {
                for (int r = 0; r < rows.length; r++) {
                    for (int c = 0; c < 3; c++) {
                        text.beginText();
                        text.setFont(org.apache.pdfbox.pdmodel.font.PDType1Font.HELVETICA, 12);
                        // Columns start at X 70, 200 and 400, inside the Code, Name and Amount
                        // cell ranges of the test's rule; baselines sit 114 points below the top
                        // for the first row and 134 for the second, within the area's span of 100
                        // to 160.
                        text.newLineAtOffset(new float[]{70, 200, 400}[c], height - 114 - 20 * r);
                        text.showText(rows[r][c]);
                        text.endText();
                    }
                }
            }
            document.save(out);
            return out.toByteArray();
        }
    }
}
