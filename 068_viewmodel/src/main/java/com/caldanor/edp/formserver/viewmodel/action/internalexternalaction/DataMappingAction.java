/*
 * A component-mapped action whose constructor presets the InternalExtendActionUtil ID, the code
 * DataMapping and a display name.
 */
package com.caldanor.edp.formserver.viewmodel.action.internalexternalaction;

import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.common.InternalExtendActionUtil;

/**
 内置扩展操作：数据映射
 
*/
public class DataMappingAction extends MappedCdpAction implements IInternalExtendAction {
	public DataMappingAction() {
		setID(InternalExtendActionUtil.DataMappingActionId);
		setCode("DataMapping");
		setName("数据映射");
	}
}
