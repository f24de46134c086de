/*
 * Abstract shape node that owns an optional bounding box and appends it to the base node
 * serialization. Output skips a null box, and resetBeforeLoadFrom clears it to null. The box sits
 * under the Bounds key in JSON and as a child element in XML, matched by the name and namespace
 * that Bounds reports.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.omgdc.Bounds;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** 
 BPMN形状
 
*/
public abstract class Shape extends Node
{
	public Shape(BpmnModel model)
	{
		super(model);
	}

	//#region 属性

	/** 以引擎中立的方式描述边界框的几何形状
	 
	*/
	private Bounds Bounds;
	public final Bounds getBounds()
	{
		return Bounds;
	}
	public final void setBounds(Bounds value)
	{
		Bounds = value;
	}
	//#endregion


	//#region 序列化

	@Override
	protected void resetBeforeLoadFrom()
	{
		super.resetBeforeLoadFrom();
		this.setBounds(null);
	}

	//#region json 序列化
	@Override
	public JsonObject convertToJsonObject() 
	{
		JsonObject obj = super.convertToJsonObject();
		if (getBounds() != null)
		{
			ExtensionMethod.setAttributeValue(obj, "Bounds", getBounds().convertToJsonObject());
		}
		return obj;

	}

	@Override
	public void loadFromJsonObject(JsonObject obj)
	{
		super.loadFromJsonObject(obj);
		JsonElement boundsObj = ExtensionMethod.getAttributeValue(obj, "Bounds");
		// Only an object value creates a new Bounds; a missing or non-object key leaves the
		// current box as it was.
		if(boundsObj instanceof JsonObject){
			this.setBounds(new Bounds(getModel()));
			this.getBounds().loadFromJsonObject((JsonObject)boundsObj);
		}
	}
	//#endregion

	//#region xml 序列化

	@Override
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element xmlElement = super.convertToXmlElement(xmlDocument);
		if (getBounds() != null)
		{
			xmlElement.appendChild(getBounds().convertToXmlElement(xmlDocument));
		}
		return xmlElement;

	}

	@Override
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement(xmlElement);
		// Used only to supply the local name and namespace a child must have to count as the
		// bounds element.
		Bounds bounds = new Bounds(getModel());
		NodeList nodeList = xmlElement.getChildNodes();
		int len = nodeList.getLength();
		for(int i = 0;i < len;i++){
			org.w3c.dom.Node node = nodeList.item(i);
			Element element = (node instanceof Element) ? (Element)node : null;
			if (element != null && bounds.getXmlLocalName().equals(element.getLocalName())&&bounds.getXmlNamespaceURI().equals(element.getNamespaceURI()))
			{
				// Each match overwrites the earlier box, so if the XML holds several bounds
				// children the last one is kept.
				bounds = new Bounds(getModel());
				bounds.loadFromXmlElement(element);
				this.setBounds(bounds);
			}
		}
	}
	//#endregion

//#endregion

}
