/*
 * A common-model object node that also holds a VO object mapping, which stays null until
 * setMapping is called.
 */
package com.caldanor.edp.formserver.viewmodel;

import com.caldanor.edp.das.commonmodel.entity.GspCommonObject;
import com.caldanor.edp.formserver.viewmodel.common.mapping.GspVoObjectMapping;

/**
 视图对象节点
 
*/
public class GspViewObject extends GspCommonObject {
	private GspVoObjectMapping mapping;

	public GspVoObjectMapping getMapping() {
		return mapping;
	}

	public void setMapping(GspVoObjectMapping value) {
		mapping = value;
	}
}
