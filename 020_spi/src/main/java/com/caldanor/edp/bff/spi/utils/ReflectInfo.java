/*
 * Holds an assembly name, a class name and an optional list of ParameterInfo, set only through the
 * constructors and read through getters, with no setters.
 */
package com.caldanor.edp.bff.spi.utils;

import java.util.List;

public class ReflectInfo {

    /**
     * This constructor leaves parameterInfoList null, so callers of getParameterInfoList must
     * handle null.
     */
    public ReflectInfo(String assemblyName, String className) {
        this.assemblyName = assemblyName;
        this.className = className;
    }

    public ReflectInfo(String assemblyName, String className, List<ParameterInfo> parameterInfoList) {
        this.assemblyName = assemblyName;
        this.className = className;
        this.parameterInfoList = parameterInfoList;
    }

    private String assemblyName;

    public String getAssemblyName() {
        return assemblyName;
    }

    private String className;

    public String getClassName() {
        return className;
    }

    private Object[] parameters;

    public Object[] getParameters() {
        return parameters;
    }

    private List<ParameterInfo> parameterInfoList;

    /**
     * Returns the very list given to the constructor, so changes to it are seen by every holder.
     */
    public List<ParameterInfo> getParameterInfoList() {
        return parameterInfoList;
    }
}
