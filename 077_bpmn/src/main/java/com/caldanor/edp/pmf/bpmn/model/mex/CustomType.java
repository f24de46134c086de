/*
 * Describes a custom type by an assembly name and a type name, and writes its own type id
 * alongside them. JSON receives ClrTypeID, AssemblyName and TypeName keys; XML receives a
 * clr:typeId attribute in the CLR namespace plus unprefixed AssemblyName and TypeName attributes.
 * Loading reads back only the two names, and getClrTypeID always returns the constant.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelConstants;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.ValidationError;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CustomType extends MexElement {
    public static final String CLR_TYPE_ID = "bpmn.Mex.CustomType";

    public CustomType(BpmnModel model) {
        super(model);
    }

    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    public final String getXmlLocalName() {
        return "CustomType";
    }

    private String AssemblyName;

    public final String getAssemblyName() {
        return AssemblyName;
    }

    public final void setAssemblyName(String value) {
        AssemblyName = value;
    }

    private String TypeName;

    public final String getTypeName() {
        return TypeName;
    }

    public final void setTypeName(String value) {
        TypeName = value;
    }


    /**
     * Both names are nulled before a load, although each load method then sets them again
     * unconditionally.
     */
    protected void resetBeforeLoadFrom() {
        super.resetBeforeLoadFrom();
        this.setAssemblyName(null);
        this.setTypeName(null);
    }

    //region 序列化

    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        // The JSON key is the plain ClrTypeID, while the XML side uses the prefixed clr:typeId.
        ExtensionMethod.setAttributeValue(obj, "ClrTypeID", this.getClrTypeID());
        ExtensionMethod.setAttributeValue(obj, "AssemblyName", this.getAssemblyName());
        ExtensionMethod.setAttributeValue(obj, "TypeName", this.getTypeName());
        return obj;
    }

    //endregion

    //region 反序列化

    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        this.setAssemblyName(ExtensionMethod.getAttributeValue4String(obj, "AssemblyName"));
        this.setTypeName(ExtensionMethod.getAttributeValue4String(obj, "TypeName"));
    }

    //endregion

    //region Xml序列化

    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        // The prefix clr is written as part of the qualified name, with the URI taken from
        // BpmnModelConstants.CLR_NAMESPACE_URI.
        ExtensionMethod.setAttributeValue(xmlElement, BpmnModelConstants.CLR_NAMESPACE_URI, "clr:typeId", this.getClrTypeID());
        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "AssemblyName", this.getAssemblyName());
        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "TypeName", this.getTypeName());
        return xmlElement;
    }

    //endregion

    //region Xml反序列化

    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);
        // Both names are set unconditionally, so values from an earlier state never survive an XML
        // load.
        this.setAssemblyName(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "AssemblyName"));
        this.setTypeName(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "TypeName"));
    }

    //endregion

    public void validate(List<ValidationError> errors) {
        // There are no checks of its own here: null or empty names produce no error, only whatever
        // MexElement reports.
        super.validate(errors);
    }
}
