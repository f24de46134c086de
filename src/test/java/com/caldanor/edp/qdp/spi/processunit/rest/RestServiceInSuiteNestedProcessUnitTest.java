/*
 * Checks that RestServiceInSuiteNestedProcessUnit fails when its REST call gets HTTP 500. A local
 * HttpServer on a free port answers every path with 500. The current request's host header is the
 * only thing pointing the unit at that server. The Model and Condition parameters come from a
 * mocked entity. The request attributes and the server are torn down in finally.
 */
package com.caldanor.edp.qdp.spi.processunit.rest;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.qdp.api.querymanager.QOManager;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class RestServiceInSuiteNestedProcessUnitTest {

    @Test
    void aFailedCallFailsTheUnit() throws Exception {
        // Port 0 picks a free port; a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            MockHttpServletRequest request = new MockHttpServletRequest();
            request.addHeader("host", "localhost:" + server.getAddress().getPort());
            // The attributes are bound to this thread and reset in finally, so later tests on the
            // thread do not see this request.
            RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
            IEntityData params = mock(IEntityData.class);
            when(params.getValue("Model")).thenReturn("sale.report");
            when(params.getValue("Condition")).thenReturn("{}");
            QOManager manager = new QOManager(null);
            manager.getQueryContext().setParameters(params);

            RuntimeException failure = assertThrows(RuntimeException.class, () -> new RestServiceInSuiteNestedProcessUnit(manager).executeAction());
            // The failure message must carry the status code.
            assertTrue(failure.getMessage().contains("Error responseCode:500"));
        } finally {
            RequestContextHolder.resetRequestAttributes();
            server.stop(0);
        }
    }
}
