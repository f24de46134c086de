package com.caldanor.edp.bff.api.manager;

/** 
 自定义Action接口
 
*/
public interface IFSAction<TResult>
{
}
