/*
 * Holds a constant as raw text. JSON carries it as a Value attribute, while XML carries it as
 * CDATA content of the ConstantExpression element. Each direction calls MexExpression first for
 * the shared parts. The class is final, so these formats are fixed for all constant expressions.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ConstantExpression extends MexExpression {
    public static final String CLR_TYPE_ID = "bpmn.Mex.ConstantExpression";

    public ConstantExpression(BpmnModel model) {
        super(model);
    }

    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    public final String getXmlLocalName() {
        return "ConstantExpression";
    }

    private String Value;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    //region 序列化

    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        // Written to JSON even when null or blank, unlike the XML side, which omits it.
        ExtensionMethod.setAttributeValue(obj, "Value", this.getValue());
        return obj;
    }

    //endregion

    //region 反序列化

    @Override
    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        this.setValue(ExtensionMethod.getAttributeValue4String(obj, "Value"));
    }

    //endregion

    //region Xml序列化

    @Override
    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);
        // Blank values are dropped from XML: a value of "  " writes no CDATA, and reading that
        // element back leaves Value as it was, so only JSON keeps whitespace-only constants.
        if (!PvmStringHelper.IsNullOrWhiteSpace(getValue())) {
            xmlElement.appendChild(xmlDocument.createCDATASection(this.getValue()));
        }

        return xmlElement;
    }

    //endregion

    //region Xml反序列化

    @Override
    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);
        NodeList nodeList = xmlElement.getChildNodes();
        int len = nodeList.getLength();
        // All CDATA sections are read and joined, and plain text children are ignored. Without any
        // CDATA, the value keeps whatever it held before the load.
        String cdataText = null;
        for (int i = 0; i < len; i++) {
            Node itemNode = nodeList.item(i);
            CDATASection cdataElement = (itemNode instanceof CDATASection) ? (CDATASection) itemNode : null;
            if (cdataElement != null) {
                // For two sections holding "a<" and "b", the joined result is "a<b".
                cdataText = (cdataText == null) ? cdataElement.getData() : cdataText + cdataElement.getData();
            }
        }
        if (cdataText != null) {
            setValue(cdataText);
        }
    }

    //endregion
}
