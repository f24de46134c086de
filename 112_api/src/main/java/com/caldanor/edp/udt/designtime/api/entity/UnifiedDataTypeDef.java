package com.caldanor.edp.udt.designtime.api.entity;

import com.caldanor.edp.cef.designtime.api.entity.ClassInfo;
import com.caldanor.edp.cef.designtime.api.entity.DataTypeAssemblyInfo;
import com.caldanor.edp.lcm.metadata.api.AbstractMetadataContent;

/**
 * A user-defined data type (UDT), kept as metadata content: simple (one value) or complex (several
 * elements).
 */
public abstract class UnifiedDataTypeDef extends AbstractMetadataContent {
    private String id;
    private String code;
    private String name;
    private String assemblyName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Assembly of the generated classes, e.g. "Demo.Common.Udt"; also their namespace prefix.
     */
    public String getAssemblyName() {
        return assemblyName;
    }

    public void setAssemblyName(String assemblyName) {
        this.assemblyName = assemblyName;
    }

    /**
     * The generated entity class: "I" + code in the namespace assembly + "." + code + ".Entity".
     */
    public ClassInfo getGeneratedEntityClassInfo() {
        DataTypeAssemblyInfo assembly = new DataTypeAssemblyInfo(assemblyName, assemblyName);
        String classNamespace = String.format("%s.%s.Entity", assembly.getDefaultNamespace(), code);
        return new ClassInfo(assembly, "I" + code, classNamespace);
    }
}
