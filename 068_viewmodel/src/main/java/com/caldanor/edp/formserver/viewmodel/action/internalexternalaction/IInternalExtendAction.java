package com.caldanor.edp.formserver.viewmodel.action.internalexternalaction;

/** 
 内置扩展操作接口

*/
public interface IInternalExtendAction
{
}
