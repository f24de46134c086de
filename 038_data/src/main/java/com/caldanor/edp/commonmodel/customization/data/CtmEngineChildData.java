/*
 * Child-node data that differs from EngineChildData only in its filters: fields must pass
 * CMUtil.ElementIsCustomizedPredicate, and no child object is accepted by the node filter.
 */
package com.caldanor.edp.commonmodel.customization.data;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.commonmodel.engine.core.data.EngineChildData;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.function.Predicate;

public class CtmEngineChildData extends EngineChildData {
	public CtmEngineChildData(IGspCommonObject node) {
		super(node);
	}

	@Override
	protected Predicate<IGspCommonField> getElementPredicate() {
		return  CMUtil.ElementIsCustomizedPredicate;
	}

	@Override
	protected Predicate<IGspCommonObject> getNodePredicate() {
		// Returns false for every object, including null, since the argument is never read.
		return item -> false;
	}
}
