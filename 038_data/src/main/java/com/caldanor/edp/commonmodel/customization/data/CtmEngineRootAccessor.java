/*
 * Root accessor wrapping entity data for a model, where only fields passing
 * CMUtil.ElementIsCustomizedPredicate pass the element filter and the node filter rejects every
 * object.
 */
package com.caldanor.edp.commonmodel.customization.data;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.commonmodel.engine.core.data.EngineRootAccessor;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.function.Predicate;

public class CtmEngineRootAccessor extends EngineRootAccessor {
	public CtmEngineRootAccessor(IGspCommonObject be, IEntityData inner) {
		super(be, inner);
	}

	@Override
	protected Predicate<IGspCommonField> getElementPredicate() {
		return CMUtil.ElementIsCustomizedPredicate;
	}

	@Override
	protected Predicate<IGspCommonObject> getNodePredicate() {
		// Always false; the argument is never examined, so null is accepted too.
		return item -> false;
	}

}
