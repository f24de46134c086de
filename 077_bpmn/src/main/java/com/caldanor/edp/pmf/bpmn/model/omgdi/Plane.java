/*
 * Abstract plane node that owns the diagram elements drawn on it, keyed by id in a hash map.
 * Elements enter through AddDiagramElement, which checks the id first; loading from JSON or XML
 * creates each child by reflection from its type and then adds it. Serialization writes every
 * stored element after the base plane data, and validate cascades to each child. Because a HashMap
 * holds them, output order does not follow insertion order.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelContext;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelHelper;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.ValidateHelper;
import com.caldanor.edp.pmf.bpmn.model.ValidationError;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** 
 基于图的图
 
*/
public abstract class Plane extends Node
{
	public Plane(BpmnModel model)
	{
		super(model);
	}

	/**
	 * Keys are element ids; adding an element whose id is already present replaces the earlier
	 * one.
	 */
	private HashMap<String, DiagramElement> diagramElementDic = new HashMap<String, DiagramElement>();

	@Override
	protected void resetBeforeLoadFrom()
	{
		super.resetBeforeLoadFrom();
		this.diagramElementDic.clear();
	}

	public final void AddDiagramElement(DiagramElement element)
	{
		CheckDiagramElement(element);
		// The id is read at insertion, so changing an element's id afterwards leaves it stored
		// under the old key.
		diagramElementDic.put(element.getId(), element);
	}

	public final DiagramElement GetDiagramElement(String elementId)
	{
		if (elementId == null)
		{
			return null;
		}

		if (diagramElementDic.containsKey(elementId))
		{
			return diagramElementDic.get(elementId);
		}
		else
		{
			return null;
		}
	}

	public final List<DiagramElement> GetDiagramElements()
	{
		// A new list is returned on each call, so adding to or removing from it does not change
		// the plane.
		return new ArrayList<DiagramElement>( diagramElementDic.values());
	}

	public final void RemoveDiagramElement(String elementId)
	{
		diagramElementDic.remove(elementId);
	}

	private void CheckDiagramElement(DiagramElement element)
	{
		ValidateHelper.CheckHasIdElement(element);
	}
	
	
	//#region json 序列化

	@Override
	public JsonObject convertToJsonObject() 
	{
		JsonObject obj = super.convertToJsonObject();
		// The array is written even when empty, unlike the points array of Edge.
		JsonArray diagramElements = new JsonArray();

		for (DiagramElement item : diagramElementDic.values())
		{
			diagramElements.add(item.convertToJsonObject());
		}

		//将图中元素的JsonArray存入Plane属性
		ExtensionMethod.setAttributeValue(obj, "diagramElements", diagramElements);

		return obj;
	}

	@Override
	public void loadFromJsonObject(JsonObject obj)
	{
		super.loadFromJsonObject(obj);

		JsonElement diagramElements = ExtensionMethod.getAttributeValue(obj, "diagramElements");
		if(diagramElements instanceof JsonArray){
			int len = ((JsonArray)diagramElements).size();
			for (int i = 0; i < len; i++)
			{
				// Every array item must be a JSON object, since getAsJsonObject throws otherwise;
				// items whose ClrTypeID maps to no type are then skipped.
				JsonObject node = ((JsonArray)diagramElements).get(i).getAsJsonObject();
				Type elementType = BpmnModelContext.GetElementType(ExtensionMethod.getAttributeValue4String(node, "ClrTypeID"));
				if (elementType != null){
					Object diagramElementObj = null;
					try {
						Class<?> cls =Class.forName(elementType.getTypeName());
						// The constructor is looked up with the model's runtime class as its
						// single parameter type; any reflection failure is rethrown unchecked and
						// stops the whole load.
						Constructor ctor =cls.getDeclaredConstructor(getModel().getClass()) ;
						diagramElementObj = ctor.newInstance(getModel());
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
					DiagramElement diagramElement = (diagramElementObj instanceof DiagramElement) ? (DiagramElement)diagramElementObj : null;
					if (diagramElement != null){
						diagramElement.loadFromJsonObject(node);
						// The child is loaded before it is added, because the map key is its id
						// and the stored id is only known after loading.
						AddDiagramElement(diagramElement);
					}
				}
			}
		}
	}
	//#endregion

	//#region xml 序列化

	@Override
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element xmlElement = super.convertToXmlElement( xmlDocument);
		for (DiagramElement item : diagramElementDic.values())
		{
			xmlElement.appendChild( item.convertToXmlElement(xmlDocument));
		}

		return xmlElement;
	}

	@Override
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement( xmlElement);
		//根据元素类型创建DI元素
		NodeList nodeList = xmlElement.getChildNodes();
		int len = nodeList.getLength();
		for(int i = 0;i < len;i++){
			org.w3c.dom.Node node = nodeList.item(i);
			Element el = (node instanceof Element) ? (Element)node : null;
			if (el != null){
				// In XML the type comes from the element itself rather than a ClrTypeID field;
				// children with no known type are ignored, and text nodes never reach this lookup.
				Type elementType = BpmnModelHelper.GetElementType(el);
				if (elementType != null){
					Object diagramElementObj = null;
					try {
						Class<?> cls =Class.forName(elementType.getTypeName());
						Constructor ctor =cls.getDeclaredConstructor(getModel().getClass()) ;
						diagramElementObj = ctor.newInstance(getModel());
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
					DiagramElement diagramElement = (diagramElementObj instanceof DiagramElement) ? (DiagramElement)diagramElementObj : null;
					if (diagramElement != null){
						diagramElement.loadFromXmlElement(el);
						AddDiagramElement(diagramElement);
					}
				}
			}
		}

	}
	//#endregion

	@Override
	public void validate(List<ValidationError> errors)
	{
		super.validate(errors);

		for (DiagramElement item : GetDiagramElements())
		{
			item.validate(errors);
		}
	}

}
