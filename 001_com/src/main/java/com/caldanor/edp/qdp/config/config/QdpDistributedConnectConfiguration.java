/*
 * Top-level connection settings, bound by Spring from a properties prefix. It holds one shared
 * host list and two nested configs: an Ignite node configuration and a thin-client configuration.
 * iniConfig fills in a local default host, gives the list to both nested configs and then runs
 * their own iniConfig. The baseline auto-adjust values are only stored and returned here.
 */
package com.caldanor.edp.qdp.config.config;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : Describes the configuration parameters needed to configure connection services
 */

public class QdpDistributedConnectConfiguration {
    private boolean baselineAutoAdjustEnabled=true;
    private long baselineAutoAdjustTimeout=30000L;
    private List<String> address = new ArrayList<>();

    /**
     * Read and written in JSON under the name qdpIgniteConfiguration, not under the field name.
     */
    @JsonProperty("qdpIgniteConfiguration")
    private QdpIgniteConfiguration clientConfiguration =new QdpIgniteConfiguration();

    public QdpIgniteConfiguration getClientConfiguration() {
        return clientConfiguration;
    }

    public void setClientConfiguration(QdpIgniteConfiguration clientConfiguration) {
        this.clientConfiguration = clientConfiguration;
    }

    public QdpClientConfiguration getThinClientConfiguration() {
        return thinClientConfiguration;
    }

    public void setThinClientConfiguration(QdpClientConfiguration thinClientConfiguration) {
        this.thinClientConfiguration = thinClientConfiguration;
    }

    /**
     * Read and written in JSON as qdpClientConfiguration.
     */
    @JsonProperty("qdpClientConfiguration")
    private QdpClientConfiguration thinClientConfiguration= new QdpClientConfiguration();


    public boolean isBaselineAutoAdjustEnabled() {
        return baselineAutoAdjustEnabled;
    }

    public void setBaselineAutoAdjustEnabled(boolean baselineAutoAdjustEnabled) {
        this.baselineAutoAdjustEnabled = baselineAutoAdjustEnabled;
    }

    public long getBaselineAutoAdjustTimeout() {
        return baselineAutoAdjustTimeout;
    }

    public void setBaselineAutoAdjustTimeout(long baselineAutoAdjustTimeout) {
        this.baselineAutoAdjustTimeout = baselineAutoAdjustTimeout;
    }

    public List<String> getAddress() {
        if (address == null || address.size()==0)
        {
            if (address == null)
            {
                address = new ArrayList<>();
            }
            address.add("127.0.0.1");
        }
        return address;
    }
    public void setAddress(List<String> address) {
        this.address = address;
    }

    /**
     * The steps run in order: fill the default host, hand the hosts to both nested configs, and
     * only then run their iniConfig, which copies the addresses into the library objects.
     */
    public void iniConfig()
    {
        if (address == null || address.size()==0)
        {
            if (address == null)
            {
                address = new ArrayList<>();
            }
            address.add("127.0.0.1");
        }
        // The Ignite config keeps this list by reference as its address and copies its contents
        // into its server address set.
        this.getClientConfiguration().setAddress(address);
        // The thin client turns each host into host:port using the port it holds at this moment;
        // the default is 10800.
        this.getThinClientConfiguration().setAddressStrs(address);
        clientConfiguration.iniConfig();
        thinClientConfiguration.iniConfig();

    }

}
