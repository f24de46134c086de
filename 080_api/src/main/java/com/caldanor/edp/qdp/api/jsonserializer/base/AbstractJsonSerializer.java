/*
 * Base for Jackson serializers of T, matching the deserializer base: it holds a query object and a
 * process unit ID that start null and are set only through setters, for subclasses to use while
 * writing.
 */
package com.caldanor.edp.qdp.api.jsonserializer.base;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.QueryObject;
import com.caldanor.edp.qdp.bql.base.ISerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public abstract class AbstractJsonSerializer<T> extends JsonSerializer<T> {
	private String processUnitID;
	private QueryObject queryObject;

	public abstract void serialize(T arg0, JsonGenerator arg1, SerializerProvider arg2) throws IOException;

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
	 * Stores the argument named queryObject as the process unit ID; the query object field is not
	 * touched.
	 */
	public void setProcessUnitID(String queryObject) {
		this.processUnitID = queryObject;
	}

	public void writeNodeType(ISerializer node, JsonGenerator writer) {
		SerializerUtils.writePropertyValue(writer, SerializeConstant.NODE_TYPE, node.getNodeType());
	}

}
