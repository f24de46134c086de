/*
 * Adds view-element specifics to the common element reader. createElement supplies a
 * GspViewModelElement as the instance to fill, and readExtendElementProperty handles the one extra
 * property, "Mapping".
 */
package com.caldanor.edp.formserver.viewmodel.json.element;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.das.commonmodel.entity.GspCommonElement;
import com.caldanor.edp.das.commonmodel.json.element.CmElementDeserializer;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.json.mapping.GspVoElementMappingDeserializer;

/**
 * Reads the form ViewElementSerializer writes into GspViewModelElement, reference elements included.
 */
public class ViewElementDeserializer extends CmElementDeserializer {
	@Override
	protected GspCommonElement createElement() {
		return new GspViewModelElement();
	}

	@Override
	protected boolean readExtendElementProperty(GspCommonElement element, String propName, JsonParser reader, DeserializationContext context) {
		// Returning false tells the caller this name was not handled here. Only "Mapping" is read,
		// through GspVoElementMappingDeserializer, which reads the mapping object from its start
		// to its end. The cast assumes the element is the GspViewModelElement that createElement
		// supplies.
		if (!"Mapping".equals(propName)) {
			return false;
		}
		((GspViewModelElement) element).setMapping(new GspVoElementMappingDeserializer().deserialize(reader, context));
		return true;
	}
}
