package com.caldanor.edp.formserver.viewmodel.action.mappedcdp;

import com.caldanor.edp.formserver.viewmodel.action.viewmodelbase.ViewModelParameterCollection;

/** 
 映射CDP行为参数
 
*/
public class MappedCdpActionParameterCollection extends ViewModelParameterCollection<MappedCdpActionParameter>
{
}
