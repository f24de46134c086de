/*
 * Gathers what every process step shares: identity strings, a parameter list, an optional execute
 * condition and a collection of determinations. The list and the collection are created with the
 * object and have no setters. Callers therefore change them through the references the getters
 * return.
 */
package com.caldanor.edp.qdp.api.processunit;

import com.caldanor.edp.qdp.api.determination.pu.PUDeterminationCollection;
import com.caldanor.edp.qdp.api.executecondition.ExecuteCondition;
import com.caldanor.edp.qdp.bql.base.ISerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * A step of a query object's process: its identity, parameters, execute condition and
 * determinations. Each kind of unit names its node type.
 */
public abstract class ProcessUnit implements ISerializer {
    private String id;
    private String code;
    private String name;
    private String description;
    /**
     * This starts empty, never null. getParameters returns this same list rather than a copy, so
     * adding to or removing from the result changes the unit.
     */
    private List<UnitParameter> parameters = new ArrayList<>();
    /**
     * This is null until set; no default condition is created.
     */
    private ExecuteCondition executeCondition;
    /**
     * Like the parameter list, this is created here and returned by reference from
     * getDeterminations, so entries are added to the returned collection.
     */
    private PUDeterminationCollection determinations = new PUDeterminationCollection();

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public List<UnitParameter> getParameters() {
        return parameters;
    }

    public ExecuteCondition getExecuteCondition() {
        return executeCondition;
    }

    public void setExecuteCondition(ExecuteCondition value) {
        executeCondition = value;
    }

    public PUDeterminationCollection getDeterminations() {
        return determinations;
    }
}
