/*
 * Holds one diagram's plane and its label styles, and moves them to and from JSON and XML on top
 * of what the Diagram base handles. The constructor gives every new diagram an empty plane. Loads
 * rebuild the plane and styles from the input, and each loaded style goes through
 * AddBPMNLabelStyle so it is checked and registered with the owning model. Output writes the base
 * content first, then the plane, then the styles, and validation adds the plane's checks to the
 * base ones.
 */
package com.caldanor.edp.pmf.bpmn.model.bpmndi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.ValidateHelper;
import com.caldanor.edp.pmf.bpmn.model.ValidationError;
import com.caldanor.edp.pmf.bpmn.model.omgdi.Diagram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BPMNDiagram extends Diagram {

    public BPMNDiagram(BpmnModel model)
    {
        super(model);
        setBpmnPlane(new BPMNPlane(model));
    }

    @Override
    public final String getXmlLocalName() {
        return "BPMNDiagram";
    }

    @Override
    public String getXmlNamespacePrefix() {
        return "bpmndi";
    }

    @Override
    public String getXmlNamespaceURI() {
        return "http://www.omg.org/spec/BPMN/20100524/DI";
    }

    /**
     * Label styles keyed by their id, so a second style with the same id replaces the first. Being
     * a HashMap, its iteration order, and so the order styles are written out, is not the order
     * they were added.
     */
    private HashMap<String, BPMNLabelStyle> bpmnLabelStyleDic = new HashMap<String, BPMNLabelStyle>();
    private BPMNPlane BpmnPlane;

    public final BPMNPlane getBpmnPlane() {
        return BpmnPlane;
    }

    private void setBpmnPlane(BPMNPlane value) {
        BpmnPlane=value;
    }

    @Override
    protected void resetBeforeLoadFrom()
    {
        super.resetBeforeLoadFrom();
        // Drops every style and the plane so a load cannot mix old entries with new ones. The
        // plane stays null unless the loaded input carries one.
        bpmnLabelStyleDic.clear();
        setBpmnPlane( null);

    }

    /**
     * Besides this diagram's own dictionary, the style is also registered in the model's id
     * lookup, after the id check has run.
     */
    public final void AddBPMNLabelStyle(BPMNLabelStyle element)
    {
        CheckBPMNLabelStyle(element);
        bpmnLabelStyleDic.put(element.getId(), element);
        getModel().AddHasIdElement(element);
    }

    public final BPMNLabelStyle GetBPMNLabelStyle(String elementId)
    {
        // A null id gives null without touching the map, and an unknown id gives null too.
        if (elementId==null)
        {
            return null;
        }
        if (bpmnLabelStyleDic.containsKey(elementId))
        {
            return bpmnLabelStyleDic.get(elementId);
        }
        return null;
    }

    public final List<BPMNLabelStyle> GetBPMNLabelStyles()
    {
        // Returns a fresh list, so adding to or removing from it leaves the dictionary unchanged.
        return new ArrayList<BPMNLabelStyle>(bpmnLabelStyleDic.values());
    }

    public final void RemoveBPMNLabelStyle(String elementId)
    {
        // Removes only from this diagram's dictionary; the model registration made by
        // AddBPMNLabelStyle is not touched here. An unknown id does nothing.
        bpmnLabelStyleDic.remove(elementId);
    }

    private void CheckBPMNLabelStyle(BPMNLabelStyle element)
    {
        ValidateHelper.CheckHasIdElement(element);
    }


    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        // The plane key is written only when a plane exists, and the style array only when it has
        // at least one entry, so an empty diagram adds neither key.
        if (getBpmnPlane() != null)
            ExtensionMethod.setAttributeValue(obj, "BpmnPlane", getBpmnPlane().convertToJsonObject());
        JsonArray bpmnLabelStyles = new JsonArray();
        for (BPMNLabelStyle item : bpmnLabelStyleDic.values()) {
            bpmnLabelStyles.add(item.convertToJsonObject());
        }
        if (bpmnLabelStyles.size() > 0)
            ExtensionMethod.setAttributeValue(obj, "bpmnLabelStyles",bpmnLabelStyles);
        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        JsonElement bpmnPlaneObj = ExtensionMethod.getAttributeValue(obj, "BpmnPlane");
        // Only a JSON object under "BpmnPlane" builds a new plane; a missing or non-object value
        // keeps whatever plane the diagram holds.
        if (ExtensionMethod.getAttributeValue(obj, "BpmnPlane") instanceof JsonObject) {
            this.setBpmnPlane(new BPMNPlane(this.getModel()));
            this.getBpmnPlane().loadFromJsonObject((JsonObject) bpmnPlaneObj);
        }
        JsonElement extElements = ExtensionMethod.getAttributeValue(obj, "bpmnLabelStyles");
        if (extElements instanceof JsonArray) {
            JsonArray bpmnLabelStyles = (JsonArray) extElements;
            for (
                    JsonElement item : bpmnLabelStyles) {
                BPMNLabelStyle bpmnLabelStyle = new BPMNLabelStyle(this.getModel());
                bpmnLabelStyle.loadFromJsonObject((JsonObject) item);
                // Going through AddBPMNLabelStyle instead of the map keeps loaded styles
                // registered in the model, like styles added by callers.
                this.AddBPMNLabelStyle(bpmnLabelStyle);
            }
        }
    }


    @Override
    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        xmlElement.appendChild(getBpmnPlane().convertToXmlElement(xmlDocument));

        for (BPMNLabelStyle item : bpmnLabelStyleDic.values()) {
            xmlElement.appendChild(item.convertToXmlElement(xmlDocument));
        }

        return xmlElement;
    }

    @Override
    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);
        // These two instances only supply the expected local name and namespace for the match
        // tests; matched children are loaded into newly made objects.
        BPMNPlane bpmnPlane = new BPMNPlane(this.getModel());
        BPMNLabelStyle style = new BPMNLabelStyle(this.getModel());
        NodeList nodeList = xmlElement.getChildNodes();
        int len = nodeList.getLength();
        // Walks direct children only, and text or comment nodes fail the Element test and are
        // skipped. With several plane children each replaces the last, so the final one wins,
        // while every matching style is added.
        for (int i = 0; i < len; i++) {
            Node node = nodeList.item(i);
            Element element = (node instanceof Element) ? (Element) node : null;
            if (element != null && bpmnPlane.getXmlLocalName().equals(element.getLocalName()) && bpmnPlane.getXmlNamespaceURI().equals(element.getNamespaceURI())) {
                this.setBpmnPlane(new BPMNPlane(this.getModel()));
                this.getBpmnPlane().loadFromXmlElement(element);
            }
            if (element != null && style.getXmlLocalName().equals(element.getLocalName()) && style.getXmlNamespaceURI().equals(element.getNamespaceURI())) {
                style = new BPMNLabelStyle(this.getModel());
                style.loadFromXmlElement(element);
                this.AddBPMNLabelStyle(style);
            }
        }
    }


    @Override
    public void validate(List<ValidationError> errors) {
        super.validate(errors);
        // Label styles get no validation here; only the base checks and the plane's checks run.
        getBpmnPlane().validate(errors);
    }
}
