/*
 * An abstract user task, written as "userTask", that owns renderings in an id-keyed map mirrored
 * in the model's id registry. Both the JSON and XML loaders rebuild each rendering by reflection:
 * the type comes from BpmnModelContext via ClrTypeID for JSON and from BpmnModelHelper for XML.
 * The instance is then loaded and passed to AddRendering. resetBeforeLoadFrom empties the map, and
 * JSON leaves out the renderings array when there are none.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class UserTask extends Task
{

    public UserTask(BpmnModel model)
    {
        super(model);
    }

    @Override
    public final String getXmlLocalName()
    {
        return "userTask";
    }


    public final void AddRendering(Rendering item)
    {
        // No id or variable check is made. A rendering with an existing id replaces the earlier
        // one in the map.
        renderingDIc.put(item.getId(), item);
        getModel().AddHasIdElement(item);
    }

    /**
     * Returns null for a null or unknown id.
     */
    public final Rendering GetRendering(String renderingId)
    {
        if (renderingId == null)
        {
            return null;
        }

        if (renderingDIc.containsKey(renderingId)){
        	return renderingDIc.get(renderingId);
        }else {
        	return null;
        }
        
    } 

    public final ArrayList<Rendering> GetRenderings()
    {
        // A copy whose order follows HashMap iteration.
        return new ArrayList<Rendering>(renderingDIc.values());
    }

    public final void RemoveRendering(String renderingId)
    {
        // The id is passed to the model registry even when no rendering had it.
        renderingDIc.remove(renderingId);
        getModel().RemoveHasIdElement(renderingId);
    }

    /**
     * Keyed by rendering id. Every add and remove above also updates the model's id registry.
     */
    private HashMap<String, Rendering> renderingDIc = new HashMap<String, Rendering>();

    @Override
    protected void resetBeforeLoadFrom()
    {
        super.resetBeforeLoadFrom();
        renderingDIc.clear();
    }

    @Override
    public JsonObject convertToJsonObject()
    {
        JsonObject obj = super.convertToJsonObject();
        JsonArray renderings = new JsonArray();
        for (Rendering item : renderingDIc.values())
        {
            renderings.add(item.convertToJsonObject());
        }
        // When the map is empty, the renderings key is left out of the JSON.
        if (renderings.size() > 0)
        {
            ExtensionMethod.setAttributeValue(obj, "renderings", renderings);
        }

        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj)
    {
        super.loadFromJsonObject(obj);
        JsonElement renderings = ExtensionMethod.getAttributeValue(obj, "renderings");
        if (renderings instanceof JsonArray)
        {
            int len = ((JsonArray)renderings).size();
            for (int i = 0; i < len; i++)
            {
            	JsonObject item = ((JsonArray)renderings).get(i).getAsJsonObject();
                // An entry whose ClrTypeID has no registered type is skipped.
                Type type = BpmnModelContext.GetElementType(ExtensionMethod.getAttributeValue4String(item, "ClrTypeID"));
                if (type != null)
                {
                	Object renderingObj = null;
                    try {
                    	// The class needs a constructor taking exactly the model's runtime class.
                    	// Any reflection failure is rethrown wrapped and ends the load.
                    	Class cls = Class.forName(type.getTypeName());
    					//若传入参数为模型类型时，需处理
    		            Constructor constructor = cls.getDeclaredConstructor(getModel().getClass());
    		            renderingObj = constructor.newInstance(getModel());
                    }catch(Exception e) {
                    	throw new RuntimeException(e);
                    }
                    
                    // Only Rendering instances are kept. Each one loads before it is added, so its
                    // id is set when it is used as the key.
                    if (renderingObj instanceof Rendering)
                    {
                    	((Rendering) renderingObj).loadFromJsonObject(item);
                        AddRendering(((Rendering) renderingObj));
                    }
                }
            }
        }
    }

    @Override
    public Element convertToXmlElement(Document xmlDocument)
    {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        // Each rendering is appended as a direct child, in map order.
        for (Rendering item : renderingDIc.values())
        {
            xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
        }

        return xmlElement;
    }

    @Override
    public void loadFromXmlElement(Element xmlElement)
    {
        super.loadFromXmlElement(xmlElement);
        // The name is read from the attribute with no namespace after the base load, so this value
        // replaces any name set there.
        setName(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "name"));        
        NodeList nodeList = xmlElement.getChildNodes();
        int len = nodeList.getLength();
        for (int i = 0; i < len; i++)
        {
        	Node node = nodeList.item(i);
            Element el = (node instanceof Element) ? (Element)node : null;
            if (el != null)
            {
            	// Every child whose type resolves is constructed, but the instance is kept only if
            	// it is a Rendering; any other object is discarded.
            	Type type = BpmnModelHelper.GetElementType(el);
                if (type != null)
                {
                	Object rendering = null;
                    try {
                    	Class cls = Class.forName(type.getTypeName());
    					//若传入参数为模型类型时，需处理
    		            Constructor constructor = cls.getDeclaredConstructor(getModel().getClass());
    		            rendering = constructor.newInstance(getModel());
                    }catch(Exception e) {
                    	throw new RuntimeException(e);
                    }
                    if (rendering instanceof Rendering)
                    {
                    	((Rendering)rendering).loadFromXmlElement(el);
                        AddRendering((Rendering)rendering);
                    }
                }
            }
        }
    }

}
