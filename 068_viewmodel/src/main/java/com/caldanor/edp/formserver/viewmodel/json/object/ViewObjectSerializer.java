/*
 * Writes a view object node through the common object writer, with its elements written by the
 * view element writer and the node's mapping added as an extra property. The "Mapping" name
 * matches the one ViewObjectDeserializer reads, so the two must change together.
 */
package com.caldanor.edp.formserver.viewmodel.json.object;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.json.element.CmElementSerializer;
import com.caldanor.edp.das.commonmodel.json.object.CmObjectSerializer;
import com.caldanor.edp.formserver.viewmodel.GspViewObject;
import com.caldanor.edp.formserver.viewmodel.json.element.ViewElementSerializer;
import com.caldanor.edp.formserver.viewmodel.json.mapping.GspVoObjectMappingSerializer;

/**
 * Writes a view object node: the common object form plus its mapping; elements are view elements.
 */
public class ViewObjectSerializer extends CmObjectSerializer {
	@Override
	protected CmElementSerializer getElementSerializer() {
		return new ViewElementSerializer();
	}

	@Override
	protected void writeExtendObjectProperties(IGspCommonObject commonObject, JsonGenerator writer, SerializerProvider serializerProvider) {
		GspViewObject viewObject = (GspViewObject) commonObject;
		// A null mapping writes no "Mapping" property at all, so on reading, setMapping is never
		// called and the mapping stays unset.
		if (viewObject.getMapping() != null) {
			SerializerUtils.writePropertyName(writer, "Mapping");
			new GspVoObjectMappingSerializer().serialize(viewObject.getMapping(), writer, serializerProvider);
		}
	}
}
