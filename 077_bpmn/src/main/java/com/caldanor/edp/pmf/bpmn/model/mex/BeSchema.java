/*
 * Names a schema by a single BeId string and carries it through JSON under the key BeId and
 * through XML as an unprefixed BeId attribute. MexElement handles its own part of each format
 * first. Validation adds one error when no usable BeId is set.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.ValidationError;
import com.caldanor.edp.pmf.bpmn.model.ValidationLevel;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BeSchema extends MexElement {
    public BeSchema(BpmnModel model) {
        super(model);
    }

    public final String getXmlLocalName() {
        return "BeSchema";
    }


    private String BeId;

    public final String getBeId() {
        return BeId;
    }

    public final void setBeId(String value) {
        BeId = value;
    }


    //region 序列化

    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();


        ExtensionMethod.setAttributeValue(obj, "BeId", this.getBeId());
        return obj;
    }

    //endregion

    //region 反序列化

    public void loadFromJsonObject(JsonObject obj) {
        // Both load methods set BeId unconditionally, so a previous value never survives a load,
        // even when the source lacks the key.
        super.loadFromJsonObject(obj);


        this.setBeId(ExtensionMethod.getAttributeValue4String(obj, "BeId"));
    }

    //endregion

    //region Xml序列化

    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "BeId", this.getBeId());
        return xmlElement;
    }

    //endregion

    //region Xml反序列化

    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);

        this.setBeId(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "BeId"));
    }

    //endregion

    public void validate(List<ValidationError> errors) {
        super.validate(errors);
        // A null, empty or whitespace-only id such as "  " is reported as an Error with an empty
        // code and a message that BeId is not set.
        if (PvmStringHelper.IsNullOrWhiteSpace(this.getBeId())) {
            ValidationError error = new ValidationError();
            error.setElement(this);
            error.setErrorLevel(ValidationLevel.Error);
            error.setErrorCode("");
            error.setErrorMessage("没有设定 BeId");
            errors.add(error);
        }
    }
}
