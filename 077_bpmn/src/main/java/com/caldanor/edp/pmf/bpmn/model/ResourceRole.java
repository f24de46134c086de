package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A resource (performer, owner) of an activity. Activities load their roles by the ClrTypeID in
 * JSON and the clr:typeId in XML, so both are written here.
 */
public abstract class ResourceRole extends BaseElement implements IClrTypeElement
{
	public ResourceRole(BpmnModel model)
	{
		super(model);
	}

	@Override
	public abstract String getClrTypeID();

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
		ExtensionMethod.setAttributeValue(xmlElement, BpmnModelConstants.CLR_NAMESPACE_URI,
				BpmnModelConstants.CLR_NAMESPACE_PREFIX + ":" + BpmnModelConstants.CLR_TYPEID, getClrTypeID());
		return xmlElement;
	}
}
