package com.caldanor.edp.common.commonudt.udt.sequence.sequence.api;

/**
 Sequence数据访问类接口接口
 
 
*/
public interface ISequenceInnerEntity
{
}
