/*
 * Base for extension elements, which carry a type ID supplied by the subclass and a MexTag that
 * owners compare against their own tag to claim them. Both JSON and XML output include the type ID
 * and the tag, but loading reads back only the tag.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class ExtensionElement extends BpmnModelElement {
    private String MexTag;

    public ExtensionElement(BpmnModel model) {
        super(model);
    }

    public abstract String getClrTypeID();

    public final String getMexTag() {
        return MexTag;
    }

    public final void setMexTag(String value) {
        MexTag = value;
    }

    protected void resetBeforeLoadFrom() {
        super.resetBeforeLoadFrom();
        // Clearing the tag means an element reloaded without one will not match any owner's tag
        // check.
        this.setMexTag(null);
    }

    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        ExtensionMethod.setAttributeValue(obj, "ClrTypeID", this.getClrTypeID());
        ExtensionMethod.setAttributeValue(obj, "MexTag", this.getMexTag());
        return obj;
    }

    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        this.setMexTag(ExtensionMethod.getAttributeValue4String(obj, "MexTag"));
    }

    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);
        // XML puts the type ID in a namespaced clr:typeId attribute, while the tag is written
        // through setMexAttributeValue and read back through getMexAttributeValue.
        ExtensionMethod.setAttributeValue(xmlElement, BpmnModelConstants.CLR_NAMESPACE_URI, "clr:typeId", this.getClrTypeID());
        ExtensionMethod.setMexAttributeValue(xmlElement, "MexTag", this.getMexTag());
        return xmlElement;
    }

    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);
        this.setMexTag(ExtensionMethod.getMexAttributeValue(xmlElement, "MexTag"));
    }

}
