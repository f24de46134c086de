/*
 * A view-model action of type BEAction. Its parameter collection is created empty with the action
 * and has no setter, so parameters are added to the returned collection.
 */
package com.caldanor.edp.formserver.viewmodel.action;

import com.caldanor.edp.formserver.viewmodel.action.mappedbiz.MappedBizActionParameterCollection;

/**
 映射业务实体操作
 
*/
public class MappedBizAction extends ViewModelAction {
	private MappedBizActionParameterCollection parameterCollection = new MappedBizActionParameterCollection();

	@Override
	public ViewModelActionType getType() {
		return ViewModelActionType.BEAction;
	}

	@Override
	public MappedBizActionParameterCollection getParameterCollection() {
		return parameterCollection;
	}
}
