/*
 * Dispatches an RPC request from the engine to the client service. The request JSON is loaded into
 * RpcArgs, and the method name picks which argument type the string under "args" is parsed into
 * and which client call runs. Only the creation-rule call returns data; both business-action calls
 * answer null.
 */
package com.caldanor.edp.aif.runtime.client.impl;

import com.caldanor.edp.aif.runtime.client.AifRTClientExceptionDefinition;
import com.caldanor.edp.aif.runtime.client.AifRtClientUtils;
import com.caldanor.edp.aif.runtime.client.api.IAifRuntimeClientService;
import com.caldanor.edp.aif.runtime.client.rpc.IClientRpcService;
import com.caldanor.edp.aif.runtime.client.spi.CreationActionAgentArgs;
import com.caldanor.edp.aif.runtime.client.spi.CreationRuleExecutorArgs;
import com.caldanor.edp.aif.runtime.client.spi.WritebackActionAgentArgs;
import com.caldanor.edp.aif.runtime.rpc.ClientRpcMethods;
import com.caldanor.edp.aif.runtime.rpc.RpcArgs;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * The aif client's RPC entry, which the engine calls back: the named method runs on the client service with the
 * argument that the RPC arguments carry under "args"; the answer is its result's JSON, or null.
 */
@Component
public class ClientRpcService implements IClientRpcService {
    private final IAifRuntimeClientService clientService;

    public ClientRpcService(@Lazy IAifRuntimeClientService clientService) {
        this.clientService = clientService;
    }

    @Override
    public String Invoke(String requestJson, String methodName) {
        RpcArgs rpcArgs = new RpcArgs();
        rpcArgs.LoadFromJson(requestJson);
        String args = rpcArgs.get("args");
        // valueOf throws IllegalArgumentException for a name that is no ClientRpcMethods constant,
        // so an unknown name fails here; the default branch only catches constants that exist but
        // have no case below.
        switch (ClientRpcMethods.valueOf(methodName)) {
            case ExecuteCreationRule:
                CreationRuleExecutorArgs creationRuleArgs = new CreationRuleExecutorArgs();
                creationRuleArgs.LoadFromJson(args);
                // The result goes back to the engine as its JSON string.
                return clientService.ExecuteCreationRule(creationRuleArgs).ConvertToJson();
            case ExecuteCreationBizAction:
                CreationActionAgentArgs creationActionArgs = new CreationActionAgentArgs();
                creationActionArgs.LoadFromJson(args);
                clientService.executeCreationBizAction(creationActionArgs);
                // A business action produces no result, so the reply is null.
                return null;
            case ExecuteWritebackBizAction:
                WritebackActionAgentArgs writebackActionArgs = new WritebackActionAgentArgs();
                writebackActionArgs.LoadFromJson(args);
                clientService.executeWritebackBizAction(writebackActionArgs);
                return null;
            default:
                throw AifRtClientUtils.getException(AifRTClientExceptionDefinition.METHOD_NOT_FOUND_ERROR, null, new String[]{methodName});
        }
    }
}
