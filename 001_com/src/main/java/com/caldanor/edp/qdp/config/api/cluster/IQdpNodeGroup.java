package com.caldanor.edp.qdp.config.api.cluster;

import com.caldanor.edp.qdp.config.api.compute.IQdpPredicate;
import com.caldanor.edp.qdp.config.proxy.ClusterNodeProxy;

import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import org.apache.ignite.client.ClientClusterGroup;
import org.apache.ignite.cluster.ClusterGroup;

/**
 * 服务器节点组
 * */
public interface IQdpNodeGroup {


    /**
     * 服务器节点过滤
     * @param nodes
     * @return
     */
    IQdpNodeGroup forNodes(Collection<IQdpClusterNode> nodes);

    /**
     * 服务器节点过滤
     * @param node
     * @return
     */
    IQdpNodeGroup forNode(IQdpClusterNode node);

    /**
     * 服务器节点过滤
     * @param grp
     * @return
     */
    IQdpNodeGroup forOthers(IQdpNodeGroup grp);

    /**
     * 服务器节点过滤
     * @param nodes
     * @return
     */
    IQdpNodeGroup forOthers(IQdpClusterNode... nodes);

    /**
     * 节点id过滤
     * @param ids
     * @return
     */
    IQdpNodeGroup forNodeIds(Collection<String> ids);

    /**
     * 服务器节点过滤
     * @param id
     * @return
     */
    IQdpNodeGroup forNodeId(String id);

    /**
     * 节点属性过滤
     * @param name,val
     * @return
     */
    IQdpNodeGroup forAttribute(String name, Object val);

    /**
     * 节点属性过滤
     * @param names,vals
     * @return
     */
    IQdpNodeGroup forAttributes(List<String> names, List<Object> vals);

    /**
     * 服务器节点属性过滤
     * @return
     */
    IQdpNodeGroup forServers();

    /**
     * 客户端节点过滤
     * @return
     */
    IQdpNodeGroup forClients();

    /**
     * 集群过滤算法——最旧节点
     * @return
     */
    IQdpNodeGroup forOldest();

    /**
     * 集群过滤算法——最新节点
     * @return
     */
    IQdpNodeGroup forYoungest();

    /**
     * 集群过滤算法——本地节点
     * @return
     */
    IQdpNodeGroup forLocal();

    /**
     * 根据Host获取节点
     * @param host, hosts
     * @return
     */
    IQdpNodeGroup forHost(String host, String... hosts);

    /**
     * 针对某个节点的所在主机（需唯一性）
     * @param node
     * @return
     */
    IQdpNodeGroup forHost(IQdpClusterNode node);

    /**
     * 节点过滤
     * @param p
     * @return
     */
    IQdpNodeGroup forPredicate(IQdpPredicate<IQdpClusterNode> p);

    /**
     * 节点过滤
     * @param p
     * @return
     */
    IQdpNodeGroup forPredicate_Client(Predicate<ClusterNodeProxy> p);

    /**
     * 根据缓存名称筛选节点
     * @param cacheName
     * @return
     */
    IQdpNodeGroup forCacheNodes(String cacheName);

    /**
     * 根据缓存名称筛选缓存所在可用数据节点
     * @param cacheName
     * @return
     */
    IQdpNodeGroup forDataNodes(String cacheName);

    /**
     * 节点过滤——随机选取节点
     * @return
     */
    IQdpNodeGroup forRandom();

    /**
     * 获取节点
     * @return
     */
    Collection<IQdpClusterNode> nodes();

    /**
     * 获取节点汇总的谓词
     * @return
     */
    IQdpPredicate predicate();

    /**
     * 根据ID获取特定节点
     * @param id
     * @return
     */
    IQdpClusterNode node(String id);

    /**
     * 获取所在的Host ID（需考虑单机多node存在）
     * @return
     */
    Collection<String> getHostNames();

    /**
     * Deprecated accessor for the Ignite ClusterGroup behind this group. Callers that use it work
     * with Ignite types directly instead of through the IQdpNodeGroup filters above, so they
     * depend on the Ignite API.
     */
    @Deprecated
    ClusterGroup getIgniteGroup();

    /**
     * Deprecated thin-client counterpart returning the Ignite ClientClusterGroup. Thin-client
     * filtering goes through forPredicate_Client, which tests ClusterNodeProxy instead of
     * IQdpClusterNode.
     */
    @Deprecated
    ClientClusterGroup getClientIgniteGroup();
}
