package com.caldanor.edp.formserver.viewmodel.action.viewmodelbase;

import com.caldanor.edp.cef.designtime.api.collection.BaseList;
import com.caldanor.edp.formserver.viewmodel.action.IViewModelParameter;
import com.caldanor.edp.formserver.viewmodel.action.IViewModelParameterCollection;

/** 
 VMParameter集合
 
*/
public class ViewModelParameterCollection<T extends IViewModelParameter> extends BaseList<T> implements IViewModelParameterCollection<T> {
}
