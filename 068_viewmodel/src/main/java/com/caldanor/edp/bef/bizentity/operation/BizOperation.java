/*
 * Abstract base of business entity operations, holding seven string properties with plain
 * accessors and no checks. BizEntitySerializer writes all seven for each manager action, and
 * BizEntityDeserializer sets them on a new BizMgrAction. A property added here therefore also
 * needs a line in the serializer and a case in readMgrAction.
 */
package com.caldanor.edp.bef.bizentity.operation;

/**
 * An operation of a business entity, implemented by a component.
 */
public abstract class BizOperation {
    private String id;
    private String code;
    private String name;
    private String description;
    /**
     * Together with componentName and componentPkgName, names the component that implements the
     * operation.
     */
    private String componentId;
    private String componentName;
    private String componentPkgName;

    /**
     * Upper-case ID accessors, the names both serializers call.
     */
    public String getID() {
        return id;
    }

    public void setID(String value) {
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

    public String getComponentPkgName() {
        return componentPkgName;
    }

    public void setComponentPkgName(String value) {
        componentPkgName = value;
    }
}
