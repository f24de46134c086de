package com.caldanor.edp.bef.auditconfig.api;

import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfig;

import java.util.List;

/**
 * description：业务字段审计配置服务接口
 */
public interface BefAuditConfigService {

    /**
     * 根据VO ID获取业务字段审计配置
     *
     * @param voId voId
     * @return List BefAuditConfig
     */
    List<BefAuditConfig> getBefAuditConfigsByVoId(String voId);

    /**
     * 根据配置ID获取配置信息
     *
     * @param configId configId
     * @return BefAuditConfig
     */
    BefAuditConfig getBefAuditConfig(String configId);

    /**
     * 根据业务实体ID获取业务字段审计信息
     *
     * @param bizEntityId bizEntityId
     * @return List BefAuditConfig
     */
    List<BefAuditConfig> getBefAuditConfigsByBizTypeId(String bizEntityId);
    /**
     * 获取所有的业务字段审计配置
     *
     * @return List BefAuditConfig
     */
    List<BefAuditConfig> getBefAuditConfigs();

    /**
     * 删除字段审计配置
     *
     * @param configId configId
     */
    void deleteBefAuditConfig(String configId);

    /**
     * 保存配置
     *
     * @param befAuditConfigs befAuditConfigs
     */
    void saveBefAuditConfigs(List<BefAuditConfig> befAuditConfigs);
}
