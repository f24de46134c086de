// Stand-in for the maker's framework class of this name: a REST service address and the JAX-RS service
// objects published there; the program's start (com.caldanor.edp.config.RestEndpointPublisher) publishes
// every RESTEndpoint bean with Apache CXF under the CXF servlet path.
package io.iec.edp.caf.rest;

import java.util.Arrays;
import java.util.List;

public class RESTEndpoint {
    private final String path;
    private final List<Object> services;

    public RESTEndpoint(String path, Object... services) {
        this.path = path;
        this.services = Arrays.asList(services);
    }

    public String getPath() {
        return path;
    }

    public List<Object> getServices() {
        return services;
    }
}
