/*
 * Starts the whole application and stores an enabled creation rule whose mapping class is the
 * nested OrderToInvoiceMapping. It then calls the client RPC service through RpcClient with the
 * ExecuteCreationRule method. The response JSON is checked for the rule id, a rule instance id and
 * an empty list of mapping results. The static sourceVoId shows that the mapping received the
 * source VO from the request.
 */
package com.caldanor.edp.aif.runtime.client.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.aif.common.entity.impl.CreationRuleEntity;
import com.caldanor.edp.aif.runtime.client.spi.CreationMappingArgs;
import com.caldanor.edp.aif.runtime.client.spi.CreationMappingResult;
import com.caldanor.edp.aif.runtime.client.spi.CreationRuleExecutorArgs;
import com.caldanor.edp.aif.runtime.client.spi.ICreationMappingComponent;
import com.caldanor.edp.aif.runtime.rpc.RpcArgs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.iec.edp.caf.rpc.api.service.RpcClient;
import java.util.LinkedHashMap;
import java.util.List;
import javax.persistence.EntityManager;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
public class ClientRpcServiceTest {
    /** A creation rule's mapping class: notes the source VO it was given, maps nothing. */
    public static class OrderToInvoiceMapping implements ICreationMappingComponent {
        /**
         * The field is static because the rule names the mapping by class name, so whatever
         * instance runs it is not one the test holds. The static field is the only place where the
         * test can read what that instance saw.
         */
        public static String sourceVoId;

        @Override
        public List<CreationMappingResult> Do(CreationMappingArgs args) {
            sourceVoId = args.getSourceVoId();
            // An empty result list is why the response's mappingResults array is expected to have
            // size 0.
            return List.of();
        }
    }

    @Autowired
    private RpcClient rpcClient;
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private TransactionTemplate transactionTemplate;

    @Test
    void theEngineCallsTheClientBackToExecuteACreationRule() {
        CreationRuleEntity rule = new CreationRuleEntity();
        rule.setId("test-rpc-rule");
        rule.setIsEnabled(true);
        // The rule refers to its mapping only by fully qualified class name, so this nested class
        // must be public and static to be named and created on its own.
        rule.setMappingClassTypeName(OrderToInvoiceMapping.class.getName());
        transactionTemplate.executeWithoutResult(status -> entityManager.merge(rule));
        try {
            CreationRuleExecutorArgs args = new CreationRuleExecutorArgs();
            args.setCreationRuleId("test-rpc-rule");
            args.setSourceVoId("orderVo");
            RpcArgs rpcArgs = new RpcArgs();
            // The arguments are nested twice as JSON. First the executor args are serialized under
            // the key "args" in RpcArgs. Then the RpcArgs are serialized under "rpcArgs", beside
            // "method", which picks the operation.
            rpcArgs.put("args", args.ConvertToJson());
            LinkedHashMap<String, Object> payload = new LinkedHashMap<>();
            payload.put("method", "ExecuteCreationRule");
            payload.put("rpcArgs", rpcArgs.ConvertToJson());

            // The call names the service method and a service unit and passes the payload. The
            // returned JSON text is parsed into an object to check its fields.
            JsonObject result = JsonParser.parseString(
                    rpcClient.invoke("com.caldanor.edp.aif.runtime.rpc.ClientRpcService.Invoke", "common", payload, null)).getAsJsonObject();

            assertEquals("test-rpc-rule", result.get("creationRuleId").getAsString());
            // The instance id is generated by the call, so only its presence is checked.
            assertTrue(result.has("creationRuleInstanceId"));
            assertEquals(0, result.getAsJsonArray("mappingResults").size());
            assertEquals("orderVo", OrderToInvoiceMapping.sourceVoId);
        } finally {
            transactionTemplate.executeWithoutResult(status -> entityManager.remove(entityManager.find(CreationRuleEntity.class, "test-rpc-rule")));
        }
    }
}
