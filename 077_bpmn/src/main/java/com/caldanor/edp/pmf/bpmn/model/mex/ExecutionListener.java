/*
 * Holds an event name and a class name as a mex extension element and round-trips them as JSON
 * properties and as unqualified XML attributes. Both formats use the keys Event and Class, so each
 * load method reads back exactly what the matching convert method wrote. Values are stored as
 * given, with no checks.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExecutionListener extends MexExtensionElement
{
	public static final String CLR_TYPE_ID = "bpmn.Mex.ExecutionListener";

	@Override
	public String getClrTypeID() {
		return CLR_TYPE_ID;
	}

	public ExecutionListener(BpmnModel model) {
		super(model);
	}

	public final String getXmlLocalName() {
		return "ExecutionListener";
	}

	public final String getClazz() {
		return Clazz;
	}

	public final void setClazz(String value) {
		Clazz = value;
	}

	/**
	 * Stored under the key Class in both JSON and XML, not under the field's own name.
	 */
	private String Clazz;

	public final String getEvent() {
		return Event;
	}

	public final void setEvent(String value) {
		Event = value;
	}

	private String Event;

	@Override
	public JsonObject convertToJsonObject() {
		JsonObject obj = super.convertToJsonObject();

		ExtensionMethod.setAttributeValue(obj, "Event", getEvent());
		ExtensionMethod.setAttributeValue(obj, "Class", getClazz());
		return obj;
	}

	@Override
	public void loadFromJsonObject(JsonObject obj) {
		super.loadFromJsonObject(obj);
		setEvent(ExtensionMethod.getAttributeValue4String(obj, "Event"));
		setClazz(ExtensionMethod.getAttributeValue4String(obj, "Class"));
	}

	@Override
	public Element convertToXmlElement(Document xmlDocument) {
		Element xmlElement = super.convertToXmlElement(xmlDocument);
		ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "Event", getEvent());
		ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "Class", getClazz());
		return xmlElement;
	}

	@Override
	public void loadFromXmlElement(Element xmlElement) {
		super.loadFromXmlElement(xmlElement);
		setEvent(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "Event"));
		setClazz(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "Class"));
	}
}
