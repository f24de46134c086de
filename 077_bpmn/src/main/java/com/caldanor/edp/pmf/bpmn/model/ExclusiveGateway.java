/*
 * Gateway that is exclusive on both its incoming and outgoing side and stores a default string,
 * written as the default attribute in XML and as Default in JSON. It registers itself under its
 * type ID when the class is first initialized.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExclusiveGateway extends Gateway implements IHasDefaultSequenceFlow {
    public static final String CLR_TYPE_ID = "bpmn.ExclusiveGateway";

    private String Default;

    static {
        BpmnModelContext.RegisterElementType(CLR_TYPE_ID, ExclusiveGateway.class);
    }

    public ExclusiveGateway(BpmnModel model) {
        super(model);
    }

    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    public GatewayType getIncomingGatewayType() {
        return GatewayType.Exclusive;
    }

    /**
     * Ignores the value, so the incoming type stays Exclusive whatever a caller passes.
     */
    public void setIncomingGatewayType(GatewayType value) {
    }

    public GatewayType getOutgoingGatewayType() {
        return GatewayType.Exclusive;
    }

    /**
     * Likewise ignored; the outgoing type is fixed at Exclusive.
     */
    public void setOutgoingGatewayType(GatewayType value) {
    }

    public final String getXmlLocalName() {
        return "exclusiveGateway";
    }

    public final String getDefault() {
        return this.Default;
    }

    public final void setDefault(String value) {
        this.Default = value;
    }

    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        ExtensionMethod.setAttributeValue(obj, "Default", this.getDefault());
        return obj;
    }

    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        this.setDefault(ExtensionMethod.getAttributeValue4String(obj, "Default"));
    }

    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);
        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "default", this.getDefault());
        return xmlElement;
    }

    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);
        // Set even when the attribute is absent, replacing any earlier value with what the getter
        // returns for a missing attribute.
        this.setDefault(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "default"));
    }


}
