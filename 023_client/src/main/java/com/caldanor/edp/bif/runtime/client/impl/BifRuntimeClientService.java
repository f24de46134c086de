/*
 * Bill processes are found through the creation- and writeback-process caches, which are injected
 * lazily, while the aif runtime client is looked up again on every call. Starting a process by
 * code resolves the enabled process, fires its business event with the caller's data, and reports
 * a passed condition without evaluating one. The slim-list queries take an id list from the
 * creation cache, then read one Ex view per id. executeBillCreationRule evaluates the process's
 * optional mapping-condition component and runs the creation rule only when the condition passes.
 * The association calls pack their arguments into RpcArgs for the engine.
 */
package com.caldanor.edp.bif.runtime.client.impl;

import com.caldanor.edp.aif.runtime.adapter.CdfServiceManager;
import com.caldanor.edp.aif.runtime.client.api.AifRuntimeClientServiceManager;
import com.caldanor.edp.aif.runtime.client.api.IAifRuntimeClientService;
import com.caldanor.edp.aif.runtime.client.spi.CreationActionAgentArgs;
import com.caldanor.edp.aif.runtime.client.spi.CreationRuleExecutorArgs;
import com.caldanor.edp.aif.runtime.client.spi.FireBizEventArgs;
import com.caldanor.edp.aif.runtime.client.spi.WritebackActionAgentArgs;
import com.caldanor.edp.aif.runtime.rpc.RpcArgs;
import com.caldanor.edp.bif.common.entity.IDocumentAssociationEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntity;
import com.caldanor.edp.bif.common.slimentity.IRtSlimBillCreationProcessEntityEx;
import com.caldanor.edp.bif.runtime.ConditionResult;
import com.caldanor.edp.bif.runtime.adapter.CafHelper;
import com.caldanor.edp.bif.runtime.caches.IBillCreationProcessCache;
import com.caldanor.edp.bif.runtime.caches.IBillWritebackProcessCache;
import com.caldanor.edp.bif.runtime.client.BifRtClientExceptionDefinition;
import com.caldanor.edp.bif.runtime.client.BifRtClientUtils;
import com.caldanor.edp.bif.runtime.client.BifRuntimeClientBeanNames;
import com.caldanor.edp.bif.runtime.client.api.BillCreationRuleExecutorArgs;
import com.caldanor.edp.bif.runtime.client.api.BillCreationRuleExecutorResult;
import com.caldanor.edp.bif.runtime.client.api.IBifRuntimeClientService;
import com.caldanor.edp.bif.runtime.client.spi.BillCreationProcessExecutionResult;
import com.caldanor.edp.bif.runtime.client.spi.BillWritebackProcessExecutionResult;
import com.caldanor.edp.bif.runtime.client.spi.IMappingConditionComponent;
import com.caldanor.edp.bif.runtime.client.spi.MappingConditionExecutArgs;
import com.caldanor.edp.bif.runtime.client.spi.StartBillProcessByCodeArgs;
import com.caldanor.edp.bif.runtime.client.spi.StartBillCreationProcessByCodeArgs;
import com.caldanor.edp.bif.runtime.client.spi.StartBillWritebackProcessByCodeArgs;
import com.caldanor.edp.bif.runtime.rpc.EngineRpcMethods;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;
import com.caldanor.edp.pmf.pvm.universal.PvmStringHelper;

import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * The bif runtime client: bill processes read through the bif caches; a process is started by firing its aif
 * business event, its creation rule runs on the aif client, and associations go to the bif engine.
 */
@Component(BifRuntimeClientBeanNames.BIF_RUNTIME_CLIENT_SERVICE)
public class BifRuntimeClientService implements IBifRuntimeClientService {
    private final IBillCreationProcessCache creationProcessCache;
    private final IBillWritebackProcessCache writebackProcessCache;

    /**
     * Both caches are injected lazily, so they are resolved on first use and not when this bean is
     * built.
     */
    public BifRuntimeClientService(@Lazy IBillCreationProcessCache creationProcessCache,
                                   @Lazy IBillWritebackProcessCache writebackProcessCache) {
        this.creationProcessCache = creationProcessCache;
        this.writebackProcessCache = writebackProcessCache;
    }

    /**
     * Fetched on every call, so whichever aif client the manager holds at that moment is used.
     */
    private static IAifRuntimeClientService aif() {
        return AifRuntimeClientServiceManager.GetAifRuntimeClientService();
    }

    @Override
    public BillCreationProcessExecutionResult startBillCreationProcessByCode(StartBillCreationProcessByCodeArgs args) {
        // The code must match an enabled process, because getBizEventId is called directly on what
        // the cache returns.
        fire(creationProcessCache.getSlimEntity_Code_Enabled(args.getBillProcessCode()).getBizEventId(), args);
        BillCreationProcessExecutionResult result = new BillCreationProcessExecutionResult();
        // The result reports a passed condition, since no condition is evaluated when a process is
        // started by code.
        result.setConditionResult(passed());
        return result;
    }

    @Override
    public BillWritebackProcessExecutionResult startBillWritebackProcessByCode(StartBillWritebackProcessByCodeArgs args) {
        fire(writebackProcessCache.getSlimEntity_Code_Enabled(args.getBillProcessCode()).getBizEventId(), args);
        BillWritebackProcessExecutionResult result = new BillWritebackProcessExecutionResult();
        result.setConditionResult(passed());
        return result;
    }

    /**
     * Shared by both start methods; the caller's VO data, session, tracking tag and business data
     * are copied as they are onto the event arguments.
     */
    private static void fire(String bizEventId, StartBillProcessByCodeArgs args) {
        FireBizEventArgs fireArgs = new FireBizEventArgs();
        fireArgs.setBizEventId(bizEventId);
        fireArgs.setVoId(args.getVoId());
        fireArgs.setVoChangeDetails(args.getVoChangeDetails());
        fireArgs.setVoEntityDatas(args.getVoEntityDatas());
        fireArgs.setVoFuncSessionId(args.getVoFuncSessionId());
        fireArgs.setTrackingTag(args.getTrackingTag());
        fireArgs.setBusinessData(args.getBusinessData());
        aif().FireBizEvent(fireArgs);
    }

    /**
     * A new object each time, so results never share a condition result that a later step might
     * change.
     */
    private static ConditionResult passed() {
        ConditionResult conditionResult = new ConditionResult();
        conditionResult.setConditionExecutionResult(true);
        return conditionResult;
    }

    @Override
    public List<IRtSlimBillCreationProcessEntityEx> getSlimCreationProcessesByUpBillVoId4Push(String upBillVoId) {
        // Enabled processes from this upstream VO that support push.
        return slimEx(creationProcessCache.getSlimEntityIds_UpBillVoId_SupportPush_Enabled(upBillVoId));
    }

    @Override
    public List<IRtSlimBillCreationProcessEntityEx> getSlimCreationProcessesByDownBillVoId4Pull(String downBillVoId) {
        // Enabled processes into this downstream VO that support pull.
        return slimEx(creationProcessCache.getSlimEntityIds_DownBillVoId_SupportPull_Enabled(downBillVoId));
    }

    @Override
    public List<IRtSlimBillCreationProcessEntityEx> getSlimCreationProcessesByUpBillVoIdAndDownBillVoId4SpecificPush(String upBillVoId, String downBillVoId) {
        // false selects the push flag for this exact upstream and downstream VO pair.
        return slimEx(creationProcessCache.getSlimEntityIds_UpBillVoId_DownBillVoId_SupportPushOrPull_Enabled(upBillVoId, downBillVoId, false));
    }

    @Override
    public List<IRtSlimBillCreationProcessEntityEx> getSlimCreationProcessesByUpBillVoIdAndDownBillVoId4SpecificPull(String upBillVoId, String downBillVoId) {
        // true selects the pull flag for the same pair.
        return slimEx(creationProcessCache.getSlimEntityIds_UpBillVoId_DownBillVoId_SupportPushOrPull_Enabled(upBillVoId, downBillVoId, true));
    }

    /**
     * One cache lookup per id, in the list's order; an empty id list yields an empty result.
     */
    private List<IRtSlimBillCreationProcessEntityEx> slimEx(List<String> ids) {
        List<IRtSlimBillCreationProcessEntityEx> processes = new ArrayList<>();
        for (String id : ids) {
            processes.add(creationProcessCache.getSlimEntityEx_Id_Enabled(id));
        }
        return processes;
    }

    /**
     * Runs the process's mapping condition (a condition component, its id the condition's text) on the source
     * data; when it holds, or the process has none, the process's creation rule runs on the aif client.
     */
    @Override
    public BillCreationRuleExecutorResult executeBillCreationRule(BillCreationRuleExecutorArgs args) {
        // The process must exist in the cache, because its fields are read without a null check.
        IRtSlimBillCreationProcessEntity process = creationProcessCache.getSlimEntity_Id(args.getBillCreationProcessId());
        // The result starts as passed, so a process without a mapping condition goes straight to
        // its creation rule.
        ConditionResult conditionResult = passed();
        // A blank or whitespace-only condition id counts as no condition.
        if (!PvmStringHelper.IsNullOrWhiteSpace(process.getMappingConditionsId())) {
            String componentId = creationProcessCache.getMappingCondition_TextId(process.getMappingConditionsId());
            Object component = CdfServiceManager.getComponentInvokeService().getInstance(componentId);
            // The instanceof test also fails for a null instance, so a missing component raises
            // the same error.
            if (!(component instanceof IMappingConditionComponent)) {
                throw BifRtClientUtils.getException(BifRtClientExceptionDefinition.NOT_IMPLEMENTED_IMAPPINGCONDITIONCOMPONENT_ERROR, null, new String[]{componentId});
            }
            MappingConditionExecutArgs conditionArgs = new MappingConditionExecutArgs();
            conditionArgs.setVoId(args.getSourceVoId());
            conditionArgs.setVoEntityDatas(args.getSourceVoEntities());
            // canDo's answer replaces the initial true.
            conditionResult.setConditionExecutionResult(((IMappingConditionComponent) component).canDo(conditionArgs));
        }
        BillCreationRuleExecutorResult result = new BillCreationRuleExecutorResult();
        result.setConditionResult(conditionResult);
        // When the condition fails, the result carries only the condition result and the creation
        // rule result stays unset.
        if (conditionResult.getConditionExecutionResult()) {
            CreationRuleExecutorArgs ruleArgs = new CreationRuleExecutorArgs();
            // The rule comes from the process; source and target VO data are passed on from the
            // arguments as given.
            ruleArgs.setCreationRuleId(process.getCreationRuleId());
            ruleArgs.setSourceVoId(args.getSourceVoId());
            ruleArgs.setSourceVoEntities(args.getSourceVoEntities());
            ruleArgs.setTargetVoProxyId(args.getTargetVoProxyId());
            ruleArgs.setTargetVoProxyEntities(args.getTargetVoProxyEntities());
            result.setCreationRuleExecutorResult(aif().ExecuteCreationRule(ruleArgs));
        }
        return result;
    }

    @Override
    public void executeCreationBizAction(CreationActionAgentArgs args) {
        // Passed straight to the aif client.
        aif().executeCreationBizAction(args);
    }

    @Override
    public void executeWritebackBizAction(WritebackActionAgentArgs args) {
        // Passed straight to the aif client.
        aif().executeWritebackBizAction(args);
    }

    @Override
    public void addAssociations(List<IDocumentAssociationEntity> associations) {
        // Each association is converted to a JSON object and collected in one array, which is sent
        // as a string under "associations" in a single engine call.
        JsonArray array = new JsonArray();
        for (IDocumentAssociationEntity association : associations) {
            array.add(association.ConvertToJsonObject());
        }
        RpcArgs rpcArgs = new RpcArgs();
        rpcArgs.put("associations", array.toString());
        CafHelper.invokeEngineRpcService(EngineRpcMethods.addAssociations, rpcArgs);
    }

    @Override
    public void deleteAssociationsByDownBillDataIds(String downBillVoId, List<String> downBillDataIds) {
        RpcArgs rpcArgs = new RpcArgs();
        rpcArgs.put("downBillVoId", downBillVoId);
        // The id list is turned into a JSON string by the helper and sent together with the
        // downstream VO id.
        rpcArgs.put("downBillDataIds", BpmnModelJsonHelper.StringListToJson(downBillDataIds));
        CafHelper.invokeEngineRpcService(EngineRpcMethods.deleteAssociationsByDownBillDataIds, rpcArgs);
    }
}
