package com.caldanor.edp.formserver.viewmodel.action.mappedcdp;

import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelParameter;

/** 
 映射CDP行为参数
 
*/
public class MappedCdpActionParameter extends ViewModelParameter
{
}
