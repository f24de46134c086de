/*
 * Serves as the shared base for the function-call nodes. It stores an optional function name, a
 * parameter list and an optional OVER clause, and @JsonProperty maps each of them to a JSON key.
 * Each subclass supplies its own FunctionType and FunctionReturnType.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.dom.over.OverClause;

import java.util.ArrayList;
import java.util.List;

public abstract class FunctionCall extends ScalarExpression {

    //region FunctionName
    @JsonProperty(value = "FunctionName")
    private Identifier functionName = null;

    public Identifier getFunctionName() {
        return functionName;
    }

    public void setFunctionName(Identifier value) {
        functionName = value;
    }
    //endregion

    //region Parameter
    @JsonProperty(value = "Parameters")
    private List<ScalarExpression> parameters = new ArrayList<ScalarExpression>();

    /**
     * Returns the list itself, not a copy. There is no setter, so callers add parameters through
     * this reference to the list, which starts empty.
     */
    public List<ScalarExpression> getParameters() {
        return parameters;
    }
    //endregion

    public abstract FunctionType getFunctionType();

    public abstract FunctionReturnType getReturnType();

    //region OverClause
    @JsonProperty(value ="OverClause" )
    private OverClause overClause = null;

    /**
     * Null unless setOverClause has been called, which means the call carries no OVER clause.
     */
    public OverClause getOverClause() {
        return overClause;
    }

    public void setOverClause(OverClause value) {
        overClause = value;
    }
    //endregion
}
