/*
 * A common-model element that also holds a VO element mapping, which stays null until setMapping
 * is called.
 */
package com.caldanor.edp.formserver.viewmodel;

import com.caldanor.edp.das.commonmodel.entity.GspCommonElement;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoElementMapping;

/**
 视图对象字段
 
*/
public class GspViewModelElement extends GspCommonElement {
	private GspVoElementMapping mapping;

	public GspVoElementMapping getMapping() {
		return mapping;
	}

	public void setMapping(GspVoElementMapping value) {
		mapping = value;
	}
}
