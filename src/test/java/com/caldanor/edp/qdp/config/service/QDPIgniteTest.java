package com.caldanor.edp.qdp.config.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.qdp.config.config.QdpDistributedConnectConfiguration;
import com.caldanor.edp.qdp.config.config.QdpIgniteConfiguration;
import java.io.File;
import org.apache.ignite.Ignite;
import org.apache.ignite.client.IgniteClient;
import org.apache.ignite.spi.deployment.uri.UriDeploymentSpi;
import org.apache.ignite.spi.discovery.tcp.TcpDiscoverySpi;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.annotation.DirtiesContext;

// A fresh context, so that QDPIgnite reads this test's settings through SpringBeanUtils.
@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class, properties = {
        "qdp.distributeconnectconfiguration.client-configuration.dis-port=47610",
        "qdp.distributeconnectconfiguration.client-configuration.work-dic=/target/qdp-ignite"})
@DirtiesContext(classMode = DirtiesContext.ClassMode.BEFORE_CLASS)
class QDPIgniteTest {

    @Test
    void startsNodeFromSettingsAndConnectsThinClient() throws Exception {
        QdpDistributedConnectConfiguration config = QDPIgnite.getConfig();
        QdpIgniteConfiguration nodeConfig = config.getClientConfiguration();
        // This JVM hosts the cluster, so its node starts as a server rather than as a client of one.
        nodeConfig.getIcfg().setClientMode(false);
        Ignite ignite = QDPIgnite.getInstance().getConnection(nodeConfig);
        try {
            assertEquals(47610, ((TcpDiscoverySpi) ignite.configuration().getDiscoverySpi()).getLocalPort());
            assertEquals(new File("target/qdp-ignite").getCanonicalPath(), ignite.configuration().getWorkDirectory());
            assertTrue(ignite.configuration().getDeploymentSpi() instanceof UriDeploymentSpi);
            ignite.getOrCreateCache("qdp").put("code", "A01");
            try (IgniteClient client = QDPIgnite.getInstance().getConnection(config.getThinClientConfiguration())) {
                assertEquals("A01", client.cache("qdp").get("code"));
            }
        } finally {
            ignite.close();
        }
    }
}
