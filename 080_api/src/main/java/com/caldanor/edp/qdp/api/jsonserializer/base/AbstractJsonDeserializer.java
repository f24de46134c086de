/*
 * Base for Jackson deserializers of T that carries a query object and a process unit ID for
 * subclasses to read while parsing. Both start null and are filled only through the setters, so
 * set them before deserialize runs if a subclass depends on them. writeNodeType writes the node's
 * own type under the NodeType key through SerializerUtils.
 */
package com.caldanor.edp.qdp.api.jsonserializer.base;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public abstract class AbstractJsonDeserializer<T> extends JsonDeserializer<T> {
	private String processUnitID;
	private QueryObject queryObject;

	public abstract T deserialize(JsonParser arg0, DeserializationContext arg1) throws IOException;

	public QueryObject getQueryObject() {
		return queryObject;
	}

	public void setQueryObject(QueryObject queryObject) {
		this.queryObject = queryObject;
	}

	public String getProcessUnitID() {
		return processUnitID;
	}

	/**
	 * The argument named queryObject is stored as processUnitID; the query object field is left as
	 * it was.
	 */
	public void setProcessUnitID(String queryObject) {
		this.processUnitID = queryObject;
	}

	public void writeNodeType(ISerializer node, JsonGenerator writer) {
		SerializerUtils.writePropertyValue(writer, SerializeConstant.NODE_TYPE, node.getNodeType());
	}


}
