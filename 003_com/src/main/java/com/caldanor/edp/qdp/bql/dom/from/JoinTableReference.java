/*
 * Abstract table reference combining a first and a second table reference, both null until set.
 * Because each side is itself a TableReference, a side may be another join, giving nested join
 * trees; QualifiedJoin extends this with a join type, condition and hint.
 */
package com.caldanor.edp.qdp.bql.dom.from;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class JoinTableReference extends TableReference {
    @JsonProperty("FirstTableReference")
    private TableReference firstTableReference = null;

    public TableReference getFirstTableReference() {
        return firstTableReference;
    }

    public void setFirstTableReference(TableReference firstTableReference) {
        this.firstTableReference = firstTableReference;
    }

    @JsonProperty("SecondTableReference")
    private TableReference secondTableReference = null;

    public TableReference getSecondTableReference() {
        return secondTableReference;
    }

    public void setSecondTableReference(TableReference secondTableReference) {
        this.secondTableReference = secondTableReference;
    }
}
