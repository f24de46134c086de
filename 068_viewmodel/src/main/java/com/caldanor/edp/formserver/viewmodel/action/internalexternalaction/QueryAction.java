/*
 * A component-mapped action whose constructor presets the InternalExtendActionUtil ID, the code
 * Query and a display name.
 */
package com.caldanor.edp.formserver.viewmodel.action.internalexternalaction;

import com.caldanor.edp.formserver.viewmodel.action.MappedCdpAction;
import com.caldanor.edp.formserver.viewmodel.common.InternalExtendActionUtil;

/**
 内置扩展操作：查询
 
*/
public class QueryAction extends MappedCdpAction implements IInternalExtendAction {
	public QueryAction() {
		setID(InternalExtendActionUtil.QueryActionId);
		setCode("Query");
		setName("查询");
	}
}
