/*
 * Checks what the runtime service serves from the package loaded at start. It covers the rule by
 * id with its content deserialized, reference lists by type, and filtering by service unit,
 * business object ids and app code. It also checks the web API variants, which return the content
 * as a JSON string, and the two ways a missing id is reported.
 */
package com.caldanor.edp.lcm.metadata.rtservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.Metadata4Ref;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataRTFilter;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRT4WebApiService;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.svc.mapping.rule.MappingRule;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class,
        properties = {MetadataTestData.PROPERTIES_RT, MetadataTestData.PROPERTIES_PROJECT})
class MetadataRTServiceTest {
    @Autowired
    private MetadataRT4WebApiService webApiService;

    @Test
    void servesThePackagesLoadedAtStart() {
        // Fetched through the static Spring lookup, while the web API service is injected, and
        // both resolve from the same context.
        MetadataRTService rtService = SpringBeanUtils.getBean(MetadataRTService.class);
        GspMetadata metadata = rtService.getMetadataRTByID(MetadataTestData.RULE_ID);
        assertEquals("OrderToBill", ((MappingRule) metadata.getContent()).getCode());
        assertEquals("Test.Mapping", rtService.getMetadata(MetadataTestData.RULE_ID).getHeader().getNameSpace());

        // The type is lowercase here, while the web API call below passes MappingRule.
        List<Metadata4Ref> rules = rtService.getMetadataRefList("mappingrule");
        // The count is exact, so any other MappingRule package loaded into the runtime would
        // change it.
        assertEquals(1, rules.size());
        assertEquals("Test.OrderPkg", rules.get(0).getPackageHeader().getName());
        assertEquals("APP", rules.get(0).getServiceUnitInfo().getAppCode());

        MetadataRTFilter filter = new MetadataRTFilter();
        filter.setServiceUnitCode("Order");
        filter.getBizobjectId().add("bo-order");
        // Adding a second business object id still gives the one match, so extra ids widen the
        // filter rather than narrowing it.
        assertEquals(1, rtService.getMetadataListByFilter(filter).size());
        filter.getBizobjectId().add("bo-invoice");
        assertEquals(1, rtService.getMetadataListByFilter(filter).size());
        // A non-matching app code empties the result, even though the service unit and business
        // object id still match.
        filter.setAppCode("OTHER");
        assertTrue(rtService.getMetadataListByFilter(filter).isEmpty());

        assertTrue(webApiService.getMetadata(MetadataTestData.RULE_ID).getContent().contains("\"Code\":\"Head\""));
        assertEquals(MetadataTestData.RULE_ID, webApiService.getMetadataList("MappingRule").get(0).getMetadata().getId());
        // For a missing id, getMetadataRTByID throws IllegalArgumentException while getMetadata
        // returns null.
        assertThrows(IllegalArgumentException.class, () -> rtService.getMetadataRTByID("no-such-metadata"));
        assertNull(rtService.getMetadata("no-such-metadata"));
    }
}
