/*
 * Read-only root accessor over entity data whose element filter keeps only fields passing
 * CMUtil.ElementIsCustomizedPredicate and whose node filter rejects every object passed to it.
 */
package com.caldanor.edp.commonmodel.customization.data;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.commonmodel.engine.core.data.EngineRootReadonlyAccessor;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.function.Predicate;

public class CtmEngineRootReadonlyAccessor extends EngineRootReadonlyAccessor {
	public CtmEngineRootReadonlyAccessor(IGspCommonObject be, IEntityData inner) {
		super(be, inner);
	}

	@Override
	protected Predicate<IGspCommonField> getElementPredicate() {
		return CMUtil.ElementIsCustomizedPredicate;
	}

	@Override
	protected Predicate<IGspCommonObject> getNodePredicate() {
		// Always false; the argument is never read, so null is accepted as well.
		return item -> false;
	}

}
