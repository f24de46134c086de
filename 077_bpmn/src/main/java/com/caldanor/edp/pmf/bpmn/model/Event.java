/*
 * Base for events that hold an ordered list of event definitions and carry them through JSON and
 * XML alongside the inherited flow node data. On export each definition converts itself and is
 * added to a JSON array or appended as a child XML element. On import the list is replaced by a
 * new one, and each entry becomes an object by resolving its type, calling a constructor that
 * takes the model, and keeping the result only if it is an EventDefinition. Any reflection failure
 * is rethrown unchecked and stops the load.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class Event extends FlowNode {

    /**
     * Returned and replaced by reference through the accessors below, so callers share this live
     * list.
     */
    protected List<EventDefinition> eventDefinitions = new ArrayList<EventDefinition>();

    public Event(BpmnModel model) {
        super(model);
    }


    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();

        JsonArray eventDefinitionsJsonArray = new JsonArray();
        for (EventDefinition item : this.getEventDefinitions()) {
            eventDefinitionsJsonArray.add(item.convertToJsonObject());
        }
        // An event without definitions gets no eventDefinitions key at all rather than an empty
        // array.
        if (eventDefinitionsJsonArray.size() > 0) {
            ExtensionMethod.setAttributeValue(obj, "eventDefinitions", eventDefinitionsJsonArray);
        }
        return obj;
    }

    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        eventDefinitions = new ArrayList<EventDefinition>();

        JsonElement eventDefinitionsElement = ExtensionMethod.getAttributeValue(obj, "eventDefinitions");
        if (eventDefinitionsElement instanceof JsonArray) {
            JsonArray eventDefinitionsJsonArray = (JsonArray) eventDefinitionsElement;
            for (JsonElement item : eventDefinitionsJsonArray) {
                // Each array item must be a JSON object; its ClrTypeID is looked up in the
                // registry filled by the classes' static blocks, and unknown IDs are skipped
                // silently.
                Type type = BpmnModelContext.GetElementType(ExtensionMethod.getAttributeValue4String((JsonObject) item, "ClrTypeID"));
                if (type == null) {
                    continue;
                }

                Object instance = null;
                try {
                    Class cls = null;
                    cls = Class.forName(type.getTypeName());
                    // The constructor must take exactly the runtime class of the model; if none
                    // exists, or it throws, the exception is wrapped and the whole load fails.
                    Constructor constructor = cls.getDeclaredConstructor(this.getModel().getClass());
                    instance = constructor.newInstance(this.getModel());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // A registered type that is not an EventDefinition is dropped rather than raising
                // an error.
                EventDefinition eventDefinition = instance instanceof EventDefinition ? (EventDefinition) instance : null;
                if (eventDefinition == null) {
                    continue;
                }
                eventDefinition.loadFromJsonObject((JsonObject) item);
                // Adds to the list, which is reset at the start of each load.
                eventDefinitions.add(eventDefinition);
            }
        }
    }

    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        for (EventDefinition item : this.getEventDefinitions()) {
            xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
        }
        return xmlElement;
    }

    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);
        eventDefinitions = new ArrayList<EventDefinition>();

        NodeList nodeList = xmlElement.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node childNode = nodeList.item(i);
            // Text, comment and other non-element children are ignored.
            Element element = childNode instanceof Element ? (Element) childNode : null;
            if (element != null) {
                // Here the type comes from the XML element itself via BpmnModelHelper, not from
                // the ClrTypeID registry key used by the JSON path.
                Type type = BpmnModelHelper.GetElementType(element);
                if (type != null) {
                    Object instance = null;
                    try {
                        Class cls = null;
                        cls = Class.forName(type.getTypeName());
                        Constructor constructor = cls.getDeclaredConstructor(this.getModel().getClass());
                        instance = constructor.newInstance(this.getModel());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    if (EventDefinition.class.isAssignableFrom(instance.getClass())) {
                        EventDefinition eventDefinition = (EventDefinition) instance;
                        eventDefinition.loadFromXmlElement(element);
                        eventDefinitions.add(eventDefinition);
                    }
                }
            }
        }
    }


    public List<EventDefinition> getEventDefinitions() {
        return eventDefinitions;
    }

    public void setEventDefinitions(List<EventDefinition> eventDefinitions) {
        this.eventDefinitions = eventDefinitions;
    }
}
