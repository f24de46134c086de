/*
 * An abstract throw event that owns two id-keyed maps, one of data inputs and one of data input
 * associations. Each add and each remove is mirrored in the model's id registry. Data inputs pass
 * a variable check with this event as the holder, and associations pass an id check. JSON writes
 * each collection only when it is non-empty and reads entries back through the public adders, so
 * loaded items are checked again. XML loading recognizes children by local name and namespace.
 * resetBeforeLoadFrom empties both maps.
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

public abstract class ThrowEvent extends Event implements IDataInputAssociationContainer, IDataInputContainer
{
    public ThrowEvent(BpmnModel model)
    {
        super(model);
    }

    /**
     * Keyed by association id. Adding an existing id replaces the earlier association.
     */
    private Map<String, DataInputAssociation> dataInputAssociationDic = new HashMap<String, DataInputAssociation>();

    /**
     * Keyed by data input id, with the same replace-on-duplicate behaviour as the association map.
     */
    private Map<String, DataInput> dataInputDIc = new HashMap<String, DataInput>();

    @Override
    protected void resetBeforeLoadFrom()
    {
        super.resetBeforeLoadFrom();

        dataInputAssociationDic.clear();
        dataInputDIc.clear();
    }

    public final void AddDataInput(DataInput item)
    {
        // The variable check runs first, so a rejected input is neither stored nor registered.
        CheckVariableElement(item);
        dataInputDIc.put(item.getId(), item);
        getModel().AddHasIdElement(item);
    }

    /**
     * Returns null for a null or unknown id.
     */
    public final DataInput GetDataInput(String dataInputId)
    {
        if (dataInputId == null)
        {
            return null;
        }
        
        if (dataInputDIc.containsKey(dataInputId)){
        	return dataInputDIc.get(dataInputId);
        }else {
        	return null;
        }

    } 
    
    public final DataInput GetDataInputByName(String dataInputName)
    {
        return ExtensionMethod.getDataInputWithName(this,dataInputName);
    }
    
    /**
     * Returns a fresh list whose order follows HashMap iteration.
     */
    public final ArrayList<DataInput> GetDataInputs()
    {
        return new ArrayList<DataInput>(dataInputDIc.values());        
    }
    
    public final void RemoveDataInput(String dataInputId)
    {
        // Removing an unknown id still calls the model's RemoveHasIdElement with that id.
        dataInputDIc.remove(dataInputId);
        getModel().RemoveHasIdElement(dataInputId);
    }

    public final void AddDataInputAssociation(DataInputAssociation association)
    {
        // Only the id check is made here; associations get no variable check.
        ValidateHelper.CheckHasIdElement(association);
        dataInputAssociationDic.put(association.getId(), association);
        getModel().AddHasIdElement(association);
    }

    public final DataInputAssociation GetDataInputAssociation(String associationId)
    {
        if (associationId == null)
        {
            return null;
        }

        if (dataInputAssociationDic.containsKey(associationId)){
        	return dataInputAssociationDic.get(associationId);
        }else {
        	return null;
        }
        
    } 

    public final ArrayList<DataInputAssociation> GetDataInputAssociations()
    {
    	// A copy, so adding to or removing from the list does not change the event.
    	return new ArrayList<DataInputAssociation> (dataInputAssociationDic.values());
    }

    public final void RemoveDataInputAssociation(String associationId)
    {
        dataInputAssociationDic.remove(associationId);
        getModel().RemoveHasIdElement(associationId);
    }

    @Override
    public JsonObject convertToJsonObject()
    {
        JsonObject obj = super.convertToJsonObject();
        // The dataInputs and dataInputAssociations keys are left out entirely when their map is
        // empty. The loader treats a missing key as no items.
        JsonArray dataInputs = new JsonArray();
        for (DataInput item : dataInputDIc.values())
        {
            dataInputs.add(item.convertToJsonObject());
        }
        if (dataInputs.size() > 0)
        {
            ExtensionMethod.setAttributeValue(obj, "dataInputs", dataInputs);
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
        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj)
    {
        super.loadFromJsonObject(obj);
        JsonElement dataInputs = ExtensionMethod.getAttributeValue(obj, "dataInputs");
        if (dataInputs instanceof JsonArray)
        {
            int len = ((JsonArray)dataInputs).size();
            for (int i = 0; i < len; i++)
            {
            	JsonObject item = ((JsonArray)dataInputs).get(i).getAsJsonObject();
                // Entries are always built as DataInput, with no type registry lookup. Going
                // through AddDataInput means the variable check also applies during load.
                DataInput dataInput = new DataInput(getModel());
                dataInput.loadFromJsonObject(item);
                AddDataInput(dataInput);
            }
        }

        JsonElement dataInputAssociations = ExtensionMethod.getAttributeValue(obj, "dataInputAssociations");
        if (dataInputAssociations instanceof JsonArray)
        {
            int len = ((JsonArray)dataInputAssociations).size();
            for (int i = 0; i < len; i++)
            {
            	JsonObject item = ((JsonArray)dataInputAssociations).get(i).getAsJsonObject();
                // Associations are likewise built directly and pass the id check in
                // AddDataInputAssociation as they load.
                DataInputAssociation dataInputAssociation = new DataInputAssociation(getModel());
                dataInputAssociation.loadFromJsonObject(item);
                AddDataInputAssociation(dataInputAssociation);
            }
        }
    }


    @Override
    public Element convertToXmlElement(Document xmlDocument)
    {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        // Children are appended with the data inputs first and then the associations, each group
        // in map order.
        if (!dataInputDIc.isEmpty())
        {
            for (DataInput item : dataInputDIc.values())
            {
                xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
            }
        }

        if (!dataInputAssociationDic.isEmpty())
        {
            for (DataInputAssociation item : dataInputAssociationDic.values())
            {
                xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
            }
        }
        return xmlElement;
    }

    @Override
    public void loadFromXmlElement(Element xmlElement)
    {
        super.loadFromXmlElement(xmlElement);
        // These instances serve only as the source of the expected local name and namespace for
        // matching. A fresh instance is created for each matching child.
        DataInput dataInput = new DataInput(getModel());
        DataInputAssociation dataInputAssociation = new DataInputAssociation(getModel());
        NodeList nodeList = xmlElement.getChildNodes();
        int len = nodeList.getLength();
        Element element;
        for (int i = 0; i < len; i++)
        {
        	Node node = nodeList.item(i);
            element =  (node instanceof Element) ? (Element)node :null;
            if (element != null)
            {
                // A child must match on both local name and namespace to be read as a data input.
                if (dataInput.getXmlLocalName().equals(element.getLocalName()) && dataInput.getXmlNamespaceURI().equals(element.getNamespaceURI()))
                {
                    dataInput = new DataInput(getModel());
                    dataInput.loadFromXmlElement(element);
                    AddDataInput(dataInput);
                }
            }
            // Both tests run for every child element, and a child that matches neither is ignored
            // by this method.
            if (element != null)
            {
                if (dataInputAssociation.getXmlLocalName().equals(element.getLocalName()) && dataInputAssociation.getXmlNamespaceURI().equals(element.getNamespaceURI()))
                {
                    dataInputAssociation = new DataInputAssociation(getModel());
                    dataInputAssociation.loadFromXmlElement(element);
                    AddDataInputAssociation(dataInputAssociation);
                }
            }
        }
    }

    @Override
    public void validate(List<ValidationError> errors)
    {
        // The base validation runs first, then each data input, then each association, all
        // appending to the same list.
        super.validate(errors);
        for (DataInput item : dataInputDIc.values())
        {
            item.validate(errors);
        }

        for (DataInputAssociation item : dataInputAssociationDic.values())
        {
            item.validate(errors);
        }
    }

    protected void CheckVariableElement(IVariableElement variableElement) {
        // The check is handed entirely to ValidateHelper, with this event passed in the first
        // argument position.
        ValidateHelper.CheckVariableElement(variableElement, this, null, null);
    }
}
