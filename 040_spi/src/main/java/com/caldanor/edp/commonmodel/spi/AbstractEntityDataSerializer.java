/*
 * Writes an IEntityData as one JSON object, in the shape AbstractEntityDataDeSerializer reads
 * back. The serializer items write the properties in list order. serialize then recurses into each
 * child collection through the subclass's getChildConvertor, sharing this serializer's context.
 */
package com.caldanor.edp.commonmodel.spi;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefDataSerializer;
import com.caldanor.edp.cef.spi.jsonser.base.StringUtils;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Writes a row of a model node as a JSON object: its properties through the serializer items, then
 * each child node that has a serializer as an array under the camel-cased child code plus "s".
 */
public abstract class AbstractEntityDataSerializer extends AbstractCefDataSerializer {
	private final String objectCode;
	private final boolean isRoot;
	private final List<AbstractEntitySerializerItem> serializers;

	protected AbstractEntityDataSerializer(String objectCode, boolean isRoot, List<AbstractEntitySerializerItem> serializers) {
		this.objectCode = objectCode;
		this.isRoot = isRoot;
		this.serializers = serializers;
	}

	protected abstract AbstractEntityDataSerializer getChildConvertor(String childCode);

	public AbstractEntityDataSerializer getChildDataConvertor(String childCode) {
		return getChildConvertor(childCode);
	}

	@Override
	public void serialize(IEntityData data, JsonGenerator writer, SerializerProvider serializer) throws IOException {
		writer.writeStartObject();
		for (AbstractEntitySerializerItem item : serializers) {
			item.writeEntityBasicInfo(writer, data, serializer);
		}
		for (Map.Entry<String, IEntityDataCollection> childs : data.getChilds().entrySet()) {
			AbstractEntityDataSerializer childConvertor = getChildConvertor(childs.getKey());
			// A child collection without a serializer is left out of the JSON entirely, not
			// written as an empty array.
			if (childConvertor == null) {
				continue;
			}
			childConvertor.setCefSerializeContext(getCefSerializeContext());
			// The array is named by the camel-cased child code plus s. The deserializer drops that
			// last character to recover the child code.
			writer.writeArrayFieldStart(StringUtils.toCamelCase(childs.getKey()) + "s");
			for (IEntityData child : childs.getValue()) {
				childConvertor.serialize(child, writer, serializer);
			}
			writer.writeEndArray();
		}
		writer.writeEndObject();
	}
}
