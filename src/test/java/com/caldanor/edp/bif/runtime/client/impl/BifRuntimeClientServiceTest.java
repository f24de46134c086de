/*
 * Exercises the bill runtime client inside a running application. It stores an enabled creation
 * process and the creation rule it names, finds the process by its upstream VO, starts it by code,
 * runs the rule through the client's RPC entry point and adds an association. Outgoing engine
 * calls are checked as rows in edpaifenginecall and edpbifenginecall, picked out by a test id
 * inside their recorded arguments. All rows the test made are removed in finally. A second test
 * checks the exception type the client's error helper returns.
 */
package com.caldanor.edp.bif.runtime.client.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.aif.common.entity.impl.CreationRuleEntity;
import com.caldanor.edp.aif.runtime.client.impl.ClientRpcServiceTest;
import com.caldanor.edp.aif.runtime.rpc.RpcArgs;
import com.caldanor.edp.bif.common.entity.IDocumentAssociationEntity;
import com.caldanor.edp.bif.common.entity.impl.DocumentAssociationEntity;
import com.caldanor.edp.bif.common.entity.impl.RtBillCreationProcessEntity;
import com.caldanor.edp.bif.runtime.client.BifRtClientException;
import com.caldanor.edp.bif.runtime.client.BifRtClientExceptionDefinition;
import com.caldanor.edp.bif.runtime.client.BifRtClientUtils;
import com.caldanor.edp.bif.runtime.client.api.BifRuntimeClientServiceManager;
import com.caldanor.edp.bif.runtime.client.api.BillCreationRuleExecutorArgs;
import com.caldanor.edp.bif.runtime.client.api.IBifRuntimeClientService;
import com.caldanor.edp.bif.runtime.client.spi.StartBillCreationProcessByCodeArgs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.iec.edp.caf.rpc.api.service.RpcClient;
import java.util.LinkedHashMap;
import java.util.List;
import javax.persistence.EntityManager;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class BifRuntimeClientServiceTest {
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private TransactionTemplate transactionTemplate;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private RpcClient rpcClient;

    @Test
    void aCreationProcessStartedByCodeFiresItsEventAndAssociationsGoToTheEngine() {
        RtBillCreationProcessEntity process = new RtBillCreationProcessEntity();
        process.setId("test-bif-cp");
        process.setCode("test-bif-cp-code");
        process.setIsEnabled(true);
        process.setIsSupportPush(true);
        process.setUpBillVoId("test-bif-up-vo");
        // The recorded FireBizEvent call is matched on this event id later.
        process.setBizEventId("test-bif-event");
        // This id equals the CreationRuleEntity id below, which is how the process names its rule.
        process.setCreationRuleId("test-bif-rule");
        CreationRuleEntity rule = new CreationRuleEntity();
        rule.setId("test-bif-rule");
        rule.setIsEnabled(true);
        // The rule refers to its mapping class by name. The later check on the class's static
        // sourceVoId field shows that the rule really ran with this process's source VO.
        rule.setMappingClassTypeName(ClientRpcServiceTest.OrderToInvoiceMapping.class.getName());
        // Both rows commit in one transaction before any client call reads them.
        transactionTemplate.executeWithoutResult(status -> {
            entityManager.merge(process);
            entityManager.merge(rule);
        });
        try {
            IBifRuntimeClientService service = BifRuntimeClientServiceManager.getBifRuntimeClientService();
            // get(0) fails the test with an exception if the lookup returns no process.
            assertEquals("test-bif-cp-code", service.getSlimCreationProcessesByUpBillVoId4Push("test-bif-up-vo").get(0).getCode());

            StartBillCreationProcessByCodeArgs args = new StartBillCreationProcessByCodeArgs();
            args.setBillProcessCode("test-bif-cp-code");
            args.setVoId("test-bif-up-vo");
            assertTrue(service.startBillCreationProcessByCode(args).getConditionResult().getConditionExecutionResult());
            // Exactly one recorded engine call carries the event id, and its method is
            // FireBizEvent.
            assertEquals(List.of("FireBizEvent"), jdbcTemplate.queryForList(
                    "select method from edpaifenginecall where rpcargs like ?", String.class, "%test-bif-event%"));

            // the engine calls the client back to run the process's creation rule
            BillCreationRuleExecutorArgs ruleArgs = new BillCreationRuleExecutorArgs();
            ruleArgs.setBillCreationProcessId("test-bif-cp");
            ruleArgs.setSourceVoId("test-bif-up-vo");
            RpcArgs rpcArgs = new RpcArgs();
            // The executor args travel as JSON under the key "args". The payload pairs the method
            // name with those RPC arguments, also as JSON.
            rpcArgs.put("args", ruleArgs.ConvertToJson());
            LinkedHashMap<String, Object> payload = new LinkedHashMap<>();
            payload.put("method", "executeBillCreationProcess");
            payload.put("rpcArgs", rpcArgs.ConvertToJson());
            // The call is addressed to the service's invoke method by its full name, as a remote
            // caller would address it. The JSON reply is parsed only to look for the rule id.
            JsonObject ruleResult = JsonParser.parseString(rpcClient.invoke(
                    "com.caldanor.edp.bif.runtime.client.rpc.IClientRpcService.invoke", "common", payload, null)).getAsJsonObject();
            assertEquals("test-bif-up-vo", ClientRpcServiceTest.OrderToInvoiceMapping.sourceVoId);
            assertTrue(ruleResult.toString().contains("test-bif-rule"));

            DocumentAssociationEntity association = new DocumentAssociationEntity();
            association.setId("test-bif-association");
            association.setDownDocuVoId("test-bif-down-vo");
            service.addAssociations(List.<IDocumentAssociationEntity>of(association));
            // The association is sent to the bill engine and recorded once as addAssociations,
            // with the association id in its arguments.
            assertEquals(List.of("addAssociations"), jdbcTemplate.queryForList(
                    "select method from edpbifenginecall where rpcargs like ?", String.class, "%test-bif-association%"));
        } finally {
            transactionTemplate.executeWithoutResult(status -> {
                entityManager.remove(entityManager.find(RtBillCreationProcessEntity.class, "test-bif-cp"));
                entityManager.remove(entityManager.find(CreationRuleEntity.class, "test-bif-rule"));
            });
            // Engine-call rows are deleted with the same LIKE patterns the assertions used.
            jdbcTemplate.update("delete from edpaifenginecall where rpcargs like ?", "%test-bif-event%");
            jdbcTemplate.update("delete from edpbifenginecall where rpcargs like ?", "%test-bif-association%");
        }
    }

    @Test
    void clientErrorsCarryTheClientsResource() {
        // The helper gets a definition, null as its second argument and one message argument.
        assertTrue(BifRtClientUtils.getException(BifRtClientExceptionDefinition.NOT_IMPLEMENTED_IMAPPINGCONDITIONCOMPONENT_ERROR, null,
                new String[]{"condition"}) instanceof BifRtClientException);
    }
}
