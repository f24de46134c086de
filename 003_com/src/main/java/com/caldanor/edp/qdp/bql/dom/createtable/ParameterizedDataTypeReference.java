/*
 * Abstract data type reference that carries a list of literal parameters.
 */
package com.caldanor.edp.qdp.bql.dom.createtable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.dom.expression.valueexpression.Literal;

import java.util.ArrayList;
import java.util.List;

public abstract class ParameterizedDataTypeReference extends DataTypeReference {

    /**
     * Starts as an empty list with no setter; callers add parameters through the getter, which
     * returns this same list.
     */
    @JsonProperty("Parameters")
    private List<Literal> parameters = new ArrayList<Literal>();

    public List<Literal> getParameters() {
        return parameters;
    }
}
