/*
 * Holds process-wide Ignite state: a lazily loaded connection configuration, a cached server node
 * and the last thin client started. getConfig takes the configuration from a Spring bean or builds
 * a default one, and getIgniteConnection reads it after starting a node to set baseline
 * auto-adjust. Server connections reuse the default Ignite instance when one is running, while
 * client connections start a new thin client on every call.
 */
package com.caldanor.edp.qdp.config.service;

import com.caldanor.edp.qdp.config.config.QdpClientConfiguration;
import com.caldanor.edp.qdp.config.config.QdpDistributedConnectConfiguration;
import com.caldanor.edp.qdp.config.config.QdpIgniteConfiguration;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import org.apache.ignite.Ignite;
import org.apache.ignite.IgniteIllegalStateException;
import org.apache.ignite.Ignition;
import org.apache.ignite.client.IgniteClient;
import org.apache.ignite.configuration.ClientConfiguration;
import org.apache.ignite.configuration.IgniteConfiguration;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;

public class QDPIgnite
{
	private QDPIgnite(){}
	private static QdpDistributedConnectConfiguration qdpDisConConf;
	private static QDPIgnite qdpIgnite;

	/**
	 * @describe: 类的懒加载单例，首次获取实例时同时加载配置
	 */
	public static QDPIgnite getInstance()
	{
		// Creating the instance also loads the configuration, so later calls to getConfig return
		// the cached object.
		if (qdpIgnite == null)
		{
			qdpIgnite = new QDPIgnite();
			getConfig();
		}
		return qdpIgnite;
	}

	private static Ignite ignite = null;
	private static IgniteClient igniteClient = null;
	private static int LocalDiscoverPort = 47500;
	private static int localPortRange = 20;
	private static int localCommPort = 47100;

	/**
	 * 获取ignite实例配置类;
	 * bean不存在，创建默认配置类 <br>
	 */
	public static QdpDistributedConnectConfiguration getConfig() {
		// Once set, the configuration is never reloaded, and every caller shares this one object.
		if (qdpDisConConf != null) {
			return qdpDisConConf;
		}
		try {
			initDisConfig();
		} catch (NoSuchBeanDefinitionException beanException) {
			// Runs iniConfig on the default object just as the bean path in initDisConfig does.
			qdpDisConConf = new QdpDistributedConnectConfiguration();
			qdpDisConConf.iniConfig();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return qdpDisConConf;
	}


	private static void initDisConfig() {
		if (qdpDisConConf == null) {
			QdpDistributedConnectConfiguration connectConfig = SpringBeanUtils.getBean(QdpDistributedConnectConfiguration.class);
			qdpDisConConf = connectConfig != null ? connectConfig : new QdpDistributedConnectConfiguration();
			qdpDisConConf.iniConfig();
		}
	}

	/**
	 * @describe: According to the configuration, get the ignite node connection
	 * @return: org.apache.ignite.Ignite
	 * @param: [qdpIgniteConfg]
	 */
	public Ignite getConnection(QdpIgniteConfiguration qdpIgniteConfg)
	{
		IgniteConfiguration config = qdpIgniteConfg.getIcfg();
		return getIgniteConnection(config);
	}

	public IgniteClient getConnection(QdpClientConfiguration qdpClientCfg)
	{
		return getClientConnection(qdpClientCfg.getClientConf());
	}

	/**
	 * @describe: 	When the ignite instance does not exist, start one and apply the baseline auto-adjust settings
	 * @return: org.apache.ignite.Ignite
	 * @param: [igConfig]
	 */
	private Ignite getIgniteConnection(IgniteConfiguration igConfig)
	{
		try
		{
			// Ignition.ignite() returns the already started default instance, or throws
			// IgniteIllegalStateException when none is running, which leads to the start path
			// below.
			ignite = Ignition.ignite();
			return  ignite;
		}
		catch (IgniteIllegalStateException stateEx)
		{
			if (ignite != null)
			{
				return ignite;
			}
			initDisConfig();
			// Baseline auto-adjust settings are applied only when this method starts the node, not
			// when it returns an existing one.
			ignite = Ignition.start(igConfig);
			ignite.cluster().baselineAutoAdjustEnabled(qdpDisConConf.isBaselineAutoAdjustEnabled());
			ignite.cluster().baselineAutoAdjustTimeout(qdpDisConConf.getBaselineAutoAdjustTimeout());
			return  ignite;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private IgniteClient getClientConnection(ClientConfiguration clientCfg)
	{
			// Each call opens a new thin client, and the field keeps only the most recent one.
			igniteClient = Ignition.startClient(clientCfg);
			return igniteClient;
	}
}
