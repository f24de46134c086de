/*
 * Serializes view-object field control rules through the common-model field rule serializer, with
 * T bound to VoFieldControlRuleDef so subclasses can work with the view-model type.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.das.commonmodel.controlruledef.serializer.CmFieldControlRuleDefSerializer;
import com.caldanor.edp.formserver.viewmodel.controlrule.ruledefine.VoFieldControlRuleDef;

public class VoFieldControlRuleDefSerializer<T extends VoFieldControlRuleDef>
        extends CmFieldControlRuleDefSerializer<T> {


    @Override
    protected void writeCmFieldRuleExtendInfos(T controlRuleDefinition, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        super.writeCmFieldRuleExtendInfos(controlRuleDefinition, jsonGenerator, serializerProvider);
    }
}
