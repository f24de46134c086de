/*
 * Base for artifacts that adds a class-type identifier to their serialized form. Each subclass
 * supplies the identifier through getClrTypeID, and it is written as a ClrTypeID key in JSON and
 * as a clr:typeId attribute in the CLR namespace in XML.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

abstract public class Artifact extends BaseElement implements IClrTypeElement
{
	public Artifact(BpmnModel model)
	{
		super(model);
	}
	@Override
	abstract public String getClrTypeID();

	@Override
	public JsonObject convertToJsonObject()
	{
		JsonObject obj = super.convertToJsonObject();

		ExtensionMethod.setAttributeValue(obj, "ClrTypeID", getClrTypeID());

		return obj;
	}

	@Override
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element xmlElement = super.convertToXmlElement(xmlDocument);

		ExtensionMethod.setAttributeValue(xmlElement, BpmnModelConstants.CLR_NAMESPACE_URI, "clr:typeId", getClrTypeID());

		return xmlElement;
	}
}
