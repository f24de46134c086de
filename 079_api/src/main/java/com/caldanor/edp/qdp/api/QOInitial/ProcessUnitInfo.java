/*
 * Holds the description of one processing unit as a plain mutable bean that Jackson maps to JSON
 * through the field annotations. It records the unit's id, its ProcessUnitType, a namespace and
 * class name, and two flags for custom determinations and condition actions. It can be built empty
 * and filled through setters, or filled in one call by the full constructor. No field is validated
 * or linked to another, so null strings and a null type are kept as given.
 */
package com.caldanor.edp.qdp.api.QOInitial;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 处理单元信息
 */
public class ProcessUnitInfo
{
    /** 处理单元ID */
    @JsonProperty("id")
    private String id;

    /** 处理单元类型 */
    @JsonProperty("processUnitType")
    private ProcessUnitType processUnitType;

    /** 命名空间 */
    @JsonProperty("nameSpace")
    private String nameSpace;

    /** ClassName 类名 */
    @JsonProperty("className")
    private String className;

    /** 是否具有自定义Determination */
    @JsonProperty("hasDeterminations")
    private boolean hasDeterminations;

    /** 是否具有自定义ConditionAction */
    @JsonProperty("hasConditionActions")
    private boolean hasConditionActions;

    /**
     * Leaves every reference field null and both flags false. Jackson's default deserialization
     * uses this constructor to create the object before it fills the annotated fields.
     */
    public ProcessUnitInfo()
    {
    }

    /**
     * Copies all six arguments straight into the fields, with no null checks and no defaults.
     */
    public ProcessUnitInfo(String id, ProcessUnitType processUnitType, String nameSpace, String className, boolean hasDeterminations, boolean hasConditionActions)
    {
        this.id = id;
        this.processUnitType = processUnitType;
        this.nameSpace = nameSpace;
        this.className = className;
        this.hasDeterminations = hasDeterminations;
        this.hasConditionActions = hasConditionActions;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getNameSpace()
    {
        return nameSpace;
    }

    public void setNameSpace(String nameSpace)
    {
        this.nameSpace = nameSpace;
    }

    public String getClassName()
    {
        return className;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }

    public ProcessUnitType getProcessUnitType()
    {
        return processUnitType;
    }

    public void setProcessUnitType(ProcessUnitType processUnitType)
    {
        this.processUnitType = processUnitType;
    }

    /**
     * The getter uses the "is" prefix for a boolean, but the field's JsonProperty annotation keeps
     * the JSON key as hasDeterminations.
     */
    public boolean isHasDeterminations()
    {
        return hasDeterminations;
    }

    public void setHasDeterminations(boolean hasDeterminations)
    {
        this.hasDeterminations = hasDeterminations;
    }

    public boolean isHasConditionActions()
    {
        return hasConditionActions;
    }

    public void setHasConditionActions(boolean hasConditionActions)
    {
        this.hasConditionActions = hasConditionActions;
    }
}
