package com.caldanor.edp.aif.runtime.client.api;

import com.caldanor.edp.aif.common.entity.IAssociationEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntityEx;
import com.caldanor.edp.aif.runtime.IAifLogService;
import com.caldanor.edp.aif.runtime.client.spi.CreationActionAgentArgs;
import com.caldanor.edp.aif.runtime.client.spi.CreationRuleExecutorArgs;
import com.caldanor.edp.aif.runtime.client.spi.CreationRuleExecutorResult;
import com.caldanor.edp.aif.runtime.client.spi.FireBizEventArgs;
import com.caldanor.edp.aif.runtime.client.spi.WritebackActionAgentArgs;

import java.util.List;

/**
 * 运行时客户端服务
 */
public interface IAifRuntimeClientService {

    /**
     * 根据源单据Id获取创建规则信息
     * @param sourceVoId 源单据Id
     * @return 返回规则列表
     */
    List<ISlimCreationRuleEntityEx> GetSlimCreationRulesBySourceVoId(String sourceVoId);

    /**
     * 根据目标单据Id获取创建规则信息
     * @param targetVoId 目标单据Id
     * @return 返回规则列表
     */
    List<ISlimCreationRuleEntityEx> GetSlimCreationRulesByTargetVoId(String targetVoId);

    /**
     * 根据源单据Id、目标单据Id获取创建规则信息
     * @param sourceVoId 源单据Id
     * @param targetVoId 目标单据Id
     * @return 返回规则列表
     */
    List<ISlimCreationRuleEntityEx> GetSlimCreationRulesBySourceVoIdAndTargetVoId(String sourceVoId, String targetVoId);


    /**
     * 根据源单据Id、规则编号获取创建规则信息
     * @param sourceVoId 源单据Id
     * @param ruleCode 规则编号
     * @return 返回规则列表
     */
    List<ISlimCreationRuleEntityEx> GetSlimCreationRulesBySourceVoId(String sourceVoId, String ruleCode);
    /**
     * 根据目标单据Id、规则编号获取创建规则信息
     * @param targetVoId 目标单据Id
     * @param ruleCode 规则编号
     * @return 返回规则列表
     */
    List<ISlimCreationRuleEntityEx> GetSlimCreationRulesByTargetVoId(String targetVoId, String ruleCode);
    /**
     * 根据源单据Id、目标单据Id、规则编号获取创建规则信息
     * @param sourceVoId 源单据Id
     * @param targetVoId 目标单据Id
     * @param ruleCode 规则编号
     * @return 返回规则列表
     */
    List<ISlimCreationRuleEntityEx> GetSlimCreationRulesBySourceVoIdAndTargetVoId(String sourceVoId, String targetVoId,String ruleCode);

    /**
     * 执行创建规则
     * @param args 规则执行参数
     * @return 返回规则执行结果
     */
    CreationRuleExecutorResult ExecuteCreationRule(CreationRuleExecutorArgs args);

    /**
     * 触发业务事件
     * @param args
     */
    void FireBizEvent(FireBizEventArgs args);

    /**
     * 根据源单据数据Id/源单据、目标单据，获取关联关系
     * @param srcDataId
     * @param srcVoId
     * @param tgtVoId
     * @return
     */
    List<IAssociationEntity> GetAssociationEntities(String srcDataId, String srcVoId, String tgtVoId);

    /**
     * 根据源单据表头数据Id/源单据、目标单据，获取关联关系
     * @param srcDataIds
     * @param srcVoId
     * @param tgtVoId
     * @return
     */
    List<IAssociationEntity> GetAssociationEntitiesBySrcDataIds(List<String> srcDataIds, String srcVoId, String tgtVoId);

    /**
     * 成单规则执行器
     * @return
     */
    ICreationRuleExecutor GetICreationRuleExecutor();

    /**
     * 回写规则执行器
     * @return
     */
    IWritebackRuleExecutor GetIWritebackRuleExecutor();

    /**
     * 成单业务动作执行器
     * @return
     */
    ICreationActionAgentExecutor GetICreationActionAgentExecutor();

    /**
     * 回写业务动作执行器
     * @return
     */
    IWritebackActionAgentExecutor GetIWritebackActionAgentExecutor();

    /**
     * 缓存管理器
     * @return
     */
    IClientCacheManager GetIClientCacheManager();



    /**
     * 日志服务
     * @return
     */
    IAifLogService GetILogService();

    /**
     * 执行成单业务动作
     * @param args
     */
    void executeCreationBizAction(CreationActionAgentArgs args);

    /**
     * 执行回写业务动作
     * @param args
     */
    void executeWritebackBizAction(WritebackActionAgentArgs args);
}
