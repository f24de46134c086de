package com.caldanor.edp.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;
import io.iec.edp.caf.rest.RESTEndpoint;
import org.apache.cxf.Bus;
import org.apache.cxf.jaxrs.JAXRSServerFactoryBean;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

import java.util.Collections;

/**
 * Publishes the service objects of every RESTEndpoint bean with Apache CXF at that bean's path,
 * below the CXF servlet path (setting cxf.path), with a Jackson JSON provider.
 */
@Component
public class RestEndpointPublisher implements SmartInitializingSingleton {
    @Autowired
    private ApplicationContext context;
    @Autowired
    private Bus bus;
    @Autowired
    private ObjectMapper objectMapper;

    @Override
    public void afterSingletonsInstantiated() {
        for (RESTEndpoint endpoint : context.getBeansOfType(RESTEndpoint.class).values()) {
            JAXRSServerFactoryBean factory = new JAXRSServerFactoryBean();
            factory.setBus(bus);
            factory.setAddress(endpoint.getPath());
            factory.setServiceBeans(endpoint.getServices());
            factory.setProviders(Collections.singletonList(new JacksonJsonProvider(objectMapper)));
            factory.create();
        }
    }
}
