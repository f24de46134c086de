package com.caldanor.edp.das.commonmodel.controlruledef.serializer;

import com.caldanor.edp.das.commonmodel.controlruledef.entity.CmFieldControlRuleDef;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Writes a field's control-rule definition. A common field has no properties beyond its rule
 * items; subclasses add theirs in writeCmFieldRuleExtendInfos.
 */
public class CmFieldControlRuleDefSerializer<T extends CmFieldControlRuleDef> extends CmRuleDefSerializer<T> {

    @Override
    protected final void writeExtendInfos(T controlRuleDefinition, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        writeCmFieldRuleExtendInfos(controlRuleDefinition, jsonGenerator, serializerProvider);
    }

    protected void writeCmFieldRuleExtendInfos(T controlRuleDefinition, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
    }
}
