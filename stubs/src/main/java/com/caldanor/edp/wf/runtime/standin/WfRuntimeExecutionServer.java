// Stand-in for the workflow engine (service unit "wf"): RuntimeExecutionService keeping process instances and the log
// of their actions in the tables WfProcessInstance and WfLog. A start runs the instance and logs "Submit"; a cancel of
// the submit cancels it and logs "CancelSubmit". Each writes the instance and the bill state back to the business data
// through the bill's ISetProcInstIdAndStateService (a child row's, whose data id is its node path and id path, through
// SetProcInstIdAndStateImp.setchildStatus), for the BE whose main node id is the business definition key. No process
// definitions or work items: members no caller uses are not served.
package com.caldanor.edp.wf.runtime.standin;

import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.common.commonudt.billstate.entity.BillStateEnum;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.Metadata4Ref;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.wf.runtime.api.RuntimeExecutionService;
import com.caldanor.edp.wf.runtime.api.payload.AssignUserPayload;
import com.caldanor.edp.wf.runtime.api.payload.BatchAssignUserPayload;
import com.caldanor.edp.wf.runtime.api.payload.CancelSubmitPayload;
import com.caldanor.edp.wf.runtime.api.payload.DeleteProcessPayload;
import com.caldanor.edp.wf.runtime.api.payload.GetLogsPayload;
import com.caldanor.edp.wf.runtime.api.payload.ResumeProcessPayload;
import com.caldanor.edp.wf.runtime.api.payload.RollBackProcessPayLoad;
import com.caldanor.edp.wf.runtime.api.payload.SignalEventPayLoad;
import com.caldanor.edp.wf.runtime.api.payload.StartProcessPayload;
import com.caldanor.edp.wf.runtime.api.payload.SuspendProcessPayload;
import com.caldanor.edp.wf.runtime.entity.AssigneeInfo;
import com.caldanor.edp.wf.runtime.entity.BasicVariable;
import com.caldanor.edp.wf.runtime.entity.CommentImpl;
import com.caldanor.edp.wf.runtime.entity.ExecutionResponse;
import com.caldanor.edp.wf.runtime.entity.InteractionResult;
import com.caldanor.edp.wf.runtime.entity.ProcessInstanceState;
import com.caldanor.edp.wf.runtime.entity.WorkItemLog;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.core.session.CafSession;
import io.iec.edp.caf.rpc.api.service.RpcClient;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

@Service
@Transactional
public class WfRuntimeExecutionServer implements RuntimeExecutionService {
    private static final String SET_STATE = "com.caldanor.common.component.api.service.ISetProcInstIdAndStateService.SetState";
    private static final String SET_CHILD_STATE = "com.caldanor.edp.common.component.workflow.wfcore.SetProcInstIdAndStateImp.setchildStatus";
    @PersistenceContext
    private EntityManager entityManager;
    private final RpcClient rpcClient;

    public WfRuntimeExecutionServer(RpcClient rpcClient) {
        this.rpcClient = rpcClient;
    }

    @Override
    public ExecutionResponse startProcessInstance(String bizDefKey, String businessKey, List<BasicVariable> basicVariables,
                                                  InteractionResult interactionResult) {
        WfProcessInstance instance = new WfProcessInstance();
        instance.id = UUID.randomUUID().toString();
        instance.bizDefKey = bizDefKey;
        instance.dataId = businessKey;
        instance.state = ProcessInstanceState.RUNNING;
        entityManager.persist(instance);
        log(instance, "Submit");
        setState(instance, "Submit");
        ExecutionResponse response = new ExecutionResponse();
        response.setProcInstId(instance.id);
        response.setDataId(businessKey);
        return response;
    }

    @Override
    public ExecutionResponse startProcess(StartProcessPayload startProcessPayload) {
        return startProcessInstance(startProcessPayload.getBizDefKey(), startProcessPayload.getDataId(), null, null);
    }

    @Override
    public void cancelSubmit(String procInstId) {
        WfProcessInstance instance = procInstId == null ? null : entityManager.find(WfProcessInstance.class, procInstId);
        if (instance == null || instance.state != ProcessInstanceState.RUNNING) {
            throw new IllegalStateException("No running process instance " + procInstId);
        }
        instance.state = ProcessInstanceState.CANCELLED;
        log(instance, "CancelSubmit");
        setState(instance, "Cancel");
    }

    private void setState(WfProcessInstance instance, String submitOrCancel) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("configID", findConfigId(instance.bizDefKey));
        if (instance.dataId.startsWith("[")) {
            List<List<String>> path = readChildPath(instance.dataId);
            params.put("nodes", path.get(0));
            params.put("ids", path.get(1));
            params.put("processInstanceID", instance.id);
            params.put("submitStatus", "Submit".equals(submitOrCancel) ? BillStateEnum.SubmitApproval : BillStateEnum.Billing);
            rpcClient.invoke(void.class, SET_CHILD_STATE, null, params, null);
            return;
        }
        params.put("bizInstID", instance.dataId);
        params.put("processInstanceID", instance.id);
        params.put("submitOrCancel", submitOrCancel);
        rpcClient.invoke(void.class, SET_STATE, null, params, null);
    }

    /** A child row's data id: its node codes and its ids from the root, as two JSON arrays joined by a comma. */
    private static List<List<String>> readChildPath(String dataId) {
        try {
            return JSONSerializer.getObjectMapper().readValue("[" + dataId + "]", new TypeReference<List<List<String>>>() {
            });
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Not a child row's data id: " + dataId, e);
        }
    }

    /** The config id of the BE whose main node has the id (a start's business definition key); else the key itself. */
    private static String findConfigId(String bizDefKey) {
        for (Metadata4Ref ref : SpringBeanUtils.getBean(MetadataRTService.class).getMetadataRefList("GSPBusinessEntity")) {
            GspMetadata metadata = SpringBeanUtils.getBean(CustomizationService.class).getMetadata(ref.getMetadata().getHeader().getId());
            if (metadata != null && metadata.getContent() instanceof GspBusinessEntity
                    && bizDefKey.equals(((GspBusinessEntity) metadata.getContent()).getMainObject().getID())) {
                return ((GspBusinessEntity) metadata.getContent()).getGeneratedConfigID();
            }
        }
        return bizDefKey;
    }

    private void log(WfProcessInstance instance, String action) {
        CafSession session = CAFContext.current.getCurrentSession();
        WfLog log = new WfLog();
        log.id = UUID.randomUUID().toString();
        log.processInstanceId = instance.id;
        log.dataId = instance.dataId;
        log.action = action;
        log.operatorId = session.getUserId();
        log.operatorName = session.getUserName();
        log.operatorTime = new Date();
        entityManager.persist(log);
    }

    /** The logs of the process instance, or else of all instances of the business data, oldest first. */
    @Override
    public List<WorkItemLog> getLogsByPayload(GetLogsPayload getLogsPayload) {
        boolean byInstance = getLogsPayload.getProcInstId() != null;
        List<WfLog> logs = entityManager.createQuery("select l from WfLog l where "
                        + (byInstance ? "l.processInstanceId" : "l.dataId") + " = :key order by l.operatorTime", WfLog.class)
                .setParameter("key", byInstance ? getLogsPayload.getProcInstId() : getLogsPayload.getBizInstId())
                .getResultList();
        return logs.stream().map(log -> {
            WorkItemLog item = new WorkItemLog();
            item.setId(log.id);
            item.setProcessInstanceId(log.processInstanceId);
            item.setRootProcessInstanceId(log.processInstanceId);
            item.setOperatorId(log.operatorId);
            item.setOperatorName(log.operatorName);
            item.setOperatorTime(log.operatorTime);
            item.setAction(log.action);
            item.setActionName(log.action);
            return item;
        }).collect(Collectors.toList());
    }

    @Override
    public ExecutionResponse startProcessInstanceByBusinessKey(String bizDefKey, String businessKey, List<BasicVariable> basicVariables) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public ExecutionResponse startProcessInstanceByKey(String processKey, String bizDefKey, List<BasicVariable> basicVariables) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public ExecutionResponse startProcessInstanceById(String processDefinitionId, String processId, List<BasicVariable> basicVariables) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public void assignNextUsers(String workItemId, List<AssigneeInfo> assignees) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public void batchAssignUser(BatchAssignUserPayload batchAssignUserPayload) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public void assignUser(AssignUserPayload assignUserPayload) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public void cancelSubmitByPayload(CancelSubmitPayload cancelSubmitPayload) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public void abortProcInst(String procInstId, String abortReason) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public void deleteProcessInstance(DeleteProcessPayload deleteProcessPayload) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public ExecutionResponse completeWorkItem(String workItemId, HashMap<String, Object> variables) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public List<CommentImpl> getCommentsByProcInstId(String procInstId) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public List<WorkItemLog> getWorkItemLogs(String procInstId, String activityDefinitionId) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public void rollBackProcessInstance(RollBackProcessPayLoad payload) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public void suspendProcessInstance(SuspendProcessPayload suspendProcessPayload) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public void resumeProcessInstance(ResumeProcessPayload resumeProcessPayload) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }

    @Override
    public void signalEventReceived(SignalEventPayLoad signalEventPayLoad) {
        throw new UnsupportedOperationException("not served by the wf stand-in");
    }
}
