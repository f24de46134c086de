package com.caldanor.edp.formserver.viewmodel.action.mappedbiz;

import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelParameter;

/** 
 映射业务操作参数
 
*/
public class MappedBizActionParameter extends ViewModelParameter
{

}
