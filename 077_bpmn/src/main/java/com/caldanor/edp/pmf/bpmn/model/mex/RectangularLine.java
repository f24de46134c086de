/*
 * Holds one line-routing choice as a RectangularLineType, which defaults to V2H, and carries it
 * through JSON and XML round trips on top of the MexElement base fields. Each converter first lets
 * the base class read or write its own part, then handles the line type as the enum constant's
 * name.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RectangularLine extends MexElement
{
    public RectangularLine(BpmnModel model)
    {
        super(model);
    }

    @Override
    public final String getXmlLocalName()
    {
        return "RectangularLine";
    }

    /**
     * forValue(0) picks the first declared constant, so a new line starts as V2H.
     */
    private RectangularLineType LineType = RectangularLineType.forValue(0);

    public final RectangularLineType getLineType()
    {
        return LineType;
    }

    public final void setLineType(RectangularLineType value)
    {
        LineType = value;
    }

    @Override
    public JsonObject convertToJsonObject()
    {
        JsonObject obj = super.convertToJsonObject();
        ExtensionMethod.setAttributeValue(obj, "LineType", this.getLineType().toString());
        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        // The JSON key is spelled LineType and the XML attribute is spelled lineType. Each reader
        // must use its own writer's spelling, and valueOf throws for any text that is not exactly
        // V2H or H2V.
        this.setLineType(RectangularLineType.valueOf(ExtensionMethod.getAttributeValue4String(obj, "LineType")));
    }

    @Override
    public Element convertToXmlElement(Document xmlDocument)
    {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "lineType", this.getLineType().toString());

        return xmlElement;
    }

    @Override
    public void loadFromXmlElement(Element xmlElement)
    {
        super.loadFromXmlElement(xmlElement);

        setLineType(RectangularLineType.valueOf(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "lineType")));

    }
}
