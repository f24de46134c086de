/*
 * Abstract base for table constraints that adds only an optional constraint name. It leaves the
 * type name and generator choice to subclasses.
 */
package com.caldanor.edp.qdp.bql.dom.createtable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;

public abstract class ConstraintDefinition extends AbstractNode {

    /**
     * Stays null unless set.
     */
    @JsonProperty("ConstraintIdentifier")
    private Identifier constraintIdentifier;

    public Identifier getConstraintIdentifier() {
        return constraintIdentifier;
    }

    public void setConstraintIdentifier(Identifier value) {
        constraintIdentifier = value;
    }
}
