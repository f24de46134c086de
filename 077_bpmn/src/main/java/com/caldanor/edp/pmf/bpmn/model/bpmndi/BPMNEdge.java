/*
 * Describes how one connection is drawn: the model element it shows, the shapes it joins, how its
 * line is routed and an optional label. It converts all of this to and from JSON and XML. Both
 * load paths read the ids and line type from the element itself and the label from a child.
 * Routing data goes through the LoadExtensionElements and WriteExtensionElements overrides, and
 * the line type decides whether it is written at all. Validation adds one error when the shown
 * element's id is not found in the model.
 */
package com.caldanor.edp.pmf.bpmn.model.bpmndi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelContext;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.ValidationError;
import com.caldanor.edp.pmf.bpmn.model.ValidationLevel;
import com.caldanor.edp.pmf.bpmn.model.mex.RectangularLine;
import com.caldanor.edp.pmf.bpmn.model.omgdi.LabeledEdge;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BPMNEdge extends LabeledEdge {

  static {
    // Registers this class under the same id that CLR_TYPE_ID and getClrTypeID return, so that id
    // maps back to BPMNEdge.
    BpmnModelContext.RegisterElementType("bpmn.bpmndi.BPMNEdge", BPMNEdge.class);
  }

  public BPMNEdge(BpmnModel model) {
    super(model);
  }

  public static final String CLR_TYPE_ID = "bpmn.bpmndi.BPMNEdge";

  @Override
  public String getClrTypeID() {
    return CLR_TYPE_ID;
  }


  @Override
  public final String getXmlLocalName() {
    return "BPMNEdge";
  }

  @Override
  public String getXmlNamespacePrefix() {
    return "bpmndi";
  }

  @Override
  public String getXmlNamespaceURI() {
    return "http://www.omg.org/spec/BPMN/20100524/DI";
  }

  //region 属性

  public final String getBpmnElementId() {
    return BpmnElementId;
  }

  public final void setBpmnElementId(String value) {
    BpmnElementId = value;
  }

  private String BpmnElementId;
  /**
   * Starts as the enum's first constant, which is also the fallback the XML load uses when no line
   * type is given.
   */
  private SequenceFlowLineType LineType = SequenceFlowLineType.values()[0];
  private String SourceShapeElementId;
  private String TargetShapeElementId;

  public final SequenceFlowLineType getLineType() {
    return LineType;
  }

  public final void setLineType(SequenceFlowLineType value) {
    LineType = value;
  }

  public final String getSourceShapeElementId() {
    return SourceShapeElementId;
  }

  public final void setSourceShapeElementId(String value) {
    SourceShapeElementId = value;
  }

  public final String getTargetShapeElementId() {
    return TargetShapeElementId;
  }

  public final void setTargetShapeElementId(String value) {
    TargetShapeElementId = value;
  }

  private BPMNLabel BpmnLabel;

  public final BPMNLabel getBpmnLabel() {
    return BpmnLabel;
  }

  public final void setBpmnLabel(BPMNLabel value) {
    BpmnLabel = value;
  }

  private RectangularLine RectangularLine;

  public final RectangularLine getRectangularLine() {
    return RectangularLine;
  }

  public final void setRectangularLine(RectangularLine value) {
    RectangularLine = value;
  }

  //endregion

  @Override
  protected void resetBeforeLoadFrom() {
    super.resetBeforeLoadFrom();
    // Clears the label and routing data, which loads set only when the input has them. The ids and
    // line type need no clearing, since every load assigns them.
    setBpmnLabel(null);
    setRectangularLine(null);
  }

  //region  序列化反序列化

  @Override
  public JsonObject convertToJsonObject() {
    JsonObject obj = super.convertToJsonObject();
    ExtensionMethod.setAttributeValue(obj, "BpmnElementId", getBpmnElementId());
    ExtensionMethod.setAttributeValue(obj, "SourceShapeElementId", getSourceShapeElementId());
    ExtensionMethod.setAttributeValue(obj, "TargetShapeElementId", getTargetShapeElementId());
    ExtensionMethod.setAttributeValue(obj, "LineType", getLineType().toString());
    if (getBpmnLabel() != null)
      ExtensionMethod.setAttributeValue(obj, "BpmnLabel", getBpmnLabel().convertToJsonObject());
    return obj;
  }

  @Override
  public void loadFromJsonObject(JsonObject obj) {
    super.loadFromJsonObject(obj);
    setBpmnElementId(ExtensionMethod.getAttributeValue4String(obj, "BpmnElementId"));
    setSourceShapeElementId(ExtensionMethod.getAttributeValue4String(obj, "SourceShapeElementId"));
    setTargetShapeElementId(ExtensionMethod.getAttributeValue4String(obj, "TargetShapeElementId"));
    // valueOf needs the stored text to match a SequenceFlowLineType constant name exactly, with
    // the same case.
    setLineType(SequenceFlowLineType.valueOf(ExtensionMethod.getAttributeValue4String(obj, "LineType")));
    JsonElement bpmnLabelObj = ExtensionMethod.getAttributeValue(obj, "BpmnLabel");
    // Only a JSON object builds a label; otherwise any label already held stays.
    if (bpmnLabelObj instanceof JsonObject) {
      this.setBpmnLabel(new BPMNLabel(this.getModel()));
      this.getBpmnLabel().loadFromJsonObject((JsonObject) bpmnLabelObj);
    }
  }

  @Override
  protected void LoadExtensionElements(JsonObject extensionElementsObj) {
    super.LoadExtensionElements(extensionElementsObj);
    JsonElement rectangularLineObj = ExtensionMethod.getAttributeValue(extensionElementsObj, "RectangularLine");
    // Only a JSON object under "RectangularLine" builds routing data; otherwise the current value
    // stays.
    if (rectangularLineObj instanceof JsonObject) {
      this.setRectangularLine(new RectangularLine(this.getModel()));
      this.getRectangularLine().loadFromJsonObject((JsonObject) rectangularLineObj);
    }
  }

  @Override
  protected void WriteExtensionElements(JsonObject extensionElementsObj) {
    super.WriteExtensionElements(extensionElementsObj);
    // Routing data is written only for RectangularLineType. For any other type a held
    // RectangularLine is left out, so it does not come back after a save and reload.
    if (getLineType() == SequenceFlowLineType.RectangularLineType)
      ExtensionMethod.setAttributeValue(extensionElementsObj, "RectangularLine", getRectangularLine().convertToJsonObject());
  }

  @Override
  public Element convertToXmlElement(Document xmlDocument) {
    Element xmlElement = super.convertToXmlElement(xmlDocument);
    // The three ids go to attributes with no namespace, while lineType goes through the mex
    // attribute helper.
    ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "bpmnElement", getBpmnElementId());
    ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "sourceElement", getSourceShapeElementId());
    ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "targetElement", getTargetShapeElementId());
    ExtensionMethod.setMexAttributeValue(xmlElement, "lineType", getLineType().toString());
    if (getBpmnLabel() != null)
      xmlElement.appendChild(getBpmnLabel().convertToXmlElement(xmlDocument));
    return xmlElement;
  }

  @Override
  public void loadFromXmlElement(Element xmlElement) {
    super.loadFromXmlElement(xmlElement);
    setBpmnElementId(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "bpmnElement"));
    setSourceShapeElementId(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "sourceElement"));
    setTargetShapeElementId(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "targetElement"));
    String lineType = ExtensionMethod.getMexAttributeValue(xmlElement, "lineType");
    // A missing or empty lineType falls back to the first constant; any other value must name a
    // constant exactly.
    setLineType(lineType == null || lineType.isEmpty() ? SequenceFlowLineType.values()[0] : SequenceFlowLineType.valueOf(lineType));
    // One label object is made up front and reused: it is loaded for each matching child, and the
    // edge keeps that same object.
    BPMNLabel label = new BPMNLabel(this.getModel());
    NodeList nodeList = xmlElement.getChildNodes();
    int len = nodeList.getLength();
    for (int i = 0; i < len; i++) {
      Node node = nodeList.item(i);
      Element element = (node instanceof Element) ? (Element) node : null;
      // Only direct element children with the BPMNLabel local name and namespace count. With no
      // match the label stays as it was.
      if (element != null && label.getXmlLocalName().equals(element.getLocalName()) && label.getXmlNamespaceURI().equals(element.getNamespaceURI())) {
        label.loadFromXmlElement(element);
        this.setBpmnLabel(label);
      }
    }
  }

  @Override
  protected void LoadExtensionElements(Element extensionElements) {
    super.LoadExtensionElements(extensionElements);
    // As with the label, one RectangularLine object is loaded for each match among the extension
    // children and set on the edge.
    RectangularLine rectangularLine = new RectangularLine(this.getModel());
    NodeList nodeList = extensionElements.getChildNodes();
    int len = nodeList.getLength();
    for (int i = 0; i < len; i++) {
      Node itemNode = nodeList.item(i);
      Element itemElement = (itemNode instanceof Element) ? (Element) itemNode : null;
      if (itemElement != null && rectangularLine.getXmlLocalName().equals(itemElement.getLocalName()) && rectangularLine.getXmlNamespaceURI().equals(itemElement.getNamespaceURI())) {
        rectangularLine.loadFromXmlElement(itemElement);
        this.setRectangularLine(rectangularLine);
      }
    }
  }

  @Override
  protected void WriteExtensionElements(Element extensionElements) {
    super.WriteExtensionElements(extensionElements);
    if (getLineType() == SequenceFlowLineType.RectangularLineType)
    {
      // The child is built with the extension element's own document, since DOM refuses to append
      // a node created by a different document.
      extensionElements.appendChild(getRectangularLine().convertToXmlElement(extensionElements.getOwnerDocument()));
    }
  }

  //endregion

  @Override
  public void validate(List<ValidationError> errors) {
    super.validate(errors);
    // Only the shown element's id is checked, not the source or target shape ids. The error has
    // Error level, an empty code and a message that includes the id.
    if (getModel().GetHasIdElement(getBpmnElementId()) == null) {
      ValidationError error = new ValidationError();
      error.setElement(this);
      error.setErrorLevel(ValidationLevel.Error);
      error.setErrorCode("");
      error.setErrorMessage(String.format("找不到 id 为 %1$s 的元素", getBpmnElementId()));
      errors.add(error);
    }
  }
}
