/*
 * A list of value-help configurations with a lookup by element id.
 */
package com.caldanor.edp.formserver.viewmodel.collection;

import com.caldanor.edp.cef.designtime.api.collection.BaseList;
import com.caldanor.edp.formserver.viewmodel.common.ValueHelpConfig;

/**
 值帮助配置集合
 
*/
public class ValueHelpConfigCollection extends BaseList<ValueHelpConfig> {
	/**
	 按字段Id查找帮助配置，找不到时返回null
	 
	*/
	public ValueHelpConfig getItem(String elementId) {
		// Scans the list in order. A null id matches nothing, and when ids are duplicated the
		// first match wins.
		return stream().filter(item -> elementId != null && elementId.equals(item.getElementId())).findFirst().orElse(null);
	}
}
