package com.caldanor.edp.bef.spi.entity;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the JSON object of a business-entity row into the data it is given: properties through
 * the serializer items, arrays as the rows of the child node they name.
 */
public abstract class AbstractBizEntityDeSerializer extends StdDeserializer<IEntityData> {
	private final String objectCode;
	private final boolean isRoot;
	private final String configId;
	private final List<AbstractEntitySerializerItem> types;

	protected AbstractBizEntityDeSerializer(String objectCode, boolean isRoot, String configId, List<AbstractEntitySerializerItem> types) {
		super(IEntityData.class);
		this.objectCode = objectCode;
		this.isRoot = isRoot;
		this.configId = configId;
		this.types = types;
	}

	protected abstract AbstractBizEntityDeSerializer getChildConvertor(String propertyName);

	/** The deserializer of the node at the end of the path of child node codes below this one. */
	public AbstractBizEntityDeSerializer getNodeDeserializer(List<String> nodeCodes) {
		AbstractBizEntityDeSerializer convertor = this;
		for (String nodeCode : nodeCodes) {
			convertor = convertor.getChildConvertor(nodeCode);
		}
		return convertor;
	}

	/** The child node code that a JSON array name stands for: the name less the "s" the serializer appends. */
	protected String getRealChildCode(String objectName) {
		return objectName.substring(0, objectName.length() - 1);
	}

	/** Rows need a target to read into: use deserialize(reader, context, data). */
	@Override
	public IEntityData deserialize(JsonParser reader, DeserializationContext context) throws IOException {
		return (IEntityData) context.handleUnexpectedToken(IEntityData.class, reader);
	}

	@Override
	public IEntityData deserialize(JsonParser reader, DeserializationContext context, IEntityData data) throws IOException {
		if (reader.currentToken() == JsonToken.START_OBJECT) {
			reader.nextToken();
		}
		for (; reader.currentToken() == JsonToken.FIELD_NAME; reader.nextToken()) {
			String propName = reader.getCurrentName();
			JsonToken value = reader.nextToken();
			if (value == JsonToken.START_ARRAY) {
				String childCode = getRealChildCode(propName);
				AbstractBizEntityDeSerializer childConvertor = getChildConvertor(childCode);
				ArrayList<IEntityData> childs = new ArrayList<>();
				while (reader.nextToken() != JsonToken.END_ARRAY) {
					childs.add(childConvertor.deserialize(reader, context, (IEntityData) data.createChild(childCode)));
				}
				data.mergeChildData(childCode, childs);
				continue;
			}
			boolean read = false;
			for (AbstractEntitySerializerItem item : types) {
				if (item.readEntityBasicInfo(reader, context, data, propName)) {
					read = true;
					break;
				}
			}
			if (!read) {
				reader.skipChildren();
			}
		}
		return data;
	}
}
