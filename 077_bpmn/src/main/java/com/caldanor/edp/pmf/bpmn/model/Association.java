/*
 * Models a BPMN association artifact that links two elements by id, holding the source and target
 * ids as plain strings. Each convert method first takes the superclass output and then adds the
 * two refs. Each load method first lets the superclass read inherited state and then reads the
 * refs back. JSON uses the SourceRef and TargetRef keys, while XML uses unqualified sourceRef and
 * targetRef attributes.
 */
package com.caldanor.edp.pmf.bpmn.model;

import com.google.gson.JsonObject;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** 
 联系 
 
*/
public class Association extends Artifact
{
	/**
	 * Type key returned by getClrTypeID.
	 */
	public static final String CLR_TYPE_ID = "bpmn.Association";

	/**
	 * Starts as NONE and changes only through the setter.
	 */
	protected AssociationDirection associationDirection = AssociationDirection.NONE;
	/**
	 * Ids of the linked elements, stored as given; both stay null until set or loaded.
	 */
	protected String sourceRef;
	protected String targetRef;

	public Association(BpmnModel model) {
		super(model);
	}

	@Override
	public String getClrTypeID() {
		return CLR_TYPE_ID;
	}

	@Override
	public String getXmlLocalName() {
		return "association";
	}

	public AssociationDirection getAssociationDirection() {
		return associationDirection;
	}

	public void setAssociationDirection(AssociationDirection value) {
		associationDirection = value;
	}

	public String getSourceRef() {
		return sourceRef;
	}

	public void setSourceRef(String value) {
		sourceRef = value;
	}

	public String getTargetRef() {
		return targetRef;
	}

	public void setTargetRef(String value) {
		targetRef = value;
	}

	/**
	 * Superclass properties come first; the two refs are then added under the same keys that
	 * loadFromJsonObject reads back.
	 */
	public JsonObject convertToJsonObject() {
		JsonObject obj = super.convertToJsonObject();

		ExtensionMethod.setAttributeValue(obj, "SourceRef", getSourceRef());

		ExtensionMethod.setAttributeValue(obj, "TargetRef", getTargetRef());

		return obj;
	}

	public void loadFromJsonObject(JsonObject obj) {
		super.loadFromJsonObject(obj);

		setSourceRef(ExtensionMethod.getAttributeValue4String(obj, "SourceRef"));

		setTargetRef(ExtensionMethod.getAttributeValue4String(obj, "TargetRef"));
	}

	/**
	 * The refs are written as attributes without a namespace, under the names loadFromXmlElement
	 * reads.
	 */
	public Element convertToXmlElement(Document xmlDocument) {
		Element xmlElement = super.convertToXmlElement(xmlDocument);

		ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "sourceRef", getSourceRef());
		ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "targetRef", getTargetRef());

		return xmlElement;
	}

	public void loadFromXmlElement(Element xmlElement) {
		super.loadFromXmlElement(xmlElement);

		setSourceRef(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "sourceRef"));
		setTargetRef(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "targetRef"));
	}

	@Override
	public void validate(List<ValidationError> errors) {
		super.validate(errors);
	}
}
