package com.caldanor.edp.qdp.config.api.cluster;

import java.util.Map;

import org.apache.ignite.cluster.ClusterNode;

/**
 * 节点接口
 * */
public interface IQdpClusterNode  {
    /**
     * id
     * @return
     */
    String getId();

    /**
     * id
     * @param id
     */
    void setId(String id);

    /**
     * 唯一标志，固化
     * @return
     */
    Object getConsistentid();

    /**
     * 节点属性
     * @param name
     * @return
     */
    Object getAttribute(String name);

    /**
     * 节点属性集合
     * @return
     */
    Map<String, Object> getAttributes();

    /**
     * 本地节点
     * @return
     */
    boolean isLocal();

    /**
     * 客户端
     * @return
     */
    boolean isClient();

    /**
     * 守护进程
     * @return
     */
    boolean isDaemon();

    /**
     * Ignite ClusterNode
     * @return
     */
    ClusterNode getNode();
}
