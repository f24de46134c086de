package com.caldanor.edp.cef.spi.jsonser.abstractcefchange;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

/**
 * Reads a change of entity data from JSON.
 */
public abstract class AbstractCefChangeJsonDeserializer extends StdDeserializer<IChangeDetail> {
	protected AbstractCefChangeJsonDeserializer() {
		super(IChangeDetail.class);
	}
}
