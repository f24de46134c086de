package com.caldanor.edp.qdp.config.api.cache;

import com.caldanor.edp.qdp.config.api.cluster.IQdpNodeGroup;
import com.caldanor.edp.qdp.config.config.QdpCacheAtomicityMode;
import com.caldanor.edp.qdp.config.config.QdpCacheDataRegionType;
import com.caldanor.edp.qdp.config.config.QdpCacheMode;
import com.caldanor.edp.qdp.config.config.QdpExpiryPolicy;
import com.caldanor.edp.qdp.config.config.QdpQueryEntity;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * 缓存配置
 * */
public interface IQdpCacheConfig {
    /**
     * 设置SQL模式
     *
     * @param value
     * */
    void setSqlSchema(String value);

    /**
     * 获取SQL模式
     * */
    String getSqlSchema();

    /**
     * 缓存组名称
     *
     * @param value
     * */
    void setGroupName(String value);

    /**
     * 获取缓存组名称
     * */
    String getGroupName();

    /**
     * 缓存名称
     *
     * @param value
     * */
    void setName(String value);

    /**
     * 获取名称
     * */
    String getName();

    /**
     * 数据域类型
     *
     * @param value
     * */
    void setDataRegion(QdpCacheDataRegionType value);

    /**
     * 获取数据域类型
     * */
    QdpCacheDataRegionType getDataRegion();

    /**
     * 副本数量
     *
     * @param value
     * */
    void setBackups(int value);

    /**
     * 获取副本数量
     * */
    int getBackups();

    /**
     * 实体集合
     *
     * @param value
     * */
    void setEntitys(Collection<QdpQueryEntity> value);

    /**
     * 获取实体
     * */
    Collection<QdpQueryEntity> getEntitys();

    /**
     * 模式
     *
     * @param value
     * */
    void setMode(QdpCacheMode value);

    /**
     * 获取缓存模式
     * */
    QdpCacheMode getMode();

    /**
     * 服务器节点组
     *
     * @param value
     * */
    void setNodeGroup(IQdpNodeGroup value);

    /**
     * 获取服务器节点组
     * */
    IQdpNodeGroup getNodeGroup();

    /**
     * 缓存原子性模式
     *
     *@param value
     * */
    void setAtomicMode(QdpCacheAtomicityMode value);

    /**
     * 获取缓存原子性模式
     * */
    QdpCacheAtomicityMode getAtomicMode();

    /**
     * 设置空间单元
     * @param value
     */
    void setSU(String value);

    /**
     * 获取空间单元
     * @return 空间单元
     */
    String getSU();

    /**
     * 失效策略
     *
     * @param value
     * */
    void setExpiryPolicy(QdpExpiryPolicy value);

    /**
     * 获取失效策略
     * */
    QdpExpiryPolicy getExpiryPolicy();

    /**
     * 设置时间单位
     *
     * @param value
     * */
    void setTimeUnit(TimeUnit value);

    /**
     * 获取时间单位
     * */
    TimeUnit getTimeUnit();

    /**
     * 缓存过期时间
     *
     * @param value
     * */
    void setExpireTime(Long value);

    /**
     * 获取缓存过期时间
     * */
    Long getExpireTime();

}
