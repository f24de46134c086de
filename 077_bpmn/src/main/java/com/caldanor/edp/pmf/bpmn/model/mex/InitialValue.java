/*
 * Wraps a VariableValueFields holder so that a typed initial value can travel as a type name plus
 * text. JSON keeps these as the properties type and Text. XML keeps the type as an unqualified
 * attribute and the text in a CDATA section inside a mex:Text child. DataType fills the holder
 * with SetValue before writing and reads GetValue after loading, so conversion between object and
 * text happens in the holder.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.variables.VariableValueFields;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class InitialValue extends MexElement
{
	public InitialValue(BpmnModel model) {
		super(model);
		setValueFields(new VariableValueFields());
	}

	public final String getXmlLocalName() {
		return "InitialValue";
	}

	public final VariableValueFields getValueFields() {
		return ValueFields;
	}
	/**
	 * Private, so the holder can only be replaced from within this class; callers change its
	 * contents through getValueFields.
	 */
	private void setValueFields(VariableValueFields value) {
		ValueFields = value;
	}
	private VariableValueFields ValueFields;

	/**
	 * A fresh holder keeps a reload from carrying over text from an earlier load, because both
	 * load methods set the text only when one is present.
	 */
	@Override
	protected void resetBeforeLoadFrom() {
		super.resetBeforeLoadFrom();
		setValueFields(new VariableValueFields());
	}

	@Override
	public JsonObject convertToJsonObject() {
		JsonObject obj = super.convertToJsonObject();

		ExtensionMethod.setAttributeValue(obj, "type", getValueFields().GetVariableTypeName());
		// Text is left out when the holder has none, and loading then skips SetTextValue, so a
		// null text survives a round trip.
		if (getValueFields().GetTextValue() != null) {
			ExtensionMethod.setAttributeValue(obj, "Text", getValueFields().GetTextValue());
		}
		return obj;
	}

	@Override
	public void loadFromJsonObject(JsonObject obj) {
		super.loadFromJsonObject(obj);
		getValueFields().SetVariableTypeName(ExtensionMethod.getAttributeValue4String(obj, "type"));
		String text = ExtensionMethod.getAttributeValue4String(obj, "Text");
		if (text != null) {
			getValueFields().SetTextValue(text);
		}
	}

	@Override
	public Element convertToXmlElement(Document xmlDocument) {
		Element xmlElement = super.convertToXmlElement(xmlDocument);
		ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "type", getValueFields().GetVariableTypeName());
		if (getValueFields().GetTextValue() != null) {
			// Uses the same namespace URI as getXmlNamespaceURI, so loadFromXmlElement finds this
			// child by local name Text and that namespace. CDATA keeps markup characters in the
			// text from being parsed.
			Element element = xmlDocument.createElementNS("http://www.caldanor.com/gsp/bpm/201608/bpmn/model/extend", "mex:Text");
			element.appendChild(xmlDocument.createCDATASection(getValueFields().GetTextValue()));
			xmlElement.appendChild(element);
		}
		return xmlElement;
	}

	@Override
	public void loadFromXmlElement(Element xmlElement) {
		super.loadFromXmlElement(xmlElement);
		getValueFields().SetVariableTypeName(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "type"));
		NodeList nodeList = xmlElement.getChildNodes();
		int len = nodeList.getLength();
		for(int i = 0;i<len;i++) {
			Node node = nodeList.item(i);
			Element element = (node instanceof Element)?(Element)node:null;
			if (element != null) {
				// All CDATA sections of a Text element are read and joined. Plain text nodes are
				// ignored. If several Text elements exist, the last one wins.
				if (element.getLocalName().equals("Text") && "http://www.caldanor.com/gsp/bpm/201608/bpmn/model/extend".equals(element.getNamespaceURI()) ){
					NodeList elementNodeList = element.getChildNodes();
					int eLen = elementNodeList.getLength();
					String cdataText = null;
					for(int j = 0;j<eLen;j++) {
						Node itemNode = elementNodeList.item(j);
						CDATASection cdataElement = (itemNode instanceof CDATASection)?(CDATASection)itemNode:null;
						if (cdataElement != null) {
							cdataText = (cdataText == null) ? cdataElement.getData() : cdataText + cdataElement.getData();
						}
					}
					if (cdataText != null) {
						getValueFields().SetTextValue(cdataText);
					}
				}
			}
		}
	}
}
