/*
 * Adds the element's type ID to both serialized forms: a ClrTypeID JSON field, which Event reads
 * to pick the class to build, and a clr:typeId attribute in the CLR namespace on the XML element.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class EventDefinition extends BaseElement implements IClrTypeElement {

    public EventDefinition(BpmnModel model) {
        super(model);
    }

    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        ExtensionMethod.setAttributeValue(obj, "ClrTypeID", this.getClrTypeID());
        return obj;
    }

    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);
        ExtensionMethod.setAttributeValue(xmlElement, BpmnModelConstants.CLR_NAMESPACE_URI, "clr:typeId", this.getClrTypeID());
        return xmlElement;
    }

}
