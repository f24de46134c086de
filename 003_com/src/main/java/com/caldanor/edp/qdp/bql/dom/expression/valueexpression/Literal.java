package com.caldanor.edp.qdp.bql.dom.expression.valueexpression;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A constant written in the statement; its text is kept as given and each subclass names its kind.
 */
public abstract class Literal extends ValueExpression {
    @JsonProperty("Value")
    private String value;

    public abstract LiteralType getLiteralType();

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
