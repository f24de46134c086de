/*
 * Maps the elements of one metadata node to and from JSON, for full entity data and for change
 * sets. Each public override either walks every element or looks up one element with findElement,
 * which matches the label ID ignoring case and applies the getElementPredicate filter. The value
 * then goes to writeValue or readValue. Writing picks a JSON shape by element kind: associations
 * and UDT values become nested objects, dates become ISO text, and everything else is a plain
 * Jackson value. Reading mirrors this by building an AssociationInfo or asking the UDT manager.
 * The node field must be set before any call.
 */
package com.caldanor.edp.commonmodel.engine.core.data.serializer;

import com.caldanor.edp.cef.api.RefObject;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.element.GspAssociation;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.caldanor.edp.commonmodel.engine.api.data.AssociationInfo;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.udt.api.UdtManagerUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Serializer item of metadata-driven data: the node's elements as JSON properties by label ID. An
 * association is written as an object of its key (under the owning element's label ID) and its
 * reference elements; a UDT value as an object of its property values, read back through the manager
 * of the element's UDT.
 */
public class EngineSerializerItem extends AbstractEntitySerializerItem {
	/**
	 * Its contained elements define the properties. Every call reads it, so a subclass that uses
	 * the no-argument constructor must assign it first.
	 */
	protected IGspCommonObject node;

	/** For subclasses that set node themselves. */
	public EngineSerializerItem() {
	}

	public EngineSerializerItem(IGspCommonObject node) {
		this.node = node;
	}

	/** Null: every element of the node. */
	protected Predicate<IGspCommonField> getElementPredicate() {
		return null;
	}

	@Override
	public void writeEntityBasicInfo(JsonGenerator writer, IEntityData data, SerializerProvider serializer) {
		for (IGspCommonField element : node.getContainElements()) {
			// Elements the predicate rejects are left out of the output. findElement applies the
			// same filter, so they cannot be read back either, and both directions stay symmetric.
			if (getElementPredicate() == null || getElementPredicate().test(element)) {
				writeValue(writer, element, data.getValue(element.getLabelID()), serializer);
			}
		}
	}

	@Override
	public boolean readEntityBasicInfo(JsonParser reader, DeserializationContext deserializer, IEntityData data, String propName) {
		IGspCommonField element = findElement(propName);
		if (element == null) {
			return false;
		}
		data.setValue(element.getLabelID(), readValue(reader, deserializer, element));
		return true;
	}

	@Override
	public boolean writeModifyPropertyJson(JsonGenerator writer, String propName, Object value, SerializerProvider serializer) {
		IGspCommonField element = findElement(propName);
		if (element == null) {
			return false;
		}
		writeValue(writer, element, value, serializer);
		return true;
	}

	@Override
	public Object readModifyPropertyValue(JsonParser reader, DeserializationContext deserializer, RefObject<String> propName,
			RefObject<Boolean> isPropertys) {
		IGspCommonField element = findElement(propName.argvalue);
		// This is set before the null check so the caller learns of a miss. On a hit, propName is
		// replaced by the element's exact label ID; for example, customerid becomes CustomerID.
		isPropertys.argvalue = element != null;
		if (element == null) {
			return null;
		}
		propName.argvalue = element.getLabelID();
		return readValue(reader, deserializer, element);
	}

	/** The element with that label ID, ignoring case, that the predicate accepts; null if none. */
	private IGspCommonField findElement(String propName) {
		for (IGspCommonField element : node.getContainElements()) {
			if (element.getLabelID().equalsIgnoreCase(propName) && (getElementPredicate() == null || getElementPredicate().test(element))) {
				return element;
			}
		}
		return null;
	}

	private void writeValue(JsonGenerator writer, IGspCommonField element, Object value, SerializerProvider serializer) {
		String propName = element.getLabelID();
		// A null association or UDT value falls through to the last branch, which writes a JSON
		// null. Example: an association element Customer with reference element Customer_Name is
		// written under Customer as {"Customer": key, "Customer_Name": name}. The key comes first
		// because the map keeps insertion order.
		if (element.getObjectType() == GspElementObjectType.Association && value != null) {
			AssociationInfo info = (AssociationInfo) value;
			Map<String, Object> values = new LinkedHashMap<>();
			values.put(propName, info.getValue());
			for (IGspCommonField refElement : info.getAssociation().getRefElementCollection()) {
				values.put(refElement.getLabelID(), info.getValue(refElement.getLabelID()));
			}
			writeAssociation(writer, values, propName, serializer);
		} else if (element.getIsUdt() && value != null) {
			ICefData udtData = (ICefData) value;
			Map<String, Object> values = new LinkedHashMap<>();
			for (String udtPropName : udtData.getPropertyNames()) {
				values.put(udtPropName, udtData.getValue(udtPropName));
			}
			writeAssociation(writer, values, propName, serializer);
		} else if (value instanceof Date) {
			writeDateTime(writer, value, propName, serializer);
		} else {
			writeAssociation(writer, value, propName, serializer);
		}
	}

	private Object readValue(JsonParser reader, DeserializationContext deserializer, IGspCommonField element) {
		// Both kinds arrive as a whole JSON object, so the subtree is read in one step. readTree
		// consumes the entire value, so the caller's next token is past it.
		if (element.getIsUdt() || element.getObjectType() == GspElementObjectType.Association) {
			JsonNode tree;
			try {
				tree = deserializer.readTree(reader);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			if (tree == null || tree.isNull()) {
				return null;
			}
			if (element.getIsUdt()) {
				// The manager picked by the element's UDT ID rebuilds the value from the subtree's
				// JSON text.
				return UdtManagerUtils.getUdtFactory().createManager(element.getUdtID()).deserialize(tree.toString());
			}
			// Only the first child association is used. Every field value is kept as text through
			// asText, so a numeric key 5 comes back as "5"; JSON nulls stay null.
			GspAssociation association = element.getChildAssociations().get(0);
			AssociationInfo info = new AssociationInfo(association);
			for (Iterator<Map.Entry<String, JsonNode>> fields = tree.fields(); fields.hasNext(); ) {
				Map.Entry<String, JsonNode> field = fields.next();
				info.setValue(field.getKey(), field.getValue().isNull() ? null : field.getValue().asText());
			}
			return info;
		}
		// Scalars are read by the element's data type. Date and DateTime share the ISO reader, and
		// any type not listed here is read as a string.
		switch (element.getMDataType()) {
			case Integer:
				return readInt(reader);
			case Decimal:
				return readDecimal(reader);
			case Boolean:
				return readBool(reader);
			case Date:
			case DateTime:
				return readDateTime(reader);
			case Binary:
				return readBytes(reader);
			default:
				return readString(reader);
		}
	}
}
