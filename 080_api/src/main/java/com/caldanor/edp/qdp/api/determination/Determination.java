/*
 * Carries the fields that every determination shares: identity strings and an ExecuteCondition.
 * All of them are simple get/set pairs with no validation. The class is abstract and adds no
 * behaviour of its own, so concrete determinations extend it.
 */
package com.caldanor.edp.qdp.api.determination;

import com.caldanor.edp.qdp.api.executecondition.ExecuteCondition;
import com.caldanor.edp.qdp.bql.base.ISerializer;

/**
 * A determination of a query object or of a process unit: its identity and the condition under
 * which it runs.
 */
public abstract class Determination implements ISerializer {
    private String id;
    private String code;
    private String name;
    private String description;
    /**
     * This is null until set. Unlike QOValidation's trigger type, nothing here supplies a default
     * condition.
     */
    private ExecuteCondition executeCondition;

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

    public ExecuteCondition getExecuteCondition() {
        return executeCondition;
    }

    public void setExecuteCondition(ExecuteCondition value) {
        executeCondition = value;
    }
}
