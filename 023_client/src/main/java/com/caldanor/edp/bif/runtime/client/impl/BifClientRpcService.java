package com.caldanor.edp.bif.runtime.client.impl;

import com.caldanor.edp.aif.runtime.rpc.RpcArgs;
import com.caldanor.edp.bif.runtime.client.BifRtClientExceptionDefinition;
import com.caldanor.edp.bif.runtime.client.BifRtClientUtils;
import com.caldanor.edp.bif.runtime.client.api.BillCreationRuleExecutorArgs;
import com.caldanor.edp.bif.runtime.client.api.IBifRuntimeClientService;
import com.caldanor.edp.bif.runtime.client.rpc.IClientRpcService;
import com.caldanor.edp.bif.runtime.rpc.ClientRpcMethods;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * The bif client's RPC entry, which the engine calls back: executeBillCreationProcess runs the bill creation rule
 * with the argument that the RPC arguments carry under "args" and answers its result's JSON; the client serves no
 * other method.
 */
@Component
public class BifClientRpcService implements IClientRpcService {
    private final IBifRuntimeClientService clientService;

    public BifClientRpcService(@Lazy IBifRuntimeClientService clientService) {
        this.clientService = clientService;
    }

    @Override
    public String invoke(String requestJson, String methodName) {
        if (!ClientRpcMethods.executeBillCreationProcess.name().equals(methodName)) {
            throw BifRtClientUtils.getException(BifRtClientExceptionDefinition.UNSUPPORT_METHOD_ERROR, null, new String[]{methodName});
        }
        RpcArgs rpcArgs = new RpcArgs();
        rpcArgs.LoadFromJson(requestJson);
        BillCreationRuleExecutorArgs args = new BillCreationRuleExecutorArgs();
        args.LoadFromJson(rpcArgs.get("args"));
        return clientService.executeBillCreationRule(args).ConvertToJson();
    }
}
