/*
 * Generates the Excel import template for a DipTestData import rule through the template server
 * bean qualified "template" and opens the result with Apache POI. The server is given a relative
 * folder and writes a workbook named after the entity code, DipCustomer.xlsx, under the default
 * path. The test checks the data sheet's header row, the Guide sheet and the VBACodes1234aaa
 * sheet.
 */
package com.caldanor.edp.dxf.flows.core.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.cdp.common.utils.json.JsonUtil;
import com.caldanor.edp.dataie.DipTestData;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.dxf.flows.api.IDownLoadTemplateServer;
import com.caldanor.edp.dxf.flows.api.entity.ExecuteResult;
import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.lcm.metadata.rtservice.MetadataRTServiceImp;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import javax.sql.DataSource;
import org.apache.poi.ss.usermodel.Row;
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
class DownLoadTemplateServerTest {
    @Autowired
    @Qualifier("template")
    private IDownLoadTemplateServer templateServer;
    @Autowired
    private DataSource dataSource;
    @Autowired
    private IDatabaseObjectDeployService dbos;
    @Autowired
    private MetadataRTService rtService;

    @Test
    void buildsTheExcelImportTemplateOfTheRulesModel() throws Exception {
        // The entity and rules must be deployed before the rule is processed.
        DipTestData.deploy(new JdbcTemplate(dataSource), dbos, (MetadataRTServiceImp) rtService);
        DataImportExportRule rule = new DataImportExportRule(JsonUtil.getMapper().readTree(DipTestData.importRule("dip-template", 0)));
        StringBuilder path = new StringBuilder("template-test/customers");
        ExecuteResult result = templateServer.process(rule, path, new HashMap<>());
        assertTrue(result.isSucceed());
        Path file = Paths.get(DefaultPathHelper.getDefaultPath(), "template-test/customers/DipCustomer.xlsx");
        try (Workbook workbook = WorkbookFactory.create(file.toFile())) {
            Row header = workbook.getSheet("Customers").getRow(0);
            // The header row lists the field codes Code, Name and Amount in columns 0 to 2; ID is
            // not among them.
            assertEquals("Code Name Amount", header.getCell(0) + " " + header.getCell(1) + " " + header.getCell(2));
            Sheet guide = workbook.getSheet("Guide");
            // Guide row 1 describes the Code field: table Customers, code, type String, length 10
            // and true in column 5; column 4 is not checked.
            assertEquals("Customers Code String 10 true", guide.getRow(1).getCell(0) + " " + guide.getRow(1).getCell(1) + " "
                    + guide.getRow(1).getCell(2) + " " + guide.getRow(1).getCell(3) + " " + guide.getRow(1).getCell(5));
            // getLastRowNum is zero-based, so 4 rows means index 3 is the last: a heading row plus
            // one row each for Code, Name and Amount.
            assertEquals(4, guide.getLastRowNum() + 1);
            // Row 4 of VBACodes1234aaa pairs the sheet name Customers with macro text containing a
            // Worksheet_Change handler.
            Row code = workbook.getSheet("VBACodes1234aaa").getRow(4);
            assertEquals("Customers", code.getCell(0).getStringCellValue());
            assertTrue(code.getCell(1).getStringCellValue().contains("Worksheet_Change"));
        }
    }
}
