package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base of the elements that stand directly under definitions (processes, signals). BpmnModel
 * finds the class of each such XML element by its clr:typeId, so it is written here.
 */
public abstract class RootElement extends BaseElement implements IClrTypeElement
{
	public RootElement(BpmnModel model)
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
