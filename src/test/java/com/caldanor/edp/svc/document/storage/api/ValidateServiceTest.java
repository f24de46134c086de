/*
 * Checks, with a mocked RpcClient and no Spring context, that delete on the RPC proxy for
 * ValidateService becomes one invoke call with a void return type and service unit "dfs".
 */
package com.caldanor.edp.svc.document.storage.api;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import io.iec.edp.caf.rpc.api.service.RpcClient;
import io.iec.edp.caf.rpc.client.RpcClassHolder;
import org.junit.jupiter.api.Test;

class ValidateServiceTest {

    @Test
    void callsGoToTheStorageServiceUnit() {
        RpcClient rpcClient = mock(RpcClient.class);
        new RpcClassHolder(rpcClient).getRpcClass(ValidateService.class).delete("v1");
        // The service id and the remaining arguments may be anything; only the return type and the
        // unit are pinned.
        verify(rpcClient).invoke(eq(void.class), any(String.class), eq("dfs"), any(), any());
    }
}
