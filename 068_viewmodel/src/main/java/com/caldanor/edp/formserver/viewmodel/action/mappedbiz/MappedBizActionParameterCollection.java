package com.caldanor.edp.formserver.viewmodel.action.mappedbiz;

import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelParameterCollection;

/** 
 映射业务操作参数集合
 
*/
public class MappedBizActionParameterCollection extends ViewModelParameterCollection<MappedBizActionParameter>
{
}
