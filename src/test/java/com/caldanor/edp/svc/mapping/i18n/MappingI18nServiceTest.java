/*
 * Checks that extracting a mapping rule's translatable names and merging them back unchanged
 * returns each name to its own item, even when sibling items share a code. The rule is built from
 * inline JSON with a header namespace, as the service needs.
 */
package com.caldanor.edp.svc.mapping.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataHeader;
import com.caldanor.edp.svc.mapping.designer.MappingSerializer;
import com.caldanor.edp.svc.mapping.rule.DataExchangeObject;
import com.caldanor.edp.svc.mapping.rule.MappingRule;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.Collections;
import org.junit.jupiter.api.Test;

class MappingI18nServiceTest {

    @Test
    void mergeKeepsSameCodedPartsOfSiblingsApart() throws Exception {
        // Two DoBefore components each have a parameter coded p, and elements A and B each have a
        // UDT element coded x; only the parent tells them apart.
        String json = "{\"Code\":\"R1\",\"Name\":\"Rule\",\"RootMappingUnitList\":[],\"DoAfter\":[],"
                + "\"DoBefore\":[{\"ComponentCode\":\"C1\",\"ParameterList\":[{\"Code\":\"p\",\"Name\":\"First\"}]},"
                + "{\"ComponentCode\":\"C2\",\"ParameterList\":[{\"Code\":\"p\",\"Name\":\"Second\"}]}],"
                + "\"ModelList\":[{\"Code\":\"M1\",\"Name\":\"Model\",\"MainObject\":{\"Code\":\"O\",\"Name\":\"Order\",\"Elements\":["
                + "{\"Code\":\"A\",\"Name\":\"A\",\"UdtElements\":[{\"Code\":\"x\",\"Name\":\"A x\"}]},"
                + "{\"Code\":\"B\",\"Name\":\"B\",\"UdtElements\":[{\"Code\":\"x\",\"Name\":\"B x\"}]}]}}],"
                + "\"CreatedTime\":\"2024-01-01 10:00:00\",\"LastModifiedTime\":\"2024-01-01 10:00:00\"}";
        MetadataHeader header = new MetadataHeader();
        header.setNameSpace("Test.Mapping");
        GspMetadata metadata = new GspMetadata();
        metadata.setHeader(header);
        // The rule is read from a Jackson tree; the header's namespace is set first, since the
        // metadata carries it with the content.
        metadata.setContent(new MappingSerializer().DeSerialize(new ObjectMapper().readTree(json)));
        MappingI18nService service = new MappingI18nService();

        // Resources are taken and merged straight back; if the keys of same-coded parts collided,
        // one name would overwrite the other, such as both parameters becoming "Second".
        service.merge(metadata, Collections.singletonList(service.getResourceItem(metadata)));

        MappingRule rule = (MappingRule) metadata.getContent();
        assertEquals("First", rule.getDoBefore().get(0).getParameterList().get(0).getName());
        assertEquals("Second", rule.getDoBefore().get(1).getParameterList().get(0).getName());
        DataExchangeObject order = rule.getModelList().get(0).getMainObject();
        assertEquals("A x", order.getElements().get(0).getUdtElements().get(0).getName());
        assertEquals("B x", order.getElements().get(1).getUdtElements().get(0).getName());
    }
}
