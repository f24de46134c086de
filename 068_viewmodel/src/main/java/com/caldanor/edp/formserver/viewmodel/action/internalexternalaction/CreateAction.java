/*
 * A component-mapped action whose constructor presets the InternalExtendActionUtil ID, the code
 * Create and a display name.
 */
package com.caldanor.edp.formserver.viewmodel.action.internalexternalaction;

import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.common.InternalExtendActionUtil;

/**
 内置扩展操作：新建
 
*/
public class CreateAction extends MappedCdpAction implements IInternalExtendAction {
	public CreateAction() {
		setID(InternalExtendActionUtil.CreateActionId);
		setCode("Create");
		setName("新建");
	}
}
