/*
 * A component-mapped action whose constructor presets the InternalExtendActionUtil ID, the code
 * Retrieve and a display name.
 */
package com.caldanor.edp.formserver.viewmodel.action.internalexternalaction;

import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.common.InternalExtendActionUtil;

/**
 内置扩展操作：检索
 
*/
public class RetrieveAction extends MappedCdpAction implements IInternalExtendAction {
	public RetrieveAction() {
		setID(InternalExtendActionUtil.RetrieveActionId);
		setCode("Retrieve");
		setName("检索");
	}
}
