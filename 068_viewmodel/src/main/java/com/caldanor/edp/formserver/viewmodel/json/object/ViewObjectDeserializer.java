/*
 * Reads a view object node by filling in the common object reader's hooks: nodes come out as
 * GspViewObject, elements go through the view element reader, and the one extra property,
 * "Mapping", is read with the mapping deserializer.
 */
package com.caldanor.edp.formserver.viewmodel.json.object;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.das.commonmodel.entity.GspCommonObject;
import com.caldanor.edp.das.commonmodel.json.element.CmElementDeserializer;
import com.caldanor.edp.das.commonmodel.json.object.CmObjectDeserializer;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;
import com.caldanor.edp.formserver.viewmodel.json.element.ViewElementDeserializer;
import com.caldanor.edp.formserver.viewmodel.json.mapping.GspVoObjectMappingDeserializer;

/**
 * Reads the form ViewObjectSerializer writes into GspViewObject nodes with view elements.
 */
public class ViewObjectDeserializer extends CmObjectDeserializer {
	@Override
	protected GspCommonObject createObject() {
		return new GspViewObject();
	}

	@Override
	protected CmElementDeserializer getElementDeserializer() {
		return new ViewElementDeserializer();
	}

	/**
	 * The cast below holds because createObject made the node a GspViewObject; returning false
	 * hands any other property back to the base reader.
	 */
	@Override
	protected boolean readExtendObjectProperty(GspCommonObject commonObject, String propName, JsonParser reader, DeserializationContext context) {
		if (!"Mapping".equals(propName)) {
			return false;
		}
		((GspViewObject) commonObject).setMapping(new GspVoObjectMappingDeserializer().deserialize(reader, context));
		return true;
	}
}
