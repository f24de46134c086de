/*
 * Reads an object-level control rule by letting the common entity parser fill a new
 * VoObjControlRule. The base parser asks this class for a child deserializer by type name.
 */
package com.caldanor.edp.formserver.viewmodel.controlrule.rule.parser;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.das.commonmodel.controlrule.CmEntityControlRule;
import com.caldanor.edp.das.commonmodel.controlrule.parser.CmEntityControlRuleParser;
import com.caldanor.edp.formserver.viewmodel.controlrule.rule.VoObjControlRule;

public class VoObjectControlRuleParser extends CmEntityControlRuleParser {
    @Override
    protected JsonDeserializer getChildDeserializer(String childTypeName) {
        // "ChildObject" recurses into this parser for nested objects and "Element" uses the field
        // parser; any other name yields null.
        switch (childTypeName){
            case "ChildObject":
                return new VoObjectControlRuleParser();
            case "Element":
                return new VoFieldRuleParser();
            default:
                return null;
        }
    }

    @Override
    protected CmEntityControlRule createCmEntityRule() {
        return new VoObjControlRule();
    }
}
