/*
 * Concrete mapping result for writeback, with the same content as RpcVoChangeDetail and no
 * associations.
 */
package com.caldanor.edp.aif.runtime.rpc;

public class RpcWritebackMappingResult extends RpcMappingResult
{
}
