/*
 * A component-mapped action whose constructor fixes its ID from InternalExtendActionUtil, its code
 * ChangesetMapping and its display name. Its component fields stay null.
 */
package com.caldanor.edp.formserver.viewmodel.action.internalexternalaction;

import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.common.InternalExtendActionUtil;

/**
 内置扩展操作：变更集映射
 
*/
public class ChangesetMappingAction extends MappedCdpAction implements IInternalExtendAction {
	public ChangesetMappingAction() {
		setID(InternalExtendActionUtil.ChangesetMappingActionId);
		setCode("ChangesetMapping");
		setName("变更集映射");
	}
}
