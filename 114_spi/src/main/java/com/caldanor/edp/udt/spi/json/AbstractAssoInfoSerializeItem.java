/*
 * Base for IAssoInfoSerializeItem implementations built on AbstractCefDataSerItem; it seals three
 * inherited JSON hooks as final methods that throw, so subclasses cannot override them.
 */
package com.caldanor.edp.udt.spi.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.spi.jsonser.abstractcefchange.AbstractCefDataSerItem;
import com.caldanor.edp.udt.api.Manager.serialize.IAssoInfoSerializeItem;

public abstract class AbstractAssoInfoSerializeItem extends AbstractCefDataSerItem implements IAssoInfoSerializeItem
{

	@Override
	public final void writeEntityBasicInfo(JsonGenerator writer, ICefData data, SerializerProvider serializer)
	{
		// Every call throws a RuntimeException with no message; being final, no subclass can
		// replace this behaviour.
		throw new RuntimeException();
	}

	@Override
	public final boolean writeModifyPropertyJson(JsonGenerator writer, String name, Object value, SerializerProvider serializer)
	{
		// Throws unconditionally, so no boolean result is ever returned.
		throw new RuntimeException();
	}

	@Override
	public final boolean readEntityBasicInfo(JsonParser reader, DeserializationContext deserializer, ICefData data, String propName)
	{
		// Same as the write hooks: any read through this entry point ends in a RuntimeException.
		throw new RuntimeException();
	}
}
