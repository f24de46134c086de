/*
 * Abstract class implementing Ignite's ClusterNode and adding no members.
 */
package com.caldanor.edp.qdp.config.proxy;

import org.apache.ignite.cluster.ClusterNode;

public abstract class ClusterNodeProxy implements ClusterNode {
}
