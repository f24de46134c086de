/*
 * Plug-in hook that performs an extraction using the given context.
 */
package com.caldanor.edp.lcm.metadata.spi;

import com.caldanor.edp.lcm.metadata.api.entity.ExtractContext;

public interface ExtractAction {

	void extract(ExtractContext context);
}
