/*
 * Holds the identity, texts, own structured types and referenced structures of a common structure
 * in mutable fields, on top of BaseExtension's extension data. The Default subclasses set kind in
 * their constructors. CommonStructureRefHandler walks structuredTypes and, recursively,
 * refStructures to find the types that references name by id.
 */
package com.caldanor.edp.caf.cef.schema.base.structure;

import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtension;
import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;
import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;

import java.util.List;

/**
 * Common structure: identity, uri, its structured types and the structures it refers to.
 */
public abstract class BaseCommonStructure extends BaseExtension implements CommonStructure {
    private String kind;
    private String id;
    private String code;
    private String name;
    private String uri;
    private String description;
    /**
     * Null until set; the ref handler then resolves nothing in this structure and adds none of its
     * types to the lookup list.
     */
    private List<StructuredType> structuredTypes;
    /**
     * Each referenced structure's types join the lookup list after this structure's own, followed
     * by those of its own referenced structures.
     */
    private List<CommonStructure> refStructures;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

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

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<StructuredType> getStructuredTypes() {
        return structuredTypes;
    }

    public void setStructuredTypes(List<StructuredType> structuredTypes) {
        this.structuredTypes = structuredTypes;
    }

    public List<CommonStructure> getRefStructures() {
        return refStructures;
    }

    public void setRefStructures(List<CommonStructure> refStructures) {
        this.refStructures = refStructures;
    }
}
