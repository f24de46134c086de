/*
 * Abstract base for diagram elements that records a type identifier and offers extension hooks to
 * subclasses. Writing first delegates to OmgdiElement for the id, then stores the type identifier
 * and lets the Write hook fill a fresh container, which is kept only if the hook put something in
 * it. Loading finds the stored container and passes it to the matching Load hook. Both hook pairs
 * do nothing here, so a subclass that overrides neither produces no extension output.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdi;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelConstants;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.IClrTypeElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** 
 包含图元的图的抽象元素。
 
*/
public abstract class DiagramElement extends OmgdiElement implements IClrTypeElement
{
	public DiagramElement(BpmnModel model)
	{
		super(model);
	}

	//#region 属性

	public abstract String getClrTypeID();

	//#endregion


	//#region 序列化

	//#region json 序列化
	@Override
	public JsonObject convertToJsonObject() 
	{
		JsonObject obj = super.convertToJsonObject();
		ExtensionMethod.setAttributeValue(obj, "ClrTypeID", getClrTypeID());

		JsonObject extensionElementsObj = new JsonObject();
		WriteExtensionElements(extensionElementsObj);
		// An empty container is dropped, so elements without extensions carry no extensionElements
		// key.
		if (extensionElementsObj.size() > 0)
		{
			obj.add("extensionElements", extensionElementsObj);
		}

		return obj;
	}

	@Override
	public void loadFromJsonObject(JsonObject obj)
	{
		super.loadFromJsonObject(obj);
		// A present but non-object value reaches the hook as null, so overriding hooks must accept
		// null.
		if(obj.has("extensionElements"))
			LoadExtensionElements(obj.get("extensionElements") instanceof JsonObject? (JsonObject)obj.get("extensionElements"):null);
	}

	protected void LoadExtensionElements(JsonObject extensionElementsObj)
	{
		
	}
	
	protected void WriteExtensionElements(JsonObject extensionElementsObj)
	{
		
	}
	//#endregion

	//#region xml 序列化

	@Override
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element xmlElement = super.convertToXmlElement(xmlDocument);

		//写XMI ClrTypeId
		ExtensionMethod.setAttributeValue(xmlElement, BpmnModelConstants.CLR_NAMESPACE_URI, "clr:typeId", getClrTypeID());

		// The container lives in the BPMN model namespace while its wrapper uses the DI namespace;
		// loadFromXmlElement matches exactly this pairing.
		Element extensionElements = xmlDocument.createElementNS("http://www.omg.org/spec/BPMN/20100524/MODEL",
				"extensionElements");
		this.WriteExtensionElements(extensionElements);
		// The omgdi:extension wrapper is created only when the hook appended children, mirroring
		// the JSON size check.
		if (extensionElements.hasChildNodes())
		{
			Element extension = xmlDocument.createElementNS("http://www.omg.org/spec/DD/20100524/DI", "omgdi:extension");
			extension.appendChild(extensionElements);
			xmlElement.appendChild(extension);
		}
		return xmlElement;

	}

	@Override
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement(xmlElement);

		NodeList nodeList = xmlElement.getChildNodes();
		int len = nodeList.getLength();
		for(int i = 0;i < len;i++){
			org.w3c.dom.Node node = nodeList.item(i);
			Element element = (node instanceof Element) ? (Element)node : null;
			// Every DI extension child is examined; within each, only the first BPMN-namespace
			// extensionElements reaches the hook, because the break leaves only the inner loop.
			if (element != null && element.getLocalName().equals("extension")&&"http://www.omg.org/spec/DD/20100524/DI".equals(element.getNamespaceURI()))
			{
				NodeList subNodeList = element.getChildNodes();
				int subLen = subNodeList.getLength();
				for(int j = 0;j < subLen;j++){
					org.w3c.dom.Node subNode = subNodeList.item(j);
					Element subElement = (subNode instanceof Element) ? (Element)subNode : null;
					if (subElement != null && subElement.getLocalName().equals("extensionElements")&&"http://www.omg.org/spec/BPMN/20100524/MODEL".equals(subElement.getNamespaceURI()))
					{
						this.LoadExtensionElements(subElement);
						break;
					}
				}
			}
		}
	}

	protected void LoadExtensionElements(Element extensionElements)
	{
		
	}
	protected void WriteExtensionElements(Element extensionElements)
	{
		
	}
	//#endregion

	//#endregion

}
