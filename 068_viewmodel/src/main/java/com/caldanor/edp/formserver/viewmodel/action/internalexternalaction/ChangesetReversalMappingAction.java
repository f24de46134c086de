/*
 * A component-mapped action preset by its constructor with the InternalExtendActionUtil ID, the
 * code ChangesetReversalMapping and a display name. Its type is the inherited VMAction.
 */
package com.caldanor.edp.formserver.viewmodel.action.internalexternalaction;

import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.common.InternalExtendActionUtil;

/**
 内置扩展操作：变更集逆映射
 
*/
public class ChangesetReversalMappingAction extends MappedCdpAction implements IInternalExtendAction {
	public ChangesetReversalMappingAction() {
		setID(InternalExtendActionUtil.ChangesetReversalMappingActionId);
		setCode("ChangesetReversalMapping");
		setName("变更集逆映射");
	}
}
