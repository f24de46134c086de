package com.caldanor.edp.formserver.viewmodel.collection;

import com.caldanor.edp.cef.designtime.api.collection.BaseList;
import com.caldanor.edp.formserver.viewmodel.action.ViewModelAction;

/**
 VM操作集合
 
*/
public class VMActionCollection extends BaseList<ViewModelAction> {
}
