/*
 * Immutable pair returned by the identifier parser: the object code plus the fetch rule, which is
 * null when the identifier carried none.
 */
package com.caldanor.edp.qdp.bql.parse.base;

import com.caldanor.edp.qdp.bql.dom.from.Rule;

public class ObjectCodeWithRule {
    private String objectCode;
    private Rule rule;

    public ObjectCodeWithRule(String objectCode, Rule rule) {
        this.objectCode = objectCode;
        this.rule = rule;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public Rule getRule() {
        return rule;
    }
}
