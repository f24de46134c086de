/*
 * Child-node accessor over entity data that keeps the base accessor's behaviour but supplies its
 * two filters: fields must pass CMUtil.ElementIsCustomizedPredicate, and the node filter rejects
 * every child object.
 */
package com.caldanor.edp.commonmodel.customization.data;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.commonmodel.engine.core.common.CMUtil;
import com.caldanor.edp.commonmodel.engine.core.data.EngineChildAccessor;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.function.Predicate;

public class CtmEngineChildAccessor extends EngineChildAccessor {
	public CtmEngineChildAccessor(IGspCommonObject node, IEntityData data) {
		super(node, data);
	}

	@Override
	protected Predicate<IGspCommonField> getElementPredicate() {
		return CMUtil.ElementIsCustomizedPredicate;
	}

	@Override
	protected Predicate<IGspCommonObject> getNodePredicate() {
		// Constant false, whatever object is passed in.
		return item -> false;
	}
}
