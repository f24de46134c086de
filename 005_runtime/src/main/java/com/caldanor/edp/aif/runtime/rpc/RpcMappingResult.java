/*
 * Abstract common base for creation and writeback mapping results; it adds nothing to
 * RpcVoChangeDetail.
 */
package com.caldanor.edp.aif.runtime.rpc;

public abstract class RpcMappingResult extends RpcVoChangeDetail
{
}
