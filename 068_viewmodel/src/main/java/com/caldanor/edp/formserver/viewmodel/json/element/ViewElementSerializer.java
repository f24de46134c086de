/*
 * Adds a "Mapping" property to the common element output, and the common element serializer writes
 * the rest. This override fills in the extra part for view elements and matches what
 * ViewElementDeserializer reads.
 */
package com.caldanor.edp.formserver.viewmodel.json.element;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.json.element.CmElementSerializer;
import com.caldanor.edp.formserver.viewmodel.GspViewModelElement;
import com.caldanor.edp.formserver.viewmodel.json.mapping.GspVoElementMappingSerializer;

/**
 * Writes a view element: the common element form plus its mapping to the business entity element.
 */
public class ViewElementSerializer extends CmElementSerializer {
	@Override
	protected void writeExtendElementProperties(IGspCommonField field, JsonGenerator writer, SerializerProvider serializerProvider) {
		// A field that is not a GspViewModelElement, or that has no mapping, gets no "Mapping" key
		// at all rather than a null value. Readers therefore see the key only when a mapping
		// exists.
		if (field instanceof GspViewModelElement && ((GspViewModelElement) field).getMapping() != null) {
			SerializerUtils.writePropertyName(writer, "Mapping");
			new GspVoElementMappingSerializer().serialize(((GspViewModelElement) field).getMapping(), writer, serializerProvider);
		}
	}
}
