/*
 * Builds the fixtures of the import/export tests. importRule and exportRule return rule JSON by
 * string concatenation, sharing one model that names the entity by BE_ID and CONFIG_ID. deploy
 * recreates the table on every call. Once per runtime folder it also writes a metadata project
 * with the entity, both rules and a VO. It then generates the package, copies it into the runtime
 * apps folder and reloads runtime metadata. entity and viewModel build the BE and VO with ids that
 * pair up: VO element v-code maps to BE element o-code.
 */
package com.caldanor.edp.dataie;

import static com.caldanor.edp.bef.engine.core.lcp.BeTestData.column;
import static com.caldanor.edp.bef.engine.core.lcp.BeTestData.table;

import com.caldanor.edp.bef.bizentity.GspBizEntityElement;
import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.bizentity.json.BizEntityContentSerializer;
import com.caldanor.edp.bef.engine.core.lcp.BeTestData;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementMapping;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoObjectMapping;
import com.caldanor.edp.formserver.viewmodel.common.ViewModelMapping;
import com.caldanor.edp.formserver.viewmodel.json.model.ViewModelContentSerializer;
import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.core.PackageGenerateServiceImp;
import com.caldanor.edp.lcm.metadata.rtservice.MetadataRTServiceImp;
import io.iec.edp.caf.databaseobject.api.entity.DataType;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;
import org.springframework.jdbc.core.JdbcTemplate;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Data of the import/export tests: a customer entity (Code, Name, Amount) on table dip1_customer, and a
 * metadata package holding it and an Excel import rule of it, loaded into the runtime metadata.
 */
public final class DipTestData {
    /**
     * BE_ID appears as SourceMetadataID in the rule model, as the VO mapping target and as the
     * entity's id, so these stay in step.
     */
    public static final String BE_ID = "be-dipcustomer";
    /**
     * CONFIG_ID is given as both BEType and ConfigID in the rule model and as the entity's
     * generated config id.
     */
    public static final String CONFIG_ID = "cfg.DipCustomer";
    public static final String IMPORT_RULE_ID = "dip-customer-import";
    public static final String EXPORT_RULE_ID = "dip-customer-export";
    public static final String VO_ID = "vo-dipcustomer";
    /**
     * The project is written under the shared test root, next to the runtime folder deploy copies
     * the package into.
     */
    private static final Path PROJECT = MetadataTestData.ROOT.resolve("DipProject/metadata");

    private DipTestData() {
    }

    /** The import rule of the customers: file type (0 Excel, 2 Pdf, 3 XML, 5 CSV), checks and saving. */
    public static String importRule(String id, int fileType) {
        // The id serves as both ID and Code; the file type goes into the Type of the first of
        // three steps s1 to s3, and the sheet rule reads column names from row 1 and data from row
        // 2, column 1.
        return "{\"ID\":\"" + id + "\",\"Code\":\"" + id + "\",\"Name\":\"Customer import\",\"Type\":0,"
                + "\"Models\":[" + model() + "],"
                + "\"Steps\":[{\"StepID\":\"s1\",\"StepType\":21,\"Type\":" + fileType + ",\"StepName\":\"read\",\"ImportFileExtension\":1,"
                + "\"InputSheetRules\":[{\"TableObjCode\":\"DipCustomer\",\"ContainColumnName\":true,\"ColumnNameRow\":1,\"DataFirstRow\":2,\"DataFirstCol\":1}]},"
                + "{\"StepID\":\"s2\",\"StepType\":30,\"ValidateStrategy\":0,\"CheckRules\":[{\"ValidateType\":0},{\"ValidateType\":3},{\"ValidateType\":1}]},"
                + "{\"StepID\":\"s3\",\"StepType\":24,\"LoadRules\":[{\"TableObjCode\":\"DipCustomer\"}]}]}";
    }

    /** The export rule of the customers to a file of the given type (0 Excel, 2 Pdf, 3 XML, 5 CSV). */
    public static String exportRule(String id, int fileType) {
        // Same model as the import rule but with rule-level Type 1 and two steps; the file type
        // sits on the second step with its output sheet rule.
        return "{\"ID\":\"" + id + "\",\"Code\":\"" + id + "\",\"Name\":\"Customer export\",\"Type\":1,"
                + "\"Models\":[" + model() + "],"
                + "\"Steps\":[{\"StepID\":\"s1\",\"StepType\":10},"
                + "{\"StepID\":\"s2\",\"StepType\":12,\"Type\":" + fileType + ",\"StepName\":\"write\",\"ExportFileExtension\":1,"
                + "\"OutputSheetRules\":[{\"TableObjCode\":\"DipCustomer\",\"ContainColumnName\":true,\"ColumnNameRow\":1,\"DataFirstRow\":2,\"DataFirstCol\":1}]}]}";
    }

    private static String model() {
        // The model's main object DipCustomer reads the file object Customers, keeps its id in
        // column ID and uses the c-code element as repeat basis.
        return "{\"ID\":\"m1\",\"Code\":\"DipCustomer\",\"Name\":\"Customer\","
                + "\"Source\":{\"SourceType\":1,\"SourceMetadataID\":\"" + BE_ID + "\",\"BEType\":\"" + CONFIG_ID + "\",\"ConfigID\":\"" + CONFIG_ID + "\"},"
                + "\"MainObject\":{\"ID\":\"c-customer\",\"Code\":\"DipCustomer\",\"Name\":\"Customer\",\"FileObjectName\":\"Customers\",\"IdColumn\":\"ID\","
                + "\"RepeatBases\":[{\"Order\":1,\"RepeatBasisName\":\"code\",\"ElementIDs\":[\"c-code\"]}],"
                + "\"Elements\":[" + element("c-code", "Code", 0, 10, true) + "," + element("c-name", "Name", 0, 36, false) + ","
                + element("c-amount", "Amount", 3, 18, false) + "]}}";
    }

    private static String element(String id, String code, int type, int length, boolean required) {
        // The code doubles as Name, LabelID and FileElementName, so file column headers equal the
        // codes; Precision is 2 only when type is 3, so Amount gets 2 and Code and Name 0.
        return "{\"ID\":\"" + id + "\",\"Code\":\"" + code + "\",\"Name\":\"" + code + "\",\"LabelID\":\"" + code
                + "\",\"FileElementName\":\"" + code + "\",\"MDataType\":" + type + ",\"Length\":" + length
                + ",\"Precision\":" + (type == 3 ? 2 : 0) + ",\"IsRequire\":" + required + ",\"BelongDeObjectID\":\"c-customer\"}";
    }

    /** Creates the table (emptied) and, when it is missing, the package with the entity and the import rule. */
    public static synchronized void deploy(JdbcTemplate jdbc, IDatabaseObjectDeployService dbos, MetadataRTServiceImp rtService) throws Exception {
        // Dropping and redeploying the table gives each call an empty table, even when the package
        // step is skipped.
        jdbc.execute("drop table if exists dip1_customer");
        // The logical name dip1.customer is the one the entity's main object refers to through
        // setRefObjectName.
        dbos.deployDatabaseObject(table("dip1.customer", "dip1_customer", column("ID", DataType.Varchar), column("Code", DataType.Varchar),
                column("Name", DataType.Varchar), column("Amount", DataType.Decimal)), null);
        Path apps = MetadataTestData.ROOT.resolve("runtime/metadata/apps");
        // Only the package file's presence is checked, so changed rule or entity JSON reaches the
        // runtime only after that file is removed.
        if (Files.exists(apps.resolve("Test.DipPkg.mdpkg"))) {
            return;
        }
        // The package name Test.DipPkg here is what GeneratePackage produces as
        // bin/Test.DipPkg.mdpkg, which is copied below.
        write(PROJECT.resolve("DipProject.mdproj"),
                "{\"Name\":\"DipProject\",\"MetadataPackageInfo\":{\"Name\":\"Test.DipPkg\",\"Version\":{\"VersionString\":\"1.0.0\"}}}");
        write(PROJECT.resolve("gspproject.json"), "{\"AppCode\":\"APP\",\"ServiceUnitCode\":\"Dip\"}");
        write(PROJECT.resolve("be/DipCustomer.be"), metadata(BE_ID, "DipCustomer", "DipCustomer.be", "GSPBusinessEntity",
                entityJson()));
        write(PROJECT.resolve("dip/" + IMPORT_RULE_ID + ".dip"), metadata(IMPORT_RULE_ID, IMPORT_RULE_ID, IMPORT_RULE_ID + ".dip",
                "DataImportExportRule", importRule(IMPORT_RULE_ID, 0)));
        write(PROJECT.resolve("dip/" + EXPORT_RULE_ID + ".dip"), metadata(EXPORT_RULE_ID, EXPORT_RULE_ID, EXPORT_RULE_ID + ".dip",
                "DataImportExportRule", exportRule(EXPORT_RULE_ID, 0)));
        write(PROJECT.resolve("vo/DipCustomerVo.vo"), metadata(VO_ID, "DipCustomerVo", "DipCustomerVo.vo", "GSPViewModel",
                new ViewModelContentSerializer().Serialize(viewModel()).toString()));
        new PackageGenerateServiceImp().GeneratePackage(PROJECT.toString());
        Files.createDirectories(apps);
        Files.copy(PROJECT.resolve("bin/Test.DipPkg.mdpkg"), apps.resolve("Test.DipPkg.mdpkg"), StandardCopyOption.REPLACE_EXISTING);
        // Reloading makes the runtime see the package just copied into the apps folder.
        rtService.loadAllMetadata();
    }

    private static String metadata(String id, String code, String fileName, String type, String content) {
        // The content is embedded as raw JSON text, so it must itself be valid JSON; every header
        // shares the namespace Test.Dip and one business object id.
        return "{\"Header\":{\"ID\":\"" + id + "\",\"NameSpace\":\"Test.Dip\",\"Code\":\"" + code + "\",\"Name\":\"" + code
                + "\",\"FileName\":\"" + fileName + "\",\"Type\":\"" + type + "\",\"BizobjectID\":\"bo-dip\"},\"Refs\":[],\"Content\":" + content + "}";
    }

    /** The customer entity as its metadata content JSON. */
    public static String entityJson() {
        // The serializer's result is turned into JSON text by toString.
        return new BizEntityContentSerializer().Serialize(entity()).toString();
    }

    private static GspBusinessEntity entity() {
        GspBusinessEntity be = new GspBusinessEntity();
        be.setID(BE_ID);
        be.setCode("DipCustomer");
        be.setName("Customer");
        be.setGeneratedConfigID(CONFIG_ID);
        GspBizEntityObject customer = new GspBizEntityObject();
        customer.setID("o-customer");
        customer.setCode("DipCustomer");
        customer.setName("Customer");
        // Ties the object to the table deployed as dip1.customer.
        customer.setRefObjectName("dip1.customer");
        customer.getContainElements().add(element("o-id", "ID", GspElementDataType.String));
        customer.getColumnGenerateID().setElementID("o-id");
        customer.getContainElements().add(element("o-code", "Code", GspElementDataType.String));
        customer.getContainElements().add(element("o-name", "Name", GspElementDataType.String));
        customer.getContainElements().add(element("o-amount", "Amount", GspElementDataType.Decimal));
        be.setMainObject(customer);
        return be;
    }

    private static GspViewModel viewModel() {
        GspViewModel vo = new GspViewModel();
        vo.setID(VO_ID);
        vo.setCode("DipCustomerVo");
        vo.setName("Customer");
        // The VO gets its own config id, distinct from the entity's CONFIG_ID.
        vo.setGeneratedConfigID("cfg.DipCustomerVo");
        ViewModelMapping mapping = new ViewModelMapping();
        mapping.setTargetMetadataId(BE_ID);
        vo.setMapping(mapping);
        GspViewObject customer = new GspViewObject();
        customer.setID("v-customer");
        customer.setCode("DipCustomer");
        customer.setName("Customer");
        GspVoObjectMapping objectMapping = new GspVoObjectMapping();
        objectMapping.setTargetObjId("o-customer");
        customer.setMapping(objectMapping);
        // Each code gives VO element v-code mapped to BE element o-code, e.g. Amount gives
        // v-amount mapped to o-amount; only Amount is Decimal.
        for (String code : new String[]{"ID", "Code", "Name", "Amount"}) {
            GspViewModelElement element = BeTestData.element(new GspViewModelElement(), "v-" + code.toLowerCase(), code,
                    "Amount".equals(code) ? GspElementDataType.Decimal : GspElementDataType.String, null);
            GspVoElementMapping elementMapping = new GspVoElementMapping();
            elementMapping.setTargetElementId("o-" + code.toLowerCase());
            element.setMapping(elementMapping);
            customer.getContainElements().add(element);
        }
        customer.getColumnGenerateID().setElementID("v-id");
        vo.setMainObject(customer);
        return vo;
    }

    private static GspBizEntityElement element(String id, String code, GspElementDataType type) {
        return BeTestData.element(new GspBizEntityElement(), id, code, type, null);
    }

    private static void write(Path path, String text) throws Exception {
        // Creating the parent folders first lets the writes into be, dip, vo and the project root
        // succeed on a fresh tree.
        Files.createDirectories(path.getParent());
        Files.write(path, text.getBytes(StandardCharsets.UTF_8));
    }
}
