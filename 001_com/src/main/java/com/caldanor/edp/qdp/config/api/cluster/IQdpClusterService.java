package com.caldanor.edp.qdp.config.api.cluster;

/**
 * 集群服务接口
 * */
public interface IQdpClusterService {
    /**
     * 节点服务
     * @return
     */
    IQdpNodeGroup cluster();

    /**
     * 节点服务
     * @return
     */
    IQdpNodeGroup cluster_Client();

}
