/*
 * Extends the Style base with an optional font, read and written in JSON under "Font" and in XML
 * as a child element. A font is set only when the input holds one and written only when present,
 * so a style without a font round-trips without one.
 */
package com.caldanor.edp.pmf.bpmn.model.bpmndi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.omgdc.Font;
import com.caldanor.edp.pmf.bpmn.model.omgdi.Style;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BPMNLabelStyle extends Style {
    public BPMNLabelStyle(BpmnModel model) {
        super(model);
    }

    @Override
    public final String getXmlLocalName() {
        return "BPMNLabelStyle";
    }

    @Override
    public String getXmlNamespacePrefix() {
        return "bpmndi";
    }

    @Override
    public String getXmlNamespaceURI() {
        return "http://www.omg.org/spec/BPMN/20100524/DI";
    }

    private Font Font;

    public final Font getFont() {
        return Font;
    }

    public final void setFont(Font value) {
        Font=value;
    }

    @Override
    protected void resetBeforeLoadFrom()
    {
        super.resetBeforeLoadFrom();
        // Without this, a font from earlier state would survive a load whose input carries none.
        setFont( null);
    }


    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        if (getFont()!=null)
            ExtensionMethod.setAttributeValue(obj, "Font", getFont().convertToJsonObject());
        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj)
    {
        super.loadFromJsonObject(obj);
        JsonElement FontObj = ExtensionMethod.getAttributeValue(obj, "Font");
        // Only a JSON object builds a font; any other value leaves the font as the reset left it.
        if (FontObj instanceof JsonObject) {
            setFont(new Font(this.getModel()));
            getFont().loadFromJsonObject((JsonObject) FontObj);
        }
    }

    @Override
    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        if (getFont() != null)
            xmlElement.appendChild(getFont().convertToXmlElement(xmlDocument));
        return xmlElement;
    }

    @Override
    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);
        // This font only supplies the expected name and namespace for the match test. Each
        // matching child gets a new Font, so with several matches the last one is kept.
        Font font = new Font(this.getModel());
        NodeList nodeList = xmlElement.getChildNodes();
        int len = nodeList.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodeList.item(i);
            Element element = (node instanceof Element) ? (Element) node : null;
            if (element != null && font.getXmlLocalName().equals(element.getLocalName()) && font.getXmlNamespaceURI().equals(element.getNamespaceURI())) {
                font = new Font(this.getModel());
                font.loadFromXmlElement(element);
                this.setFont(font);
            }
        }
    }

}
