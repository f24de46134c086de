/*
 * Checks project info lookups on the shared order project, then loads a rule file from disk and
 * resolves it as a reference. It then adds a second rule, regenerates the package and copies it
 * under runtime/metadata/platform with another file name, so that a reload serves the new rule.
 * The finally block removes that copy and reloads again. Last, it packs a separate third project
 * and checks that its package lists only its own rule.
 */
package com.caldanor.edp.lcm.metadata.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataProject;
import com.caldanor.edp.lcm.metadata.api.service.GspProjectService;
import com.caldanor.edp.lcm.metadata.api.service.MetadataProjectService;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.lcm.metadata.api.service.PackageGenerateService;
import com.caldanor.edp.lcm.metadata.api.service.RefCommonService;
import com.caldanor.edp.lcm.metadata.core.persistence.MetadataRepository;
import com.caldanor.edp.lcm.metadata.rtservice.MetadataRTServiceImp;
import com.caldanor.edp.svc.mapping.rule.MappingRule;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class,
        properties = {MetadataTestData.PROPERTIES_RT, MetadataTestData.PROPERTIES_PROJECT})
class PackageGenerateServiceTest {
    @Autowired
    private GspProjectService gspProjectService;
    @Autowired
    private MetadataProjectService projectService;
    @Autowired
    private PackageGenerateService packageGenerateService;
    @Autowired
    private RefCommonService refCommonService;
    @Autowired
    private MetadataRTService rtService;

    @Test
    void generatesThePackageThatTheRuntimeLoads() throws Exception {
        Path project = MetadataTestData.PROJECT_METADATA;
        assertEquals("Order", gspProjectService.getGspProjectInfo(project.toString()).getServiceUnitCode());
        // The lookup is given the mapping subfolder, not the project folder, and must still find
        // the project's package info.
        MetadataProject projectInfo = projectService.getMetadataProjInfo(project.resolve("mapping").toString());
        assertEquals("Test.OrderPkg", projectInfo.getMetadataPackageInfo().getName());
        // The project path is expected relative to the dev root ROOT, with forward slashes.
        assertEquals("OrderProject/metadata", projectInfo.getProjectPath());

        // Reads the rule file straight from disk through the repository, without going through any
        // package.
        MappingRule loaded = (MappingRule) new MetadataRepository().load(project.resolve("mapping/OrderToBill.mr").toString()).getContent();
        assertEquals("Head", loaded.getRootMappingUnitList().get(0).getCode());
        assertEquals(MetadataTestData.RULE_ID, refCommonService.getRefMetadata(MetadataTestData.RULE_ID).getHeader().getId());

        // Both replaces act on the whole JSON string, so the header and the content get the new id
        // and code together.
        String other = MetadataTestData.RULE_JSON.replace(MetadataTestData.RULE_ID, "mr-second").replace("OrderToBill", "SecondRule");
        // This file stays in the shared project afterwards, so any later packing of this project
        // includes it.
        Files.write(project.resolve("mapping/SecondRule.mr"), other.getBytes("UTF-8"));
        packageGenerateService.GeneratePackage(project.toString());
        // The copy goes to the platform folder under a different file name from the package that
        // MetadataTestData put in apps.
        Path apps = MetadataTestData.ROOT.resolve("runtime/metadata/platform");
        Files.createDirectories(apps);
        Files.copy(project.resolve("bin/Test.OrderPkg.mdpkg"), apps.resolve("Test.SecondPkg.mdpkg"), StandardCopyOption.REPLACE_EXISTING);
        try {
            ((MetadataRTServiceImp) rtService).loadAllMetadata();
            assertEquals("SecondRule", ((MappingRule) rtService.getMetadata("mr-second").getContent()).getCode());
        } finally {
            // Removing the copy and reloading puts the runtime back to its starting packages, even
            // when the assertion above failed.
            Files.delete(apps.resolve("Test.SecondPkg.mdpkg"));
            ((MetadataRTServiceImp) rtService).loadAllMetadata();
        }

        // The same service then packs another project: only that project's metadata goes in.
        Path third = MetadataTestData.ROOT.resolve("ThirdProject/metadata");
        // A new project beside OrderProject under the same root. Its .mdproj and gspproject.json
        // are written by hand here.
        Files.createDirectories(third.resolve("mapping"));
        Files.write(third.resolve("ThirdProject.mdproj"), ("{\"Name\":\"ThirdProject\",\"MetadataPackageInfo\":{\"Name\":\"Test.ThirdPkg\","
                + "\"Version\":{\"VersionString\":\"1.0.0\"}}}").getBytes("UTF-8"));
        Files.write(third.resolve("gspproject.json"), "{\"AppCode\":\"APP\",\"ServiceUnitCode\":\"Third\"}".getBytes("UTF-8"));
        Files.write(third.resolve("mapping/ThirdRule.mr"), MetadataTestData.RULE_JSON.replace(MetadataTestData.RULE_ID, "mr-third")
                .replace("OrderToBill", "ThirdRule").getBytes("UTF-8"));
        packageGenerateService.GeneratePackage(third.toString());
        // Reads the generated package's contents from bin by package name. A list holding only
        // "mr-third" shows that none of the order project's metadata, packed earlier by the same
        // service, got in.
        assertEquals(List.of("mr-third"), new MetadataManager().getMetadataPackageInfo("Test.ThirdPkg", third.resolve("bin").toString())
                .getMetadataList().stream().map(m -> m.getHeader().getId()).toList());
    }
}
