/*
 * Names a generated class by its assembly, class name and namespace. All three are set once in the
 * constructor and have no setters, so a different class needs a new ClassInfo.
 */
package com.caldanor.edp.cef.designtime.api.entity;

/**
 * A generated class: its assembly, name and namespace.
 */
public class ClassInfo {
    private DataTypeAssemblyInfo assemblyInfo;
    private String className;
    private String classNamespace;

    public ClassInfo(DataTypeAssemblyInfo assemblyInfo, String className, String classNamespace) {
        this.assemblyInfo = assemblyInfo;
        this.className = className;
        this.classNamespace = classNamespace;
    }

    public DataTypeAssemblyInfo getAssemblyInfo() {
        return assemblyInfo;
    }

    public String getClassName() {
        return className;
    }

    public String getClassNamespace() {
        return classNamespace;
    }
}
