/*
 * Saves two extended copies of the order rule through the customization service. The first copy,
 * under ORG1/CN, is based on the basic rule, and the second, under ORG2/CN, is based on the first
 * copy. The test then checks lookups by dimensions, by parent and by basic id. Each copy gets a
 * new id and renamed content so the results can be told apart. The finally block deletes both
 * records from the repository.
 */
package com.caldanor.edp.metadata.rtcustomization.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.metadata.rtcustomization.api.DimensionExtendEntity;
import com.caldanor.edp.svc.mapping.rule.MappingRule;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class,
        properties = {MetadataTestData.PROPERTIES_RT, MetadataTestData.PROPERTIES_PROJECT})
class CustomizationServiceTest {
    @Autowired
    private CustomizationService customizationService;
    @Autowired
    private ExtendMetadataRepository repository;

    @Test
    void savesAndFindsExtendedMetadataByDimensions() {
        GspMetadata basic = customizationService.getMetadata(MetadataTestData.RULE_ID);
        try {
            GspMetadata extended = save(basic, "ext-order-bill", "ORG1");
            save(extended, "ext-order-bill-2", "ORG2");

            // These checks use the basic rule's id. ORG2/CN reports no extension for it, because
            // the second copy was saved with the first copy as its basic metadata.
            assertTrue(customizationService.isExistExtendObjectWithDims(MetadataTestData.RULE_ID, null, "ORG1", "CN"));
            assertFalse(customizationService.isExistExtendObjectWithDims(MetadataTestData.RULE_ID, null, "ORG2", "CN"));
            GspMetadata found = customizationService.getMetadataWithDimensions(MetadataTestData.RULE_ID, null, "ORG1", "CN");
            assertEquals("ext-order-bill", found.getHeader().getId());
            assertEquals("Customized ORG1", ((MappingRule) found.getContent()).getName());
            // The parent of the second copy is the first copy, while its basic metadata is traced
            // back to the original rule.
            assertEquals("ext-order-bill", customizationService.getParentMdByExtMdId("ext-order-bill-2", null).getHeader().getId());
            assertEquals(MetadataTestData.RULE_ID, customizationService.getBasicMetadataByExtMdId("ext-order-bill-2", null).getHeader().getId());
            // The basic rule is not an extension, so it has no parent and null comes back.
            assertNull(customizationService.getParentMdByExtMdId(MetadataTestData.RULE_ID, null));
            assertEquals("Customized ORG2", ((MappingRule) customizationService.getMetadata("ext-order-bill-2").getContent()).getName());
        } finally {
            // Deleting both ids in finally removes the saved copies even when an assertion fails.
            repository.deleteAllById(Arrays.asList("ext-order-bill", "ext-order-bill-2"));
        }
    }

    // Makes and saves an extension of the given metadata with a new id, copied and renamed
    // content, and the dimensions firstDimension and CN. It asserts that the save succeeded and
    // returns the copy.
    private GspMetadata save(GspMetadata basic, String id, String firstDimension) {
        GspMetadata extended = basic.clone();
        extended.getHeader().setId(id);
        // The new rule is built from the basic rule's JSON node rather than sharing its object, so
        // renaming it leaves the basic content unchanged.
        MappingRule rule = (MappingRule) new com.caldanor.edp.svc.mapping.designer.MappingSerializer()
                .DeSerialize(((MappingRule) basic.getContent()).objectNode());
        rule.setName("Customized " + firstDimension);
        extended.setContent(rule);
        DimensionExtendEntity entity = new DimensionExtendEntity();
        entity.setExtendMetadataEntity(extended);
        entity.setFirstDimension(firstDimension);
        entity.setSecondDimension("CN");
        // The basic id, code, namespace and type come from the metadata passed in, which for the
        // second call is the first copy.
        entity.setBasicMetadataId(basic.getHeader().getId());
        entity.setBasicMetadataCode(basic.getHeader().getCode());
        entity.setBasicMetadataNamespace(basic.getHeader().getNameSpace());
        entity.setBasicMetadataTypeStr(basic.getHeader().getType());
        assertTrue(customizationService.saveExtMetadataWithDimensions(entity));
        return extended;
    }
}
