/*
 * Holds a data definition that is either an XML schema or a BE schema, chosen by a Category that
 * defaults to XmlSchema. There is a slot for a BeSchema and a slot for an XmlSchema, but every
 * converter and the validator act only on the slot that Category selects, so the other slot is
 * neither written nor loaded. Writers emit Category first and then the selected child. Readers
 * parse Category first, because it decides which child to look for.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.ValidationError;
import com.caldanor.edp.pmf.bpmn.model.ValidationLevel;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 数据定义
 */
public class SchemaType extends MexElement {
    public SchemaType(BpmnModel model) {
        super(model);
    }

    @Override
    public final String getXmlLocalName() {
        return "SchemaType";
    }

    private BeSchema BeSchema;

    /**
     * BE 对象
     */
    public final BeSchema getBeSchema() {
        return BeSchema;
    }

    public final void setBeSchema(BeSchema value) {
        BeSchema = value;
    }

    /**
     * forValue(0) yields XmlSchema, so an element that never sets Category is treated as an XML
     * schema.
     */
    private SchemaDataTypes Category = SchemaDataTypes.forValue(0);

    /**
     * 数据类型
     * <p>
     * 0：Xml对象（默认）
     * 1：Be对象
     */
    public final SchemaDataTypes getCategory() {
        return Category;
    }

    public final void setCategory(SchemaDataTypes value) {
        Category = value;
    }

    private XmlSchema XmlSchema;

    /**
     * Xml对象定义
     */
    public final XmlSchema getXmlSchema() {
        return XmlSchema;
    }

    public final void setXmlSchema(XmlSchema value) {
        XmlSchema = value;
    }

    @Override
    protected void resetBeforeLoadFrom() {
        // Both schema slots are cleared after the base reset because a load fills at most the slot
        // named by the incoming Category; without this, a slot left from earlier content could
        // survive next to the new one.
        super.resetBeforeLoadFrom();

        setBeSchema(null);
        setXmlSchema(null);
    }

    @Override
    public JsonObject convertToJsonObject() {
        JsonObject obj = super.convertToJsonObject();
        ExtensionMethod.setAttributeValue(obj, "Category", this.getCategory().toString());
        // Only the selected child is written. With Category BeSchema and both slots set, the JSON
        // holds Category and BeSchema but no XmlSchema key; if the selected child is null, only
        // Category is written.
        switch (this.getCategory()) {
            case BeSchema:
                if (this.getBeSchema() != null)
                    ExtensionMethod.setAttributeValue(obj, "BeSchema", this.getBeSchema().convertToJsonObject());
                break;
            case XmlSchema:
                if (this.getXmlSchema() != null)
                    ExtensionMethod.setAttributeValue(obj, "XmlSchema", this.getXmlSchema().convertToJsonObject());
                break;
            default:
                break;
        }
        return obj;
    }

    @Override
    public void loadFromJsonObject(JsonObject obj) {
        super.loadFromJsonObject(obj);
        // Category must come back as an exact constant name, because valueOf throws for any other
        // text.
        this.setCategory(SchemaDataTypes.valueOf(ExtensionMethod.getAttributeValue4String(obj, "Category")));
        switch (this.getCategory()) {
            case BeSchema:
                JsonElement BeSchemaObj = ExtensionMethod.getAttributeValue(obj, "BeSchema");
                // A missing key or a value that is not an object leaves the slot unset. Only a
                // JSON object causes a fresh instance, bound to the same model, to be created and
                // loaded into the slot.
                if (BeSchemaObj instanceof JsonObject) {
                    this.setBeSchema(new BeSchema(this.getModel()));
                    this.getBeSchema().loadFromJsonObject((JsonObject) BeSchemaObj);
                }
                break;
            case XmlSchema:
                JsonElement XmlSchemaObj = ExtensionMethod.getAttributeValue(obj, "XmlSchema");
                if (XmlSchemaObj instanceof JsonObject) {
                    this.setXmlSchema(new XmlSchema(this.getModel()));
                    this.getXmlSchema().loadFromJsonObject((JsonObject) XmlSchemaObj);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Element convertToXmlElement(Document xmlDocument) {
        Element xmlElement = super.convertToXmlElement(xmlDocument);

        ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "Category", this.getCategory().toString());

        // The selected child is appended as a child element rather than an attribute, so the
        // reader has to search the children for it.
        switch (this.getCategory()) {
            case BeSchema:
                if (this.getBeSchema() != null)
                    xmlElement.appendChild(this.getBeSchema().convertToXmlElement(xmlDocument));
                break;
            case XmlSchema:
                if (this.getXmlSchema() != null)
                    xmlElement.appendChild(this.getXmlSchema().convertToXmlElement(xmlDocument));
                break;
            default:
                break;
        }
        return xmlElement;
    }

    @Override
    public void loadFromXmlElement(Element xmlElement) {
        super.loadFromXmlElement(xmlElement);

        setCategory(SchemaDataTypes.valueOf(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "Category")));

        switch (this.getCategory()) {
            case BeSchema:
                NodeList nodeList = xmlElement.getChildNodes();
                int len = nodeList.getLength();
                // Each child element is compared against a fresh BeSchema's local name and
                // namespace URI, and each match builds and loads a new instance, so when several
                // children match, the last one ends up in the slot. Nodes that are not elements,
                // such as whitespace text, are skipped.
                for (int i = 0; i < len; i++) {
                    Node itemNode = nodeList.item(i);
                    Element itemElement = itemNode instanceof Element ? (Element) itemNode : null;
                    if (itemElement != null) {
                        BeSchema schema = new BeSchema(this.getModel());
                        if (schema.getXmlLocalName().equals(itemElement.getLocalName()) && schema.getXmlNamespaceURI().equals(itemElement.getNamespaceURI())) {
                            schema.loadFromXmlElement(itemElement);
                            this.setBeSchema(schema);
                        }
                    }
                }
                break;
            case XmlSchema:
                NodeList nodeList1 = xmlElement.getChildNodes();
                int len1 = nodeList1.getLength();
                // Same scan as for BeSchema. Elements with other names, including a BeSchema
                // child, are ignored here.
                for (int i = 0; i < len1; i++) {
                    Node itemNode = nodeList1.item(i);
                    Element itemElement = itemNode instanceof Element ? (Element) itemNode : null;
                    if (itemElement != null) {
                        XmlSchema schema = new XmlSchema(this.getModel());
                        if (schema.getXmlLocalName().equals(itemElement.getLocalName()) && schema.getXmlNamespaceURI().equals(itemElement.getNamespaceURI())) {
                            schema.loadFromXmlElement(itemElement);
                            this.setXmlSchema(schema);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void validate(List<ValidationError> errors) {
        super.validate(errors);

        // Only the slot chosen by Category is checked. A missing child adds an Error-level entry
        // with an empty error code; a present child appends its own errors to the same list.
        if (this.getCategory() == SchemaDataTypes.BeSchema) {
            if (this.getBeSchema() == null) {
                ValidationError error = new ValidationError();
                error.setElement(this);
                error.setErrorLevel(ValidationLevel.Error);
                error.setErrorCode("");
                error.setErrorMessage("没有设定 BeSchema");
                errors.add(error);
            } else {
                this.getBeSchema().validate(errors);
            }
        }

        if (this.getCategory() == SchemaDataTypes.XmlSchema) {
            if (this.getXmlSchema() == null) {
                ValidationError error = new ValidationError();
                error.setElement(this);
                error.setErrorLevel(ValidationLevel.Error);
                error.setErrorCode("");
                error.setErrorMessage("没有设定 XmlSchema");
                errors.add(error);
            } else {
                this.getXmlSchema().validate(errors);
            }
        }

    }
}
