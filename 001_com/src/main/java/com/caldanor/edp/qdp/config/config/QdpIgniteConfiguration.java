/*
 * Wraps an Apache Ignite IgniteConfiguration for a client-mode node. Each setter stores its field
 * and writes it through to the wrapped config, or to the communication or discovery SPI objects
 * that are kept for the life of the instance. iniConfig applies the plain fields again and
 * attaches those SPIs, so defaults still count when no setter ran. Host addresses flow from
 * setAddress to setServerAddress into a newly built discovery ip finder. A binary configuration
 * registers a custom serializer for one type.
 */
package com.caldanor.edp.qdp.config.config;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.caldanor.edp.qdp.config.deserializer.DynamicResultRowBinarySerializer;
import com.caldanor.edp.qdp.config.utils.DataValidator;

import io.iec.edp.caf.common.environment.EnvironmentUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.ignite.binary.BinaryTypeConfiguration;
import org.apache.ignite.configuration.BinaryConfiguration;
import org.apache.ignite.configuration.ClientConnectorConfiguration;
import org.apache.ignite.configuration.IgniteConfiguration;
import org.apache.ignite.configuration.ThinClientConfiguration;
import org.apache.ignite.spi.communication.tcp.TcpCommunicationSpi;
import org.apache.ignite.spi.deployment.DeploymentSpi;
import org.apache.ignite.spi.deployment.uri.UriDeploymentSpi;
import org.apache.ignite.spi.discovery.tcp.TcpDiscoverySpi;
import org.apache.ignite.spi.discovery.tcp.ipfinder.vm.TcpDiscoveryVmIpFinder;

/**
 * Describes the configuration that internally owns the component
 */

public class QdpIgniteConfiguration {

    /**
     * Not serialized to JSON; getIcfg returns this same live object.
     */
    @JsonIgnore
    private IgniteConfiguration icfg = new IgniteConfiguration();

    /**
     * Keeps the caller's collection by reference, while serverAddress holds a copy of its
     * contents.
     */
    private Collection<String> address = new ArrayList<>();
    /**
     * Gets the configured addresses
     * @return the addresses
     */
    public Collection<String> getAddress() {
        return address;
    }

    /**
     * Sets the addresses and points discovery at them
     * @param address addresses of the services to communicate with
     */
    public void setAddress(Collection<String> address) {

        // Stores the reference, copies the hosts (this step is skipped for null or empty input),
        // then builds a new ip finder from serverAddress; getIpFinder checks serverAddress for
        // emptiness first.
        this.address = address;
        setServerAddress(address);
        ipFinder = getIpFinder();
        discoverySpi.setIpFinder(ipFinder);
        // Fixed at 20000 ms. The discovery timeout ends up as whichever of this call and
        // setNetTimeout ran last, because iniConfig sets only the node-wide timeout.
        discoverySpi.setNetworkTimeout(20000);


    }

    //whether enable peer class loading
    private boolean ifPeerClassLoadingEnabled = true;
    public boolean isIfPeerClassLoadingEnabled() {
        return ifPeerClassLoadingEnabled;
    }

    /**
     * Writes through at once; the constructor has already turned this on, which matches the field
     * default.
     */
    public void setIfPeerClassLoadingEnabled(boolean isEnabled) {
        this.ifPeerClassLoadingEnabled = isEnabled;
        icfg.setPeerClassLoadingEnabled(isEnabled);
    }

    // Work directory.
    private String workDic = EnvironmentUtil.getServerRTPath() + "/log/qdp/log";
    /**
     * Result of the last setWorkDic call; it stays empty until that method runs.
     */
    private String absoluteWorkDic="";
    /**
     * Return ignite working directory
     * @return Ignite Working Catalog
     */
    public String getWorkDic() {
        return workDic;
    }
    /**
     * The given folder is taken relative to the running directory; iniConfig sets the work
     * directory from it.
     */
    public void setWorkDic(String workDic) {
        // Joins the canonical current directory to the argument by plain string concatenation,
        // e.g. "/work" under "/opt/app" gives "/opt/app/work". A null or empty argument appends
        // MultiLanguageSU.logPath instead. If getCanonicalPath fails, the stack trace is printed
        // and the previous absoluteWorkDic is stored.
        try {
            if(workDic!=null && workDic.length()>0)
            {
                this.absoluteWorkDic=new File("").getCanonicalPath()  + workDic;
            }
            else
            {
                this.absoluteWorkDic = new File("").getCanonicalPath() + MultiLanguageSU.logPath;
            }
        } catch (  IOException ioEx){
            ioEx.printStackTrace();
        }
        // Both the field and the library value take the joined path, so the getter returns that
        // path and not the argument.
        this.workDic = absoluteWorkDic;
        icfg.setWorkDirectory(absoluteWorkDic);
    }

    // System thread pool size
    private int systemThreadPoolSize =8;
    public int getSystemThreadPoolSize() {
        return systemThreadPoolSize;
    }

    /**
     * Pool setters write through at once, and iniConfig sets all four pools again from the fields.
     */
    public void setSystemThreadPoolSize(int systemThreadPoolSize) {
        this.systemThreadPoolSize = systemThreadPoolSize;
        icfg.setSystemThreadPoolSize(systemThreadPoolSize);
    }

    //Public thread pool size
    private int publicThreadPoolSize =8;
    public int getPublicThreadPoolSize() {
        return publicThreadPoolSize;
    }

    /**
     * Used to initialize public thread pool size
     */
    public void setPublicThreadPoolSize(int publicThreadPoolSize) {
        this.publicThreadPoolSize = publicThreadPoolSize;
        icfg.setPublicThreadPoolSize(publicThreadPoolSize);
    }

    //Query thread pool size
    private int queryThreadPoolSize =8;
    public int getQueryThreadPoolSize() {
        return queryThreadPoolSize;
    }

    public void setQueryThreadPoolSize(int queryThreadPoolSize) {
        this.queryThreadPoolSize = queryThreadPoolSize;
        icfg.setQueryThreadPoolSize(queryThreadPoolSize);
    }

    //Service thread pool size
    private int serviceThreadPoolSize =8;
    public int getServiceThreadPoolSize() {
        return serviceThreadPoolSize;
    }

    public void setServiceThreadPoolSize(int serviceThreadPoolSize) {
        this.serviceThreadPoolSize = serviceThreadPoolSize;
        icfg.setServiceThreadPoolSize(serviceThreadPoolSize);
    }

    /**
     * Maximum number of active compute tasks per thin client connection
     */
    private int maxActiveComputeTasksPerConn=500;
    public int getMaxActiveComputeTasksPerConn() {
        return maxActiveComputeTasksPerConn;
    }
    /**
     * Builds a new connector configuration that holds only this limit and replaces the one on
     * icfg. iniConfig rebuilds it the same way through initClientConnetion.
     */
    public void setMaxActiveComputeTasksPerConn(int maxActiComTasksPerConn) {

        this.maxActiveComputeTasksPerConn = maxActiComTasksPerConn;
        ThinClientConfiguration thinClientConfiguration = new ThinClientConfiguration();
        thinClientConfiguration.setMaxActiveComputeTasksPerConnection(maxActiComTasksPerConn);

        ClientConnectorConfiguration clientConnectionConfig=new ClientConnectorConfiguration();
        clientConnectionConfig.setThinClientConfiguration(thinClientConfiguration);
        icfg.setClientConnectorConfiguration(clientConnectionConfig);

    }


    /**
     * Delay between network send retries
     */
    private long sendRetryDelay=20000L;
    public long getSendRetryDelay() {
        return sendRetryDelay;
    }
    /**
     * Delay is in milliseconds; the default of 20000 reaches icfg through this setter or through
     * iniConfig.
     */
    public void setSendRetryDelay(long sendRetryDelay) {
        this.sendRetryDelay = sendRetryDelay;
        icfg.setNetworkSendRetryDelay(sendRetryDelay);
    }

    /**
     * Setup the number of sending retries.
     */
    private int sendRetryCount=3;
    public int getSendRetryCount() {
        return sendRetryCount;
    }
    /**
     * Together with the delay, this bounds how long one failed send is retried: with the defaults
     * that is 3 retries 20000 ms apart.
     */
    public void setSendRetryCount(int sendRetryCount) {
        this.sendRetryCount = sendRetryCount;
        icfg.setNetworkSendRetryCount(sendRetryCount);
    }

    /**
     * Change the port number of the communication service
     */
    private int commPort=47500;
    public int getCommPort() {
        return commPort;
    }
    /**
     * Sets the port on the single commSpi instance and attaches it again; setCommRange changes the
     * same instance, so the port and the range combine.
     */
    public void setCommPort(int commPort) {
        this.commPort = commPort;
        commSpi.setLocalPort(commPort);
        icfg.setCommunicationSpi(commSpi);
    }

    /** Set the port number of the discovered service
    */
    private int disPort=47100;
    public int getDisPort() {
        return disPort;
    }
    /**
     * Writes to the shared discoverySpi, the same object that the address setters give their ip
     * finders to.
     */
    public void setDisPort(int disPort) {
        this.disPort = disPort;
        discoverySpi.setLocalPort(disPort);
        icfg.setDiscoverySpi(discoverySpi);
    }


    /**
     * Created once and changed in place by the setters; iniConfig attaches these same instances
     * but does not set their ports or range again.
     */
    @JsonIgnore
    private TcpCommunicationSpi commSpi = new TcpCommunicationSpi();
    @JsonIgnore
    private TcpDiscoverySpi discoverySpi = new TcpDiscoverySpi();
    /**
     * Replaced by a new instance on every address change; the first one has no addresses.
     */
    @JsonIgnore
    private TcpDiscoveryVmIpFinder ipFinder =new TcpDiscoveryVmIpFinder();

    /**
     * Set the ipfinder for this service
     */
    public void setIpFinder(TcpDiscoveryVmIpFinder ipFinder) {
        // Lets a caller supply its own finder, but a later setAddress or setServerAddress replaces
        // it with one built from serverAddress.
        this.ipFinder = ipFinder;
        discoverySpi.setIpFinder(ipFinder);
        icfg.setDiscoverySpi(discoverySpi);
    }

    /**
     * Local port range of the communication service.
    */
    private int commRange=20;
    public int getCommRange() {
        return commRange;
    }

    /**
     * Stored on the shared commSpi next to commPort; the value reaches the library only through
     * this setter.
     */
    public void setCommRange(int commLocalPortRange) {
        this.commRange = commLocalPortRange;
        commSpi.setLocalPortRange(commLocalPortRange);
        icfg.setCommunicationSpi(commSpi);
    }

    /**
     * Set the remote service address
     */
    private Collection<String> serverAddress = new ArrayList<>();

    /**
     * Returns the live internal collection, and adding to it changes nothing in discovery until an
     * address setter runs again.
     */
    public Collection<String> getServerAddress() {
        return serverAddress;
    }

    /**
     * Null or empty input is ignored, so the previous hosts and finder remain. Otherwise the
     * contents are copied (clear, then addAll), so later edits to the argument do not carry in,
     * and a new finder is built and attached.
     */
    public void setServerAddress(Collection<String> serverAddress) {
        if (serverAddress != null && serverAddress.size() > 0) {
            this.serverAddress.clear();
            this.serverAddress.addAll(serverAddress);
            ipFinder = getIpFinder();
            discoverySpi.setIpFinder(ipFinder);
            icfg.setDiscoverySpi(discoverySpi);
        }
    }

    /**
     * Used to obtain the ipFinder of the remote service
     * @return  TcpDiscoveryVmIpFinder
     */
    private TcpDiscoveryVmIpFinder getIpFinder() {
        // Builds a new finder on each call from the current serverAddress, after DataValidator
        // checks that it is not empty, under the label RemoteAddress.
        TcpDiscoveryVmIpFinder ipFinder = new TcpDiscoveryVmIpFinder();
        DataValidator.checkForEmptyCollection(serverAddress, "RemoteAddress");
        ipFinder.setAddresses(serverAddress);
        return ipFinder;
    }

    /**
     * Set the network timeout period
     */
    private long netTimeout=300000L;
    public long getNetTimeout() {
        return netTimeout;
    }

    /**
     * Sets both the discovery SPI timeout and the node-wide network timeout; if this is never
     * called, iniConfig applies the 300000 ms default to the node-wide timeout only.
     */
    public void setNetTimeout(long netTimeout) {
        this.netTimeout = netTimeout;
        discoverySpi.setNetworkTimeout(netTimeout);
        icfg.setNetworkTimeout(netTimeout);
    }

    private boolean ifHotDeploy=true;

    public boolean isIfHotDeploy() {
        return ifHotDeploy;
    }

    /**
     * Set the hot deploy parameter
     *
     * @param isEnabled Whether hot deploy is enable or not
     */
    public void setIfHotDeploy(boolean isEnabled) {
        // Enabling installs a deployer built from the current uriList. Disabling only clears the
        // flag and leaves any deployer already installed on icfg. Since setUriList also rebuilds
        // the deployer while the flag is on, the order in which the two are bound does not matter.
        this.ifHotDeploy = isEnabled;
        if (isEnabled) {
            UriDeploymentSpi deployer = new UriDeploymentSpi();
            deployer.setUriList(uriList);
            icfg.setDeploymentSpi(deployer);
        }
    }

    private List<String> uriList = new ArrayList<>();

    public List<String> getUriList() {
        return uriList;
    }

    /**
     * Set the URI list for hot deploy path
     *
     * @param uriLists
     */
    public void setUriList(List<String> uriLists) {
        // Keeps the caller's list by reference; each deployer is given the list as it stands when
        // the deployer is built.
        this.uriList = uriLists;
        if (ifHotDeploy) {
            UriDeploymentSpi deployer = new UriDeploymentSpi();
            deployer.setUriList(uriList);
            icfg.setDeploymentSpi(deployer);
        }
    }

    /**
     * Fields whose setters never ran reach this object only after iniConfig has been called.
     */
    public IgniteConfiguration getIcfg() {
        return icfg;
    }

    /**
     * Used to initialize all objects involved in QdpIgniteConfiguration,
     * as well as others that must be executed at startup
     */
    public void iniConfig()
    {
        // Applies each plain field again, so defaults are in place even without setter calls;
        // values that setters already wrote are simply rewritten.
        icfg.setPeerClassLoadingEnabled(ifPeerClassLoadingEnabled);
        // Uses workDic as stored: the joined path if setWorkDic ran, otherwise the default path
        // under the server runtime directory.
        icfg.setWorkDirectory(workDic);
        icfg.setSystemThreadPoolSize(systemThreadPoolSize);
        icfg.setPublicThreadPoolSize(publicThreadPoolSize);
        icfg.setQueryThreadPoolSize(queryThreadPoolSize);
        icfg.setServiceThreadPoolSize(serviceThreadPoolSize);
        // A new connector configuration is built from the current limit, replacing any that was
        // set before.
        icfg.setClientConnectorConfiguration(initClientConnetion(maxActiveComputeTasksPerConn));
        icfg.setNetworkSendRetryDelay(sendRetryDelay);
        icfg.setNetworkSendRetryCount(sendRetryCount);
        icfg.setCommunicationSpi(commSpi);
        // The SPIs are only attached here; their ports, range, finder and discovery timeout come
        // from their own setters.
        icfg.setDiscoverySpi(discoverySpi);
        icfg.setNetworkTimeout(netTimeout);
        // Not configurable through a field: it is set to Integer.MAX_VALUE ms, which is 2147483647
        // ms, about 24.8 days.
        icfg.setFailureDetectionTimeout(Integer.MAX_VALUE);
        // A new binary configuration is built on every call, so each run registers the same single
        // type.
        icfg.setBinaryConfiguration(getBinaryConfiguration());
        // Installs a deployer only when the flag is on; with it off, any deployer already on icfg
        // stays.
        if (ifHotDeploy) {
            DeploymentSpi deployer = getDeploymentSpi();
            icfg.setDeploymentSpi(deployer);
        }
    }

    /**
     * Used to initialize ClientConnectorConfiguration
     */
    private ClientConnectorConfiguration initClientConnetion(int maxActiComTasksPerConn)
    {
        // Same construction as in setMaxActiveComputeTasksPerConn, but the result is returned for
        // iniConfig to attach.
        ThinClientConfiguration thinClientConfiguration = new ThinClientConfiguration();
        thinClientConfiguration.setMaxActiveComputeTasksPerConnection(maxActiComTasksPerConn);

        ClientConnectorConfiguration clientConnectionConfig=new ClientConnectorConfiguration();
        clientConnectionConfig.setThinClientConfiguration(thinClientConfiguration);

        return clientConnectionConfig;
    }

    /**
     * Used to initialize the DeploymentSpi
     */
    private DeploymentSpi getDeploymentSpi() {
        // Reads uriList at this moment, so later edits to that list object are seen by this
        // deployer as well.
        UriDeploymentSpi deployer = new UriDeploymentSpi();
        deployer.setUriList(uriList);
        return deployer;
    }

    /**
     * Used to initialize BinaryConfiguration
     * @return  BinaryConfiguration
     */
    public BinaryConfiguration getBinaryConfiguration() {
        // Registers one type by the class name in the string, marks it as not an enum and gives it
        // DynamicResultRowBinarySerializer; the type list is an immutable single-element list.
        BinaryConfiguration binaryCfg = new BinaryConfiguration();
        BinaryTypeConfiguration btc = new BinaryTypeConfiguration("com.caldanor.edp.caf.db.dbaccess.DynamicResultRow");
        btc.setEnum(false);
        btc.setSerializer(new DynamicResultRowBinarySerializer());
        binaryCfg.setTypeConfigurations(Collections.singletonList(btc));
        return binaryCfg;
    }

    /**
     * Creates a client-mode configuration with peer class loading enabled
     * and the current thread's context class loader
     */
    public QdpIgniteConfiguration() {
        // Client mode is set only here, so every instance is client mode. Peer class loading
        // starts on here and is later set from its field by iniConfig or its setter.
        icfg.setClientMode(true);
        icfg.setPeerClassLoadingEnabled(true);
        // Captures the context class loader of the thread that constructs this object, not of the
        // thread that later starts the node.
        icfg.setClassLoader(Thread.currentThread().getContextClassLoader());
    }
}
