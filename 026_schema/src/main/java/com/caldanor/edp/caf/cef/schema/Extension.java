/*
 * Exposes extra values on schema elements, read by string key and cast to a requested type.
 */
package com.caldanor.edp.caf.cef.schema;

import java.util.List;

public interface Extension {

	List<String> getExtensionKeys();

	<T> T getExtensionValue(String key, Class<T> type);
}
