/*
 * Describes a data type as a mex extension element. A category selects a basic type, a schema type
 * or a custom type, and an optional description and initial value go with it. setInitialValue
 * checks and converts the value against the current category, so the category (and, for basic
 * values, the basic type) must be set first; every load method here keeps that order. The element
 * round-trips through JSON properties and through XML, where category and basic type are
 * attributes and the schema type, custom type, initial value and description are child elements.
 * validate checks only the schema case.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.BpmnException;
import com.caldanor.edp.pmf.bpmn.BpmnExceptionCodes;
import com.caldanor.edp.pmf.bpmn.model.BpmnModel;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelContext;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelHelper;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;
import com.caldanor.edp.pmf.bpmn.model.ExtensionMethod;
import com.caldanor.edp.pmf.bpmn.model.ValidationError;
import com.caldanor.edp.pmf.bpmn.model.ValidationLevel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DataType extends MexExtensionElement
{
	public static final String CLR_TYPE_ID = "bpmn.Mex.DataType";

	@Override
	public String getClrTypeID() {
		return CLR_TYPE_ID;
	}

	/**
	 * Starts as a basic String type. Category is already BasicType from its field initializer, so
	 * a new instance can accept basic initial values at once.
	 */
	public DataType(BpmnModel model) {
		super(model);
		setBasicType(BasicDataTypes.String);
	}

	public final String getXmlLocalName() {
		return "DataType";
	}

	public final BasicDataTypes getBasicType() {
		return BasicType;
	}

	public final void setBasicType(BasicDataTypes value) {
		BasicType = value;
	}

	private BasicDataTypes BasicType = BasicDataTypes.values()[0];

	public final DataTypes getCategory() {
		return Category;
	}

	public final void setCategory(DataTypes value) {
		Category = value;
	}

	/**
	 * values()[0] is BasicType, the first constant of DataTypes.
	 */
	private DataTypes Category = DataTypes.values()[0];

	public final String getDescription() {
		return Description;
	}

	public final void setDescription(String value) {
		Description = value;
	}

	private String Description;

	public final Object getInitialValue() {
		return initialValue;
	}

	/**
	 * Validates against the current category. Basic values go through BpmnModelHelper conversion
	 * for the current basic type. Schema values must be a String or null, anything else throws
	 * BPMN_0068. The custom category throws BPMN_0069 for every value, null included.
	 */
	public final void setInitialValue(Object value) {
		switch (getCategory()) {
			case BasicType:
				initialValue = BpmnModelHelper.ConvertToBasicDataTypeValue(getBasicType(), value);
				break;
			case SchemaType:
				if (value == null) {
					initialValue = null;
				} else if (value.getClass() == String.class) {
					initialValue = String.valueOf(value);
				} else {
					throw new BpmnException(BpmnExceptionCodes.BPMN_0068.name(), "Schema 数据类型的默认值必须是字符串。", null, null);
				}
				break;
			case CustomType:
				throw new BpmnException(BpmnExceptionCodes.BPMN_0069.name(), "自定义数据类型不支持设置默认值。", null, null);
		}
	}

	/**
	 * Written only by setInitialValue and resetBeforeLoadFrom, so it always matches the category
	 * that was current when it was set.
	 */
	private Object initialValue;

	public final SchemaType getSchemaType() {
		return SchemaType;
	}

	public final void setSchemaType(SchemaType value) {
		SchemaType = value;
	}

	private SchemaType SchemaType;

	public final CustomType getCustomType() {
		return CustomType;
	}

	public final void setCustomType(CustomType value) {
		CustomType = value;
	}

	private CustomType CustomType;

	@Override
	protected void resetBeforeLoadFrom() {
		super.resetBeforeLoadFrom();
		initialValue = null;
		setBasicType(BasicDataTypes.String);
		setCategory(DataTypes.BasicType);
		setDescription(null);
		setSchemaType(null);
		setCustomType(null);
	}

	@Override
	public JsonObject convertToJsonObject() {
		JsonObject obj = super.convertToJsonObject();

		// Category and Description are written for every category; the keys after this depend on
		// the category.
		ExtensionMethod.setAttributeValue(obj, "Category", getCategory().toString());
		ExtensionMethod.setAttributeValue(obj, "Description", getDescription());

		switch (getCategory()) {
			case BasicType:
				ExtensionMethod.setAttributeValue(obj, "BasicType", getBasicType().toString());
				if (getInitialValue() != null) {
					// Each cast assumes the stored object matches BasicType; any failure, such as
					// a ClassCastException, is rethrown as BPMN_0070 with the basic type name as
					// its argument.
					try {
						switch (getBasicType()) {
							case String:
								ExtensionMethod.setAttributeValue(obj, "InitialValue", String.valueOf(getInitialValue()));
								break;
							case Integer:
								ExtensionMethod.setAttributeValue(obj, "InitialValue", ((Integer) getInitialValue()).longValue());
								break;
							case Decimal:
								ExtensionMethod.setAttributeValue(obj, "InitialValue", (BigDecimal) getInitialValue());
								break;
							case DateTime:
								// Dates are written as a string through BpmnModelJsonHelper and
								// read back with DateTimeFromString in loadFromJsonObject.
								ExtensionMethod.setAttributeValue(obj, "InitialValue", BpmnModelJsonHelper.DateTimeToString((OffsetDateTime) getInitialValue()));
								break;
							case Boolean:
								ExtensionMethod.setAttributeValue(obj, "InitialValue", ((Boolean) getInitialValue()).booleanValue());
								break;
						}
					} catch (Exception e) {
						throw new BpmnException(BpmnExceptionCodes.BPMN_0070.name(), "无法将给定的值转成 %1$s 基本数据类型。", new String[]{getBasicType().toString()}, null);
					}
				}
				break;
			case SchemaType:
				if (getSchemaType() != null) {
					ExtensionMethod.setAttributeValue(obj, "SchemaType", getSchemaType().convertToJsonObject());
				}
				if (getInitialValue() != null) {
					ExtensionMethod.setAttributeValue(obj, "InitialValue", String.valueOf(getInitialValue()));
				}
				break;
			// No InitialValue is written for custom types, in line with setInitialValue refusing
			// any value for them.
			case CustomType:
				if (getCustomType() != null) {
					ExtensionMethod.setAttributeValue(obj, "CustomType", getCustomType().convertToJsonObject());
				}
				break;
		}
		return obj;
	}

	@Override
	public void loadFromJsonObject(JsonObject obj) {
		super.loadFromJsonObject(obj);
		setCategory(DataTypes.valueOf(ExtensionMethod.getAttributeValue4String(obj, "Category")));
		setDescription(ExtensionMethod.getAttributeValue4String(obj, "Description"));

		switch (getCategory()) {
			case BasicType:
				setBasicType(BasicDataTypes.valueOf(ExtensionMethod.getAttributeValue4String(obj, "BasicType")));
				// When the key is absent setInitialValue is not called, so no value is loaded.
				if (obj.has("InitialValue")) {
					switch (getBasicType()) {
						case String:
							setInitialValue(ExtensionMethod.getAttributeValue4String(obj, "InitialValue"));
							break;
						case Integer:
							setInitialValue(ExtensionMethod.getAttributeValue4Int64(obj, "InitialValue"));
							break;
						case Decimal:
							setInitialValue(ExtensionMethod.getAttributeValue4Decimal(obj, "InitialValue"));
							break;
						case DateTime:
							setInitialValue(BpmnModelJsonHelper.DateTimeFromString(ExtensionMethod.getAttributeValue4String(obj, "InitialValue")));
							break;
						case Boolean:
							setInitialValue(ExtensionMethod.getAttributeValue4Boolean(obj, "InitialValue"));
							break;
					}
				}
				break;
			case SchemaType:
				JsonElement typeObj = ExtensionMethod.getAttributeValue(obj, "SchemaType");
				if(typeObj instanceof JsonObject){
					setSchemaType(new SchemaType(getModel()));
					getSchemaType().loadFromJsonObject((JsonObject)typeObj);
				}
				// Set unconditionally; in this category the setter accepts only a String or null.
				setInitialValue(ExtensionMethod.getAttributeValue4String(obj, "InitialValue"));
				break;
			case CustomType:
				typeObj = ExtensionMethod.getAttributeValue(obj, "CustomType");
				if(typeObj instanceof JsonObject){
					// The class comes from the nested ClrTypeID property through BpmnModelContext
					// and is built reflectively. getDeclaredConstructor needs a constructor whose
					// parameter type is exactly the model's runtime class, since it does not match
					// supertypes. Reflection failures become a RuntimeException. An unknown ID, or
					// a class that is not a CustomType, leaves the custom type unset.
					Type itemType = BpmnModelContext.GetElementType(ExtensionMethod.getAttributeValue4String((JsonObject) typeObj,"ClrTypeID"));
					if (itemType != null) {
						Object itemObj = null;
						try{
							Class cls=Class.forName(itemType.getTypeName());
							Constructor constructor=cls.getDeclaredConstructor(getModel().getClass());
							itemObj = constructor.newInstance(getModel());
						}catch (Exception e){
							throw new RuntimeException(e);
						}
						if (itemObj instanceof CustomType) {
							CustomType customType = (CustomType) itemObj;
							customType.loadFromJsonObject((JsonObject) typeObj);
							setCustomType(customType);
						}
					}
				}
				break;
		}
	}

	@Override
	public Element convertToXmlElement(Document xmlDocument) {
		Element xmlElement = super.convertToXmlElement(xmlDocument);

		ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "Category", getCategory().toString());

		switch (getCategory()) {
			case BasicType:
				ExtensionMethod.setEmptyNamespaceAttributeValue(xmlElement, "BasicType", getBasicType().toString());
				break;
			case SchemaType:
				if (getSchemaType() != null) {
					xmlElement.appendChild(getSchemaType().convertToXmlElement(xmlDocument));
				}
				break;
			case CustomType:
				if (getCustomType() != null) {
					xmlElement.appendChild(getCustomType().convertToXmlElement(xmlDocument));
				}
				break;
		}
		if (getInitialValue() != null) {
			// The InitialValue holder turns the object into a type name plus text.
			InitialValue initialValue = new InitialValue(getModel());
			initialValue.getValueFields().SetValue(getInitialValue());
			xmlElement.appendChild(initialValue.convertToXmlElement(xmlDocument));
		}
		if (getDescription() != null) {
			Description description = new Description(getModel());
			description.setText(getDescription());
			xmlElement.appendChild(description.convertToXmlElement(xmlDocument));
		}
		return xmlElement;
	}

	@Override
	public void loadFromXmlElement(Element xmlElement) {
		super.loadFromXmlElement(xmlElement);
		setCategory(DataTypes.valueOf(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "Category")));
		switch (getCategory()) {
			case BasicType: {
				setBasicType(BasicDataTypes.valueOf(ExtensionMethod.getEmptyNamespaceAttributeValue(xmlElement, "BasicType")));
				break;
			} case SchemaType:{
				NodeList nodeList = xmlElement.getChildNodes();
				int len = nodeList.getLength();
				// Each child matching SchemaType's local name and namespace is loaded; if several
				// match, the last one is kept.
				for(int i = 0;i<len;i++){
					Node itemNode = nodeList.item(i);
					Element itemElement = (itemNode instanceof Element)?(Element)itemNode:null;
					if (itemElement != null){
						SchemaType type = new SchemaType(this.getModel());
						if(type.getXmlLocalName().equals(itemElement.getLocalName()) && type.getXmlNamespaceURI().equals(itemElement.getNamespaceURI())) {
							type.loadFromXmlElement(itemElement);
							setSchemaType(type);
						}
					}
				}
				break;
			} case CustomType:{
				NodeList nodeList = xmlElement.getChildNodes();
				int len = nodeList.getLength();
				for(int i = 0;i<len;i++){
					Node itemNode = nodeList.item(i);
					Element itemElement = (itemNode instanceof Element)?(Element)itemNode:null;
					if (itemElement != null){
						// This plain CustomType only supplies the local name and namespace to
						// match. The concrete class comes from BpmnModelHelper.GetElementType and
						// is built reflectively, as in the JSON path.
						CustomType type = new CustomType(getModel());
						if(type.getXmlLocalName().equals(itemElement.getLocalName()) && type.getXmlNamespaceURI().equals(itemElement.getNamespaceURI())) {
							Type itemType = BpmnModelHelper.GetElementType(itemElement);
							if (itemType != null) {
								Object obj = null;
								try {
									Class cls = Class.forName(itemType.getTypeName());
									Constructor constructor = cls.getDeclaredConstructor(this.getModel().getClass());
									obj = constructor.newInstance(this.getModel());
								} catch (Exception e) {
									throw new RuntimeException(e);
								}
								if (obj instanceof CustomType) {
									CustomType customType = (CustomType) obj;
									customType.loadFromXmlElement(itemElement);
									setCustomType(customType);
								}
							}
						}
					}
				}
				break;
			}
		}
		// One InitialValue and one Description instance serve every child, so with repeated
		// elements the later one's value replaces the earlier one through the setters.
		InitialValue initialValue = new InitialValue(getModel());
		Description description = new Description(getModel());
		NodeList nodeList = xmlElement.getChildNodes();
		int len = nodeList.getLength();
		for(int i = 0;i<len;i++) {
			Node itemNode = nodeList.item(i);
			Element itemElement = (itemNode instanceof Element)?(Element)itemNode:null;
			if (itemElement != null) {
				if (initialValue.getXmlLocalName().equals(itemElement.getLocalName()) && initialValue.getXmlNamespaceURI().equals(itemElement.getNamespaceURI())) {
					initialValue.loadFromXmlElement(itemElement);
					// In the CustomType category this throws BPMN_0069, so custom data types must
					// have no InitialValue child.
					setInitialValue(initialValue.getValueFields().GetValue());
				}
				if (description.getXmlLocalName().equals(itemElement.getLocalName())&& description.getXmlNamespaceURI().equals(itemElement.getNamespaceURI())) {
					description.loadFromXmlElement(itemElement);
					setDescription(description.getText());
				}
			}
		}
	}

	@Override
	public void validate(List<ValidationError> errors) {
		super.validate(errors);

		if (getCategory() == DataTypes.SchemaType) {
			if (getSchemaType() == null) {
				ValidationError error = new ValidationError();
				error.setElement(this);
				error.setErrorLevel(ValidationLevel.Error);
				error.setErrorCode("");
				error.setErrorMessage("没有设定 Schema 数据类型");
				errors.add(error);
			} else {
				getSchemaType().validate(errors);
			}
		}
	}
}
