/*
 * Models a BPMN sequence flow and converts it both ways between JSON and XML. It keeps source and
 * target node ids, an optional condition expression and a list of execution listeners. Class
 * initialisation registers it with BpmnModelContext under CLR_TYPE_ID. Listeners travel as
 * extension elements tagged with this class's mex tag: they are tagged on the way out and picked
 * back by that tag on the way in. Each conversion method extends the base class's result, and each
 * load method sets fields after the base load has run.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.mex.ExecutionListener;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A sequence flow from the node sourceRef to the node targetRef. A flow with a condition
 * expression is taken only when the expression evaluates to true.
 */
public class SequenceFlow extends FlowElement implements IExecutionListenerContainer {
    /**
     * The key this class is registered under, also returned by getClrTypeID.
     */
    public static final String CLR_TYPE_ID = "bpmn.SequenceFlow";

    /**
     * (ExtensionElement)所属元素的标记。
     */
    private static final String MEXTAG = "bpmn.SequenceFlow";

    /**
     * The same list instance for the object's whole life; GetExecutionListeners hands it out
     * directly, so callers edit the flow's listeners in place.
     */
    private ArrayList<ExecutionListener> executionListeners = new ArrayList<ExecutionListener>();
    private String sourceRef;
    private String targetRef;
    private Expression conditionExpression;

    static {
        BpmnModelContext.RegisterElementType(CLR_TYPE_ID, SequenceFlow.class);
    }

    public SequenceFlow(BpmnModel model) {
        super(model);
    }

    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    public final String getXmlLocalName() {
        return "sequenceFlow";
    }

    public final String getSourceRef() {
        return sourceRef;
    }

    public final void setSourceRef(String value) {
        sourceRef = value;
    }

    public final String getTargetRef() {
        return targetRef;
    }

    public final void setTargetRef(String value) {
        targetRef = value;
    }

    /**
     * Null when the flow has no condition.
     */
    public final Expression getConditionExpression() {
        return conditionExpression;
    }

    public final void setConditionExpression(Expression value) {
        conditionExpression = value;
    }

    @Override
    public final List<ExecutionListener> GetExecutionListeners() {
        return executionListeners;
    }

    @Override
    protected void resetBeforeLoadFrom() {
        // Clears every field before a reload so values from an earlier load do not survive into
        // the new one; the listener list is emptied rather than replaced because callers may hold
        // it.
        super.resetBeforeLoadFrom();
        executionListeners.clear();
        sourceRef = null;
        targetRef = null;
        conditionExpression = null;
    }

    @Override
    protected List<ExtensionElement> GetExtensionElements4ConvertTo() {
        // Listeners are appended after the base class's extension elements, each first tagged with
        // MEXTAG so SetExtensionElements4LoadFrom can pick them out by that tag. The tag is set on
        // the listener objects themselves.
        List<ExtensionElement> list = super.GetExtensionElements4ConvertTo();
        for (ExecutionListener item : executionListeners) {
            item.setMexTag(MEXTAG);
            list.add(item);
        }
        return list;
    }

    @Override
    protected void SetExtensionElements4LoadFrom(List<ExtensionElement> extensionElements) {
        super.SetExtensionElements4LoadFrom(extensionElements);
        // Only ExecutionListener instances carrying this class's tag are kept, and other elements
        // are ignored here. The list is appended to, not cleared, so loading twice without
        // resetBeforeLoadFrom would duplicate listeners.
        for (ExtensionElement extensionElement : extensionElements) {
            if (extensionElement instanceof ExecutionListener
                    && MEXTAG.equals(((ExecutionListener) extensionElement).getMexTag())) {
                executionListeners.add((ExecutionListener) extensionElement);
            }
        }
    }

    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        ExtensionMethod.setAttributeValue(obj, "SourceRef", getSourceRef());
        ExtensionMethod.setAttributeValue(obj, "TargetRef", getTargetRef());
        // The condition is nested as a JSON object under ConditionExpression and left out entirely
        // when absent.
        if (getConditionExpression() != null) {
            ExtensionMethod.setAttributeValue(obj, "ConditionExpression", getConditionExpression().convertToJsonObject());
        }
        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        setSourceRef(ExtensionMethod.getAttributeValue4String(obj, "SourceRef"));
        setTargetRef(ExtensionMethod.getAttributeValue4String(obj, "TargetRef"));
        // Any value other than a JSON object, including a missing one, leaves conditionExpression
        // untouched.
        JsonElement conditionElement = ExtensionMethod.getAttributeValue(obj, "ConditionExpression");
        if (conditionElement instanceof JsonObject) {
            // The condition is always rebuilt as a FormalExpression, whatever expression subtype
            // was saved.
            setConditionExpression(new FormalExpression(getModel()));
            getConditionExpression().loadFromJsonObject((JsonObject) conditionElement);
        }
    }

    @Override
    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);
        // The refs go out as unqualified sourceRef and targetRef attributes, the form BPMN XML
        // uses for sequence flows.
        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "sourceRef", getSourceRef());
        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "targetRef", getTargetRef());
        if (getConditionExpression() != null) {
            // The local name is set on the expression before conversion, so the child element is
            // named conditionExpression; this changes the held expression.
            getConditionExpression().SetXmlLocalName("conditionExpression");
            xmlElement.appendChild(getConditionExpression().convertToXmlElement(xmlDocument));
        }
        return xmlElement;
    }

    @Override
    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);
        setSourceRef(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "sourceRef"));
        setTargetRef(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "targetRef"));
        // Only direct children are scanned; text and comment nodes fail the Element check and are
        // skipped.
        NodeList nodeList = xmlElement.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            Element element = node instanceof Element ? (Element) node : null;
            // A child must be conditionExpression in the BPMN namespace, so a same-named element
            // in another namespace is ignored. If several children match, the last one wins
            // because each replaces the one before.
            if (element != null && "conditionExpression".equals(element.getLocalName())
                    && BpmnModelConstants.BPMN_NAMESPACE_URI.equals(element.getNamespaceURI())) {
                Expression expression = new FormalExpression(getModel());
                // The name is set before loadFromXmlElement runs, matching the name used on the
                // write side.
                expression.SetXmlLocalName("conditionExpression");
                expression.loadFromXmlElement(element);
                setConditionExpression(expression);
            }
        }
    }

    @Override
    public void validate(List<ValidationError> errors) {
        // Base checks run first, then each listener and the condition add their own errors to the
        // same list.
        super.validate(errors);
        for (ExecutionListener item : executionListeners) {
            item.validate(errors);
        }
        if (getConditionExpression() != null) {
            getConditionExpression().validate(errors);
        }
    }
}
