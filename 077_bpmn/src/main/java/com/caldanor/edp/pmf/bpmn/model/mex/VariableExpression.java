/*
 * Names a variable through SourceRef and records in Direction which kind of element the variable
 * applies to, such as an activity's data input association or a transition condition. Both values
 * are added to the MexExpression base fields in JSON and XML. The two formats use the same names,
 * SourceRef and Direction, and Direction is stored as its constant name.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class VariableExpression extends MexExpression {
    public static final String CLR_TYPE_ID = "bpmn.Mex.VariableExpression";

    public VariableExpression(BpmnModel model) {
        super(model);
    }

    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    @Override
    public final String getXmlLocalName() {
        return "VariableExpression";
    }

    /**
     * forValue(0) makes ActivityDataInputAssociation the default direction.
     */
    private VariableExpressionDirection Direction = VariableExpressionDirection.forValue(0);

    /**
     * 变量作用于元素类型
     */
    public VariableExpressionDirection getDirection() {
        return Direction;
    }

    public void setDirection(VariableExpressionDirection value) {
        Direction = value;
    }

    private String SourceRef;

    public String getSourceRef() {
        return SourceRef;
    }

    public void setSourceRef(String value) {
        SourceRef = value;
    }

    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();

        ExtensionMethod.setAttributeValue(obj, "SourceRef", this.getSourceRef());
        ExtensionMethod.setAttributeValue(obj, "Direction", this.getDirection().toString());

        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);

        this.setSourceRef(ExtensionMethod.getAttributeValue4String(obj, "SourceRef"));
        // Direction must be present and must match a constant name exactly, because valueOf throws
        // otherwise. SourceRef takes whatever the helper returns, with no check.
        this.setDirection(VariableExpressionDirection.valueOf(ExtensionMethod.getAttributeValue4String(obj, "Direction")));
    }

    @Override
    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "SourceRef", this.getSourceRef());

        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "Direction", this.getDirection().toString());

        return xmlElement;
    }

    @Override
    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);

        setSourceRef(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "SourceRef"));

        // The same rule as the JSON reader applies here: the Direction attribute has to hold a
        // valid constant name.
        setDirection(VariableExpressionDirection.valueOf(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "Direction")));
    }
}
