/*
 * Base for callable BPMN root elements that own a name plus data inputs and data outputs, each
 * kept in a map keyed by id. Adding an item first runs variable validation, then stores the item
 * and registers it with the model's id index; removing drops it from both. Loading from the JSON
 * arrays "dataInputs" and "dataOutputs", or from an XML ioSpecification child, goes through the
 * same Add methods, so loaded items get the same validation and registration. resetBeforeLoadFrom
 * empties both maps beforehand. Writing emits the arrays, or the ioSpecification, only when there
 * is at least one item.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 可被调用的元素（方法或流程）
 */
public abstract class CallableElement extends RootElement implements IDataInputContainer, IDataOutputContainer, IHasNameElement
{
	public CallableElement(BpmnModel model)
	{
		super(model);
	}

	@Override
	public final String getName()
	{
		return Name;
	}
	@Override
	public final void setName(String value)
	{
		Name = value;
	}

		/// <summary>
		/// 重置集合类属性（从JSON或XML载入时先执行）
		/// </summary>
	@Override
	protected void resetBeforeLoadFrom()
	{
		super.resetBeforeLoadFrom();
		// Clearing both maps stops a reload from merging with the items of an earlier load.
		dataInputDIc.clear();
		dataOutputDIc.clear();
	}

	/**
	 数据输入集合

	*/
	private Map<String, DataInput> dataInputDIc = new HashMap<String, DataInput>();
	/**
	 * Keyed by id like the input map. Because it is a HashMap, the order of outputs in JSON and
	 * XML is not guaranteed to follow insertion order.
	 */
	private Map<String, DataOutput> dataOutputDIc = new HashMap<String, DataOutput>();

	@Override
	public final void AddDataInput(DataInput item)
	{
		// Validation runs before the put, so an item it rejects by throwing is never stored or
		// registered. An item whose id is already present replaces the earlier one.
		CheckVariableElement(item);
		dataInputDIc.put(item.getId(), item);
		getModel().AddHasIdElement(item);
	}
	@Override
	public final DataInput GetDataInput(String dataInputId)
	{
		if (dataInputId == null)
		{
			return null;
		}
		if (dataInputDIc.containsKey(dataInputId))
		{
			return dataInputDIc.get(dataInputId);
		}
		return null;
	}
	@Override
	public final DataInput GetDataInputByName(String dataInputName)
	{
		return ExtensionMethod.getDataInputWithName(this, dataInputName);
	}
	@Override
	public final ArrayList<DataInput> GetDataInputs()
	{
		// Returns a new list on each call, so changing the list does not change the element's
		// inputs.
		return new ArrayList<DataInput>(dataInputDIc.values());
	}
	@Override
	public final void RemoveDataInput(String dataInputId)
	{
		// Removes the item from both the local map and the model's id index. An unknown id leaves
		// the map unchanged.
		dataInputDIc.remove(dataInputId);
		getModel().RemoveHasIdElement(dataInputId);
	}

	@Override
	public final void AddDataOutput(DataOutput item)
	{
		CheckVariableElement(item);
		dataOutputDIc.put(item.getId(), item);
		getModel().AddHasIdElement(item);
	}

	@Override
	public final DataOutput GetDataOutput(String dataOutputId)
	{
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

	@Override
	public final DataOutput GetDataOutputByName(String dataOutputName)
	{
		return ExtensionMethod.getDataOutputWithName(this, dataOutputName);
	}

	@Override
	public final ArrayList<DataOutput> GetDataOutputs()
	{
		return new ArrayList<DataOutput>(dataOutputDIc.values());
	}

	@Override
	public final void RemoveDataOutput(String dataOutputId)
	{
		dataOutputDIc.remove(dataOutputId);
		getModel().RemoveHasIdElement(dataOutputId);
	}

	private String Name;


		/// <summary>
		/// 转换为JSON对象（dataInputs、dataOutputs非空时以数组写入）
		/// </summary>
		/// <returns></returns>
	@Override
	public JsonObject convertToJsonObject()
	{
		JsonObject val = super.convertToJsonObject();

		ExtensionMethod.setAttributeValue(val, "Name", getName());

		//添加dataInputs
		JsonArray dataInputs = new JsonArray();
		for (DataInput item : dataInputDIc.values())
		{
			dataInputs.add(item.convertToJsonObject());
		}
		// An element without inputs gets no "dataInputs" key at all, which loadFromJsonObject
		// treats the same as an empty array.
		if (dataInputs.size() > 0)
		{
			ExtensionMethod.setAttributeValue(val, "dataInputs", dataInputs);
		}

		//添加dataOutputs
		JsonArray dataOutputs = new JsonArray();
		for (DataOutput item : dataOutputDIc.values())
		{
			dataOutputs.add(item.convertToJsonObject());
		}
		if (dataOutputs.size() > 0)
		{
			ExtensionMethod.setAttributeValue(val, "dataOutputs", dataOutputs);
		}

		return val;
	}


	/// <summary>
		/// 从JSON对象载入
		/// </summary>
		/// <param name="value"></param>
	@Override
	public void loadFromJsonObject(JsonObject value)
	{
		super.loadFromJsonObject(value);

			setName(ExtensionMethod.getAttributeValue4String(value, "Name"));

			JsonElement dataInputsElement = ExtensionMethod.getAttributeValue(value, "dataInputs");
			// The instanceof test also rejects a missing key or JsonNull, so those load no inputs.
			// Each array item must be a JSON object, or the cast throws.
			if (dataInputsElement instanceof JsonArray)
			{
				JsonArray dataInputs = (JsonArray)dataInputsElement;

				for (JsonElement item : dataInputs)
				{
					DataInput dataInput = new DataInput(getModel());
					dataInput.loadFromJsonObject((JsonObject) item);

					// Going through AddDataInput applies validation and model registration, and
					// the loaded id becomes the map key.
					this.AddDataInput(dataInput);
				}
			}

			JsonElement dataOutputsElement = ExtensionMethod.getAttributeValue(value, "dataOutputs");
			if (dataOutputsElement instanceof JsonArray)
			{
				JsonArray dataOutputs = (JsonArray)dataOutputsElement;

				for (JsonElement item : dataOutputs)
				{
					DataOutput dataOutput = new DataOutput(getModel());
					dataOutput.loadFromJsonObject((JsonObject) item);

					this.AddDataOutput(dataOutput);
				}
			}
	}


		/// <summary>
		/// 转换为XML节点（Name属性以无命名空间名称写入）
		/// </summary>
		/// <param name="xmlDocument">XML文档</param>
		/// <returns></returns>
	@Override
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element val = super.convertToXmlElement(xmlDocument);
		ExtensionMethod.setEmptyNamespaceAttributeValue(val, "name", getName());
		//添加ioSpecification节点
		Element ioSpecificationElement = xmlDocument.createElementNS("http://www.omg.org/spec/BPMN/20100524/MODEL", "ioSpecification");

		// The element is filled before deciding whether to attach it, so an element without inputs
		// or outputs produces no ioSpecification child.
		WriteIoSpecificationElement(ioSpecificationElement);

		if (ioSpecificationElement.hasChildNodes())
		{
			val.appendChild(ioSpecificationElement);
		}

		return val;
	}


		/// <summary>
		/// 从XML节点载入（name属性以无命名空间名称读取）
		/// </summary>
		/// <param name="xmlElement"></param>
	@Override
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement(xmlElement);
		setName(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "name"));

		//读取ioSpecification节点

			NodeList nodeList = xmlElement.getChildNodes();

		// Only direct children are scanned. Every ioSpecification in the BPMN model namespace is
		// loaded, so two such children would add the items of both.
		for (int i=0;i<nodeList.getLength();i++)
		{
			Node childNode=nodeList.item(i);
			Element childElement=childNode instanceof Element ? (Element)childNode : null;

			//ioSpecification
			if (childElement != null&&childElement.getLocalName().equals("ioSpecification")&&"http://www.omg.org/spec/BPMN/20100524/MODEL".equals(childElement.getNamespaceURI()))
			{
				LoadIoSpecificationElement(childElement);
			}
	}
	}



		/// <summary>
		/// CheckVariableElement
		/// </summary>
		/// <param name="variableElement"></param>
	protected void CheckVariableElement(IVariableElement variableElement)
	{
		// Both Add methods call this, so a subclass overriding it changes the check applied to
		// inputs and outputs alike.
		ValidateHelper.CheckVariableElement(variableElement, this, this, null);
	}



		/// <summary>
		/// 载入数据
		/// </summary>
		/// <param name="ioSpecificationElement"></param>
	private void LoadIoSpecificationElement(Element ioSpecificationElement)
	{
		NodeList nodeList = ioSpecificationElement.getChildNodes();

		for (int i=0;i<nodeList.getLength();i++)
		{
			Node childNode=nodeList.item(i);
			Element childElement=childNode instanceof Element ? (Element)childNode : null;

			//dataInput
			DataInput dataInput = new DataInput(this.getModel());
			if (childElement != null && dataInput.getXmlLocalName().equals(childElement.getLocalName()) && dataInput.getXmlNamespaceURI().equals(childElement.getNamespaceURI()))
			{
				dataInput.loadFromXmlElement(childElement);
				this.AddDataInput(dataInput);
			}

			//dataOutput
			DataOutput dataOutput = new DataOutput(this.getModel());
			if (childElement != null && dataOutput.getXmlLocalName().equals(childElement.getLocalName()) && dataOutput.getXmlNamespaceURI().equals(childElement.getNamespaceURI()))
			{
				dataOutput.loadFromXmlElement(childElement);
				this.AddDataOutput(dataOutput);
			}

		}
	}

	/**
	 写ioSpecification节点

	 <param name="ioSpecificationElement"></param>
	*/
	private void WriteIoSpecificationElement(Element ioSpecificationElement)
	{
		Document document = ioSpecificationElement.getOwnerDocument();

		// Inputs are written before outputs, and the empty inputSet and outputSet come last, which
		// is the element order the BPMN 2.0 ioSpecification schema expects.
		for (DataInput item : dataInputDIc.values())
		{
			ioSpecificationElement.appendChild(item.convertToXmlElement(document));
		}

		for (DataOutput item : dataOutputDIc.values())
		{
			ioSpecificationElement.appendChild(item.convertToXmlElement(document));
		}

		// The sets are added only after at least one data item, so an element with no items leaves
		// ioSpecification empty and convertToXmlElement drops it.
		if (ioSpecificationElement.hasChildNodes())
		{
			ioSpecificationElement.appendChild(document.createElementNS("http://www.omg.org/spec/BPMN/20100524/MODEL", "inputSet"));
			ioSpecificationElement.appendChild(document.createElementNS("http://www.omg.org/spec/BPMN/20100524/MODEL", "outputSet"));
		}
	}
}
