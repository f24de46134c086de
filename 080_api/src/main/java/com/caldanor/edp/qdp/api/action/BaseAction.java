/*
 * Holds the common description of an action: identity strings, the component it runs through (by
 * id and by name) and an auto-generate flag. All of these are plain get/set pairs with no checks.
 * Subclasses must supply getActionType.
 */
package com.caldanor.edp.qdp.api.action;

import com.caldanor.edp.qdp.bql.base.ISerializer;

/**
 * An action that a query object runs through a component: its identity, the component and
 * whether it was generated.
 */
public abstract class BaseAction implements ISerializer {
    private String id;
    private String code;
    private String name;
    private String description;
    private String componentId;
    private String componentName;
    /**
     * A plain flag that defaults to false; nothing here reads it or sets it on its own.
     */
    private boolean autoGenerate;

    /**
     * The base class keeps no field for the kind of action, so the type always comes from the
     * subclass and cannot be changed by a setter.
     */
    public abstract ActionType getActionType();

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

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String value) {
        componentId = value;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String value) {
        componentName = value;
    }

    public boolean getAutoGenerate() {
        return autoGenerate;
    }

    public void setAutoGenerate(boolean value) {
        autoGenerate = value;
    }
}
