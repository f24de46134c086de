/*
 * Holds the rectangle of a diagram shape as four doubles and copies it to and from JSON and XML.
 * JSON uses the capitalized keys Height, Width, X and Y, with the values as stored. XML uses the
 * lowercase attributes x, y, height and width in no namespace, each rounded to one decimal place
 * by NumberUtils. Each conversion first lets the base class handle its own part, then adds or
 * reads the four values.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdc;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 The Bounds class.
*/
public class Bounds extends OmgdcElement
{
	public Bounds(BpmnModel rootModel)
	{
		super(rootModel);
	}

	@Override
	public final String getXmlLocalName()
	{
		return "Bounds";
	}

	private double Height;

	public final double getHeight()
	{
		return Height;
	}

	public final void setHeight(double value)
	{
		Height = value;
	}
	private double Width;

	public final double getWidth()
	{
		return Width;
	}

	public final void setWidth(double value)
	{
		Width = value;
	}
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
		// The base class builds the object first and the four keys are added to it, so
		// loadFromJsonObject must read back the same capitalized key spellings.
		JsonObject result = super.convertToJsonObject();
   ExtensionMethod.setAttributeValue(result, "Height", this.getHeight());
   ExtensionMethod.setAttributeValue(result, "Width", this.getWidth());
   ExtensionMethod.setAttributeValue(result, "X", this.getX());
   ExtensionMethod.setAttributeValue(result, "Y", this.getY());
		return result;
	}
	@Override
	public void loadFromJsonObject(JsonObject jsonObject) {
		super.loadFromJsonObject(jsonObject);
			this.setHeight(ExtensionMethod.getAttributeValue4Double(jsonObject, "Height"));
			this.setWidth(ExtensionMethod.getAttributeValue4Double(jsonObject, "Width"));
			this.setX(ExtensionMethod.getAttributeValue4Double(jsonObject, "X"));
			this.setY(ExtensionMethod.getAttributeValue4Double(jsonObject, "Y"));
	}


	@Override
	public Element convertToXmlElement(Document xmlDocument) {
		Element result = super.convertToXmlElement(xmlDocument);
        // Values are rounded half up to one decimal before writing, so a width of 2.25 is written
        // as "2.3" and 80 as "80.0". Loading the XML back therefore gives 2.3, not the stored
        // 2.25.
        ExtensionMethod.setEmptyNamespaceAttributeValue(result, "x", NumberUtils.getNBitAfterPointToString(this.getX(),1));
        ExtensionMethod.setEmptyNamespaceAttributeValue(result, "y", NumberUtils.getNBitAfterPointToString(this.getY(),1));
        ExtensionMethod.setEmptyNamespaceAttributeValue(result, "height", NumberUtils.getNBitAfterPointToString(this.getHeight(),1));
        ExtensionMethod.setEmptyNamespaceAttributeValue(result, "width", NumberUtils.getNBitAfterPointToString(this.getWidth(),1));
		return result;
	}
	@Override
	public void loadFromXmlElement(Element xmlElement) {
		super.loadFromXmlElement(xmlElement);
		// Double.parseDouble throws NumberFormatException on text that is not a number, so a bad
		// value stops the load partway, with the earlier fields already set.
		this.setX(Double.parseDouble(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "x")));
		this.setY(Double.parseDouble(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "y")));
		this.setHeight(Double.parseDouble(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "height")));
		this.setWidth(Double.parseDouble(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "width")));
	}

}
