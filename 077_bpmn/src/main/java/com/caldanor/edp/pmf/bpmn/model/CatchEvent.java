/*
 * Abstract base for catch events that hold data outputs and data output associations, each kept in
 * its own map keyed by element id. The Add methods check an item, store it (a repeated id replaces
 * the earlier entry) and register it with the owning model. The Remove methods drop it from both
 * places, so the map and the model registry stay in step. JSON and XML conversion, loading and
 * validation first delegate to the base event and then walk both maps. Loading goes through the
 * Add methods, so loaded items are checked and registered the same way as hand-added ones.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** 
 捕获事件抽象类
 
*/
public abstract class CatchEvent extends Event implements IDataOutputAssociationContainer, IDataOutputContainer
{
	public CatchEvent(BpmnModel model) {super(model);}

	/**
	 * Keyed by association id; HashMap iteration order, not insertion order, decides the order in
	 * which associations are serialized and validated.
	 */
	private Map<String, DataOutputAssociation> dataOutputAssociationDic = new HashMap<String, DataOutputAssociation>();
	/** 
	 数据输出
	 
	*/
	private Map<String, DataOutput> dataOutputDIc = new HashMap<String, DataOutput>();

	/** 
	 加载前重置
	 
	*/
	@Override
	protected void resetBeforeLoadFrom()
	{
		super.resetBeforeLoadFrom();

		// Both maps are emptied along with the base reset, so loading into a reused instance does
		// not keep items from an earlier load; this method does not touch the model registry.
		dataOutputAssociationDic.clear();
		dataOutputDIc.clear();
	}

	/** 
	 添加数据输出绑定
	 
	 @param item
	*/
	@Override
	public final void AddDataOutput(DataOutput item)
	{
		// The check runs before the item is stored, so any failure it raises leaves both the map
		// and the model registry unchanged.
		CheckVariableElement(item);
		dataOutputDIc.put(item.getId(), item);

		getModel().AddHasIdElement(item);
	}

	/** 
	 获取数据输出绑定
	 
	 @param dataOutputId
	 @return 
	*/
	@Override
	public final DataOutput GetDataOutput(String dataOutputId)
	{
		// A null id returns null without touching the map, and an unknown id also returns null.
		if (dataOutputId == null)
		{
			return null;
		}

		if (dataOutputDIc.containsKey(dataOutputId))
		{
			return dataOutputDIc.get(dataOutputId);
		}
		return null;
	}

	/** 
	 根据名称获取数据输出绑定
	 
	 @param dataOutputName
	 @return 
	*/
	@Override
	public final DataOutput GetDataOutputByName(String dataOutputName)
	{
		// Lookup by name is delegated to a helper that receives this container; the matching rule
		// lives there.
		return ExtensionMethod.getDataOutputWithName(this, dataOutputName);
	}

	/** 
	 获取数据绑定集合
	 
	 @return 
	*/
	@Override
	public final ArrayList<DataOutput> GetDataOutputs()
	{
		// Returns a fresh list, so callers can change it without affecting the map; its order
		// follows the HashMap, not insertion.
		return new ArrayList<DataOutput>(dataOutputDIc.values());
	}

	/** 
	 移除数据绑定
	 
	 @param dataOutputId
	*/
	@Override
	public final void RemoveDataOutput(String dataOutputId)
	{
		dataOutputDIc.remove(dataOutputId);

		// The id is removed from the model registry even when this map held no such entry.
		getModel().RemoveHasIdElement(dataOutputId);
	}
	/** 
	 增加数据绑定关联
	 
	 @param association
	*/
	@Override
	public final void AddDataOutputAssociation(DataOutputAssociation association)
	{
		// Follows the same pattern as AddDataOutput, but only the generic id check applies, not
		// the variable check.
		ValidateHelper.CheckHasIdElement(association);
		dataOutputAssociationDic.put(association.getId(), association);

		getModel().AddHasIdElement(association);
	}

	/** 
	 获取数据绑定关联
	 
	 @param associationId
	 @return 
	*/
	@Override
	public final DataOutputAssociation GetDataOutputAssociation(String associationId)
	{
		if (associationId == null)
		{
			return null;
		}

		if (dataOutputAssociationDic.containsKey(associationId))
		{
			return dataOutputAssociationDic.get(associationId);
		}

		return null;
	}

	/** 
	 获取数据绑定关联集合
	 
	 @return 
	*/
	@Override
	public final ArrayList<DataOutputAssociation> GetDataOutputAssociations()
	{
		return new ArrayList<DataOutputAssociation>(dataOutputAssociationDic.values());
	}

	/** 
	 移除数据绑定关联
	 
	 @param associationId
	*/
	@Override
	public final void RemoveDataOutputAssociation(String associationId)
	{
		dataOutputAssociationDic.remove(associationId);
		getModel().RemoveHasIdElement(associationId);
	}

	/** 
	 转换为Json对象
	 
	 @return 
	*/
	@Override
	public JsonObject convertToJsonObject()
	{
		// The base event builds the object first; the two arrays are then attached under
		// "dataOutputs" and "dataOutputAssociations".
		JsonObject obj = super.convertToJsonObject();
		{
			JsonArray dataOutputs = new JsonArray();
			for (DataOutput item : dataOutputDIc.values())
			{
				dataOutputs.add(item.convertToJsonObject());
			}
			// An empty collection leaves the key out instead of writing an empty array; loading
			// treats an absent key as having no items.
			if (dataOutputs.size() > 0)
			{
				ExtensionMethod.setAttributeValue(obj, "dataOutputs", dataOutputs);
			}
		}
		{
			JsonArray dataOutputAssociations = new JsonArray();
			for (DataOutputAssociation item : dataOutputAssociationDic.values())
			{
				dataOutputAssociations.add(item.convertToJsonObject());
			}
			if (dataOutputAssociations.size() > 0)
			{
				ExtensionMethod.setAttributeValue(obj, "dataOutputAssociations", dataOutputAssociations);
			}
		}
		return obj;
	}

	/** 
	 从Json对象加载
	 
	 @param obj
	*/
	@Override
	public void loadFromJsonObject(JsonObject obj)
	{
		super.loadFromJsonObject(obj);
		{
			JsonElement dataOutputsElement = ExtensionMethod.getAttributeValue(obj, "dataOutputs");
			// Anything that is not an array, including a missing key, is skipped; each array item
			// is cast to JsonObject.
			if (dataOutputsElement instanceof JsonArray)
			{
				JsonArray dataOutputs = (JsonArray)dataOutputsElement;
				for (JsonElement item : dataOutputs)
				{
					DataOutput dataOutput = new DataOutput(getModel());
					dataOutput.loadFromJsonObject((JsonObject)item);
					// Adding through AddDataOutput reruns the variable check and registers the
					// item with the model.
					AddDataOutput(dataOutput);
				}
			}
		}
		{
			JsonElement dataOutputAssociationsElement = ExtensionMethod.getAttributeValue(obj, "dataOutputAssociations");
			if (dataOutputAssociationsElement instanceof JsonArray)
			{
				JsonArray dataOutputAssociations = (JsonArray)dataOutputAssociationsElement;
				for (JsonElement item : dataOutputAssociations)
				{
					DataOutputAssociation dataOutputAssociation = new DataOutputAssociation(getModel());
					dataOutputAssociation.loadFromJsonObject((JsonObject)item);
					AddDataOutputAssociation(dataOutputAssociation);
				}
			}
		}
	}

	/** 
	 转换为Xml元素
	 
	 @return 
	*/
	@Override
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element xmlElement = super.convertToXmlElement(xmlDocument);

		// Outputs are appended before associations, so in the XML every dataOutput child comes
		// before every dataOutputAssociation child.
		if (!dataOutputDIc.isEmpty())
		{
			for (DataOutput item : dataOutputDIc.values())
			{
				xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
			}
		}

		if (!dataOutputAssociationDic.isEmpty())
		{
			for (DataOutputAssociation item : dataOutputAssociationDic.values())
			{
				xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
			}
		}

		return xmlElement;
	}

	/** 
	 从Xml元素加载
	 
	 @param xmlElement
	*/
	@Override
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement(xmlElement);

		// These first instances serve only as templates for the expected local name and namespace
		// of each child kind; a fresh instance is created for each matching child.
		DataOutput dataOutput = new DataOutput(getModel());
		DataOutputAssociation dataOutputAssociation = new DataOutputAssociation(getModel());

		NodeList nodeList = xmlElement.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			Node node = nodeList.item(i);
			Element element = node instanceof Element ? (Element)node : null;

			// A child must match both local name and namespace, so a dataOutput element in another
			// namespace is ignored.
			if (element != null && dataOutput.getXmlLocalName().equals(element.getLocalName()) && dataOutput.getXmlNamespaceURI().equals(element.getNamespaceURI()))
			{
				dataOutput = new DataOutput(getModel());
				dataOutput.loadFromXmlElement(element);
				AddDataOutput(dataOutput);
			}

			if (element != null && dataOutputAssociation.getXmlLocalName().equals(element.getLocalName()) && dataOutputAssociation.getXmlNamespaceURI().equals(element.getNamespaceURI()))
			{
				dataOutputAssociation = new DataOutputAssociation(getModel());
				dataOutputAssociation.loadFromXmlElement(element);
				AddDataOutputAssociation(dataOutputAssociation);
			}
		}
	}

	@Override
	public void validate(List<ValidationError> errors)
	{
		// Errors are appended to the caller's list; nothing is thrown here.
		super.validate(errors);

		for (DataOutput item : dataOutputDIc.values())
		{
			item.validate(errors);
		}

		for (DataOutputAssociation item : dataOutputAssociationDic.values())
		{
			item.validate(errors);
		}
	}

	/**
	 * Protected hook that lets subclasses change the check used by AddDataOutput; this version
	 * passes this event as the container and null for the other arguments.
	 */
	protected void CheckVariableElement(IVariableElement variableElement)
	{
		ValidateHelper.CheckVariableElement(variableElement, null, this, null);
	}
}
