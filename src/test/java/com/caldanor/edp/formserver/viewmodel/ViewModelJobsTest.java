/*
 * Checks that view model parts survive JSON round trips and resource merging. Most tests start
 * from the fixture built by ViewModelContentSerializerTest.buildViewModel, and the control rule
 * test builds its objects directly. Object increments go through the view object increment
 * serializer and deserializer called by hand. Help config increments and control rule definitions
 * and rules go through the mapper's writeValueAsString and readValue. The tests share only the
 * mapper, which is never reconfigured here, so their order does not matter.
 */
package com.caldanor.edp.formserver.viewmodel;

import com.caldanor.edp.cef.designtime.api.increment.IncrementType;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.basic.entity.ControlRuleValue;
import com.caldanor.edp.cef.designtime.api.changecontrolrule.controlruledef.cm.CommonFieldRuleNames;
import com.caldanor.edp.das.commonmodel.controlrule.CmControlRule;
import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmRuleNames;
import com.caldanor.edp.das.commonmodel.increment.CommonElementIncrement;
import com.caldanor.edp.das.commonmodel.increment.CommonObjectIncrement;
import com.caldanor.edp.formserver.viewmodel.common.ValueHelpConfig;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.VoControlRule;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.VoFeildControlRule;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.VoObjControlRule;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.VoControlRuleDef;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.VoFieldControlRuleDef;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.VoObjectControlRuleDef;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoObjectMapping;
import com.caldanor.edp.formserver.viewmodel.i18n.merger.ViewModelResourceMerger;
import com.caldanor.edp.formserver.viewmodel.increment.entity.AddedHelpIncrement;
import com.caldanor.edp.formserver.viewmodel.increment.entity.HelpConfigIncrement;
import com.caldanor.edp.formserver.viewmodel.increment.extract.AddedHelpExtractor;
import com.caldanor.edp.formserver.viewmodel.json.increment.ViewObjectIncrementDeserializer;
import com.caldanor.edp.formserver.viewmodel.json.increment.ViewObjectIncrementSerializer;
import com.caldanor.edp.formserver.viewmodel.json.model.ViewModelContentSerializerTest;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.io.StringWriter;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

/**
 * The 068 jobs on a view object built in the test.
 */
class ViewModelJobsTest {
    /**
     * Serves two roles: its factory makes the generator and parser for the hand-called increment
     * serializer, and it binds the other round trips directly.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void objectIncrementKeepsViewNodesAndMappings() throws Exception {
        GspViewModel vo = ViewModelContentSerializerTest.buildViewModel();
        CommonObjectIncrement added = new CommonObjectIncrement(IncrementType.Added);
        // The mapping is set on Item after the increment takes it, and the later check for "beo2"
        // expects the serialized object to carry that mapping.
        added.setCommonObject(vo.findObjectByCode("Item"));
        ((GspViewObject) vo.findObjectByCode("Item")).setMapping(new GspVoObjectMapping());
        ((GspViewObject) vo.findObjectByCode("Item")).getMapping().setTargetObjId("beo2");
        // Builds one tree holding all three increment kinds: a Modify for o1, an Added child under
        // key o2 and a Deleted element e1.
        CommonObjectIncrement modify = new CommonObjectIncrement(IncrementType.Modify);
        modify.setObjectId("o1");
        modify.getChildObjectIncrements().put("o2", added);
        CommonElementIncrement deleted = new CommonElementIncrement(IncrementType.Deleted);
        deleted.setElementId("e1");
        modify.getElementIncrements().put("e1", deleted);

        StringWriter json = new StringWriter();
        // Closing the generator in try-with-resources flushes it into the StringWriter before
        // toString is read below, so the parser sees complete JSON.
        try (JsonGenerator generator = mapper.getFactory().createGenerator(json)) {
            new ViewObjectIncrementSerializer().serialize(modify, generator, null);
        }
        JsonParser parser = mapper.getFactory().createParser(json.toString());
        // Moves the parser onto the first token, because the deserializer is called directly and
        // expects to start at the current token.
        parser.nextToken();
        CommonObjectIncrement read = new ViewObjectIncrementDeserializer().deserialize(parser, null);

        // Three things must survive: the Deleted type, the child's mapping target and the element
        // class. A GspViewModelElement shows that nested elements were read as view elements
        // rather than generic ones.
        assertEquals(IncrementType.Deleted, read.getElementIncrements().get("e1").getIncrementType());
        GspViewObject item = (GspViewObject) read.getChildObjectIncrements().get("o2").getCommonObject();
        assertEquals("beo2", item.getMapping().getTargetObjId());
        assertInstanceOf(GspViewModelElement.class, item.getContainElements().get(0));
    }

    @Test
    void addedHelpConfigRoundTripsAsJson() throws Exception {
        ValueHelpConfig help = ViewModelContentSerializerTest.buildViewModel().getValueHelpConfigs().get(0);
        // The extractor turns the fixture's first help config into an added increment, which the
        // mapper then writes.
        String json = mapper.writeValueAsString(new AddedHelpExtractor().extract(help));
        // It reads back through the base type HelpConfigIncrement, so the cast only passes if the
        // JSON lets Jackson choose the AddedHelpIncrement subclass.
        AddedHelpIncrement read = (AddedHelpIncrement) mapper.readValue(json, HelpConfigIncrement.class);
        assertEquals("help1", read.getHelpConfig().getHelperId());
        // The first before-help action id must come back as "act1", so nested help extensions are
        // kept as well.
        assertEquals("act1", read.getHelpConfig().getHelpExtend().getBeforeHelp().get(0).getID());
    }

    @Test
    void resourceMergerPutsTextsIntoFieldsAndReferenceFields() {
        GspViewModel vo = ViewModelContentSerializerTest.buildViewModel();
        I18nResourceItemCollection items = new I18nResourceItemCollection();
        // Keys are dotted paths. "Customer" addresses the main object's element e1,
        // "Customer_Name" addresses a reference field under its association, and "Item.Qty"
        // addresses a field of the child object.
        items.add(new I18nResourceItem("vo.SalesOrder.Customer.Name", "Kunde"));
        items.add(new I18nResourceItem("vo.SalesOrder.Customer_Name.Name", "Kundenname"));
        items.add(new I18nResourceItem("vo.Item.Qty.Name", "Menge"));
        // The merger takes the items through a supplier lambda and writes each text into the
        // matching Name property.
        new ViewModelResourceMerger(vo, () -> items).merge();

        GspViewModelElement customer = (GspViewModelElement) vo.getMainObject().findElement("e1");
        assertEquals("Kunde", customer.getName());
        assertEquals("Kundenname", customer.getChildAssociations().get(0).getRefElementCollection().get(0).getName());
        assertEquals("Menge", vo.findObjectByCode("Item").getContainElements().get(0).getName());
    }

    @Test
    void controlRuleDefinitionsAndRulesRoundTripAsJson() throws Exception {
        VoControlRuleDef definition = new VoControlRuleDef();
        // The default constructor already builds the MainObject and Element child definitions with
        // their rule items, and only Length is changed to Allow.
        definition.getChildControlRules().get("MainObject").getChildControlRules().get("Element")
                .getControlRuleItems().get(CommonFieldRuleNames.Length).setDefaultRuleValue(ControlRuleValue.Allow);
        VoControlRuleDef readDefinition = mapper.readValue(mapper.writeValueAsString(definition), VoControlRuleDef.class);
        VoObjectControlRuleDef objectDefinition = (VoObjectControlRuleDef) readDefinition.getChildControlRules().get("MainObject");
        VoFieldControlRuleDef fieldDefinition = (VoFieldControlRuleDef) objectDefinition.getChildControlRules().get("Element");
        assertEquals(ControlRuleValue.Allow, fieldDefinition.getControlRuleItems().get(CommonFieldRuleNames.Length).getDefaultRuleValue());
        // Precision was not touched and is still Forbiddon after reading. Together with the Length
        // check, this shows that edited values and default values both persist.
        assertEquals(ControlRuleValue.Forbiddon, fieldDefinition.getControlRuleItems().get(CommonFieldRuleNames.Precision).getDefaultRuleValue());
        // Equality with the deserialized object definition shows that the parent link is rebuilt
        // on reading, not just written out.
        assertEquals(objectDefinition, fieldDefinition.getParentRuleDefinition());

        VoControlRule rule = new VoControlRule();
        rule.setRuleObjectId("vo1");
        VoObjControlRule objectRule = new VoObjControlRule();
        objectRule.setRuleObjectId("o1");
        VoFeildControlRule fieldRule = new VoFeildControlRule();
        fieldRule.setRuleObjectId("e1");
        fieldRule.getControlRuleValues().put(CmRuleNames.Name, ControlRuleValue.Forbiddon);
        // Child rules nest as rule type, then object id, then rule: vo1 holds "MainObject" keyed
        // by o1, and o1 holds "Element" keyed by e1.
        objectRule.getChildRules().put("Element", Collections.singletonMap("e1", fieldRule));
        rule.getChildRules().put("MainObject", Collections.singletonMap("o1", objectRule));
        VoControlRule readRule = mapper.readValue(mapper.writeValueAsString(rule), VoControlRule.class);
        CmControlRule readField = readRule.getChildRules().get("MainObject").get("o1").getChildRules().get("Element").get("e1");
        // The nested field is declared only as CmControlRule, so this check shows that the
        // concrete VoFeildControlRule class is restored.
        assertInstanceOf(VoFeildControlRule.class, readField);
        assertEquals(ControlRuleValue.Forbiddon, readField.getControlRuleValues().get(CmRuleNames.Name));
    }
}
