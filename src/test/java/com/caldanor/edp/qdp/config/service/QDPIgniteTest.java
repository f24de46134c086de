/*
 * Starts an Ignite server node from the test settings, then checks that QDPIgnite, built from the
 * same properties, joins it as a client node. The client node must have the configured work
 * directory and the URI deployment SPI. A thin client on port 10810 must then read a value the
 * client node wrote. All connections are closed by try-with-resources.
 */
package com.caldanor.edp.qdp.config.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.qdp.cluster.standin.QdpClusterServer;
import com.caldanor.edp.qdp.config.config.QdpDistributedConnectConfiguration;
import java.io.File;
import org.apache.ignite.Ignite;
import org.apache.ignite.client.IgniteClient;
import org.apache.ignite.spi.deployment.uri.UriDeploymentSpi;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.env.Environment;
import org.springframework.test.annotation.DirtiesContext;

// A fresh context, so that QDPIgnite reads this test's settings through SpringBeanUtils.
@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class, properties = {
        "qdp.distributeconnectconfiguration.address=localhost",
        "qdp.distributeconnectconfiguration.client-configuration.work-dic=/target/qdp-ignite",
        "qdp.distributeconnectconfiguration.thin-client-configuration.port=10810"})
@DirtiesContext(classMode = DirtiesContext.ClassMode.BEFORE_CLASS)
class QDPIgniteTest {

    @Autowired
    private Environment settings;

    @Test
    void joinsClusterAsClientNodeAndConnectsThinClient() throws Exception {
        // getConfig reads the qdp.distributeconnectconfiguration properties given on the
        // annotation.
        QdpDistributedConnectConfiguration config = QDPIgnite.getConfig();
        // The server starts first so the client node has a cluster to join. Resources close in
        // reverse order, so the client node closes before the server.
        try (Ignite cluster = QdpClusterServer.start(settings);
             Ignite ignite = QDPIgnite.getInstance().getConnection(config.getClientConfiguration())) {
            assertTrue(ignite.cluster().localNode().isClient());
            // The configured "/target/qdp-ignite" is expected back as target/qdp-ignite under the
            // current directory; both sides are compared as canonical paths.
            assertEquals(new File("target/qdp-ignite").getCanonicalPath(), ignite.configuration().getWorkDirectory());
            assertTrue(ignite.configuration().getDeploymentSpi() instanceof UriDeploymentSpi);
            ignite.getOrCreateCache("qdp").put("code", "A01");
            // The thin-client address joins the address property with the port property: localhost
            // and 10810 give localhost:10810.
            assertEquals("localhost:10810", config.getThinClientConfiguration().getClientConf().getAddresses()[0]);
            // The thin client reads the value the client node put, so both connections reach the
            // same cache.
            try (IgniteClient client = QDPIgnite.getInstance().getConnection(config.getThinClientConfiguration())) {
                assertEquals("A01", client.cache("qdp").get("code"));
            }
        }
    }
}
