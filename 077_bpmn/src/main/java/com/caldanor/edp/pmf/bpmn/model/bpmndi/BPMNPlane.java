/*
 * Ties a diagram plane to one model element through its id. The id is stored as "BpmnElementId" in
 * JSON and as the no-namespace "bpmnElement" attribute in XML, on top of what the Plane base
 * handles. The static block registers the class under the same id getClrTypeID returns. Validation
 * adds an error when the id does not resolve in the model.
 */
package com.caldanor.edp.pmf.bpmn.model.bpmndi;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelContext;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.ValidationError;
import com.caldanor.edp.pmf.bpmn.model.ValidationLevel;
import com.caldanor.edp.pmf.bpmn.model.omgdi.Plane;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BPMNPlane extends Plane {
  private String BpmnElementId;

  public BPMNPlane(BpmnModel model)
  {
    super(model);
  }
  static {
    BpmnModelContext.RegisterElementType("bpmn.bpmndi.BPMNPlane", BPMNPlane.class);
  }
  public static final String CLR_TYPE_ID="bpmn.bpmndi.BPMNPlane";
    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }


  @Override
  final public String getXmlLocalName()
  {
    return "BPMNPlane";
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

  public final String getBpmnElementId()
  {
    return BpmnElementId;
  }
  public final void setBpmnElementId(String value)
  {
    BpmnElementId=value;
  }
  //endregion

  //region  序列化反序列化

  @Override
  public JsonObject convertToJsonObject() {
    JsonObject obj = super.convertToJsonObject();
      ExtensionMethod.setAttributeValue(obj, "BpmnElementId", getBpmnElementId());
    return obj;
  }

  @Override
  public void loadFromJsonObject(JsonObject obj)
  {
    super.loadFromJsonObject(obj);
    // Every JSON load overwrites the id with what the helper returns for the key, so no earlier
    // value is kept.
    setBpmnElementId(ExtensionMethod.getAttributeValue4String(obj, "BpmnElementId"));
  }
  //endregion

  //region Xml序列化反序列化

  @Override
  public Element convertToXmlElement(Document xmlDocument) {
    Element xmlElement = super.convertToXmlElement(xmlDocument);
    ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "bpmnElement", getBpmnElementId());
    return xmlElement;
  }

  @Override
  public void loadFromXmlElement(Element xmlElement) {
    super.loadFromXmlElement(xmlElement);
    setBpmnElementId(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "bpmnElement"));
  }
  //endregion

  @Override
  public void validate(List<ValidationError> errors) {
    super.validate(errors);
    // The lookup uses the model's id registry, so the referenced element must be registered there
    // by the time validation runs. This is the same check BPMNEdge makes, with Error level, an
    // empty code and a message naming the id.
    if (getModel().GetHasIdElement(getBpmnElementId()) == null)
    {
        ValidationError error = new ValidationError();
        error.setElement(this);
        error.setErrorLevel(ValidationLevel.Error);
        error.setErrorCode("");
        error.setErrorMessage(String.format("找不到 id 为 %1$s 的元素", getBpmnElementId()));
        errors.add(error);
    }

  }
}
