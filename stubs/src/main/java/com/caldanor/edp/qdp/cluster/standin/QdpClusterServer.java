// Stand-in for the qdp Ignite cluster, the other program that 001's node joins as a client (QdpIgniteConfiguration)
// at qdp.distributeconnectconfiguration.address: one Ignite server node from ignite-core, with discovery on those
// addresses and the thin-client port qdp.distributeconnectconfiguration.thin-client-configuration.port.
package com.caldanor.edp.qdp.cluster.standin;

import com.caldanor.edp.qdp.config.deserializer.DynamicResultRowBinarySerializer;
import java.io.File;
import java.util.List;
import org.apache.ignite.Ignite;
import org.apache.ignite.Ignition;
import org.apache.ignite.binary.BinaryTypeConfiguration;
import org.apache.ignite.configuration.BinaryConfiguration;
import org.apache.ignite.configuration.ClientConnectorConfiguration;
import org.apache.ignite.configuration.IgniteConfiguration;
import org.apache.ignite.spi.discovery.tcp.TcpDiscoverySpi;
import org.apache.ignite.spi.discovery.tcp.ipfinder.vm.TcpDiscoveryVmIpFinder;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.env.Environment;
import org.springframework.core.env.SimpleCommandLinePropertySource;
import org.springframework.core.env.StandardEnvironment;

public class QdpClusterServer {
    private static final String SETTINGS = "qdp.distributeconnectconfiguration.";

    /**
     * The settings come from --name=value arguments, Java system properties or environment variables; the node runs
     * until the process stops.
     */
    public static void main(String[] args) {
        StandardEnvironment settings = new StandardEnvironment();
        settings.getPropertySources().addFirst(new SimpleCommandLinePropertySource(args));
        start(settings);
    }

    /**
     * Starts the server node under the instance name "qdp-cluster", so that the program's node stays the default one
     * when both run in one JVM. Peer class loading and the binary type of the query rows are as on the program's
     * node, as Ignite requires of every node of a cluster. Discovery listens on Ignite's
     * default port 47500, where a client node looks for an address given without a port. Its work folder is
     * qdp-cluster in the temporary folder.
     */
    public static Ignite start(Environment settings) {
        Binder binder = Binder.get(settings);
        List<String> address = binder.bind(SETTINGS + "address", Bindable.listOf(String.class)).orElse(List.of("127.0.0.1"));
        TcpDiscoverySpi discovery = new TcpDiscoverySpi().setIpFinder(new TcpDiscoveryVmIpFinder().setAddresses(address));
        ClientConnectorConfiguration thinClients = new ClientConnectorConfiguration()
                .setPort(binder.bind(SETTINGS + "thin-client-configuration.port", Integer.class).orElse(ClientConnectorConfiguration.DFLT_PORT));
        return Ignition.start(new IgniteConfiguration()
                .setIgniteInstanceName("qdp-cluster")
                .setWorkDirectory(new File(System.getProperty("java.io.tmpdir"), "qdp-cluster").getPath())
                .setPeerClassLoadingEnabled(true)
                .setBinaryConfiguration(new BinaryConfiguration().setTypeConfigurations(List.of(
                        new BinaryTypeConfiguration("com.caldanor.edp.caf.db.dbaccess.DynamicResultRow")
                                .setSerializer(new DynamicResultRowBinarySerializer()))))
                .setDiscoverySpi(discovery)
                .setClientConnectorConfiguration(thinClients));
    }
}
