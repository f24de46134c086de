/*
 * A component-mapped action whose constructor presets the InternalExtendActionUtil ID, the code
 * MultiDelete and a display name.
 */
package com.caldanor.edp.formserver.viewmodel.action.internalexternalaction;

import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.common.InternalExtendActionUtil;

/**
 内置扩展操作：批量删除
 
*/
public class MultiDeleteAction extends MappedCdpAction implements IInternalExtendAction {
	public MultiDeleteAction() {
		setID(InternalExtendActionUtil.MultiDeleteActionId);
		setCode("MultiDelete");
		setName("批量删除");
	}
}
