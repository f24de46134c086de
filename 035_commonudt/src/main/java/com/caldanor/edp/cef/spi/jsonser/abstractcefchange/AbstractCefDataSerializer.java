/*
 * Base for Jackson serializers that write entity data as JSON. The constructor fixes the handled
 * type to IEntityData, and each instance keeps a serialize context set through the setter, for
 * subclasses to use.
 */
package com.caldanor.edp.cef.spi.jsonser.abstractcefchange;

import com.caldanor.edp.cef.api.manager.serialize.CefSerializeContext;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

/**
 * Writes entity data as JSON, with the options of the current serialization run.
 */
public abstract class AbstractCefDataSerializer extends StdSerializer<IEntityData> {
	/**
	 * Null until set; one instance holds one context, so callers that share an instance share its
	 * context.
	 */
	private CefSerializeContext cefSerializeContext;

	protected AbstractCefDataSerializer() {
		super(IEntityData.class);
	}

	public CefSerializeContext getCefSerializeContext() {
		return cefSerializeContext;
	}

	public void setCefSerializeContext(CefSerializeContext value) {
		cefSerializeContext = value;
	}
}
