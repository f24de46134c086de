/*
 * Base model for BPMN activities. It holds their data inputs, data outputs, input and output
 * associations, resource roles, default sequence flow id, compensation flag and multi-instance
 * loop settings. Each child kind is kept in its own map keyed by element id. Every add and remove
 * also registers or unregisters the element in the owning model's id index, so model-wide lookups
 * by id see the same elements. The same state is written to and read back from both JSON and BPMN
 * XML through paired convert and load methods, and validation walks the associations after the
 * base checks.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** 
 活动
 
*/
abstract public class Activity extends FlowNode implements IDataInputContainer, IDataOutputContainer, IDataInputAssociationContainer, IDataOutputAssociationContainer, IHasDefaultSequenceFlow, IResourceRoleContainer
{
	/**
	 * The owning model is kept by the base class. The add and remove methods below reach it
	 * through getModel() to keep its id index in step with these maps.
	 */
	public Activity(BpmnModel model)
	{
		super(model);
	}
	//数据输入关联集合。
	private Map<String, DataInputAssociation> dataInputAssociationDic = new HashMap<String, DataInputAssociation>();

	/**
	 * Data inputs keyed by id. Putting a second input with the same id replaces the first in this
	 * map. Because this is a HashMap, serialization follows hash order, not insertion order.
	 */
	private Map<String, DataInput> dataInputDIc = new HashMap<String, DataInput>();

	/**
	 * Output associations keyed by id, with the same replace-on-duplicate and unordered iteration
	 * as the input maps.
	 */
	private Map<String, DataOutputAssociation> dataOutputAssociationDic = new HashMap<String, DataOutputAssociation>();

	/**
	 * Data outputs keyed by id. They are written into the XML ioSpecification after all inputs.
	 */
	private Map<String, DataOutput> dataOutputDIc = new HashMap<String, DataOutput>();

	/**
	 * Resource roles keyed by id. Their concrete subclasses are chosen by type lookup when
	 * loading.
	 */
	private Map<String, ResourceRole> resourceRoleDIc = new HashMap<String, ResourceRole>();
	//默认顺序流。
	private String Default;
	@Override
	public final String getDefault()
	{
		return Default;
	}
	public final void setDefault(String value)
	{
		Default = value;
	}

	//服务节点是否用于补偿处理。
	private boolean IsForCompensation;
	public final boolean getIsForCompensation()
	{
		return IsForCompensation;
	}
	public final void setIsForCompensation(boolean value)
	{
		IsForCompensation = value;
	}

	//多实例循环信息。
	private MultiInstanceLoopCharacteristics LoopCharacteristics;
	/**
	 * These accessors are private, so loop settings are set only by the two loaders in this class
	 * and read only when writing JSON, writing XML, or loading.
	 */
	private MultiInstanceLoopCharacteristics getLoopCharacteristics()
	{
		return LoopCharacteristics;
	}
	private void setLoopCharacteristics(MultiInstanceLoopCharacteristics value)
	{
		LoopCharacteristics = value;
	}

	/**
	 * Clears every child map, the compensation flag and the loop settings. The default flow id is
	 * not touched here, but both loaders overwrite it unconditionally.
	 */
	@Override
	protected void resetBeforeLoadFrom()
	{
		super.resetBeforeLoadFrom();

		dataInputAssociationDic.clear();
		dataInputDIc.clear();
		dataOutputAssociationDic.clear();
		dataOutputDIc.clear();
		resourceRoleDIc.clear();

		setIsForCompensation(false);
		setLoopCharacteristics(null);
	}

	/**
	 * Runs CheckVariableElement before storing, so an input that fails the check is neither kept
	 * nor registered. Registering in the model index comes last, after the map holds the input.
	 */
	@Override
	public final void AddDataInput(DataInput item)
	{
		CheckVariableElement(item);
		dataInputDIc.put(item.getId(), item);
		getModel().AddHasIdElement(item);
	}
	/**
	 * A null id and an unknown id both yield null. The map is consulted only for a non-null id.
	 */
	@Override
	public final DataInput GetDataInput(String dataInputId)
	{
		DataInput dataInput = null;
		if (dataInputId == null)
		{
			return null;
		}
		if (dataInputDIc.containsKey(dataInputId))
		{
			dataInput = dataInputDIc.get(dataInputId);
		}
		return dataInput != null ? dataInput : null;
	}

	/**
	 * Lookup by name is delegated to ExtensionMethod, unlike the id lookups, which read the map
	 * directly.
	 */
	@Override
	public final DataInput GetDataInputByName(String dataInputName)
	{
		return ExtensionMethod.getDataInputWithName(this, dataInputName);
	}

	/**
	 * Returns a new list on each call, so adding to or removing from it leaves the activity's map
	 * unchanged. The elements themselves are shared, not copied.
	 */
	@Override
	public final ArrayList<DataInput> GetDataInputs()
	{
		return new ArrayList<DataInput>(dataInputDIc.values());
	}
	/**
	 * Removing an unknown id leaves the map as it was. The model index is still asked to remove
	 * that id.
	 */
	@Override
	public final void RemoveDataInput(String dataInputId)
	{
		dataInputDIc.remove(dataInputId);
		getModel().RemoveHasIdElement(dataInputId);
	}

	/**
	 * Mirrors AddDataInput: the same variable-element check, then the map, then the model index.
	 */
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
		DataOutput dataOutput = null;
		if (dataOutputId == null)
		{
			return null;
		}
		if (dataOutputDIc.containsKey(dataOutputId))
		{
			dataOutput = dataOutputDIc.get(dataOutputId);
		}
		return dataOutput != null ? dataOutput : null;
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

	/**
	 * Associations get only the generic id-element check, not the variable-element check applied
	 * to inputs and outputs.
	 */
	@Override
	public final void AddDataInputAssociation(DataInputAssociation association)
	{
		ValidateHelper.CheckHasIdElement(association);
		dataInputAssociationDic.put(association.getId(), association);
		getModel().AddHasIdElement(association);
	}

	@Override
	public final DataInputAssociation GetDataInputAssociation(String associationId)
	{
		DataInputAssociation association = null;
		if (associationId == null)
		{
			return null;
		}
		if (dataInputAssociationDic.containsKey(associationId))
		{
			association = dataInputAssociationDic.get(associationId);
		}
		return association != null ? association : null;
	}

	@Override
	public final ArrayList<DataInputAssociation> GetDataInputAssociations()
	{
		return new ArrayList<DataInputAssociation>(dataInputAssociationDic.values());
	}
	@Override
	public final void RemoveDataInputAssociation(String associationId)
	{
		dataInputAssociationDic.remove(associationId);
		getModel().RemoveHasIdElement(associationId);
	}

	@Override
	public final void AddDataOutputAssociation(DataOutputAssociation association)
	{
		ValidateHelper.CheckHasIdElement(association);
		dataOutputAssociationDic.put(association.getId(), association);
		getModel().AddHasIdElement(association);
	}

	@Override
	public final DataOutputAssociation GetDataOutputAssociation(String associationId)
	{
		DataOutputAssociation association = null;
		if (associationId == null)
		{
			return null;
		}
		if (dataOutputAssociationDic.containsKey(associationId))
		{
			association = dataOutputAssociationDic.get(associationId);
		}
		return association != null ? association : null;
	}

	@Override
	public final ArrayList<DataOutputAssociation> GetDataOutputAssociations()
	{
		return new ArrayList<DataOutputAssociation>(dataOutputAssociationDic.values());
	}
	@Override
	public final void RemoveDataOutputAssociation(String associationId)
	{
		dataOutputAssociationDic.remove(associationId);
		getModel().RemoveHasIdElement(associationId);
	}

	/**
	 * Unlike the other add methods, this one runs no check before storing and registering the
	 * role.
	 */
	@Override
	public final void AddResourceRole(ResourceRole item)
	{
		resourceRoleDIc.put(item.getId(), item);
		getModel().AddHasIdElement(item);
	}
	@Override
	public final ResourceRole GetResourceRole(String resourceRoleId)
	{
		ResourceRole resourceRole = null;
		if (resourceRoleId == null)
		{
			return null;
		}
		if (resourceRoleDIc.containsKey(resourceRoleId))
		{
			resourceRole = resourceRoleDIc.get(resourceRoleId);
		}
		return resourceRole != null ? resourceRole : null;
	}

	@Override
	public final ArrayList<ResourceRole> GetResourceRoles()
	{
		return new ArrayList<ResourceRole>(resourceRoleDIc.values());
	}
	@Override
	public final void RemoveResourceRole(String resourceRoleId)
	{
		resourceRoleDIc.remove(resourceRoleId);
		getModel().RemoveHasIdElement(resourceRoleId);
	}

	/**
	 * Extends the base JSON. Default and IsForCompensation are always written. Each child map
	 * becomes an array of its elements' own JSON, and loop settings become a nested object only
	 * when set. The keys used here are exactly the keys loadFromJsonObject reads back.
	 */
	@Override
	public JsonObject convertToJsonObject()
	{
		JsonObject obj = super.convertToJsonObject();

		ExtensionMethod.setAttributeValue(obj, "Default", getDefault());

		ExtensionMethod.setAttributeValue(obj, "IsForCompensation", getIsForCompensation());

		JsonArray dataInputs = new JsonArray();
		for (DataInput item : dataInputDIc.values())
		{
			dataInputs.add(item.convertToJsonObject());
		}
		// An empty collection is omitted rather than written as an empty array. The loader treats
		// a missing key the same way, since it acts only on a JsonArray.
		if (dataInputs.size() > 0)
		{
			ExtensionMethod.setAttributeValue(obj, "dataInputs", dataInputs);
		}

		JsonArray dataOutputs = new JsonArray();
		for (DataOutput item : dataOutputDIc.values())
		{
			dataOutputs.add(item.convertToJsonObject());
		}
		if (dataOutputs.size() > 0)
		{
			ExtensionMethod.setAttributeValue(obj, "dataOutputs", dataOutputs);
		}

		JsonArray dataInputAssociations = new JsonArray();
		for (DataInputAssociation item : dataInputAssociationDic.values())
		{
			dataInputAssociations.add(item.convertToJsonObject());
		}
		if (dataInputAssociations.size() > 0)
		{
			ExtensionMethod.setAttributeValue(obj, "dataInputAssociations", dataInputAssociations);
		}

		JsonArray dataOutputAssociations = new JsonArray();
		for (DataOutputAssociation item : dataOutputAssociationDic.values())
		{
			dataOutputAssociations.add(item.convertToJsonObject());
		}
		if (dataOutputAssociations.size() > 0)
		{
			ExtensionMethod.setAttributeValue(obj, "dataOutputAssociations", dataOutputAssociations);
		}

		JsonArray resourceRoles = new JsonArray();
		for (ResourceRole item : resourceRoleDIc.values())
		{
			resourceRoles.add(item.convertToJsonObject());
		}
		if (resourceRoles.size() > 0)
		{
			ExtensionMethod.setAttributeValue(obj, "resourceRoles", resourceRoles);
		}

		if (getLoopCharacteristics() != null)
		{
			ExtensionMethod.setAttributeValue(obj, "loopCharacteristics", getLoopCharacteristics().convertToJsonObject());
		}

		return obj;
	}

	/**
	 * Reads the keys written by convertToJsonObject. Each child is created against the same model,
	 * loaded from its JSON, and then added through the public add methods. As a result, validation
	 * and model registration run exactly as they do for programmatic adds. An array entry that is
	 * not a JSON object makes the cast throw ClassCastException.
	 */
	@Override
	public void loadFromJsonObject(JsonObject obj)
	{
		super.loadFromJsonObject(obj);

		setDefault(ExtensionMethod.getAttributeValue4String(obj, "Default"));

		setIsForCompensation(ExtensionMethod.getAttributeValue4Boolean(obj, "IsForCompensation"));

		JsonElement dataInputsEle = ExtensionMethod.getAttributeValue(obj, "dataInputs");
		// A missing key or a non-array value is skipped without error, leaving the inputs
		// unchanged.
		if (dataInputsEle instanceof JsonArray)
		{
			JsonArray dataInputs = (JsonArray)dataInputsEle;
			for (JsonElement item : dataInputs)
			{
				DataInput dataInput = new DataInput(getModel());
				dataInput.loadFromJsonObject((JsonObject)item);
				AddDataInput(dataInput);
			}
		}

		JsonElement outElement = ExtensionMethod.getAttributeValue(obj, "dataOutputs");
		if (outElement instanceof JsonArray)
		{
			JsonArray dataOutputs = (JsonArray)outElement;
			for (JsonElement item : dataOutputs)
			{
				DataOutput dataOutput = new DataOutput(getModel());
				dataOutput.loadFromJsonObject((JsonObject)item);
				AddDataOutput(dataOutput);
			}
		}

		JsonElement dataInputAssociationsElement = ExtensionMethod.getAttributeValue(obj, "dataInputAssociations");
		if (dataInputAssociationsElement instanceof JsonArray)
		{
			JsonArray dataInputAssociations = (JsonArray)dataInputAssociationsElement;
			for (JsonElement item : dataInputAssociations)
			{
				DataInputAssociation dataInputAssociation = new DataInputAssociation(getModel());
				dataInputAssociation.loadFromJsonObject((JsonObject)item);
				AddDataInputAssociation(dataInputAssociation);
			}
		}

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

		JsonElement resourceRolesElement = ExtensionMethod.getAttributeValue(obj, "resourceRoles");
		if (resourceRolesElement instanceof JsonArray)
		{
			JsonArray resourceRoles = (JsonArray)resourceRolesElement;
			for (JsonElement item : resourceRoles)
			{
				// Resource roles are polymorphic. The concrete class comes from each entry's
				// ClrTypeID, resolved by BpmnModelContext, and an entry whose type resolves to
				// null is skipped.
				java.lang.reflect.Type type = BpmnModelContext.GetElementType(ExtensionMethod.getAttributeValue4String((JsonObject)item, "ClrTypeID"));
				if (type == null)
				{
					continue;
				}

				Object resourceRoleObj = null;
				try
				{
					// The resolved class must declare a constructor whose single parameter is
					// exactly the model's runtime class. Any reflection failure is rethrown
					// unchecked and aborts the rest of the load.
					Class c = Class.forName(type.getTypeName());
					Constructor cons = c.getDeclaredConstructor(getModel().getClass());
					resourceRoleObj = cons.newInstance(getModel());
				}
				catch (Exception ex)
				{
					throw new RuntimeException(ex);
				}

				// A constructed object that is not a ResourceRole is dropped, and loading moves on
				// to the next entry.
				ResourceRole resourceRole = (resourceRoleObj instanceof ResourceRole) ? (ResourceRole)resourceRoleObj : null;
				if (resourceRole == null)
				{
					continue;
				}
				resourceRole.loadFromJsonObject((JsonObject)item);
				AddResourceRole(resourceRole);
			}
		}

		JsonElement loopElement = ExtensionMethod.getAttributeValue(obj, "loopCharacteristics");
		// Without a loopCharacteristics object, the loop settings are left as they were. With one,
		// a fresh instance is created against the model and loaded.
		if (loopElement instanceof JsonObject)
		{
			JsonObject loopCharacteristicsObj = (JsonObject)loopElement;
			setLoopCharacteristics(new MultiInstanceLoopCharacteristics(getModel()));
			getLoopCharacteristics().loadFromJsonObject(loopCharacteristicsObj);
		}
	}

	/**
	 * Extends the base XML element. The default attribute is passed to the helper as is, and
	 * isForCompensation is written only when true. Next comes an ioSpecification holding inputs
	 * and outputs, followed by input associations, output associations, resource roles and loop
	 * settings as child elements, in that order.
	 */
	@Override
	public Element convertToXmlElement(Document xmlDocument)
	{
		Element xmlElement = super.convertToXmlElement(xmlDocument);

		ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "default", getDefault());

		if (getIsForCompensation())
		{
			ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "isForCompensation", "true");
		}

		// The ioSpecification element is built unattached and appended only if
		// WriteIoSpecificationElement gave it children. An activity with no inputs or outputs
		// therefore writes no ioSpecification at all.
		Element ioSpecificationElement = xmlDocument.createElementNS("http://www.omg.org/spec/BPMN/20100524/MODEL", "ioSpecification");
		WriteIoSpecificationElement(ioSpecificationElement);
		if (ioSpecificationElement.hasChildNodes())
		{
			xmlElement.appendChild(ioSpecificationElement);
		}

		for (DataInputAssociation item : dataInputAssociationDic.values())
		{
			xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
		}

		for (DataOutputAssociation item : dataOutputAssociationDic.values())
		{
			xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
		}

		for (ResourceRole item : resourceRoleDIc.values())
		{
			xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
		}

		if (getLoopCharacteristics() != null)
		{
			xmlElement.appendChild(getLoopCharacteristics().convertToXmlElement(xmlDocument));
		}

		return xmlElement;
	}
	/**
	 * Reads attributes first. It then dispatches each child element by local name and namespace:
	 * ioSpecification, input association, output association, loop settings, and otherwise a
	 * resource role found by type lookup.
	 */
	@Override
	public void loadFromXmlElement(Element xmlElement)
	{
		super.loadFromXmlElement(xmlElement);

		setDefault(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "default"));

		// The flag changes only when the attribute is present; otherwise it keeps its current
		// value. Boolean.parseBoolean yields true only for a case-insensitive "true", so "1" or
		// "yes" read as false.
		if (xmlElement.hasAttribute("isForCompensation"))
		{
			setIsForCompensation(Boolean.parseBoolean(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "isForCompensation")));
		}

		// These instances are used only to supply the expected XML local name and namespace for
		// matching. Each match creates a new instance before loading, so no two children share an
		// object.
		DataInputAssociation dataInputAssociation = new DataInputAssociation(getModel());
		DataOutputAssociation dataOutputAssociation = new DataOutputAssociation(getModel());
		MultiInstanceLoopCharacteristics loopCharacteristics = new MultiInstanceLoopCharacteristics(getModel());

		NodeList nodeList = xmlElement.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			Node childNode = nodeList.item(i);
			Element element = (childNode instanceof Element) ? (Element)childNode : null;
			if (element == null)
			{
				continue;
			}

			// Branches are tried in order and the first match wins. Text, comment and other
			// non-element nodes were already skipped above.
			if (element != null && element.getLocalName().equals("ioSpecification") && "http://www.omg.org/spec/BPMN/20100524/MODEL".equals(element.getNamespaceURI()))
			{
				LoadIoSpecificationElement(element);
			}
			else if (element != null && dataInputAssociation.getXmlLocalName().equals(element.getLocalName()) && dataInputAssociation.getXmlNamespaceURI().equals(element.getNamespaceURI()))
			{
				dataInputAssociation = new DataInputAssociation(getModel());
				dataInputAssociation.loadFromXmlElement(element);
				AddDataInputAssociation(dataInputAssociation);
			}
			else if (element != null && dataOutputAssociation.getXmlLocalName().equals(element.getLocalName()) && dataOutputAssociation.getXmlNamespaceURI().equals(element.getNamespaceURI()))
			{
				dataOutputAssociation = new DataOutputAssociation(getModel());
				dataOutputAssociation.loadFromXmlElement(element);
				AddDataOutputAssociation(dataOutputAssociation);
			}
			else if (element != null && loopCharacteristics.getXmlLocalName().equals(element.getLocalName()) && loopCharacteristics.getXmlNamespaceURI().equals(element.getNamespaceURI()))
			{
				// If several loop elements appear, the last one read replaces any earlier ones.
				loopCharacteristics = new MultiInstanceLoopCharacteristics(getModel());
				loopCharacteristics.loadFromXmlElement(element);
				setLoopCharacteristics(loopCharacteristics);
			}
			else
			{
				// Any child matched by none of the branches above goes through BpmnModelHelper's
				// type lookup. A null type is skipped, a found type that is not a ResourceRole is
				// skipped after construction, and a reflection failure aborts the load as in the
				// JSON path.
				java.lang.reflect.Type type = BpmnModelHelper.GetElementType(element);
				if (type == null)
				{
					continue;
				}

				Object resourceRoleObj = null;
				try
				{
					Class c = Class.forName(type.getTypeName());
					Constructor cons = c.getDeclaredConstructor(getModel().getClass());
					resourceRoleObj = cons.newInstance(getModel());
				}
				catch (Exception ex)
				{
					throw new RuntimeException(ex);
				}


				if (!(resourceRoleObj instanceof ResourceRole))
				{
					continue;
				}

				ResourceRole resourceRole = (ResourceRole)resourceRoleObj;
				resourceRole.loadFromXmlElement(element);
				AddResourceRole(resourceRole);
			}
		}
	}
	/**
	 * Each child element matching DataInput's name and namespace becomes an input, and each
	 * matching DataOutput's becomes an output. Children matching neither are ignored. New
	 * candidate instances are created for every node, but only matching ones are loaded and added.
	 */
	private void LoadIoSpecificationElement(Element ioSpecificationElement)
	{
		NodeList nodeList = ioSpecificationElement.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++)
		{
			Node childNode = nodeList.item(i);
			Element element = (childNode instanceof Element) ? (Element)childNode : null;

			DataInput dataInput = new DataInput(getModel());
			if (element != null && dataInput.getXmlLocalName().equals(element.getLocalName()) && dataInput.getXmlNamespaceURI().equals(element.getNamespaceURI()))
			{
				dataInput.loadFromXmlElement(element);
				AddDataInput(dataInput);
			}
			DataOutput dataOutput = new DataOutput(getModel());
			if (element != null && dataOutput.getXmlLocalName().equals(element.getLocalName()) && dataOutput.getXmlNamespaceURI().equals(element.getNamespaceURI()))
			{
				dataOutput.loadFromXmlElement(element);
				AddDataOutput(dataOutput);
			}
		}
	}
	/**
	 * Writes all inputs, then all outputs. Only when at least one was written does it also append
	 * empty inputSet and outputSet elements, which keeps the child-node test in
	 * convertToXmlElement meaningful for an activity with no data.
	 */
	private void WriteIoSpecificationElement(Element ioSpecificationElement)
	{
		for (DataInput item : dataInputDIc.values())
		{
			ioSpecificationElement.appendChild(item.convertToXmlElement(ioSpecificationElement.getOwnerDocument()));
		}

		for (DataOutput item : dataOutputDIc.values())
		{
			ioSpecificationElement.appendChild(item.convertToXmlElement(ioSpecificationElement.getOwnerDocument()));
		}

		if (ioSpecificationElement.hasChildNodes())
		{
			ioSpecificationElement.appendChild(ioSpecificationElement.getOwnerDocument().createElementNS("http://www.omg.org/spec/BPMN/20100524/MODEL", "inputSet"));
			ioSpecificationElement.appendChild(ioSpecificationElement.getOwnerDocument().createElementNS("http://www.omg.org/spec/BPMN/20100524/MODEL", "outputSet"));
		}
	}

	/**
	 * Appends the base errors, then each association's errors, to the same list. Inputs, outputs,
	 * resource roles and loop settings are not validated here.
	 */
	@Override
	public void validate(List<ValidationError> errors)
	{
		super.validate(errors);

		for (DataInputAssociation item : dataInputAssociationDic.values())
		{
			item.validate(errors);
		}
		for (DataOutputAssociation item : dataOutputAssociationDic.values())
		{
			item.validate(errors);
		}
	}

	/**
	 * Subclasses may override this, which changes the check run by AddDataInput and AddDataOutput.
	 * This version passes the element and this activity, given twice, to ValidateHelper with null
	 * as the last argument.
	 */
	protected void CheckVariableElement(IVariableElement variableElement)
	{
		ValidateHelper.CheckVariableElement(variableElement, this, this, null);
	}
}
