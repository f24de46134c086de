/*
 * Holds one process definition: flow elements, resource roles and artifacts, each in its own map
 * keyed by element id, plus process-level execution listeners and extension elements. Every add
 * also registers the element with the owning model's id index, and every remove unregisters it.
 * Serialization writes data objects first, then the other flow elements, resource roles and
 * artifacts. Loading rebuilds each entry by reflection from a registered type and stores it
 * through the same add paths.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.model.mex.ExecutionListener;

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
 流程包含了业务处理的步骤的定义，包括流程元素、成份和流程组织。
 
*/

public final class Process extends CallableElement
        implements IProcess, IExecutionListenerContainer {
    public static final String CLR_TYPE_ID = "bpmn.Process";

    static {
        // Runs on class initialization and registers CLR_TYPE_ID, the value the JSON loader looks
        // up under ClrTypeID, with this class.
        BpmnModelContext.RegisterElementType(CLR_TYPE_ID, Process.class);
    }

    public Process(BpmnModel model) {
        super(model);
    }

    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    /**
     * 获取 XML 本地名
     */
    @Override
    public final String getXmlLocalName() {
        return "process";
    }

    /**
     * Filled on load from extension elements tagged MEXTAG and written back through
     * GetExtensionElements4ConvertTo; GetExecutionListeners hands out this live list.
     */
    private ArrayList<ExecutionListener> executionListeners = new ArrayList<ExecutionListener>();
    /**
     * Extension elements tagged MEXTAG that are not execution listeners; GetExtensionElements also
     * returns this list live.
     */
    private ArrayList<ExtensionElement> extensionElements = new ArrayList<>();

    // 流元素
    private Map<String, FlowElement> flowElementsDic = new HashMap<String, FlowElement>();
    /**
     * As with flow elements, a second put with the same id replaces the first entry, and
     * serialization follows HashMap order, not insertion order.
     */
    private Map<String, Artifact> artifactsDic = new HashMap<String, Artifact>();
    private Map<String, ResourceRole> resourceRoleDIc = new HashMap<String, ResourceRole>();

    /**
     * 关键字段
     */
    private String Key;
    /**
     * Stamped on this process's extension elements when writing and required on them when loading;
     * it has the same text as CLR_TYPE_ID.
     */
    private static final String MEXTAG = "bpmn.Process";

    public String getKey() { return Key; }
    public void setKey(String value) { Key = value; }

    /**
     * Empties every collection this class owns after the base reset, because the load methods
     * below only append entries.
     */
    @Override
    protected void resetBeforeLoadFrom() {
        super.resetBeforeLoadFrom();

        executionListeners.clear();
        extensionElements.clear();

        flowElementsDic.clear();
        artifactsDic.clear();
        resourceRoleDIc.clear();
    }

    /**
     * 添加数据对象
     */
    @Override
    public void AddDataObject(DataObject dataObject) {
        // Data objects get the variable checks before being stored, which is why AddFlowElement
        // refuses them.
        CheckVariableElement(dataObject);
        InnerAddFlowElement(dataObject);
    }

    /**
     * 获取数据对象
     */
    @Override
    public DataObject GetDataObject(String dataObjectId) {
        if (dataObjectId == null) {
            return null;
        }
        // An id that maps to a flow element other than a DataObject also yields null.
        if (flowElementsDic.containsKey(dataObjectId)) {
            return (flowElementsDic.get(dataObjectId) instanceof DataObject) ? (DataObject) flowElementsDic.get(dataObjectId) : null;
        } else {
            return null;
        }
    }

    @Override
    public DataObject GetDataObjectByName(String dataObjectName) {
        return ExtensionMethod.getDataObjectWithName(this, dataObjectName);
    }

    /**
     * 获取所有数据对象
     */
    @Override
    public ArrayList<DataObject> GetDataObjects() {
        ArrayList<DataObject> list = new ArrayList<DataObject>();
        // Filters the flow element map by type into a new list, so changes to the list do not
        // touch the process.
        for (FlowElement item : flowElementsDic.values()) {
            boolean isDataObject = item instanceof DataObject;
            DataObject obj = isDataObject ? (DataObject) item : null;
            if (isDataObject) {
                list.add(obj);
            }
        }
        return new ArrayList<DataObject>(list);
    }

    /**
     * 移除数据对象
     */
    @Override
    public void RemoveDataObject(String dataObjectId) {
        RemoveFlowElement(dataObjectId);
    }

    /**
     * 添加流元素
     */
    @Override
    public void AddFlowElement(FlowElement element) {
        // Passing a data object here throws BPMN_0057, so the variable checks in AddDataObject
        // cannot be bypassed.
        if (element instanceof DataObject) {
            throw new BpmnException(BpmnExceptionCodes.BPMN_0057.name(), "请使用 AddDataObjcet 方法添加流程变量", null, null);
        }
        ValidateHelper.CheckHasIdElement(element);
        InnerAddFlowElement(element);
    }

    /**
     * 获取流元素
     */
    @Override
    public FlowElement GetFlowElement(String elementId) {
        if (elementId == null) {
            return null;
        } else if (flowElementsDic.containsKey(elementId)) {
            return flowElementsDic.get(elementId);
        } else {
            return null;
        }
    }

    /**
     * 获取所有流元素
     */
    @Override
    public HashMap<String, FlowElement> GetFlowElements() {
        // Shallow copy: changing its keys does not affect the process, but the element objects are
        // shared.
        return new HashMap<String, FlowElement>(flowElementsDic);
    }

    /**
     * 移除流元素
     */
    @Override
    public void RemoveFlowElement(String elementId) {
        // Null or unknown ids are ignored. A flow node also takes its connected sequence flows
        // with it; the element itself is then dropped from the map and from the model index.
        FlowElement element = GetFlowElement(elementId);
        if (element == null) {
            return;
        }
        if (element instanceof SequenceFlow) {
            RemoveSequenceFlow((SequenceFlow) element);
        }
        if (element instanceof FlowNode) {
            RemoveFlowNode((FlowNode) element);
        }
        if (element instanceof DataObject) {
            RemoveDataObject((DataObject) element);
        }

        flowElementsDic.remove(elementId);
        getModel().RemoveHasIdElement(elementId);
    }

    private void RemoveDataObject(DataObject element) {

    }

    /**
     * 移除流元素节点，同时移除与其相连的顺序流
     */
    private void RemoveFlowNode(FlowNode element) {
        // Collects the matching flows first and removes them afterwards, iterating over a copy so
        // that the map is not changed mid-loop. For node T1 with flows S->T1 and T1->E, both flows
        // go before T1 itself.
        ArrayList<SequenceFlow> list = new ArrayList<SequenceFlow>();
        for (FlowElement item : GetFlowElements().values()) {
            SequenceFlow itemElement = (item instanceof SequenceFlow) ? (SequenceFlow) item : null;
            // A flow matches when either its source ref or its target ref equals the node id.
            if (itemElement != null && (itemElement.getSourceRef().equals(element.getId())
                    || itemElement.getTargetRef().equals(element.getId()))) {
                list.add(itemElement);
            }
        }

        for (SequenceFlow item : list) {
            flowElementsDic.remove(item.getId());
            getModel().RemoveHasIdElement(item.getId());
        }
    }

    /**
     * 移除顺序流
     */
    private void RemoveSequenceFlow(SequenceFlow element) {
    }

    private void RemoveArtifact(Artifact element) {
    }

    /**
     * Stores the artifact by id without validation and registers it with the model.
     */
    public void AddArtifact(Artifact element) {
        artifactsDic.put(element.getId(), element);
        getModel().AddHasIdElement(element);
    }

    public Artifact GetArtifact(String elementId) {
        if (elementId == null) {
            return null;
        } else if (artifactsDic.containsKey(elementId)) {
            return artifactsDic.get(elementId);
        } else {
            return null;
        }
    }

    public HashMap<String, Artifact> GetArtifacts() {
        return new HashMap<String, Artifact>(artifactsDic);
    }

    /**
     * Unregisters the id from the model even when no artifact with that id is held here.
     */
    public void RemoveArtifact(String elementId) {
        artifactsDic.remove(elementId);
        getModel().RemoveHasIdElement(elementId);
    }

    /**
     * 执行监听器
     */
    @Override
    public List<ExecutionListener> GetExecutionListeners() {
        // Returns the backing list, not a copy, so listeners added to it are serialized and
        // validated with the process.
        return executionListeners;
    }

    /**
     * 添加资源角色
     */
    public void AddResourceRole(ResourceRole item) {
        // Like AddArtifact, this applies no validation before storing the role by id and
        // registering it.
        resourceRoleDIc.put(item.getId(), item);
        getModel().AddHasIdElement(item);
    }

    /**
     * 获取资源角色
     */
    public ResourceRole GetResourceRole(String resourceRoleId) {
        if (resourceRoleId == null) {
            return null;
        } else if (resourceRoleDIc.containsKey(resourceRoleId)) {
            return resourceRoleDIc.get(resourceRoleId);
        } else {
            return null;
        }
    }

    /**
     * 获取所有资源角色
     */
    public ArrayList<ResourceRole> GetResourceRoles() {
        return new ArrayList<ResourceRole>(resourceRoleDIc.values());
    }

    /**
     * 移除资源角色
     */
    public void RemoveResourceRole(String resourceRoleId) {
        resourceRoleDIc.remove(resourceRoleId);
        getModel().RemoveHasIdElement(resourceRoleId);
    }

    /**
     * 将模型数据对象转换为JsonObject数据
     */
    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();

        ExtensionMethod.setAttributeValue(obj, "Key", getKey());
        {
            // Two passes put every data object ahead of any other flow element, so the loader,
            // which reads in array order, adds data objects first. The array is written even when
            // empty.
            JsonArray flowElements = new JsonArray();
            for (FlowElement item : flowElementsDic.values()) {
                if (item instanceof DataObject) {
                    flowElements.add(item.convertToJsonObject());
                }
            }
            for (FlowElement item : flowElementsDic.values()) {
                if (!(item instanceof DataObject)) {
                    flowElements.add(item.convertToJsonObject());
                }
            }
            ExtensionMethod.setAttributeValue(obj, "flowElements", flowElements);
        }
        {
            JsonArray resourceRoles = new JsonArray();
            for (ResourceRole item : resourceRoleDIc.values()) {
                resourceRoles.add(item.convertToJsonObject());
            }
            // Written only when there is at least one entry; the loader treats a missing array
            // like an empty one, because it reads only a JsonArray value.
            if (resourceRoles.size() > 0) {
                ExtensionMethod.setAttributeValue(obj, "resourceRoles", resourceRoles);
            }
        }
        {
            JsonArray artifacts = new JsonArray();
            for (Artifact item : artifactsDic.values()) {
                artifacts.add(item.convertToJsonObject());
            }
            if (artifacts.size() > 0) {
                ExtensionMethod.setAttributeValue(obj, "artifacts", artifacts);
            }
        }

        return obj;
    }

    /**
     * 将JsonObject数据加载转换成模型数据对象
     */
    @Override
    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);

        setKey(ExtensionMethod.getAttributeValue4String(obj, "Key"));
        {
            JsonElement flowElements = ExtensionMethod.getAttributeValue(obj, "flowElements");
            if (flowElements instanceof JsonArray) {
                int len = ((JsonArray) flowElements).size();
                for (int i = 0; i < len; i++) {
                    JsonObject item = ((JsonArray) flowElements).get(i).getAsJsonObject();
                    // ClrTypeID is looked up in the registry that static blocks such as this
                    // class's write to; an unregistered ID gives null, and the item is silently
                    // skipped.
                    Type type = BpmnModelContext.GetElementType(ExtensionMethod.getAttributeValue4String(item, "ClrTypeID"));
                    if (type != null) {
                        Object flowElementObj = null;
                        // The class must declare a constructor whose single parameter type is
                        // exactly the model's runtime class, since getDeclaredConstructor matches
                        // exactly. Any reflection failure is rethrown as a RuntimeException, which
                        // aborts the load partway through.
                        try { Class cls = Class.forName(type.getTypeName());
                            Constructor constructor = cls.getDeclaredConstructor(getModel().getClass());
                            flowElementObj = constructor.newInstance(getModel()); } catch (Exception e) { throw new RuntimeException(e); }
                        // A type that is not a FlowElement is skipped. Otherwise the element loads
                        // its own fields first, so its id is known when it is stored.
                        FlowElement flowElement = (flowElementObj instanceof FlowElement) ? (FlowElement) flowElementObj : null;
                        if (flowElement != null) {
                            flowElement.loadFromJsonObject(item);
                            InnerAddFlowElement(flowElement);
                        }
                    }
                }
            }
        }
        {
            // Resource roles go through the same lookup and construction steps, but are stored
            // through AddResourceRole.
            JsonElement resourceRoles = ExtensionMethod.getAttributeValue(obj, "resourceRoles");
            if (resourceRoles instanceof JsonArray) {
                int len = ((JsonArray) resourceRoles).size();
                for (int i = 0; i < len; i++) {
                    JsonObject item = ((JsonArray) resourceRoles).get(i).getAsJsonObject();
                    Type type = BpmnModelContext.GetElementType(ExtensionMethod.getAttributeValue4String(item, "ClrTypeID"));
                    if (type != null) {
                        Object resourceRoleObj = null;
                        try { Class cls = Class.forName(type.getTypeName());
                            Constructor constructor = cls.getDeclaredConstructor(getModel().getClass());
                            resourceRoleObj = constructor.newInstance(getModel()); } catch (Exception e) { throw new RuntimeException(e); }
                        ResourceRole resourceRole = (resourceRoleObj instanceof ResourceRole) ? (ResourceRole) resourceRoleObj : null;
                        if (resourceRole != null) {
                            resourceRole.loadFromJsonObject(item);
                            AddResourceRole(resourceRole);
                        }
                    }
                }
            }
        }
        {
            // Artifacts likewise, stored through AddArtifact.
            JsonElement artifacts = ExtensionMethod.getAttributeValue(obj, "artifacts");
            if (artifacts instanceof JsonArray) {
                int len = ((JsonArray) artifacts).size();
                for (int i = 0; i < len; i++) {
                    JsonObject item = ((JsonArray) artifacts).get(i).getAsJsonObject();
                    Type type = BpmnModelContext.GetElementType(ExtensionMethod.getAttributeValue4String(item, "ClrTypeID"));
                    if (type != null) {
                        Object artifactObj = null;
                        try { Class cls = Class.forName(type.getTypeName());
                            Constructor constructor = cls.getDeclaredConstructor(getModel().getClass());
                            artifactObj = constructor.newInstance(getModel()); } catch (Exception e) { throw new RuntimeException(e); }
                        Artifact artifact = (artifactObj instanceof Artifact) ? (Artifact) artifactObj : null;
                        if (artifact != null) {
                            artifact.loadFromJsonObject(item);
                            AddArtifact(artifact);
                        }
                    }
                }
            }
        }
    }

    /**
     * 将模型数据对象转换为XmlElement数据
     */
    @Override
    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        // Key is written as a Gsp attribute here but as a plain property in JSON. The children
        // follow the JSON order: data objects, other flow elements, roles, artifacts.
        ExtensionMethod.setGspAttributeValue(xmlElement, "Key", getKey());
        {
            for (FlowElement item : flowElementsDic.values()) {
                if (item instanceof DataObject) {
                    xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
                }
            }
            for (FlowElement item : flowElementsDic.values()) {
                if (!(item instanceof DataObject)) {
                    xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
                }
            }
        }
        {
            for (ResourceRole item : resourceRoleDIc.values()) {
                xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
            }
        }
        {
            for (Artifact item : artifactsDic.values()) {
                xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
            }
        }

        return xmlElement;
    }

    /**
     * 将XmlElement数据加载转换为模型数据对象
     */
    @Override
    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);

        setKey(ExtensionMethod.getGspAttributeValue(xmlElement, "Key"));
        {
            // Text, comments and other non-element child nodes are skipped.
            NodeList nodeList = xmlElement.getChildNodes();
            for (int i = 0, len = nodeList.getLength(); i < len; i++) {
                Node node = nodeList.item(i);
                Element element = node instanceof Element ? (Element) node : null;
                if (element == null) {
                    continue;
                }

                // Here the type comes from the XML element itself through BpmnModelHelper;
                // children it does not map return null and are ignored.
                Type type = BpmnModelHelper.GetElementType(element);
                // 根据elementName进行初始化
                if (type != null) {
                    Object obj = null;
                    try { Class c = Class.forName(type.getTypeName());
                        Constructor con = c.getDeclaredConstructor(getModel().getClass());
                        obj = con.newInstance(getModel()); } catch (Exception e) { throw new RuntimeException(e); }
                    boolean isFlowElement = obj instanceof FlowElement;
                    FlowElement flowElement = isFlowElement ? (FlowElement) obj : null;
                    // Anything that is not a flow element is tested separately as a resource role
                    // and as an artifact; an object that is neither is constructed and then
                    // dropped.
                    if (isFlowElement) {
                        flowElement.loadFromXmlElement(element);
                        InnerAddFlowElement(flowElement);
                    } else {
                        boolean isResourceRole = obj instanceof ResourceRole;
                        ResourceRole resourceRole = isResourceRole ? (ResourceRole) obj : null;
                        if (isResourceRole) {
                            resourceRole.loadFromXmlElement(element);
                            AddResourceRole(resourceRole);
                        }

                        boolean isArtifact = obj instanceof Artifact;
                        Artifact artifact = isArtifact ? (Artifact) obj : null;
                        if (isArtifact) {
                            artifact.loadFromXmlElement(element);
                            AddArtifact(artifact);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected List<ExtensionElement> GetExtensionElements4ConvertTo() {
        // Stamps each held listener and extension element with MEXTAG in place before adding it,
        // so that SetExtensionElements4LoadFrom can route them back.
        List<ExtensionElement> list = super.GetExtensionElements4ConvertTo();
        for (ExecutionListener item : executionListeners) {
            item.setMexTag(MEXTAG);
            list.add(item);
        }
        for (ExtensionElement item : extensionElements) {
            item.setMexTag(MEXTAG);
            list.add(item);
        }
        return list;
    }

    @Override
    protected void SetExtensionElements4LoadFrom(List<ExtensionElement> extensionElements) {
        super.SetExtensionElements4LoadFrom(extensionElements);
        // Keeps only elements tagged MEXTAG, with listeners going to executionListeners and the
        // rest to extensionElements, appending to what the lists already hold.
        for (ExtensionElement extensionElement : extensionElements) {
            boolean isExecutionList = extensionElement instanceof ExecutionListener;
            ExecutionListener executionListener = isExecutionList? (ExecutionListener) extensionElement : null;
            if (isExecutionList && MEXTAG.equals(executionListener.getMexTag())) {
                executionListeners.add(executionListener);
            } else if (extensionElement.getMexTag().equals(MEXTAG)) {
                this.extensionElements.add(extensionElement);
            }
        }
    }

    public List<ExtensionElement> GetExtensionElements() {
        return extensionElements;
    }

    @Override
    public void validate(List<ValidationError> errors) {
        // Errors accumulate in the caller's list in this order: base checks, each listener, each
        // flow element in map order, then the whole-process rules.
        super.validate(errors);

        for (ExecutionListener item : executionListeners) {
            item.validate(errors);
        }

        // 遍历所有流元素，验证其正确性
        for (FlowElement item : flowElementsDic.values()) {
            item.validate(errors);
        }

        ValidateHelper.ValidateProcess(this, errors);
    }

    @Override
    protected void CheckVariableElement(IVariableElement variableElement) {
        super.CheckVariableElement(variableElement);
        // After the base check, ValidateHelper checks the variable with this process as the
        // container and null for the other two arguments.
        ValidateHelper.CheckVariableElement(variableElement, null, null, this);
    }

    private void InnerAddFlowElement(FlowElement element) {
        // Single store path for flow elements on both add and load: a duplicate id replaces the
        // earlier entry in this map, and the element is registered with the model index.
        flowElementsDic.put(element.getId(), element);
        getModel().AddHasIdElement(element);
    }
}
