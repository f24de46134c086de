/*
 * Describes one validation of a query object: identity strings, the QOVldAction it runs and its
 * trigger type. Its JSON is written and read by ValidationSerializer and ValidationDeserializer
 * rather than by bean mapping. getNodeType supplies the fixed ISerializer tag.
 */
package com.caldanor.edp.qdp.api.validation;

import com.caldanor.edp.qdp.api.action.QOVldAction;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ValidationDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ValidationSerializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * A validation of a query object: the action it runs and when it is triggered.
 */
@JsonSerialize(using = ValidationSerializer.class)
@JsonDeserialize(using = ValidationDeserializer.class)
public class QOValidation implements ISerializer {
    private String id;
    private String code;
    private String name;
    private String description;
    /**
     * This is null until setAction is called; no default action is created.
     */
    private QOVldAction action;
    /**
     * This defaults to BeforeQuery, so a validation built without an explicit trigger still has
     * one. The setter does not check its argument, so passing null clears the trigger.
     */
    private QOValTriggerType validationTriggerType = QOValTriggerType.BeforeQuery;

    /**
     * A constant tag, the same for every instance.
     */
    @Override
    public String getNodeType() {
        return "QOValidation";
    }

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

    public QOVldAction getAction() {
        return action;
    }

    public void setAction(QOVldAction value) {
        action = value;
    }

    public QOValTriggerType getValidationTriggerType() {
        return validationTriggerType;
    }

    public void setValidationTriggerType(QOValTriggerType value) {
        validationTriggerType = value;
    }
}
