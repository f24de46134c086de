/*
 * Adds a label style reference, held as a plain string, to the Label base. It is carried as the
 * "LabelStyle" key in JSON and the no-namespace "labelStyle" attribute in XML. The static block
 * registers the class under the same id that getClrTypeID returns.
 */
package com.caldanor.edp.pmf.bpmn.model.bpmndi;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelContext;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.omgdi.Label;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BPMNLabel extends Label {

    static {
        BpmnModelContext.RegisterElementType("bpmn.bpmndi.BPMNLabel", BPMNLabel.class);
    }

    public BPMNLabel(BpmnModel model) {
        super(model);
    }

    public static final String CLR_TYPE_ID = "bpmn.bpmndi.BPMNLabel";

    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }


    @Override
    public final String getXmlLocalName() {
        return "BPMNLabel";
    }

    @Override
    public String getXmlNamespacePrefix() {
        return "bpmndi";
    }

    @Override
    public String getXmlNamespaceURI() {
        return "http://www.omg.org/spec/BPMN/20100524/DI";
    }

    //region 属性

    /**
     * 样式
     */
    private String LabelStyle;

    /**
     * 样式
     */
    public final String getLabelStyle() {
        return LabelStyle;
    }

    /**
     * Any string is accepted, null included; nothing in this class checks it against the diagram's
     * label styles.
     */
    public final void setLabelStyle(String value) {
        LabelStyle = value;
    }

    //endregion

    //region  序列化反序列化

    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        ExtensionMethod.setAttributeValue(obj, "LabelStyle", getLabelStyle());
        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        setLabelStyle(ExtensionMethod.getAttributeValue4String(obj, "LabelStyle"));
    }

    @Override
    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);
        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "labelStyle", getLabelStyle());
        return xmlElement;
    }

    @Override
    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);
        // Each XML load overwrites the style with whatever the helper returns for the attribute,
        // rather than keeping an earlier value.
        setLabelStyle(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "labelStyle"));
    }

    //endregion

}
