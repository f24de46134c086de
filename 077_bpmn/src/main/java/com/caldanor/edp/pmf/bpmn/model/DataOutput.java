/*
 * Models a named data output with a data type, a nullability flag and a collection flag, and
 * converts them to and from JSON and XML. The name and flags are attributes, while the data type
 * is carried as an extension element tagged with this class's own tag and recognized by that tag
 * on load. Unlike the data object it has no type ID and no registration block. Validation adds an
 * error when the data type is absent.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.mex.DataType;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DataOutput extends BaseElement implements IVariableElement, IHasNameElement {
    private DataType DataType;
    private boolean IsAllowNull;
    private String Name;
    private boolean IsCollection;

    /**
     * Distinct from the data object's tag, so a DataType exported by one kind of element is not
     * adopted by the other on import.
     */
    private final static String MEXTAG = "bpmn.DataOutput";

    public DataOutput(BpmnModel model) {
        super(model);
        // Nullable and single-valued by default, the same values resetBeforeLoadFrom restores;
        // Name stays null.
        this.setIsAllowNull(true);
        this.setIsCollection(false);
    }

    public final String getXmlLocalName() {
        return "dataOutput";
    }


    public final DataType getDataType() {
        return this.DataType;
    }

    public final void setDataType(DataType value) {
        this.DataType = value;
    }

    public final boolean getIsAllowNull() {
        return this.IsAllowNull;
    }

    public final void setIsAllowNull(boolean value) {
        this.IsAllowNull = value;
    }

    public final String getName() {
        return this.Name;
    }

    public final void setName(String value) {
        this.Name = value;
    }


    public final boolean getIsCollection() {
        return this.IsCollection;
    }

    public final void setIsCollection(boolean value) {
        this.IsCollection = value;
    }

    protected void resetBeforeLoadFrom() {
        super.resetBeforeLoadFrom();
        this.setDataType(null);
        this.setIsAllowNull(true);
        this.setName(null);
        this.setIsCollection(false);
    }

    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        // JSON always carries all three values, unlike XML, which omits the flags when they hold
        // their defaults.
        ExtensionMethod.setAttributeValue(obj, "Name", this.getName());
        ExtensionMethod.setAttributeValue(obj, "IsAllowNull", this.getIsAllowNull());
        ExtensionMethod.setAttributeValue(obj, "IsCollection", this.getIsCollection());
        return obj;
    }

    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        this.setName(ExtensionMethod.getAttributeValue4String(obj, "Name"));
        this.setIsAllowNull(ExtensionMethod.getAttributeValue4Boolean(obj, "IsAllowNull"));
        this.setIsCollection(ExtensionMethod.getAttributeValue4Boolean(obj, "IsCollection"));
    }

    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);
        // The name goes into an attribute with no namespace, while IsAllowNull uses the
        // setGspAttributeValue helper, so each is read back below with the matching getter.
        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "name", this.getName());
        if (!this.getIsAllowNull()) {
            ExtensionMethod.setGspAttributeValue(xmlElement, "IsAllowNull", String.valueOf(this.getIsAllowNull()).toLowerCase());
        }
        if (this.getIsCollection()) {
            ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "isCollection", String.valueOf(this.getIsCollection()).toLowerCase());
        }
        return xmlElement;
    }

    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);
        // Name is set unconditionally, so a missing attribute replaces any earlier name with
        // whatever the getter returns for it.
        this.setName(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "name"));
        String isAllowNull = ExtensionMethod.getGspAttributeValue(xmlElement, "IsAllowNull");
        // Only a present attribute changes the flag; for example "false" sets it false, while
        // absence keeps the true left by construction or reset.
        if (isAllowNull != null) {
            this.setIsAllowNull(Boolean.parseBoolean(isAllowNull));
        }
        String isCollection = ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "isCollection");
        if (isCollection != null) {
            this.setIsCollection(Boolean.parseBoolean(isCollection));
        }
    }

    protected List<ExtensionElement> GetExtensionElements4ConvertTo() {
        List<ExtensionElement> list = super.GetExtensionElements4ConvertTo();
        if (this.getDataType() != null) {
            // Stamping the tag here is what lets SetExtensionElements4LoadFrom find this DataType
            // again after a round trip.
            this.getDataType().setMexTag(MEXTAG);
            list.add(this.getDataType());
        }

        return list;
    }

    protected void SetExtensionElements4LoadFrom(List<ExtensionElement> extensionElements) {
        super.SetExtensionElements4LoadFrom(extensionElements);
        // Non-DataType elements and DataTypes with another tag are skipped; with several matches
        // the last one is kept.
        for (ExtensionElement extensionElement : extensionElements) {
            if (extensionElement instanceof DataType) {
                DataType dataType = (DataType) extensionElement;
                if (MEXTAG.equals(dataType.getMexTag())) {
                    this.setDataType(dataType);
                }
            }
        }
    }


    public void validate(List<ValidationError> errors) {
        super.validate(errors);
        if (this.getDataType() != null) {
            this.getDataType().validate(errors);
        } else {
            ValidationError error = new ValidationError();
            error.setElement(this);
            error.setErrorLevel(ValidationLevel.Error);
            error.setErrorCode("");
            error.setErrorMessage("没有设定变量类型");
            errors.add(error);
        }
    }
}
