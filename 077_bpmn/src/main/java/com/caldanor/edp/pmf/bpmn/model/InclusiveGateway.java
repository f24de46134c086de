/*
 * Inclusive gateway element whose incoming and outgoing gateway types are both fixed at Inclusive,
 * and which also carries a default sequence flow reference. The static block registers CLR_TYPE_ID
 * with this class in BpmnModelContext when the class is initialized. The default reference goes
 * through every serialization path. It is stored in JSON as Default and in XML as a default
 * attribute, in each case written and read after the base class's own fields.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 包容网关
 
*/
public class InclusiveGateway extends Gateway
        implements IHasDefaultSequenceFlow {
    public static final String CLR_TYPE_ID = "bpmn.InclusiveGateway";

    static {
        BpmnModelContext.RegisterElementType(CLR_TYPE_ID, InclusiveGateway.class);
    }

    public InclusiveGateway(BpmnModel model) {
        super(model);
    }

    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    /** 
     获取或设置进入网关的网关类型
     
    */
    @Override
    public GatewayType getIncomingGatewayType() {
        return GatewayType.Inclusive;
    }

    /**
     * Both setters discard their argument, so the getters always report Inclusive.
     */
    @Override
    public void setIncomingGatewayType(GatewayType value) {
    }

    /** 
     获取或设置离开网关的网关类型
     
    */
    @Override
    public GatewayType getOutgoingGatewayType() {
        return GatewayType.Inclusive;
    }

    @Override
    public void setOutgoingGatewayType(GatewayType value) {
    }

    /** 
     获取 XML 本地名
     
    */
    @Override
    public final String getXmlLocalName() {
        return "inclusiveGateway";
    }

    /** 
     获取或设置默认顺序流
     
    */
    private String Default;

    @Override
    public final String getDefault() {
        return Default;
    }

    public final void setDefault(String value) {
        Default = value;
    }

    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        ExtensionMethod.setAttributeValue(obj, "Default", getDefault());
        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        setDefault(ExtensionMethod.getAttributeValue4String(obj, "Default"));
    }

    @Override
    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);
        // The JSON name Default and the XML name default differ in case, so each write/load pair
        // must use its own spelling.
        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "default", getDefault());
        return xmlElement;
    }

    @Override
    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);
        setDefault(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "default"));
    }
}
