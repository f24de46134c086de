/*
 * Holds the diagram shape of one BPMN element: the element's id plus an optional nested BPMNLabel.
 * Each JSON and XML read or write lets LabeledShape handle its part first, then adds the id and
 * the label. Any label it creates shares this shape's model, and validate resolves the id through
 * that same model.
 */
package com.caldanor.edp.pmf.bpmn.model.bpmndi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelContext;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.ValidateHelper;
import com.caldanor.edp.pmf.bpmn.model.ValidationError;
import com.caldanor.edp.pmf.bpmn.model.ValidationLevel;
import com.caldanor.edp.pmf.bpmn.model.omgdi.LabeledShape;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BPMNShape extends LabeledShape {
    public static final String CLR_TYPE_ID = "bpmn.bpmndi.BPMNShape";

    static {
        BpmnModelContext.RegisterElementType(CLR_TYPE_ID, BPMNShape.class);
    }

    public BPMNShape(BpmnModel model) {
        super(model);
    }

    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    public final String getXmlLocalName() {
        return "BPMNShape";
    }

    @Override
    public String getXmlNamespacePrefix() {
        return "bpmndi";
    }

    @Override
    public String getXmlNamespaceURI() {
        return "http://www.omg.org/spec/BPMN/20100524/DI";
    }

    private String BpmnElementId;

    public final String getBpmnElementId() {
        return BpmnElementId;
    }

    public final void setBpmnElementId(String value) {
        BpmnElementId = value;
    }

    private BPMNLabel bpmnLabel;

    public final BPMNLabel getBpmnLabel() {
        return bpmnLabel;
    }

    /**
     * The label goes through ValidateHelper.CheckHasIdElement first; if that call throws, the
     * previous label stays in place.
     */
    public final void setBpmnLabel(BPMNLabel value) {
        ValidateHelper.CheckHasIdElement(value);
        bpmnLabel = value;
    }


    /**
     * Only the label is cleared beyond the base state; BpmnElementId needs no reset because both
     * load methods always overwrite it.
     */
    protected void resetBeforeLoadFrom() {
        super.resetBeforeLoadFrom();
        bpmnLabel = null;
    }

    //region 序列化

    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        ExtensionMethod.setAttributeValue(obj, "BpmnElementId", this.getBpmnElementId());

        // The label is written as a nested object under BpmnLabel, and left out entirely when it
        // is null.
        if (this.getBpmnLabel() != null)
            ExtensionMethod.setAttributeValue(obj, "BpmnLabel", this.getBpmnLabel().convertToJsonObject());
        return obj;
    }

    //endregion

    //region 反序列化

    @Override
    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        this.setBpmnElementId(ExtensionMethod.getAttributeValue4String(obj, "BpmnElementId"));
        JsonElement bpmnLabelObj = ExtensionMethod.getAttributeValue(obj, "BpmnLabel");
        // instanceof is false for a missing key, JsonNull or a primitive, so in those cases the
        // current label is kept rather than replaced.
        if (bpmnLabelObj instanceof JsonObject) {
            this.setBpmnLabel(new BPMNLabel(this.getModel()));
            this.getBpmnLabel().loadFromJsonObject((JsonObject) bpmnLabelObj);
        }
    }

    //endregion

    //region Xml序列化

    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "bpmnElement", this.getBpmnElementId());

        if (this.getBpmnLabel() != null)
            xmlElement.appendChild(this.getBpmnLabel().convertToXmlElement(xmlDocument));
        return xmlElement;
    }

    //endregion

    //region Xml反序列化

    @Override
    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);
        this.setBpmnElementId(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "bpmnElement"));
        // This first instance only supplies the local name and namespace URI to match against;
        // each matching child gets a fresh label, so with several BPMNLabel children the last one
        // wins.
        BPMNLabel label = new BPMNLabel(this.getModel());
        NodeList nodeList = xmlElement.getChildNodes();
        int len = nodeList.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodeList.item(i);
            Element element = ((node instanceof Element) ? (Element) node : null);
            if (element != null) {
                // Both the name and the namespace must match, so a BPMNLabel element in another
                // namespace is skipped, as are text and comment nodes.
                if (label.getXmlLocalName().equals(element.getLocalName()) && label.getXmlNamespaceURI().equals(element.getNamespaceURI())) {
                    label = new BPMNLabel(this.getModel());
                    label.loadFromXmlElement(element);
                    this.setBpmnLabel(label);
                }
            }
        }
    }

    //endregion

    public void validate(List<ValidationError> errors) {
        super.validate(errors);
        // An id the model cannot resolve becomes an Error with an empty code and a not-found
        // message.
        if (this.getModel().GetHasIdElement(this.getBpmnElementId()) == null) {
            ValidationError error = new ValidationError();
            error.setElement(this);
            error.setErrorLevel(ValidationLevel.Error);
            error.setErrorCode("");
            error.setErrorMessage(String.format("找不到 id 为 %1$s 的元素", this.getBpmnElementId()));
            errors.add(error);
        }
    }
}
