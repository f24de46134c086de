/*
 * Base for Jackson deserializers that turn JSON into entity data. The constructor fixes the
 * handled type to IEntityData. A serialize context can be attached through the setter, for
 * subclasses to read while parsing.
 */
package com.caldanor.edp.cef.spi.jsonser.abstractcefchange;

import com.caldanor.edp.cef.api.manager.serialize.CefSerializeContext;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

/**
 * Reads entity data from JSON, with the options of the current serialization run.
 */
public abstract class AbstractCefDataDeSerializer extends StdDeserializer<IEntityData> {
	/**
	 * Null until setCefSerializeContext is called; there is no default, and the getter returns
	 * whatever was set last.
	 */
	private CefSerializeContext cefSerializeContext;

	protected AbstractCefDataDeSerializer() {
		super(IEntityData.class);
	}

	public CefSerializeContext getCefSerializeContext() {
		return cefSerializeContext;
	}

	public void setCefSerializeContext(CefSerializeContext value) {
		cefSerializeContext = value;
	}
}
