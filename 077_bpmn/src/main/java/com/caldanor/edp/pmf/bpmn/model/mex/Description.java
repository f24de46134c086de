/*
 * Carries one text value as a mex element. JSON stores it under the Text property, while XML
 * stores it as the element's text content. DataType builds one to write and read its description
 * in XML.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class Description extends MexElement
{

	public Description(BpmnModel model) {
		super(model);
	}

	public final String getXmlLocalName() {
		return "Description";
	}

	public final String getText() {
		return Text;
	}

	public final void setText(String value) {
		Text = value;
	}

	private String Text;

	@Override
	public JsonObject convertToJsonObject() {
		JsonObject obj = super.convertToJsonObject();

		ExtensionMethod.setAttributeValue(obj, "Text", getText());
		return obj;
	}

	@Override
	public void loadFromJsonObject(JsonObject obj) {
		super.loadFromJsonObject(obj);
		setText(ExtensionMethod.getAttributeValue4String(obj, "Text"));
	}

	@Override
	public Element convertToXmlElement(Document xmlDocument) {
		Element xmlElement = super.convertToXmlElement(xmlDocument);
		xmlElement.setTextContent(getText());
		return xmlElement;
	}

	@Override
	public void loadFromXmlElement(Element xmlElement) {
		super.loadFromXmlElement(xmlElement);
		NodeList nodeList = xmlElement.getChildNodes();
		int len = nodeList.getLength();
		// Every Text child overwrites the value, so with mixed content only the last text node is
		// kept. CDATA sections count too, because CDATASection extends Text in DOM. With no text
		// children, setText is not called.
		for(int i = 0;i<len;i++) {
			Node itemNode = nodeList.item(i);
			Text itemElement = (itemNode instanceof Text)?(Text)itemNode:null;
			if(itemElement != null){
				setText(itemElement.getTextContent());
			}
		}
	}
}
