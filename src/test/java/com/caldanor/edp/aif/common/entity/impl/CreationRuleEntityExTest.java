/*
 * Checks that CreationRuleEntityEx, built from a rule, carries the rule's form settings id
 * ("form-1") over.
 */
package com.caldanor.edp.aif.common.entity.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CreationRuleEntityExTest {

    @Test
    void copiesTheRuleWithItsFormSettings() {
        CreationRuleEntity rule = new CreationRuleEntity();
        rule.setFormSettingsId("form-1");
        assertEquals("form-1", new CreationRuleEntityEx(rule).getFormSettingsId());
    }
}
