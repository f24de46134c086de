/*
 * Keeps the identity, texts and property list shared by structured data types in mutable fields.
 * Subclasses add their own parts, such as the primary key codes kept by BaseEntityType.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype;

import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;
import com.caldanor.edp.caf.cef.schema.element.Property;

import java.util.List;

/**
 * Structured data type: identity, description, uri and properties.
 */
public abstract class BaseStructuredType extends BaseDataType implements StructuredType {
    private String id;
    private String code;
    private String name;
    private String description;
    private String uri;
    /**
     * Stored and returned as given, with no copy. It starts null, and
     * CommonStructureRefHandler.handlePropRefer skips a type whose list is null. Otherwise it
     * changes the property types inside this same list in place.
     */
    private List<Property> properties;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<Property> getProperties() {
        return this.properties;
    }

    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }
}
