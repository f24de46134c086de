package com.caldanor.edp.cef.spi.jsonser.abstractcefchange;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

/**
 * Writes a change of entity data as JSON.
 */
public abstract class AbstractCefChangeSerializer extends StdSerializer<IChangeDetail> {
	protected AbstractCefChangeSerializer() {
		super(IChangeDetail.class);
	}
}
