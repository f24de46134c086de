package com.caldanor.edp.common.commonudt.udt.sequence.sequence.api;

/**
 Sequence服务类接口
 
 
*/
public interface ISequenceService extends ISequenceBEManager
{
}
