/*
 * Writes a second metadata project to disk holding one business entity and one view object, each
 * wrapped as a metadata file around its serializer's JSON. It generates that project's package,
 * copies the package into the runtime apps folder and reloads the runtime service. The test then
 * checks that each item comes back by id as the right model type, with its nested objects and
 * actions. The static block calls make, which is guarded to run once, so the shared temp root
 * exists whichever test class uses it first.
 */
package com.caldanor.edp.formserver.viewmodel.json.model;

import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.bizentity.json.BizEntityContentSerializer;
import com.caldanor.edp.bef.bizentity.json.BizEntityContentSerializerTest;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;
import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.MultiDeleteAction;
import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.lcm.metadata.core.PackageGenerateServiceImp;
import com.caldanor.edp.lcm.metadata.rtservice.MetadataRTServiceImp;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

/**
 * A business entity and a view object packed into a metadata package are served by
 * MetadataRTService as GspBusinessEntity and GspViewModel.
 */
@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class,
        properties = {MetadataTestData.PROPERTIES_RT, MetadataTestData.PROPERTIES_PROJECT})
class ModelMetadataPackageTest {
    static {
        // make returns at once if an earlier caller has already built the data.
        MetadataTestData.make();
    }

    // The injected bean is cast to MetadataRTServiceImp further down to reach loadAllMetadata.
    @Autowired
    private MetadataRTService rtService;

    @Test
    void businessEntityAndViewObjectAreServedFromAPackage() throws Exception {
        // The project sits beside the shared OrderProject under the same temp root, and its files
        // are written again on every run.
        Path project = MetadataTestData.ROOT.resolve("ModelProject/metadata");
        // The package name given here, Test.ModelPkg, is the name of the .mdpkg file that the copy
        // below expects in bin.
        write(project.resolve("ModelProject.mdproj"),
                "{\"Name\":\"ModelProject\",\"MetadataPackageInfo\":{\"Name\":\"Test.ModelPkg\",\"Version\":{\"VersionString\":\"1.0.0\"}}}");
        write(project.resolve("gspproject.json"), "{\"AppCode\":\"MODELAPP\",\"ServiceUnitCode\":\"Model\"}");
        // The content is the entity's serialized JSON, which metadataJson wraps in the Header,
        // Refs and Content layout of a metadata file.
        write(project.resolve("be/SalesOrder.be"), metadataJson("be1", "SalesOrder", "SalesOrder.be", "GSPBusinessEntity",
                new BizEntityContentSerializer().Serialize(BizEntityContentSerializerTest.buildEntity()).toString()));
        write(project.resolve("vo/SalesOrderVo.vo"), metadataJson("vo1", "SalesOrderVo", "SalesOrderVo.vo", "GSPViewModel",
                new ViewModelContentSerializer().Serialize(ViewModelContentSerializerTest.buildViewModel()).toString()));
        // Packing must come before the copy, since the copy reads the .mdpkg file this call writes
        // into bin.
        new PackageGenerateServiceImp().GeneratePackage(project.toString());
        // REPLACE_EXISTING lets the copy overwrite a package of the same name that is already in
        // apps.
        Files.copy(project.resolve("bin/Test.ModelPkg.mdpkg"),
                MetadataTestData.ROOT.resolve("runtime/metadata/apps/Test.ModelPkg.mdpkg"), StandardCopyOption.REPLACE_EXISTING);
        ((MetadataRTServiceImp) rtService).loadAllMetadata();

        // The cast throws ClassCastException if the runtime returns the content as some other
        // model type.
        GspBusinessEntity be = (GspBusinessEntity) rtService.getMetadataRTByID("be1").getContent();
        assertEquals("Item", be.findObjectById("o2").getCode());
        assertEquals("Approve", be.getBizMgrActions().get(0).getCode());
        GspViewModel vo = (GspViewModel) rtService.getMetadataRTByID("vo1").getContent();
        assertEquals("be1", vo.getMapping().getTargetMetadataId());
        assertInstanceOf(GspViewObject.class, vo.findObjectByCode("Item"));
        // Index 1 is the built-in multi-delete action, which buildViewModel adds second.
        assertInstanceOf(MultiDeleteAction.class, vo.getActions().get(1));
    }

    // Builds the file JSON by joining strings, so each argument goes in unescaped and must not
    // contain quotes. The content is placed raw as the Content value.
    private static String metadataJson(String id, String code, String fileName, String type, String content) {
        return "{\"Header\":{\"ID\":\"" + id + "\",\"NameSpace\":\"Test.Model\",\"Code\":\"" + code + "\",\"Name\":\"" + code
                + "\",\"FileName\":\"" + fileName + "\",\"Type\":\"" + type + "\",\"BizobjectID\":\"bo-model\"},\"Refs\":[],\"Content\":"
                + content + "}";
    }

    // Parent folders are created first because the be and vo subfolders may not exist yet.
    // Files.write overwrites any existing file.
    private static void write(Path path, String text) throws Exception {
        Files.createDirectories(path.getParent());
        Files.write(path, text.getBytes(StandardCharsets.UTF_8));
    }
}
