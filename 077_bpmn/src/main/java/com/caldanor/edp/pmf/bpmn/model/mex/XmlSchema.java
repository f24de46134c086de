/*
 * Carries an XSD document as text. In JSON it is stored as a plain Xsd attribute, and in XML as
 * the element's CDATA content. Validation reports an error when no XSD text is set.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.ValidationError;
import com.caldanor.edp.pmf.bpmn.model.ValidationLevel;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

import java.util.List;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlSchema extends MexElement {

    public XmlSchema(BpmnModel model) {
        super(model);
    }

    @Override
    public String getXmlLocalName() {
        return "XmlSchema";
    }

    private String Xsd;

    public final String getXsd() {
        return Xsd;
    }

    public final void setXsd(String value) {
        Xsd = value;
    }

    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        ExtensionMethod.setAttributeValue(obj, "Xsd", this.getXsd());
        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        this.setXsd(ExtensionMethod.getAttributeValue4String(obj, "Xsd"));
    }

    @Override
    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);
        // A null or whitespace-only XSD writes no CDATA at all. The result is an empty element,
        // which the reader below treats as having no content.
        if (!PvmStringHelper.IsNullOrWhiteSpace(this.getXsd())) {
            xmlElement.appendChild(xmlDocument.createCDATASection(this.getXsd()));
        }
        return xmlElement;
    }

    @Override
    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);

        NodeList nodeList = xmlElement.getChildNodes();
        int len = nodeList.getLength();
        // All CDATA sections are read and joined. Plain text children are ignored.
        String cdataText = null;
        for (int i = 0; i < len; i++) {
            Node itemNode = nodeList.item(i);
            CDATASection cdataElement = itemNode instanceof CDATASection ? (CDATASection) itemNode : null;
            if (cdataElement != null) {
                // Sections are joined in document order with no separator, so CDATA sections "ab"
                // and "cd" give "abcd".
                cdataText = (cdataText == null) ? cdataElement.getData() : cdataText + cdataElement.getData();
            }
        }
        // When the element has no CDATA child, the current Xsd value is kept rather than cleared.
        if (cdataText != null) {
            this.setXsd(cdataText);
        }
    }

    @Override
    public void validate(List<ValidationError> errors) {
        super.validate(errors);
        // Whitespace-only text counts as missing; this is the same test the XML writer uses to
        // skip the CDATA section.
        if (PvmStringHelper.IsNullOrWhiteSpace(this.getXsd())) {
            ValidationError error = new ValidationError();
            error.setElement(this);
            error.setErrorLevel(ValidationLevel.Error);
            error.setErrorCode("");
            error.setErrorMessage("没有设定 XmlSchema");
            errors.add(error);
        }
    }

}
