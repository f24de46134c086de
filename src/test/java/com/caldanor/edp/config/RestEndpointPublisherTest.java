/*
 * Starts the application on a random port with an extra endpoint bean and checks over HTTP that
 * the endpoint is published under the /api prefix and answers JSON, and that an unknown path under
 * that prefix gets 404.
 */
package com.caldanor.edp.config;

import com.caldanor.edp.EdpApplication;
import io.iec.edp.caf.rest.RESTEndpoint;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.annotation.Bean;
import org.springframework.http.ResponseEntity;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import java.util.Collections;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Listing Endpoints among the classes registers the echo endpoint bean in the application context.
 */
@SpringBootTest(classes = {EdpApplication.class, RestEndpointPublisherTest.Endpoints.class},
        webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class RestEndpointPublisherTest {
    @Autowired
    private TestRestTemplate rest;

    @Path("/")
    public static class EchoService {
        @GET
        @Path("/echo/{word}")
        @Produces(MediaType.APPLICATION_JSON)
        public Map<String, String> echo(@PathParam("word") String word) {
            return Collections.singletonMap("echo", word);
        }
    }

    @TestConfiguration
    static class Endpoints {
        @Bean
        RESTEndpoint echoEndpoint() {
            // The service's own @Path values are appended to this base path.
            return new RESTEndpoint("/test/v1.0/echo", new EchoService());
        }
    }

    @Test
    void endpointIsPublishedUnderRestPrefixAsJson() {
        // /api, the base /test/v1.0/echo and the method path /echo/hello make up the URL; the JSON
        // body is read as a map.
        ResponseEntity<Map> answer = rest.getForEntity("/api/test/v1.0/echo/echo/hello", Map.class);
        assertEquals(200, answer.getStatusCodeValue());
        assertEquals("hello", answer.getBody().get("echo"));
    }

    @Test
    void unknownPathUnderPrefixIsAnsweredByCxf() {
        ResponseEntity<String> answer = rest.getForEntity("/api/nothing/here", String.class);
        assertEquals(404, answer.getStatusCodeValue());
    }
}
