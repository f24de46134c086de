/*
 * Holds one diagram coordinate pair and copies it to and from JSON and XML the same way Bounds
 * does: capitalized keys X and Y in JSON, and x and y attributes rounded to one decimal in XML.
 * Unlike the other elements here, its local name, namespace prefix and namespace URI are mutable
 * fields. Their defaults are Point, omgdc and the same URI as OmgdcElement, and the three setters
 * change what the matching getters report.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdc;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 Point的实现
*/
public class Point extends OmgdcElement
{
	public Point(BpmnModel rootModel)
	{
		super(rootModel);
	}
	private String xmlLocalName="Point";
	@Override
	public final String getXmlLocalName()
	{
	    return xmlLocalName;
	}
	private String xmlNamespaceURI ="http://www.omg.org/spec/DD/20100524/DC";
	/**
	 * This override returns the field instead of the base class's fixed value, so a call to
	 * SetXmlPrefix shows up here.
	 */
	@Override
	public String getXmlNamespacePrefix()
	{
		return xmlPrefix;
	}
	@Override
	public String getXmlNamespaceURI()
	{
		return xmlNamespaceURI;
	}
	
	private String xmlPrefix="omgdc";

	

	private double X;

	public final double getX()
	{
		return X;
	}

	public final void setX(double value)
	{
		X = value;
	}
	private double Y;

	public final double getY()
	{
		return Y;
	}

	public final void setY(double value)
	{
		Y = value;
	}

	@Override
	public JsonObject convertToJsonObject() {
		JsonObject result = super.convertToJsonObject();
   ExtensionMethod.setAttributeValue(result, "X", this.getX());
   ExtensionMethod.setAttributeValue(result, "Y", this.getY());
		return result;
	}
	@Override
	public void loadFromJsonObject(JsonObject jsonObject) {
		super.loadFromJsonObject(jsonObject);
			this.setX(ExtensionMethod.getAttributeValue4Double(jsonObject, "X"));
			this.setY(ExtensionMethod.getAttributeValue4Double(jsonObject, "Y"));
	}


	@Override
	public Element convertToXmlElement(Document xmlDocument) {
		Element result = super.convertToXmlElement(xmlDocument);
        // Rounded half up to one decimal place, so 120.25 is written as "120.3".
        ExtensionMethod.setEmptyNamespaceAttributeValue(result, "x", NumberUtils.getNBitAfterPointToString(this.getX(),1));
        ExtensionMethod.setEmptyNamespaceAttributeValue(result, "y", NumberUtils.getNBitAfterPointToString(this.getY(),1));
		return result;
	}
	@Override
	public void loadFromXmlElement(Element xmlElement) {
		super.loadFromXmlElement(xmlElement);
		this.setX(Double.parseDouble(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "x")));
		this.setY(Double.parseDouble(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "y")));
	}
	
	/**
	 * Only the field changes. Any later call to getXmlLocalName returns the new name.
	 */
	public final void SetXmlLocalName(String xmlLocalName)
	{
		this.xmlLocalName  = xmlLocalName;
	}
	
	public final void SetXmlNamespaceURI(String xmlNamespaceURI)
	{
		this.xmlNamespaceURI  = xmlNamespaceURI;
	}
	
	public final void SetXmlPrefix(String xmlPrefix)
	{
		this.xmlPrefix  = xmlPrefix;
	}

}
