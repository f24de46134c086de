package com.caldanor.edp.common.commonudt.udt.sequence.sequence.api;

/**
 Sequence管理类接口
 
 
*/
public interface ISequenceBEManager
{
}
