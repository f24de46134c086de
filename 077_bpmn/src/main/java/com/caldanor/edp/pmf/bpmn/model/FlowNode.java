/*
 * Abstract base for process nodes that keeps the ids of incoming and outgoing sequence flows, a
 * gateway type for each side and the node's execution listeners. Serialization extends FlowElement
 * in both JSON and XML. Gateway types are written only when they differ from Exclusive, and never
 * for Gateway subclasses. The flow id lists become arrays or repeated incoming and outgoing child
 * elements. Listeners travel as extension elements tagged bpmn.FlowNode and are picked back out by
 * that tag. validate checks that every referenced flow id resolves to a SequenceFlow in the model.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.mex.ExecutionListener;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * 描述 FlowNode 元素，是所有节点的基类。
 */
public abstract class FlowNode extends FlowElement implements IExecutionListenerContainer {
    /**
     * 初始化FlowNode的新实例。
     *
     * @param model 该节点所属的模型。
     */
    public FlowNode(BpmnModel model)
    {
        super(model);
        // Lists start empty and both gateway types start as Exclusive, which is the same state
        // resetBeforeLoadFrom restores and the default that the serializers leave out.
        executionListeners = new ArrayList<ExecutionListener>();
        incomingGatewayType = GatewayType.Exclusive;
        incomings = new ArrayList<String>();
        outgoingGatewayType = GatewayType.Exclusive;
        outgoings = new ArrayList<String>();
    }

    private ArrayList<ExecutionListener> executionListeners;
    /**
     * Gateway types for the incoming and outgoing sides; Exclusive is the default and is never
     * serialized.
     */
    private GatewayType incomingGatewayType;
    /**
     * Entries are sequence flow ids, resolved against the model only in validate.
     */
    private List<String> incomings;
    private GatewayType outgoingGatewayType;
    private List<String> outgoings;

/**
 The incomingGatewayType
 
*/

    public GatewayType getIncomingGatewayType()
    {
        return incomingGatewayType;
    }
    public void setIncomingGatewayType(GatewayType value)
    {
        incomingGatewayType = value;
    }

/**
 The incoming connections
 
*/
    public final List<String> getIncomings()
    {
        // Returns the live list, so adding to it changes this node directly; the load methods
        // append through this getter.
        return incomings;
    }
    /**
     * Replaces the list reference; the load methods add to it and resetBeforeLoadFrom clears it,
     * so the list passed here must be mutable and non-null.
     */
    public final void setIncomings(List<String> value)
    {
        incomings = value;
    }

/**
 The outgoingGatewayType
 
*/

    public GatewayType getOutgoingGatewayType()
    {
        return outgoingGatewayType;
    }
    public void setOutgoingGatewayType(GatewayType value)
    {
        outgoingGatewayType = value;
    }

/**
 The outgoing connections
 
*/
    public final List<String> getOutgoings()
    {
        return outgoings;
    }
    public final void setOutgoings(List<String> value)
    {
        outgoings = value;
    }

    /**
     * The load methods append flow ids and listeners instead of replacing them, and they keep the
     * gateway types when the attribute is absent. Without this reset, a second load into the same
     * instance would duplicate entries and keep stale types.
     */
    protected void resetBeforeLoadFrom()
    {
        super.resetBeforeLoadFrom();
        executionListeners.clear();
        incomings.clear();
        outgoings.clear();
        incomingGatewayType = GatewayType.Exclusive;
        outgoingGatewayType = GatewayType.Exclusive;
    }

//#region IExecutionListenerContainer 成员


    /**
     * 此 FlowElement 所包含的所有执行监听器。
     */
    public final List<ExecutionListener> GetExecutionListeners()
    {
        // Returns the live list, so listeners added here are emitted by
        // GetExtensionElements4ConvertTo and checked by validate.
        return executionListeners;
    }

    /**
     * (ExtensionElement)所属元素的标记。
     */
    private static final String MEXTAG ="bpmn.FlowNode";

    /**
     * 在派生类中重写可扩展元素的转换。
     * 具体实现类应该是继承扩展类，并重写。
     */
    protected List<ExtensionElement> GetExtensionElements4ConvertTo()
    {
        // Starts from the base list and appends each listener after stamping it with the
        // bpmn.FlowNode tag, which is the key SetExtensionElements4LoadFrom filters on; the tag is
        // set on the listener object itself.
        List<ExtensionElement> list = super.GetExtensionElements4ConvertTo();

        for (ExecutionListener item : executionListeners) {

            item.setMexTag("bpmn.FlowNode");
            list.add(item);
        }

        return list;
    }

    protected void SetExtensionElements4LoadFrom(List<ExtensionElement> extensionElements)
    {
        super.SetExtensionElements4LoadFrom(extensionElements);

        // Only ExecutionListener entries tagged bpmn.FlowNode are collected here; other extension
        // elements, and listeners with other tags, are ignored by this loop.
        for (ExtensionElement extensionElement : extensionElements) {

            boolean isListener = extensionElement instanceof ExecutionListener;
            ExecutionListener executionListener = isListener?(ExecutionListener) extensionElement:null;

            if (isListener && "bpmn.FlowNode".equals(executionListener.getMexTag())) {
                executionListeners.add(executionListener);
            }
        }
    }

//#endregion


//#region 序列化变换

    /**
     * 将当前对象转换为 JsonObject。
     *
     * @return JsonObject。
     */
    public JsonObject convertToJsonObject()
    {
        JsonObject obj = super.convertToJsonObject();

        // Gateway subclasses skip both gateway-type attributes. For other nodes only non-Exclusive
        // values are written, so a node with both sides Exclusive has no such keys and loads back
        // with the default.
        if (!(this instanceof Gateway)) {
            if (getIncomingGatewayType() != GatewayType.Exclusive) {
                // The enum name is stored, so Parallel becomes the string Parallel, which
                // GatewayType.valueOf turns back into the constant on load.
                ExtensionMethod.setAttributeValue(obj, "IncomingGatewayType", getIncomingGatewayType().toString());
            }

            if (getOutgoingGatewayType() != GatewayType.Exclusive) {
                ExtensionMethod.setAttributeValue(obj, "OutgoingGatewayType", getOutgoingGatewayType().toString());
            }
        }

        JsonArray incomings = new JsonArray();

        for (String item : getIncomings()) {
            incomings.add(item);
        }

        // An empty list writes no incomings key, and loading then leaves the list empty, so an
        // empty list survives the round trip.
        if (incomings.size() > 0) {
            ExtensionMethod.setAttributeValue(obj, "incomings", incomings);
        }

        JsonArray outgoings = new JsonArray();

        for (String item : getOutgoings()) {

            outgoings.add(item);
        }

        if (outgoings.size() > 0) {
            ExtensionMethod.setAttributeValue(obj, "outgoings", outgoings);
        }

        return obj;
    }

    public void loadFromJsonObject(JsonObject obj)
    {
        super.loadFromJsonObject(obj);

        if (!(this instanceof Gateway)) {
            String incoming = ExtensionMethod.getAttributeValue4String(obj, "IncomingGatewayType");

            // A missing or blank value keeps the current type; valueOf is case-sensitive and
            // throws IllegalArgumentException for a name that is not a GatewayType constant.
            if (!PvmStringHelper.IsNullOrWhiteSpace(incoming)) {
                setIncomingGatewayType(GatewayType.valueOf(incoming));
            }

            String outgoing = ExtensionMethod.getAttributeValue4String(obj, "OutgoingGatewayType");

            if (!PvmStringHelper.IsNullOrWhiteSpace(outgoing)) {
                setOutgoingGatewayType(GatewayType.valueOf(outgoing));
            }
        }

        JsonElement incomings = ExtensionMethod.getAttributeValue(obj, "incomings");

        // Anything other than a JSON array, including an absent key, adds nothing; each array item
        // is read with getAsString and appended in order.
        if (incomings instanceof JsonArray) {
            var len = ((JsonArray) incomings).size();

            for (int i = 0; i < len; i++) {
                String item = ((JsonArray) incomings).get(i).getAsString();
                getIncomings().add(item);
            }
        }

        JsonElement outgoings = ExtensionMethod.getAttributeValue(obj, "outgoings");

        if (outgoings instanceof JsonArray) {
            var len = ((JsonArray) outgoings).size();

            for (int i = 0; i < len; i++) {
                String item = ((JsonArray) outgoings).get(i).getAsString();
                getOutgoings().add(item);
            }
        }
    }

    public Element convertToXmlElement(Document xmlDocument)
    {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        if (!(this instanceof Gateway)) {
            if (getIncomingGatewayType() != GatewayType.Exclusive) {
                ExtensionMethod.setGspAttributeValue(xmlElement, "IncomingGatewayType", getIncomingGatewayType().toString());
            }

            if (getOutgoingGatewayType() != GatewayType.Exclusive) {
                ExtensionMethod.setGspAttributeValue(xmlElement, "OutgoingGatewayType", getOutgoingGatewayType().toString());
            }
        }

        // Each id becomes its own incoming element in the BPMN model namespace, with the id as its
        // text; for example, id Flow_1 yields an incoming element whose text is Flow_1.
        for (String item : getIncomings()) {

            Element itemElement = xmlDocument.createElementNS("http://www.omg.org/spec/BPMN/20100524/MODEL", "incoming");
            itemElement.appendChild(xmlDocument.createTextNode(item));
            xmlElement.appendChild(itemElement);
        }

        // Outgoing elements are appended after all incoming ones, which in turn follow whatever
        // children the superclass added.
        for (String item : getOutgoings()) {

            Element itemElement = xmlDocument.createElementNS("http://www.omg.org/spec/BPMN/20100524/MODEL", "outgoing");
            itemElement.appendChild(xmlDocument.createTextNode(item));
            xmlElement.appendChild(itemElement);
        }

        return xmlElement;
    }

    public void loadFromXmlElement(Element xmlElement)
    {
        super.loadFromXmlElement(xmlElement);

        if (!(this instanceof Gateway)) {
            // Same rules as the JSON load, but read from the GSP-namespace attributes that
            // convertToXmlElement writes.
            String incoming = ExtensionMethod.getGspAttributeValue(xmlElement, "IncomingGatewayType");

            if (!PvmStringHelper.IsNullOrWhiteSpace(incoming)) {
                setIncomingGatewayType(GatewayType.valueOf(incoming));
            }

            String outgoing = ExtensionMethod.getGspAttributeValue(xmlElement, "OutgoingGatewayType");

            if (!PvmStringHelper.IsNullOrWhiteSpace(outgoing)) {
                setOutgoingGatewayType(GatewayType.valueOf(outgoing));
            }
        }

        NodeList nodeList = xmlElement.getChildNodes();
        int len = nodeList.getLength();

        // Only direct children are inspected; non-element nodes such as whitespace text are
        // skipped, and both the local name and the namespace must match.
        for (int i = 0; i < len; i++) {
            Node itemNode = nodeList.item(i);
            Element itemElement = itemNode instanceof Element?(Element) itemNode:null;

            if (itemElement == null) {
                continue;
            }

            if (itemElement.getLocalName().equals("incoming") && "http://www.omg.org/spec/BPMN/20100524/MODEL".equals(itemElement.getNamespaceURI())) {

                NodeList subNodeList = itemElement.getChildNodes();

                var subLen = subNodeList.getLength();

                // Every Text child is appended as a separate id, so content split across several
                // text nodes (for example around a comment) adds several entries; CDATA sections
                // count as well, since they are Text nodes.
                for (int j = 0; j < subLen; j++) {

                    Node node = subNodeList.item(j);
                    Text textNode = node instanceof Text?(Text) node:null;

                    if (textNode != null) {
                        getIncomings().add(textNode.getTextContent());
                    }
                }
            }

            if (itemElement.getLocalName().equals("outgoing") && "http://www.omg.org/spec/BPMN/20100524/MODEL".equals(itemElement.getNamespaceURI())) {

                NodeList subNodeList = itemElement.getChildNodes();

                var subLen = subNodeList.getLength();

                for (int j = 0; j < subLen; j++) {

                    Node node = subNodeList.item(j);
                    Text textNode = node instanceof Text?(Text) node:null;

                    if (textNode != null) {
                        getOutgoings().add(textNode.getTextContent());
                    }
                }
            }
        }
    }

//#endregion


//#region 校验

    public void validate(List<ValidationError> errors)
    {
        super.validate(errors);

        // Listener errors come first, then flow-reference errors; all of them are appended to the
        // caller's list rather than thrown.
        for (ExecutionListener item : executionListeners) {
            item.validate(errors);
        }

        for (String item : getIncomings()) {

            // An id unknown to the model and an id that names something other than a SequenceFlow
            // both produce the same Error-level entry naming the id.
            IHasIdElement target = getModel().GetHasIdElement(item);
            SequenceFlow sequenceFlow = target instanceof SequenceFlow?(SequenceFlow) target:null;

            if (sequenceFlow == null) {

                ValidationError error = new ValidationError();
                error.setElement(this);
                error.setErrorLevel(ValidationLevel.Error);
                error.setErrorCode("");
                error.setErrorMessage(String.format("找不到 id 为 %1$s 的连线。", item));
                errors.add(error);
            }
        }

        for (String item : getOutgoings()) {

            // Outgoing ids get the same check, so an unresolved id listed in both incomings and
            // outgoings is reported once for each list.
            IHasIdElement target = getModel().GetHasIdElement(item);
            SequenceFlow sequenceFlow = target instanceof SequenceFlow?(SequenceFlow) target:null;

            if (sequenceFlow == null) {

                ValidationError error = new ValidationError();
                error.setElement(this);
                error.setErrorLevel(ValidationLevel.Error);
                error.setErrorCode("");
                error.setErrorMessage(String.format("找不到 id 为 %1$s 的连线。", item));
                errors.add(error);
            }
        }

    }

//#endregion
}
