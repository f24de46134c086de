package com.caldanor.edp.cef.designtime.api.entity;

/**
 * The assembly (package) that generated types of a model belong to.
 */
public class DataTypeAssemblyInfo {
    private String assemblyName;
    private String defaultNamespace;

    public DataTypeAssemblyInfo(String assemblyName, String defaultNamespace) {
        this.assemblyName = assemblyName;
        this.defaultNamespace = defaultNamespace;
    }

    public String getAssemblyName() {
        return assemblyName;
    }

    public String getDefaultNamespace() {
        return defaultNamespace;
    }
}
