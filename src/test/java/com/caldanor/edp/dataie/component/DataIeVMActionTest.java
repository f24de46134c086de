/*
 * Runs the data import and export view-model actions through the BFF context of the customer VO.
 * Before each test DipTestData deploys the table and package and a BEF session is opened; after
 * each test the session is closed. The tests cover three paths. An import takes its rule from the
 * current user's settings, and an export names a deployed rule and a suffix. A second export uses
 * a rule stored in the DataIeRuleMgr table, which is also fetched over RPC. Results are checked in
 * the table or on the files under the default path.
 */
package com.caldanor.edp.dataie.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.dataie.DipTestData;
import com.caldanor.edp.dataie.context.DataExportContext;
import com.caldanor.edp.dataie.context.DataImportContext;
import com.caldanor.edp.dataie.domain.DataIEResult;
import com.caldanor.edp.dxc.common.utils.DefaultPathHelper;
import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.lcm.metadata.rtservice.MetadataRTServiceImp;
import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;
import io.iec.edp.caf.rpc.api.service.RpcClient;
import io.iec.edp.caf.userprofileconfig.api.manager.UserConfigService;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import javax.sql.DataSource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = EdpApplication.class,
        properties = {MetadataTestData.PROPERTIES_RT, MetadataTestData.PROPERTIES_PROJECT})
class DataIeVMActionTest {
    @Autowired
    private DataSource dataSource;
    @Autowired
    private IDatabaseObjectDeployService dbos;
    @Autowired
    private MetadataRTService rtService;
    @Autowired
    private IBefSessionManager sessionManager;
    @Autowired
    private IFSManagerFactory factory;
    @Autowired
    private UserConfigService userConfigService;

    private JdbcTemplate jdbc;

    @BeforeEach
    void deploy() throws Exception {
        jdbc = new JdbcTemplate(dataSource);
        // The cast gives deploy the implementation whose loadAllMetadata it calls after copying
        // the package.
        DipTestData.deploy(jdbc, dbos, (MetadataRTServiceImp) rtService);
        sessionManager.createSession();
    }

    @AfterEach
    void close() {
        sessionManager.closeCurrentSession();
    }

    @Test
    void importActionRunsTheRuleInTheUsersSettingsThroughTheViewObject() throws Exception {
        // The same keys store the rule in the user's settings and go into the context, which is
        // how the action finds it.
        List<String> keys = List.of("DataImport", "customers-form");
        // The rule is stored for the current user with file type 5, read as CSV.
        userConfigService.addTextValue(CAFContext.current.getUserId(), "DataImport", keys, DipTestData.importRule("dip-form", 5));
        // The context names the file relative to the default path, so the file is written under
        // it.
        Path file = Paths.get(DefaultPathHelper.getDefaultPath(), "form-test", "customers.csv");
        Files.createDirectories(file.getParent());
        // The header names match the rule's FileElementName values, which equal the element codes.
        Files.write(file, "Code,Name,Amount\nF1,Gina,1\n".getBytes(StandardCharsets.UTF_8));
        DataImportContext context = new DataImportContext();
        context.setKeys(keys);
        context.setFileName("form-test/customers.csv");

        DataIEResult result = factory.getFSManager(DipTestData.VO_ID).getBffContext().executeAction(new DataImportVMAction(context));
        assertTrue(result.isSucceed(), result.getMessage());
        // Only F1 is expected because deploy emptied the table before this test.
        assertEquals(List.of("F1"), jdbc.queryForList("select Code from dip1_customer", String.class));
    }

    @Test
    void exportActionWritesTheRulesFileInTheChosenExcelFormat() throws Exception {
        jdbc.update("insert into dip1_customer (ID, Code, Name, Amount) values ('g1', 'G1', 'Hugo', 2)");
        DataExportContext context = new DataExportContext();
        context.setRuleId(DipTestData.EXPORT_RULE_ID);
        // The rule was built with file type 0, and the suffix asks for .xls, which the file name
        // must end with.
        context.setSuffix(".xls");

        DataIEResult result = factory.getFSManager(DipTestData.VO_ID).getBffContext().executeAction(new DataExportVMAction(context));
        assertTrue(result.isSucceed(), result.getMessage());
        // The relative path must end in the file name, and the file under the default path must
        // not be empty.
        assertTrue(result.getRelativePath().endsWith("/" + result.getFileName()) && result.getFileName().endsWith(".xls"), result.getRelativePath());
        assertTrue(Files.size(Paths.get(DefaultPathHelper.getDefaultPath(), result.getRelativePath())) > 0);
    }

    @Test
    void rulesStoredByTheRuleManagementAreServedOverRpcAndRun(@Autowired RpcClient rpcClient) {
        // Deleting first keeps a row left by an interrupted run from clashing with the insert.
        jdbc.update("delete from DataIeRuleMgr where id = 'dip-rpc'");
        jdbc.update("insert into DataIeRuleMgr (id, sysPreset, bizEntityId, content) values ('dip-rpc', false, ?, ?)",
                DipTestData.BE_ID, DipTestData.exportRule("dip-rpc", 5));
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("ruleId", "dip-rpc");
        // The rule is fetched by service method name in the dip service unit with ruleId as the
        // only parameter.
        String content = rpcClient.invoke(String.class, "com.caldanor.edp.dataie.rpc.core.DataIeRpcService.getDataIeMgrRule", "dip", params, null);
        jdbc.update("insert into dip1_customer (ID, Code, Name, Amount) values ('r1', 'R1', 'Rita', 3)");
        DataExportContext context = new DataExportContext();
        context.setRuleId("dip-rpc");
        DataIEResult result = factory.getFSManager(DipTestData.VO_ID).getBffContext().executeAction(new DataExportVMAction(context));
        // The row is removed before the assertions, so a failing assertion does not leave it
        // behind.
        jdbc.update("delete from DataIeRuleMgr where id = 'dip-rpc'");
        assertEquals(DipTestData.exportRule("dip-rpc", 5), content);
        assertTrue(result.isSucceed(), result.getMessage());
        // No suffix is set, so the file type 5 in the stored rule must yield a .csv file.
        assertTrue(result.getFileName().endsWith(".csv"), result.getFileName());
    }
}
