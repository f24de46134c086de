/*
 * A component-mapped action whose constructor presets the InternalExtendActionUtil ID, the code
 * Delete and a display name.
 */
package com.caldanor.edp.formserver.viewmodel.action.internalexternalaction;

import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.common.InternalExtendActionUtil;

/**
 内置扩展操作：删除
 
*/
public class DeleteAction extends MappedCdpAction implements IInternalExtendAction {
	public DeleteAction() {
		setID(InternalExtendActionUtil.DeleteActionId);
		setCode("Delete");
		setName("删除");
	}
}
