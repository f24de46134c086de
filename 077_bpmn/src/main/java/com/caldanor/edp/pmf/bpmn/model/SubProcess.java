/*
 * A BPMN sub-process that keeps its own flow elements in an id-keyed map, registers each one with
 * the shared model so its id resolves model-wide, and round-trips that map to JSON and XML. Data
 * objects enter through AddDataObject after a variable check, and other elements enter through
 * AddFlowElement after an id check; both paths end in InnerAddFlowElement. On output, data objects
 * are written before all other elements. On input, each child is rebuilt by reflection from a type
 * found in a registry, loaded, and then stored. resetBeforeLoadFrom empties the map and the
 * extension list, and removing a flow node also drops the sequence flows that touch it.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;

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

public class SubProcess extends Activity implements IProcess
{

    /**
     * The same string is used in the static registration below, so the type id a sub-process
     * reports maps back to this class.
     */
    public static final String CLR_TYPE_ID = "bpmn.SubProcess";
    
    public SubProcess(BpmnModel model)
    {
        super(model);
    }
    
    @Override
	public String getClrTypeID(){
		return CLR_TYPE_ID;
	}
    
    
    @Override
    public final String getXmlLocalName()
    {
        return "subProcess";
    }

    /**
     * Holds the extension elements tagged with MEXTAG. SetExtensionElements4LoadFrom fills it,
     * GetExtensionElements4ConvertTo stamps and emits it, and GetExtensionElements hands out this
     * same list, so a caller's edits change what is written.
     */
    private ArrayList<ExtensionElement> extensionElements = new ArrayList<ExtensionElement>();

    static
    {
        // Runs when the class is initialized, so BpmnModelContext.GetElementType can map the
        // string back to SubProcess only after the class has been loaded.
        BpmnModelContext.RegisterElementType("bpmn.SubProcess", SubProcess.class);
    }

    @Override
    protected void resetBeforeLoadFrom()
    {
        super.resetBeforeLoadFrom();
        // Both collections are emptied here, so whatever was held before a reset is gone when
        // loading starts.
        flowElementsDic.clear();
        extensionElements.clear();
    }
    
    public final void AddDataObject(DataObject dataObject)
    {
        // The variable check runs before the element reaches the map or the model registry, so a
        // rejected data object leaves neither changed.
        CheckVariableElement(dataObject);
        InnerAddFlowElement(dataObject);
    }

    /**
     * Returns null in three cases: a null id, an unknown id, or an id held by an element that is
     * not a DataObject.
     */
    public final DataObject GetDataObject(String dataObjectId)
    {
        if (dataObjectId == null)
        {
            return null;
        }
        if (flowElementsDic.containsKey(dataObjectId)){
        	FlowElement flowElement = flowElementsDic.get(dataObjectId);
        	return (flowElement instanceof DataObject) ?(DataObject)flowElementsDic.get(dataObjectId) : null;
        }else {
        	return null;
        }
    }
    public final DataObject GetDataObjectByName(String dataObjectName) {
        return ExtensionMethod.getDataObjectWithName(this, dataObjectName);
    }

    /**
     * Scans every flow element and keeps the DataObject ones, so the order follows HashMap
     * iteration and not insertion order.
     */
    public final ArrayList<DataObject> GetDataObjects(){
    	ArrayList<DataObject> list = new ArrayList<DataObject>();

        for (FlowElement item :  flowElementsDic.values())
        {
            DataObject obj = (item instanceof DataObject) ?(DataObject)item : null;
            if (obj != null)
            {
                list.add(obj);
            }
        }
        return new ArrayList<DataObject>(list);
    }
   public final void RemoveDataObject(String dataObjectId) {
	   // This goes through RemoveFlowElement, so it removes whatever element has that id, whether
	   // or not it is a data object.
	   RemoveFlowElement(dataObjectId);
   } 

    /**
     * Keyed by element id. A second element with an existing id replaces the first here, because
     * put overwrites the entry.
     */
    private Map<String, FlowElement> flowElementsDic = new HashMap<String, FlowElement>();

    public final void AddFlowElement(FlowElement element)
    {
        // Data objects are refused with BPMN_0058 so that they must go through AddDataObject and
        // its variable check.
        if (element instanceof DataObject)
        {
            throw new BpmnException(BpmnExceptionCodes.BPMN_0058.name(), "请使用 AddDataObjcet 方法添加流程变量",null,null);
        }        
        ValidateHelper.CheckHasIdElement(element);
        InnerAddFlowElement(element);
    }

    /**
     * Returns null for a null or unknown id.
     */
    public final FlowElement GetFlowElement(String elementId)
    {
        if (elementId == null)
        {
            return null;
        }
        
        if (flowElementsDic.containsKey(elementId)){
        	return flowElementsDic.get(elementId);
        }else {
        	return null;
        }

    
    } 

    public final HashMap<String, FlowElement> GetFlowElements()
    {
        // A shallow copy: adding or removing keys in the result leaves this sub-process unchanged,
        // but the element objects are shared.
        return new HashMap<String, FlowElement>(flowElementsDic);
    }

    public final void RemoveFlowElement(String elementId)
    {
        FlowElement element = GetFlowElement(elementId);
        // An unknown or null id makes the removal a no-op, and the model registry is not touched.
        if (element == null)
        {
            return;
        }

        if (element instanceof SequenceFlow)
        {
            RemoveSequenceFlow((SequenceFlow)element);
        }
        // For a flow node, the sequence flows that start or end at it are removed first, so no
        // flow is left pointing at a missing node.
        if (element instanceof FlowNode)
        {
            RemoveFlowNode((FlowNode)element);
        }

        if (element instanceof DataObject)
        {
            RemoveDataObject((DataObject)element);
        }

        // The element itself leaves both the local map and the model registry, keeping the two in
        // step.
        flowElementsDic.remove(elementId);
        getModel().RemoveHasIdElement(elementId);
    }

    /**
     * Marks extension elements owned at this level, so they can be told apart from those that the
     * base classes emit into the same list.
     */
    private static final String MEXTAG = "bpmn.SubProcess";

    @Override
    public JsonObject convertToJsonObject()
    {
        JsonObject obj = super.convertToJsonObject();
        JsonArray flowElements = new JsonArray();
        // Two passes write data objects first and then everything else. Within each group the
        // order follows map iteration.
        for (FlowElement item : flowElementsDic.values())
        {
            if (item instanceof DataObject)
            {
                flowElements.add(item.convertToJsonObject());
            }
        }
        for (FlowElement item : flowElementsDic.values())
        {
            if (!(item instanceof DataObject))
            {
                flowElements.add(item.convertToJsonObject());
            }
        }
        // The flowElements attribute is always written, as an empty array if there are no
        // elements.
        ExtensionMethod.setAttributeValue(obj, "flowElements", flowElements);
        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj)
    {
        super.loadFromJsonObject(obj);
        JsonElement flowElements = ExtensionMethod.getAttributeValue(obj, "flowElements");
        // If the attribute is missing or is not an array, no flow elements are loaded.
        if (flowElements instanceof JsonArray)
        {
            int len = ((JsonArray)flowElements).size();
            for (int i = 0; i < len; i++)
            {
            	// Each entry must be a JSON object, because getAsJsonObject throws on anything
            	// else.
            	JsonObject node = ((JsonArray)flowElements).get(i).getAsJsonObject();
                Type type = BpmnModelContext.GetElementType(ExtensionMethod.getAttributeValue4String(node, "ClrTypeID"));

                // An entry whose ClrTypeID is not registered is skipped without error.
                if (type != null)
                {
                    Object flowElementObj = null;
                    try {
                    	// The registered class needs a constructor whose parameter type is exactly
                    	// the model's runtime class, since getDeclaredConstructor matches exact
                    	// types. Any reflection failure is wrapped in a RuntimeException and ends
                    	// the whole load.
                    	Class cls = Class.forName(type.getTypeName());
    					//若传入参数为模型类型时，需处理
    		            Constructor constructor = cls.getDeclaredConstructor(getModel().getClass());
    		            flowElementObj = constructor.newInstance(getModel());
                    }catch(Exception e) {
                    	throw new RuntimeException(e);
                    }
                    
                    FlowElement flowElement = (flowElementObj instanceof FlowElement) ?(FlowElement) flowElementObj : null;
                    
                    if (flowElement != null)
                    {
                        // The element loads itself before it is stored, so its id is already set
                        // when it becomes the map key.
                        flowElement.loadFromJsonObject(node);
                        // Loaded elements go straight to InnerAddFlowElement, bypassing the id and
                        // variable checks that the public adders make.
                        InnerAddFlowElement(flowElement);
                    }
                }
            }
        }
    }

    @Override
    public Element convertToXmlElement(Document xmlDocument)
    {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        // Children are appended in the same order as in JSON: data objects, then the remaining
        // elements.
        for (FlowElement item : flowElementsDic.values())
        {
            if (item instanceof DataObject)
            {
                xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
            }
        }

        for (FlowElement item : flowElementsDic.values())
        {
            if (!(item instanceof DataObject))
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

        // Only direct children are examined. Text and comment nodes are skipped, and so is any
        // element whose type BpmnModelHelper cannot resolve.
        NodeList nodeList = xmlElement.getChildNodes();
        int len = nodeList.getLength();
        for (int i = 0; i < len; i++)
        {
        	Node node = nodeList.item(i);
            Element el = (node instanceof Element) ? (Element)node : null;
            if (el != null) {
                Type type = BpmnModelHelper.GetElementType(el);
                if (type != null) {
                	Object flowElementObj = null;
                    try {
                    	Class cls = Class.forName(type.getTypeName());
    					//若传入参数为模型类型时，需处理
    		            Constructor constructor = cls.getDeclaredConstructor(getModel().getClass());
    		            flowElementObj = constructor.newInstance(getModel());
                    }catch(Exception e) {
                    	throw new RuntimeException(e);
                    }
                    // An instance that is not a FlowElement is dropped after construction.
                    FlowElement flowElement = (flowElementObj instanceof FlowElement) ? (FlowElement) flowElementObj : null;
                    if (flowElement != null)
                    {
                        flowElement.loadFromXmlElement(el);
                        InnerAddFlowElement(flowElement);
                    }
                }
            }
        }
    }

    @Override
    protected List<ExtensionElement> GetExtensionElements4ConvertTo()
    {

        List<ExtensionElement> list = super.GetExtensionElements4ConvertTo();
        // Each stored item has its tag set to MEXTAG on every conversion, and then it is appended
        // after the base class's items.
        for (ExtensionElement item : extensionElements)
        {
            item.setMexTag(MEXTAG);
            list.add(item);
        }
        return list;
    }

    @Override
    protected void SetExtensionElements4LoadFrom(List<ExtensionElement> extensionElements)
    {
        super.SetExtensionElements4LoadFrom(extensionElements);
        
        // The parameter hides the field, so this. is needed below to add to the stored list. Only
        // items whose tag equals MEXTAG are kept.
        for (ExtensionElement extensionElement : extensionElements)
        {
            if (extensionElement.getMexTag().equals(MEXTAG))
            {
                this.extensionElements.add(extensionElement);
            }
        }
    }

    public final List<ExtensionElement> GetExtensionElements()
    {
        // The live list is returned, not a copy.
        return extensionElements;
    }

    @Override
    public void validate(List<ValidationError> errors)
    {
        // The base checks run first, then each child element adds its own errors, and then
        // ValidateHelper checks the sub-process as a whole.
        super.validate(errors);

        for (FlowElement item : flowElementsDic.values())
        {
            item.validate(errors);
        }
        ValidateHelper.ValidateProcess(this,errors);
    }

    @Override
    protected void CheckVariableElement(IVariableElement variableElement) {
  
        // The base check runs first. ValidateHelper then gets this sub-process in the last
        // argument position, whereas ThrowEvent passes itself in the first.
        super.CheckVariableElement(variableElement);

        //bpmn流程业务对象位于subprocess时，流程变量只能添加到子流程下
        ValidateHelper.CheckVariableElement(variableElement, null, null, this);
    }

    private void InnerAddFlowElement(FlowElement element)
    {
        // Every add path ends here, which keeps the local map and the model's id registry in step.
        flowElementsDic.put(element.getId(), element);
        getModel().AddHasIdElement(element);
    }

    private void RemoveDataObject(DataObject element)
    {
    }

    /**
     * Finds sequence flows whose source or target is this node's id. Matches are collected before
     * removal, and they are removed from this map and from the model registry.
     */
    private void RemoveFlowNode(FlowNode element)
    {
        ArrayList<SequenceFlow> list = new ArrayList<SequenceFlow>();

        // A flow matches when either end equals the node's id. For example, removing node B drops
        // both A→B and B→C, and leaves A→C alone.
        for (FlowElement item : GetFlowElements().values())
        {
            SequenceFlow itemElement = (item instanceof SequenceFlow) ? (SequenceFlow)item : null;
            if (itemElement != null)
            {
                if (itemElement.getSourceRef().equals(element.getId()) || itemElement.getTargetRef().equals(element.getId()))
                {
                    list.add(itemElement);
                }
            }
        }


        for (SequenceFlow item : list)
        {
            flowElementsDic.remove(item.getId());
            getModel().RemoveHasIdElement(item.getId());
        }
    }

    private void RemoveSequenceFlow(SequenceFlow element)
    {
    }

	

}
