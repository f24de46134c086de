/*
 * Implements the aif runtime client facade. Every rule query goes to the lazily injected
 * creation-rule cache and always asks for enabled rules; the variants that take a rule code reuse
 * those queries and filter the result in memory. ExecuteCreationRule copies its request into
 * mapping arguments and picks one mapping path from the rule's fields. Business actions choose
 * their agent the same way through the biz-action cache. Events are serialized and sent to the
 * engine over RPC, associations are read directly with JPQL, and the remaining getters expose the
 * injected collaborators.
 */
package com.caldanor.edp.aif.runtime.client.impl;

import com.caldanor.edp.aif.common.EntityQueryHelper;
import com.caldanor.edp.aif.common.entity.IAssociationEntity;
import com.caldanor.edp.aif.common.entity.impl.AssociationEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimBizActionEntity;
import com.caldanor.edp.aif.common.slimentity.ISlimCreationRuleEntityEx;
import com.caldanor.edp.aif.runtime.IAifLogService;
import com.caldanor.edp.aif.runtime.adapter.CafHelper;
import com.caldanor.edp.aif.runtime.caches.IBizActionCache;
import com.caldanor.edp.aif.runtime.caches.ICreationRuleCache;
import com.caldanor.edp.aif.runtime.client.AifRTClientExceptionDefinition;
import com.caldanor.edp.aif.runtime.client.AifRtClientUtils;
import com.caldanor.edp.aif.runtime.client.AifRuntimeClientBeanNames;
import com.caldanor.edp.aif.runtime.client.adapter.VoHelper;
import com.caldanor.edp.aif.runtime.client.api.IAifRuntimeClientService;
import com.caldanor.edp.aif.runtime.client.api.IClientCacheManager;
import com.caldanor.edp.aif.runtime.client.api.ICreationActionAgentExecutor;
import com.caldanor.edp.aif.runtime.client.api.ICreationRuleExecutor;
import com.caldanor.edp.aif.runtime.client.api.IWritebackActionAgentExecutor;
import com.caldanor.edp.aif.runtime.client.api.IWritebackRuleExecutor;
import com.caldanor.edp.aif.runtime.client.spi.CreationActionAgentArgs;
import com.caldanor.edp.aif.runtime.client.spi.CreationMappingArgs;
import com.caldanor.edp.aif.runtime.client.spi.CreationRuleExecutorArgs;
import com.caldanor.edp.aif.runtime.client.spi.CreationRuleExecutorResult;
import com.caldanor.edp.aif.runtime.client.spi.FireBizEventArgs;
import com.caldanor.edp.aif.runtime.client.spi.WritebackActionAgentArgs;
import com.caldanor.edp.aif.runtime.rpc.EngineRpcMethods;
import com.caldanor.edp.aif.runtime.rpc.RpcArgs;
import com.caldanor.edp.aif.runtime.rpc.RpcFireBizEventArgs;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * The aif runtime client: creation rules and business actions read through the rule caches and run on the client's
 * executors, business events fired to the aif engine, associations read from edpaifassociation.
 */
@Component(AifRuntimeClientBeanNames.IAifRuntimeClientService)
public class AifRuntimeClientService implements IAifRuntimeClientService {
    @PersistenceContext
    private EntityManager entityManager;
    private final ICreationRuleCache creationRuleCache;
    private final IBizActionCache bizActionCache;
    private final IClientCacheManager clientCacheManager;
    private final ICreationRuleExecutor creationRuleExecutor;
    private final IWritebackRuleExecutor writebackRuleExecutor;
    private final ICreationActionAgentExecutor creationActionAgentExecutor;
    private final IWritebackActionAgentExecutor writebackActionAgentExecutor;
    private final IAifLogService logService;

    public AifRuntimeClientService(@Lazy ICreationRuleCache creationRuleCache, @Lazy IBizActionCache bizActionCache,
                                   IClientCacheManager clientCacheManager, ICreationRuleExecutor creationRuleExecutor,
                                   IWritebackRuleExecutor writebackRuleExecutor, ICreationActionAgentExecutor creationActionAgentExecutor,
                                   IWritebackActionAgentExecutor writebackActionAgentExecutor, IAifLogService logService) {
        this.creationRuleCache = creationRuleCache;
        this.bizActionCache = bizActionCache;
        this.clientCacheManager = clientCacheManager;
        this.creationRuleExecutor = creationRuleExecutor;
        this.writebackRuleExecutor = writebackRuleExecutor;
        this.creationActionAgentExecutor = creationActionAgentExecutor;
        this.writebackActionAgentExecutor = writebackActionAgentExecutor;
        this.logService = logService;
    }

    @Override
    public List<ISlimCreationRuleEntityEx> GetSlimCreationRulesBySourceVoId(String sourceVoId) {
        // Passing true restricts the result to enabled rules; the two queries below do the same.
        return creationRuleCache.GetSlimEntities_SourceVoId_Enabled(sourceVoId, true);
    }

    @Override
    public List<ISlimCreationRuleEntityEx> GetSlimCreationRulesByTargetVoId(String targetVoId) {
        return creationRuleCache.GetSlimEntities_TargetVoId_Enabled(targetVoId, true);
    }

    @Override
    public List<ISlimCreationRuleEntityEx> GetSlimCreationRulesBySourceVoIdAndTargetVoId(String sourceVoId, String targetVoId) {
        return creationRuleCache.GetSlimEntities_SourceVoId_TargetVoId_Enabled(sourceVoId, targetVoId, true);
    }

    @Override
    public List<ISlimCreationRuleEntityEx> GetSlimCreationRulesBySourceVoId(String sourceVoId, String ruleCode) {
        return withId(GetSlimCreationRulesBySourceVoId(sourceVoId), ruleCode);
    }

    @Override
    public List<ISlimCreationRuleEntityEx> GetSlimCreationRulesByTargetVoId(String targetVoId, String ruleCode) {
        return withId(GetSlimCreationRulesByTargetVoId(targetVoId), ruleCode);
    }

    @Override
    public List<ISlimCreationRuleEntityEx> GetSlimCreationRulesBySourceVoIdAndTargetVoId(String sourceVoId, String targetVoId, String ruleCode) {
        return withId(GetSlimCreationRulesBySourceVoIdAndTargetVoId(sourceVoId, targetVoId), ruleCode);
    }

    /**
     * Keeps the rules whose id equals ruleCode, so the code is matched against the rule id and no
     * other field. Since equals is called on the rule's id, a null ruleCode matches nothing; for
     * example, two enabled rules with ids R1 and R2 and a code of R2 leave a list holding only R2.
     */
    private static List<ISlimCreationRuleEntityEx> withId(List<ISlimCreationRuleEntityEx> rules, String ruleCode) {
        return rules.stream().filter(rule -> rule.getId().equals(ruleCode)).collect(Collectors.toList());
    }

    @Override
    public CreationRuleExecutorResult ExecuteCreationRule(CreationRuleExecutorArgs args) {
        // The extended slim rule supplies the mapping fields that decide below which executor path
        // runs.
        ISlimCreationRuleEntityEx rule = creationRuleCache.GetEntityEx_Id(args.getCreationRuleId());
        // The mapping arguments carry the source VO data, the target proxy data and the business
        // data over to the creation-rule executor.
        CreationMappingArgs mappingArgs = new CreationMappingArgs();
        mappingArgs.setCreationRuleId(args.getCreationRuleId());
        mappingArgs.setSourceVoId(args.getSourceVoId());
        mappingArgs.setSourceVoEntityDatas(args.getSourceVoEntities());
        mappingArgs.setTargetVoProxyId(args.getTargetVoProxyId());
        mappingArgs.setTargetVoProxyEntityDatas(args.getTargetVoProxyEntities());
        mappingArgs.setBusinessData(args.getBusinessData());
        CreationRuleExecutorResult result = new CreationRuleExecutorResult();
        result.setCreationRuleId(args.getCreationRuleId());
        // Each run gets a fresh random UUID as its instance id, so two runs of the same rule stay
        // apart in their results.
        result.setCreationRuleInstanceId(UUID.randomUUID().toString());
        result.setBizFlowchartId(args.getBizFlowchartId());
        // Precedence is a mapping rule id first, run through the rule's mapping component, then a
        // component id, then a class name. Blank or whitespace-only values count as absent, so a
        // rule with an empty rule id, a component id and a class name runs only the component.
        if (!PvmStringHelper.IsNullOrWhiteSpace(rule.getMappingRuleId())) {
            result.setMappingResults(creationRuleExecutor.ExecuteMappingRule(mappingArgs, rule.getMappingComponentId(), rule.getMappingRuleId()));
        } else if (!PvmStringHelper.IsNullOrWhiteSpace(rule.getMappingComponentId())) {
            result.setMappingResults(creationRuleExecutor.ExecuteMappingComponent(mappingArgs, rule.getMappingComponentId()));
        } else if (!PvmStringHelper.IsNullOrWhiteSpace(rule.getMappingClassTypeName())) {
            result.setMappingResults(creationRuleExecutor.ExecuteMappingClass(mappingArgs, rule.getMappingClassTypeName()));
        } else {
            // With none of the three set there is nothing to run, so the call fails with the
            // no-mapping-rule code instead of returning an empty result.
            throw AifRtClientUtils.getException(AifRTClientExceptionDefinition.NO_MAPPING_RULE_CCMP, null, null);
        }
        return result;
    }

    /** Hands the event to the aif engine, with the VO data and changes serialized as the VO's managers write them. */
    @Override
    public void FireBizEvent(FireBizEventArgs args) {
        // Builds the engine's RPC payload; the change details and entity data are turned into
        // strings here, so the payload holds text rather than VO objects.
        RpcFireBizEventArgs rpcFireBizEventArgs = new RpcFireBizEventArgs();
        rpcFireBizEventArgs.setVoId(args.getVoId());
        rpcFireBizEventArgs.setVoChangeDetails(VoHelper.SerializeVoChangeDetails(args.getVoId(), args.getVoChangeDetails()).toString());
        rpcFireBizEventArgs.setVoEntityDatas(VoHelper.SerializeVoEntities(args.getVoId(), args.getVoEntityDatas()).toString());
        rpcFireBizEventArgs.setBizEventId(args.getBizEventId());
        rpcFireBizEventArgs.setVoFuncSessionId(args.getVoFuncSessionId());
        rpcFireBizEventArgs.setBizFlowchartId(args.getBizFlowchartId());
        rpcFireBizEventArgs.setTrackingTag(args.getTrackingTag());
        RpcArgs rpcArgs = new RpcArgs();
        // The whole argument object travels as one JSON string under the key fireBizEventArgs.
        rpcArgs.put("fireBizEventArgs", rpcFireBizEventArgs.ConvertToJson());
        CafHelper.InvokeEngineRpcService(EngineRpcMethods.FireBizEvent, rpcArgs);
    }

    @Override
    public List<IAssociationEntity> GetAssociationEntities(String srcDataId, String srcVoId, String tgtVoId) {
        // Matches the source data id and both VO ids; the target id is compared with the tarVoId
        // field, and the rows come back sorted by id in a new interface-typed list.
        return new ArrayList<>(EntityQueryHelper.list(entityManager, AssociationEntity.class, "select a from AssociationEntity a "
                + "where a.srcDataId = ?1 and a.srcVoId = ?2 and a.tarVoId = ?3 order by a.id", srcDataId, srcVoId, tgtVoId));
    }

    @Override
    public List<IAssociationEntity> GetAssociationEntitiesBySrcDataIds(List<String> srcDataIds, String srcVoId, String tgtVoId) {
        // The same query, with the list of source data ids bound as the IN list of the first
        // parameter; what an empty list does depends on the JPA provider.
        return new ArrayList<>(EntityQueryHelper.list(entityManager, AssociationEntity.class, "select a from AssociationEntity a "
                + "where a.srcDataId in ?1 and a.srcVoId = ?2 and a.tarVoId = ?3 order by a.id", srcDataIds, srcVoId, tgtVoId));
    }

    /**
     * These getters return the very instances injected at construction, so callers share them with
     * this facade and get no new ones.
     */
    @Override
    public ICreationRuleExecutor GetICreationRuleExecutor() {
        return creationRuleExecutor;
    }

    @Override
    public IWritebackRuleExecutor GetIWritebackRuleExecutor() {
        return writebackRuleExecutor;
    }

    @Override
    public ICreationActionAgentExecutor GetICreationActionAgentExecutor() {
        return creationActionAgentExecutor;
    }

    @Override
    public IWritebackActionAgentExecutor GetIWritebackActionAgentExecutor() {
        return writebackActionAgentExecutor;
    }

    @Override
    public IClientCacheManager GetIClientCacheManager() {
        return clientCacheManager;
    }

    @Override
    public IAifLogService GetILogService() {
        return logService;
    }

    /** Runs the action's agent: its component, else its class, else the default agent. */
    @Override
    public void executeCreationBizAction(CreationActionAgentArgs args) {
        // The action is read from the biz-action cache. Blank or whitespace-only agent fields
        // count as unset, so an action with neither a component id nor a class name still runs
        // through DoDefault rather than failing.
        ISlimBizActionEntity action = bizActionCache.GetSlimEntity_Id(args.getBizActionId());
        if (!PvmStringHelper.IsNullOrWhiteSpace(action.getBizActionAgentComponentId())) {
            creationActionAgentExecutor.DoComponent(args, action.getBizActionAgentComponentId());
        } else if (!PvmStringHelper.IsNullOrWhiteSpace(action.getBizActionAgentClassTypeName())) {
            creationActionAgentExecutor.DoClass(args, action.getBizActionAgentClassTypeName());
        } else {
            creationActionAgentExecutor.DoDefault(args);
        }
    }

    @Override
    public void executeWritebackBizAction(WritebackActionAgentArgs args) {
        // Same precedence as the creation case, but dispatched to the writeback agent executor
        // with the writeback arguments.
        ISlimBizActionEntity action = bizActionCache.GetSlimEntity_Id(args.getBizActionId());
        if (!PvmStringHelper.IsNullOrWhiteSpace(action.getBizActionAgentComponentId())) {
            writebackActionAgentExecutor.DoComponent(args, action.getBizActionAgentComponentId());
        } else if (!PvmStringHelper.IsNullOrWhiteSpace(action.getBizActionAgentClassTypeName())) {
            writebackActionAgentExecutor.DoClass(args, action.getBizActionAgentClassTypeName());
        } else {
            writebackActionAgentExecutor.DoDefault(args);
        }
    }
}
