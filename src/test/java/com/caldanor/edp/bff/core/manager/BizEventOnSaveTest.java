/*
 * Saves a view object's data and checks which business events the save sends to the aif engine.
 * Four events for the test BE and VO are stored through JPA. Three are meant to be stopped by one
 * rule each: the router refuses, the event is disabled, or its condition expression is false. The
 * fourth has a true expression. After the save, exactly one engine call row may name a test event,
 * and its nested JSON arguments must carry that event, the current session and the VO data. The
 * finally block deletes the test rows and resets the event cache, so no events or orders are left
 * for other tests.
 */
package com.caldanor.edp.bff.core.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.aif.common.entity.impl.BizEventEntity;
import com.caldanor.edp.aif.common.entity.impl.GeneralTextEntity;
import com.caldanor.edp.aif.runtime.caches.IBizEventCache;
import com.caldanor.edp.aif.runtime.client.api.AifRuntimeClientServiceManager;
import com.caldanor.edp.aif.runtime.client.spi.BeEventRouterArgs;
import com.caldanor.edp.aif.runtime.client.spi.IBeEventRouterClass;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectDeployService;
import java.util.List;
import javax.persistence.EntityManager;
import javax.sql.DataSource;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest(classes = EdpApplication.class)
class BizEventOnSaveTest {
    /** Lets every event run. */
    public static class Always implements IBeEventRouterClass {
        @Override
        public boolean CanDo(BeEventRouterArgs args) {
            return true;
        }

        @Override
        public String GetBeFlowchartId(BeEventRouterArgs args) {
            return "flowchart-order";
        }
    }

    /** Never lets an event run. */
    public static class Never extends Always {
        /**
         * Only CanDo is overridden and the flowchart id is inherited, so this event differs from a
         * firing one by the router decision alone.
         */
        @Override
        public boolean CanDo(BeEventRouterArgs args) {
            return false;
        }
    }

    @Autowired
    private DataSource dataSource;
    @Autowired
    private IDatabaseObjectDeployService dbos;
    @Autowired
    private CustomizationService customization;
    @Autowired
    private IBefSessionManager sessionManager;
    @Autowired
    private IFSManagerFactory factory;
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private TransactionTemplate transactionTemplate;

    /** The event cache that the aif client reads, as the program reaches it. */
    private static IBizEventCache bizEventCache() {
        return AifRuntimeClientServiceManager.GetAifRuntimeClientService().GetIClientCacheManager().getBizEventCache();
    }

    /**
     * The router is stored by its fully qualified class name through getName(), and every event is
     * bound to the same test BE and VO.
     */
    private BizEventEntity event(String id, Class<?> router, boolean enabled) {
        BizEventEntity event = new BizEventEntity();
        event.setId(id);
        event.setBeId(VoTestData.BE_ID);
        event.setVoId(VoTestData.VO_ID);
        event.setBeEventRouterClassTypeName(router.getName());
        event.setIsEnabled(enabled);
        return event;
    }

    /**
     * Condition expressions are separate text rows, and an event refers to one by id through
     * setCanDoExpressionId.
     */
    private GeneralTextEntity text(String id, String text) {
        GeneralTextEntity expression = new GeneralTextEntity();
        expression.setId(id);
        expression.setText(text);
        return expression;
    }

    @Test
    void savingABeFiresItsEnabledEventsWhoseConditionHoldsWithTheVoData() {
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        VoTestData.deploy(jdbc, dbos, customization);
        BizEventEntity byFalseExpression = event("test-event-expression", Always.class, true);
        byFalseExpression.setCanDoExpressionId("test-event-expression-text");
        BizEventEntity byTrueExpression = event("test-event-fires", Always.class, true);
        byTrueExpression.setCanDoExpressionId("test-event-fires-text");
        // The six rows are: an event whose router refuses, a disabled event, an event whose
        // condition 1 > 2 is false together with its text, and the event expected to fire with its
        // condition 1 < 2.
        List<Object> rows = List.of(event("test-event-never", Never.class, true), event("test-event-disabled", Always.class, false),
                byFalseExpression, text("test-event-expression-text", "1 > 2"), byTrueExpression, text("test-event-fires-text", "1 < 2"));
        // JPA merge inserts or updates by id, so rows left by an earlier run do not collide, and
        // it runs inside the transaction that the template opens.
        transactionTemplate.executeWithoutResult(status -> rows.forEach(entityManager::merge));
        // The reset makes the cache read the events just merged rather than content it held
        // before.
        bizEventCache().ResetCache();
        // The session id is kept because the fired event must carry it as voFuncSessionId.
        String sessionId = sessionManager.createSession();
        try {
            IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
            VoDefaultValue defaults = new VoDefaultValue();
            defaults.getDefaultValue().put("OrderNo", "SO-EVENT");
            manager.retrieveDefault(defaults);
            manager.save();
            // The order row confirms that the save itself went through before the event is
            // checked.
            assertEquals(1, jdbc.queryForObject("select count(*) from bff1_order where Code = 'SO-EVENT'", Integer.class));
            // Only calls whose arguments mention a test event id are counted, which leaves out
            // engine calls from other events.
            List<String> calls = jdbc.queryForList("select rpcargs from edpaifenginecall where rpcargs like ?", String.class, "%test-event-%");
            assertEquals(1, calls.size());
            // rpcargs is JSON whose fireBizEventArgs field is itself a JSON string, so it is
            // parsed twice. voEntityDatas and each of its entries are JSON strings as well.
            JsonObject fired = JsonParser.parseString(JsonParser.parseString(calls.get(0)).getAsJsonObject().get("fireBizEventArgs").getAsString()).getAsJsonObject();
            assertEquals("test-event-fires", fired.get("bizEventId").getAsString());
            assertEquals(sessionId, fired.get("voFuncSessionId").getAsString());
            JsonArray voData = JsonParser.parseString(fired.get("voEntityDatas").getAsString()).getAsJsonArray();
            assertEquals(1, voData.size());
            // The serialized VO data names the field orderNo in lower camel case, not by the VO
            // code OrderNo.
            assertEquals("SO-EVENT", JsonParser.parseString(voData.get(0).getAsString()).getAsJsonObject().get("orderNo").getAsString());
            // what the engine is sent, the VO reads back
            assertEquals("SO-EVENT", manager.deserializeData(voData.get(0).getAsString()).getValue("OrderNo"));
        } finally {
            sessionManager.closeCurrentSession();
            // Engine calls, expression texts, events of the BE and orders are deleted in turn. The
            // cache reset comes last so it drops the deleted events.
            jdbc.update("delete from edpaifenginecall where rpcargs like ?", "%test-event-%");
            jdbc.update("delete from edpaifgeneraltext where id like ?", "test-event-%");
            jdbc.update("delete from edpaifbizevent where beid = ?", VoTestData.BE_ID);
            jdbc.execute("delete from bff1_order");
            bizEventCache().ResetCache();
        }
    }
}
