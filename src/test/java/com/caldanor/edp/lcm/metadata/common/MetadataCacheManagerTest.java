/*
 * Checks, inside the running Spring context, that the metadata configuration maps mappingRule to
 * MappingSerializer and that the serializer helper returns that serializer for MappingRule. It
 * also checks that .mr is the third known postfix and that the workspace dev root is the shared
 * temp root. Last, it stores a metadata object in the cache under a file name and expects that
 * same instance back.
 */
package com.caldanor.edp.lcm.metadata.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.entity.MetadataConfiguration;
import com.caldanor.edp.svc.mapping.designer.MappingSerializer;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class,
        properties = {MetadataTestData.PROPERTIES_RT, MetadataTestData.PROPERTIES_PROJECT})
class MetadataCacheManagerTest {
    @Test
    void readsConfigAndCachesMetadata() {
        MetadataConfiguration mapping = new MetadataConfigurationLoader().getMetadataConfigurationData("mappingRule");
        assertEquals(MappingSerializer.class.getName(), mapping.getSerializer().getName());
        assertEquals(MappingSerializer.class, MetadataSerializerHelper.getInstance().getManager("MappingRule").getClass());
        assertEquals(".mr", Utils.getMetadataPostfixTypes().get(2));
        // The dev root comes from the ide_workspace.json that MetadataTestData writes, which names
        // ROOT.
        assertEquals(Utils.handlePath(MetadataTestData.ROOT.toString()), WorkspaceHelper.getInstance().getDevRootPath());

        GspMetadata metadata = new GspMetadata();
        MetadataCacheManager.setMetadata("OrderToBill.mr", metadata);
        assertSame(metadata, MetadataCacheManager.getMetadata("OrderToBill.mr"));
    }
}
