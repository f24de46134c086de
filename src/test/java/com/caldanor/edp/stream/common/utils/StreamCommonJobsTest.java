/*
 * Checks the stream common utilities in the full application, with session, edition and
 * service-unit properties set for the test. Handlers are serialized to JSON and read back, then
 * invoked by class or by bean. The tests also cover failing bean lookup, simulated tenant
 * sessions, the enabled service units, the edition check and the cache.
 */
package com.caldanor.edp.stream.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.stream.common.entity.StreamMessageHandler;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;
import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.core.session.CafSession;
import io.iec.edp.caf.core.session.core.CAFSessionThreadHolder;
import io.iec.edp.caf.tenancy.api.entity.Tenant;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * These properties are the inputs the tests check: session user and language, the edition, and two
 * service units, one of msu-type Common.
 */
@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class, properties = {
        "edp-stream.session.user-id=stream-user", "edp-stream.session.language=en",
        "application.edition=Compact",
        "caf.service-units[0].name=Platform", "caf.service-units[0].msu-type=Common",
        "caf.service-units[1].name=Sales"})
class StreamCommonJobsTest {
    // The handler is created fresh for each call, so its result is kept in a static field that the
    // test can read.
    public static String handled;

    /** Class named by an AssemblyCallee: a new instance handles each message. */
    public static class RecordingHandler {
        public void handle(String message) {
            handled = message;
        }
    }

    @Test
    void handlerReadFromJsonCallsItsClassAndItsBean() {
        // The handler goes through a JSON round trip, so its callee must come back as an
        // AssemblyCallee; the nested class is named with $ as in its binary name.
        StreamMessageHandler assembly = JSONSerializer.deserialize(JSONSerializer.serialize(
                StreamMessageHandler.assemblyCalleeHandler("com.caldanor.edp.stream.common.utils",
                        "StreamCommonJobsTest$RecordingHandler", "handle")), StreamMessageHandler.class);
        // The array holds the call's arguments, one String here.
        ClazzUtil.invokeMethod((AssemblyCallee) assembly.getCallee(), new Object[]{"order created"});
        assertEquals("order created", handled);

        StreamMessageHandler bean = JSONSerializer.deserialize(JSONSerializer.serialize(
                StreamMessageHandler.beanCalleeHandler("io.iec.edp.caf.tenancy.api.TenantService", "getAllTenants")),
                StreamMessageHandler.class);
        BeanCallee callee = (BeanCallee) bean.getCallee();
        // The bean callee's name and method drive the call, with "en" as the only argument; the
        // test expects exactly one tenant back.
        List<?> tenants = (List<?>) ClazzUtil.invokeMethodByBean(callee.getBeanName(), callee.getMethod(), new Object[]{"en"});
        assertEquals(1, tenants.size());
    }

    @Test
    void unknownBeanFailsWithTheClazzUtilCode() {
        // An unknown bean name must surface as EventStreamRuntimeException, not the underlying
        // lookup error.
        EventStreamRuntimeException e = assertThrows(EventStreamRuntimeException.class,
                () -> ClazzUtil.invokeMethodByBean("noSuchStreamBean", "handle", new Object[]{"x"}));
        assertEquals(ExceptionCodeDefineUtil.StreamCommon_ClazzUtil_Error, e.getExceptionCode());
    }

    @Test
    void createsTheSimulatedSessionOfEachTenant() {
        Tenant tenant = CommonUtil.getAllTenant(CommonUtil.getLanguage()).get(0);
        // createSession puts the session in the thread holder; the tenant's string id must parse
        // to the session's int tenant id.
        CommonUtil.createSession(tenant);
        CafSession session = CAFSessionThreadHolder.getCurrentSession();
        assertEquals(Integer.parseInt(tenant.getId()), session.getTenantId());
        assertEquals("stream-user", session.getUserId());
        assertEquals("en", session.getLanguage());
        // Clearing the thread's session keeps it from reaching later tests on this thread.
        CAFSessionThreadHolder.setCurrentSession(null);
    }

    @Test
    void enabledServiceUnitsLeaveOutCommonOnes() {
        // Platform has msu-type Common and is left out, so only Sales remains.
        assertEquals(List.of("Sales"), CommonUtil.getEnabledServiceUnits());
    }

    @Test
    void compactEditionMakesPublishingSynchronous() {
        // Follows from application.edition=Compact in the test properties.
        assertTrue(CommonUtil.isCompactVersion());
    }

    @Test
    void cachesChannelsInTheEbsCache() {
        // getInstance gives the shared cache; the typed getter returns the stored String, and
        // after deleteCache the untyped getter returns null.
        EventStreamCacheUtil cache = EventStreamCacheUtil.getInstance();
        cache.setCache("Sales_Channel0", "channels");
        assertEquals("channels", cache.getCache("Sales_Channel0", String.class));
        cache.deleteCache("Sales_Channel0");
        assertNull(cache.getCache("Sales_Channel0"));
    }
}
