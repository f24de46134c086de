/*
 * A component-mapped action preset by its constructor with the InternalExtendActionUtil ID, the
 * code DataReversalMapping and a display name, all of which setters can still change.
 */
package com.caldanor.edp.formserver.viewmodel.action.internalexternalaction;

import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.common.InternalExtendActionUtil;

/**
 内置扩展操作：数据逆映射
 
*/
public class DataReversalMappingAction extends MappedCdpAction implements IInternalExtendAction {
	public DataReversalMappingAction() {
		setID(InternalExtendActionUtil.DataReversalMappingActionId);
		setCode("DataReversalMapping");
		setName("数据逆映射");
	}
}
