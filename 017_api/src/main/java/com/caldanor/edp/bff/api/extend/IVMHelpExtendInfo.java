package com.caldanor.edp.bff.api.extend;

//主要是为帮助的扩展提供标记作用， 实际业务开发需要提供自己的扩展属性，方便处理
public interface IVMHelpExtendInfo	{
}
