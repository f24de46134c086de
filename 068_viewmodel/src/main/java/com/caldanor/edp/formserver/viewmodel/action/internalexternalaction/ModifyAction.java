/*
 * A component-mapped action whose constructor presets the InternalExtendActionUtil ID, the code
 * Modify and a display name.
 */
package com.caldanor.edp.formserver.viewmodel.action.internalexternalaction;

import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.common.InternalExtendActionUtil;

/**
 内置扩展操作：修改
 
*/
public class ModifyAction extends MappedCdpAction implements IInternalExtendAction {
	public ModifyAction() {
		setID(InternalExtendActionUtil.ModifyActionId);
		setCode("Modify");
		setName("修改");
	}
}
