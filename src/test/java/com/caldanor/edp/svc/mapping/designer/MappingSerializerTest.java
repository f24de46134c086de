/*
 * Checks MappingSerializer and MappingI18nService against the test rule from the runtime metadata
 * service. A rule must survive a JSON round trip, millisecond timestamps included. A changed
 * translation merged back must change only the matching part of the rule. A clone must not share
 * state with its source.
 */
package com.caldanor.edp.svc.mapping.designer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.caldanor.edp.lcm.metadata.MetadataTestData;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResource;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.svc.mapping.i18n.MappingI18nService;
import com.caldanor.edp.svc.mapping.rule.MappingRule;
import java.util.Collections;
import java.util.Date;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The MetadataTestData properties point the metadata services at the test data that holds RULE_ID.
 */
@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class,
        properties = {MetadataTestData.PROPERTIES_RT, MetadataTestData.PROPERTIES_PROJECT})
class MappingSerializerTest {
    @Autowired
    private MetadataRTService rtService;

    @Test
    void roundTripsAndTranslatesAMappingRule() {
        GspMetadata metadata = rtService.getMetadata(MetadataTestData.RULE_ID);
        MappingRule rule = (MappingRule) metadata.getContent();
        MappingSerializer serializer = new MappingSerializer();
        // Serialize then DeSerialize must give a rule equal to the one loaded.
        assertEquals(rule, serializer.DeSerialize(serializer.Serialize(rule)));
        assertEquals("1", rule.getDoBefore().get(0).getParameterList().get(0).getValue());

        MappingI18nService i18nService = new MappingI18nService();
        I18nResource resource = i18nService.getResourceItem(metadata);
        I18nResourceItemCollection items = resource.getStringResources();
        // The key's path runs from the rule through the root unit Head to its child unit Line.
        String lineKey = "Test.Mapping.OrderToBill.RootMappingUnitList.Head.ChildrenMU.Line.Name";
        assertNotNull(items.getResourceItemByKey(lineKey));
        items.getResourceItemByKey(lineKey).setValue("Zeile");
        // Merging writes the edited value back into the rule object inside metadata, so the same
        // rule reference sees "Zeile".
        i18nService.merge(metadata, Collections.singletonList(resource));
        assertEquals("Zeile", rule.getRootMappingUnitList().get(0).getChildrenMU().get(0).getName());
        // Only the Line key was edited, so the rule's own name keeps its value.
        assertEquals("Order to bill", rule.getName());
    }

    @Test
    void roundTripKeepsMilliseconds() {
        MappingSerializer serializer = new MappingSerializer();
        // The rule is a deserialized copy, not the object the metadata service returned, so
        // changing it does not touch that object.
        MappingRule rule = (MappingRule) serializer.DeSerialize(
                serializer.Serialize(rtService.getMetadata(MetadataTestData.RULE_ID).getContent()));
        // Adding 123 ms gives the timestamp a millisecond part unlike the value read, so equality
        // after the round trip shows it is kept.
        rule.setLastModifiedTime(new Date(rule.getLastModifiedTime().getTime() + 123));
        assertEquals(rule, serializer.DeSerialize(serializer.Serialize(rule)));
    }

    @Test
    void changingACloneLeavesTheRuleAlone() {
        MappingSerializer serializer = new MappingSerializer();
        MappingRule rule = (MappingRule) serializer.DeSerialize(
                serializer.Serialize(rtService.getMetadata(MetadataTestData.RULE_ID).getContent()));
        // The copy must equal the rule, yet changing the copy's name and clearing its DoBefore
        // list must leave the rule's name and its one DoBefore item as they were.
        MappingRule copy = (MappingRule) rule.clone();
        assertEquals(rule, copy);
        copy.setName("Copy");
        copy.getDoBefore().clear();
        assertEquals("Order to bill", rule.getName());
        assertEquals(1, rule.getDoBefore().size());
    }
}
