/*
 * Turns a JSON object into an IEntityData created by the manager, recursing into child rows.
 * deserialize walks the object's fields. An array field gets a child deserializer from
 * buildChildConvertor, which passes the manager on, and the rows it reads are merged into the
 * data. Any other field is offered to the serializer items in list order. setManager must be
 * called on the root instance before deserialize.
 */
package com.caldanor.edp.commonmodel.spi;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefDataDeSerializer;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.caldanor.edp.commonmodel.api.ICMManager;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a row of a model node from a JSON object into new data of its manager: each array is a
 * child node named by the field less its trailing "s", each other field a property read by the
 * first serializer item that knows it; fields no item knows are skipped.
 */
public abstract class AbstractEntityDataDeSerializer extends AbstractCefDataDeSerializer {
	private final String objectCode;
	private final boolean isRoot;
	private final List<AbstractEntitySerializerItem> serializers;
	private ICMManager manager;

	protected AbstractEntityDataDeSerializer(String objectCode, boolean isRoot, List<AbstractEntitySerializerItem> serializers) {
		this.objectCode = objectCode;
		this.isRoot = isRoot;
		this.serializers = serializers;
	}

	public String getObjectCode() {
		return objectCode;
	}

	public void setManager(ICMManager manager) {
		this.manager = manager;
	}

	protected ICMManager getCMManager() {
		return manager;
	}

	protected abstract AbstractEntityDataDeSerializer getChildConvertor(String childCode);

	protected AbstractEntityDataDeSerializer buildChildConvertor(String childCode) {
		AbstractEntityDataDeSerializer childConvertor = getChildConvertor(childCode);
		childConvertor.setManager(getCMManager());
		return childConvertor;
	}

	@Override
	public IEntityData deserialize(JsonParser reader, DeserializationContext context) throws IOException {
		// Root rows and child rows come from different factory methods of the same manager; the
		// child method is keyed by objectCode.
		IEntityData data = isRoot ? getCMManager().createUnlistenableData("") : getCMManager().createUnlistenableChildData(objectCode, "");
		// At the top level the parser may not have started yet; advancing puts it on START_OBJECT
		// so the loop below sees fields. A nested call already sits on the child's START_OBJECT.
		if (reader.currentToken() == null) {
			reader.nextToken();
		}
		while (reader.nextToken() == JsonToken.FIELD_NAME) {
			String propName = reader.getCurrentName();
			if (reader.nextToken() == JsonToken.START_ARRAY) {
				// The child code is the field name minus its last character; for example, items
				// gives item.
				AbstractEntityDataDeSerializer childConvertor = buildChildConvertor(propName.substring(0, propName.length() - 1));
				childConvertor.setCefSerializeContext(getCefSerializeContext());
				ArrayList<IEntityData> childs = new ArrayList<>();
				// Each nextToken lands on a child's START_OBJECT, and the child call returns on
				// its END_OBJECT. The next step therefore finds either another row or END_ARRAY.
				while (reader.nextToken() != JsonToken.END_ARRAY) {
					childs.add(childConvertor.deserialize(reader, context));
				}
				data.mergeChildData(childConvertor.getObjectCode(), childs);
				continue;
			}
			boolean read = false;
			for (AbstractEntitySerializerItem item : serializers) {
				if (item.readEntityBasicInfo(reader, context, data, propName)) {
					read = true;
					break;
				}
			}
			if (!read) {
				// An unknown object or array value is skipped whole so the loop resumes at the
				// next field. For a scalar value this does nothing.
				reader.skipChildren();
			}
		}
		return data;
	}
}
