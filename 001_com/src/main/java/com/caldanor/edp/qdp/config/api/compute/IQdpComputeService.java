package com.caldanor.edp.qdp.config.api.compute;

import com.caldanor.edp.qdp.config.api.Options;

import java.util.Collection;

/**
 * 分布式服务
 * */
public interface IQdpComputeService {

    /**
     * 获取计算服务
     * @return
     */
    IQdpCompute createCompute();

    /**
     * 分布式计算
     * @param clusterGroupName 节点组
     * @return
     */
    IQdpCompute createCompute(String clusterGroupName);

    /**
     * 多个分布式计算
     * @param clusterGroupNames 节点组集合
     * @return
     */
    IQdpCompute createCompute(Collection<String> clusterGroupNames);


    /**
     * 在当前空间单元下创建分布式计算
     * @return 当前空间单元下分布式计算
     */
    IQdpCompute createComputeOnCurrentSU();

    /**
     *依据缓存创建分布式计算
     *@param cacheName 缓存名称
     * @return 依据缓存创建分布式计算
     */
    IQdpCompute createComputeOnDataNodes(String cacheName);

    /**
     * 获取分布式计算选项
     * @return 分布式计算选项
     */
    Options getOptions();
}
