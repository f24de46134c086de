/*
 * Models a data object as a flow element with a data type, a nullability flag and a collection
 * flag, and moves those values to and from JSON and XML. The data type travels as a tagged
 * extension element rather than as an attribute, while the two flags are plain attributes. A
 * static block registers the class under its type ID so registry lookups by that ID can build it.
 * Validation reports an error whenever no data type is set.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.mex.DataType;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DataObject extends FlowElement implements IVariableElement {
    public static final String CLR_TYPE_ID = "bpmn.DataObject";

    private DataType DataType;
    private boolean IsAllowNull;
    private boolean IsCollection;

    /**
     * Tag stamped on the data type when it is exported and matched on import, so a DataType tagged
     * for another owner is not picked up here; its text equals CLR_TYPE_ID.
     */
    private final static String MEXTAG = "bpmn.DataObject";

    static {
        // Runs only when the class is first initialized, so a lookup by this ID finds the class
        // only after that has happened.
        BpmnModelContext.RegisterElementType(CLR_TYPE_ID, DataObject.class);
    }

    public DataObject(BpmnModel model) {
        super(model);
        // Defaults are nullable and single-valued; resetBeforeLoadFrom restores the same values.
        this.setIsAllowNull(true);
        this.setIsCollection(false);
    }

    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    public final String getXmlLocalName() {
        return "dataObject";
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
        this.setIsCollection(false);
    }

    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        ExtensionMethod.setAttributeValue(obj, "IsAllowNull", this.getIsAllowNull());
        ExtensionMethod.setAttributeValue(obj, "IsCollection", this.getIsCollection());
        return obj;
    }

    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        this.setIsAllowNull(ExtensionMethod.getAttributeValue4Boolean(obj, "IsAllowNull"));
        this.setIsCollection(ExtensionMethod.getAttributeValue4Boolean(obj, "IsCollection"));
    }

    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);
        // Only the non-default value is written: IsAllowNull false produces the attribute "false",
        // while true writes nothing at all.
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
        String isAllowNull = ExtensionMethod.getGspAttributeValue(xmlElement, "IsAllowNull");
        // A missing attribute leaves the flag unchanged, which is true after construction or
        // resetBeforeLoadFrom; any text other than "true" in any letter case parses to false.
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
            // The tag is set on the DataType object itself on every export, so the loader below
            // can tell it apart from other extension elements.
            this.getDataType().setMexTag(MEXTAG);
            list.add(this.getDataType());
        }
        return list;
    }

    protected void SetExtensionElements4LoadFrom(List<ExtensionElement> extensionElements) {
        super.SetExtensionElements4LoadFrom(extensionElements);
        for (ExtensionElement extensionElement : extensionElements) {
            if (extensionElement instanceof DataType) {
                DataType dataType = (DataType) extensionElement;
                // If several matching data types are present, the last one in the list wins.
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
