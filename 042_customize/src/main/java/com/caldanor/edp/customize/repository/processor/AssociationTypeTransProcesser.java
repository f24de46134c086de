package com.caldanor.edp.customize.repository.processor;

import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;
import com.caldanor.edp.commonmodel.engine.api.data.AssociationInfo;

/**
 * Column value of an association property: the key value that its association info holds.
 */
public class AssociationTypeTransProcesser implements ITypeTransProcesser {
	private static final AssociationTypeTransProcesser instance = new AssociationTypeTransProcesser();

	public static AssociationTypeTransProcesser getInstacne() {
		return instance;
	}

	@Override
	public Object transType(Object value, boolean isNull) {
		if (isNull || value == null) {
			return null;
		}
		return value instanceof AssociationInfo ? ((AssociationInfo) value).getValue() : value;
	}
}
