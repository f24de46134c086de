package com.caldanor.edp.bef.spi.entity;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Writes a row of a business-entity node as a JSON object: its properties through the serializer
 * items, then each child node as an array under the child code plus "s".
 */
public abstract class AbstractBizEntitySerializer extends StdSerializer<IEntityData> {
	private final String objectCode;
	private final boolean isRoot;
	private final String configId;
	private final List<AbstractEntitySerializerItem> types;

	protected AbstractBizEntitySerializer(String objectCode, boolean isRoot, String configId, List<AbstractEntitySerializerItem> types) {
		super(IEntityData.class);
		this.objectCode = objectCode;
		this.isRoot = isRoot;
		this.configId = configId;
		this.types = types;
	}

	protected abstract AbstractBizEntitySerializer getChildConvertor(String propertyName);

	/** The serializer of the node at the end of the path of child node codes below this one. */
	public AbstractBizEntitySerializer getNodeSerializer(List<String> nodeCodes) {
		AbstractBizEntitySerializer convertor = this;
		for (String nodeCode : nodeCodes) {
			convertor = convertor.getChildConvertor(nodeCode);
		}
		return convertor;
	}

	@Override
	public void serialize(IEntityData data, JsonGenerator writer, SerializerProvider serializer) throws IOException {
		writer.writeStartObject();
		for (AbstractEntitySerializerItem item : types) {
			item.writeEntityBasicInfo(writer, data, serializer);
		}
		for (Map.Entry<String, IEntityDataCollection> childs : data.getChilds().entrySet()) {
			AbstractBizEntitySerializer childConvertor = getChildConvertor(childs.getKey());
			writer.writeArrayFieldStart(childs.getKey() + "s");
			for (IEntityData child : childs.getValue()) {
				childConvertor.serialize(child, writer, serializer);
			}
			writer.writeEndArray();
		}
		writer.writeEndObject();
	}
}
