package com.caldanor.edp.bff.core.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caldanor.edp.EdpApplication;
import com.caldanor.edp.aif.common.entity.impl.BizEventEntity;
import com.caldanor.edp.aif.common.entity.impl.GeneralTextEntity;
import com.caldanor.edp.aif.runtime.client.api.AifRuntimeClientServiceManager;
import com.caldanor.edp.aif.runtime.client.spi.BeEventRouterArgs;
import com.caldanor.edp.aif.runtime.client.spi.IBeEventRouterClass;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.bff.api.manager.IFSManagerFactory;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import io.iec.edp.caf.boot.context.CAFBizContextHolder;
import io.iec.edp.caf.core.context.BizContext;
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
     * Firing itself hands the VO's data to the engine through the VO manager's serializer, which the VO engine does not
     * serve yet; this test keeps to the events that may not run.
     */
    @Test
    void savingABeFiresNoEventThatIsDisabledOrWhoseConditionFails() {
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        VoTestData.deploy(jdbc, dbos, customization);
        BizEventEntity byExpression = event("test-event-expression", Always.class, true);
        byExpression.setCanDoExpressionId("test-event-expression-text");
        GeneralTextEntity expression = new GeneralTextEntity();
        expression.setId("test-event-expression-text");
        expression.setText("1 > 2");
        List<Object> rows = List.of(event("test-event-never", Never.class, true), event("test-event-disabled", Always.class, false), byExpression, expression);
        transactionTemplate.executeWithoutResult(status -> rows.forEach(entityManager::merge));
        AifRuntimeClientServiceManager.GetAifRuntimeClientService().GetIClientCacheManager().getBizEventCache().ResetCache();
        // the BE session is the caller's business context, in which the aif client reads the saved BE data
        CAFBizContextHolder.setCurrentContext(new BizContext(sessionManager.createSession()));
        try {
            IFSManager manager = factory.getFSManager(VoTestData.VO_ID);
            VoDefaultValue defaults = new VoDefaultValue();
            defaults.getDefaultValue().put("OrderNo", "SO-EVENT");
            manager.retrieveDefault(defaults);
            manager.save();
            assertEquals(1, jdbc.queryForObject("select count(*) from bff1_order where Code = 'SO-EVENT'", Integer.class));
            assertEquals(0, jdbc.queryForObject("select count(*) from edpaifenginecall where rpcargs like ?", Integer.class, "%test-event-%"));
        } finally {
            sessionManager.closeCurrentSession();
            CAFBizContextHolder.releaseCurrentContext();
            jdbc.update("delete from edpaifgeneraltext where id = ?", "test-event-expression-text");
            jdbc.update("delete from edpaifbizevent where beid = ?", VoTestData.BE_ID);
            jdbc.execute("delete from bff1_order");
            AifRuntimeClientServiceManager.GetAifRuntimeClientService().GetIClientCacheManager().getBizEventCache().ResetCache();
        }
    }
}
