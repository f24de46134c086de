package com.caldanor.edp.wf.runtime.api;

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
import com.caldanor.edp.wf.runtime.entity.WorkItemLog;

import io.iec.edp.caf.rpc.api.annotation.GspServiceBundle;
import io.iec.edp.caf.rpc.api.annotation.RpcParam;
import io.iec.edp.caf.rpc.api.annotation.RpcServiceMethod;

import java.util.HashMap;
import java.util.List;

import org.springframework.lang.Nullable;

/**
 * 用于流程实例的操作，包含实例创建、结束、分配、跳转等操作
 */
@GspServiceBundle(applicationName = "runtime", serviceUnitName = "wf", serviceName = "wf_runtime_service")
public interface RuntimeExecutionService {
    /**
     * 该方法已废弃，请使用startProcess替代
     *
     * @param bizDefKey           业务流程定义标识
     * @param businessKey         业务键
     * @param basicVariables      基础参数
     * @param interactionResult   交互执行结果
     * @return                    节点信息
     */
    @Deprecated
    ExecutionResponse startProcessInstance(@RpcParam(paramName = "dataModelId") String bizDefKey,
                                           @RpcParam(paramName = "dataId") String businessKey,
                                           @RpcParam(paramName = "variables") List<BasicVariable> basicVariables,
                                           @RpcParam(paramName = "interactionResult") InteractionResult interactionResult);

    /**
     * 该方法已废弃，请使用startProcess替代
     *
     * @param bizDefKey           业务流程定义标识
     * @param businessKey         业务键
     * @param basicVariables      基础参数
     * @return                    节点信息
     */
    @Deprecated
    ExecutionResponse startProcessInstanceByBusinessKey(String bizDefKey, String businessKey,
                                                        List<BasicVariable> basicVariables);

    /**
     * 该方法已废弃，请使用startProcess替代
     *
     * @param processKey          流程标识
     * @param bizDefKey           业务流程定义标识
     * @param basicVariables      基础参数
     * @return                    节点信息
     */
    @Deprecated
    ExecutionResponse startProcessInstanceByKey(String processKey, String bizDefKey, List<BasicVariable> basicVariables);

    /**
     * 该方法已废弃，请使用startProcess替代
     *
     * @param processDefinitionId 流程定义ID
     * @param processId           流程标识
     * @param basicVariables      基础参数
     * @return                    节点信息
     */
    @Deprecated
    ExecutionResponse startProcessInstanceById(String processDefinitionId, String processId,
                                               List<BasicVariable> basicVariables);

    /**
     * 启动流程实例
     *
     * @param startProcessPayload 发起数据
     * @return 执行返回的工作项等信息
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.startProcess")
    ExecutionResponse startProcess(@RpcParam(paramName = "startProcessPayload") StartProcessPayload startProcessPayload);

    /**
     * 该方法已废弃，请使用assignUser替代
     *
     * @param workItemId          工作项ID
     * @param assignees           新的处理人信息
     */
    @Deprecated
    void assignNextUsers(String workItemId, List<AssigneeInfo> assignees);

    /**
     * 批量调用assignUser方法
     *
     * @param batchAssignUserPayload 批量指派数据
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.batchAssignUser")
    void batchAssignUser(@RpcParam(paramName = "batchAssignUserPayload") BatchAssignUserPayload batchAssignUserPayload);

    /**
     * 指派给其他参与者
     *
     * @param assignUserPayload 指派数据
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.assignUser")
    void assignUser(@RpcParam(paramName = "assignUserPayload") AssignUserPayload assignUserPayload);

    /**
     * 撤回流程实例
     *
     * @param procInstId 流程实例Id
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.cancelSubmit")
    void cancelSubmit(@RpcParam(paramName = "procInstId") String procInstId);

    /**
     * 撤回流程实例
     *
     * @param cancelSubmitPayload cancelSubmitPayload
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.cancelSubmitByPayload")
    void cancelSubmitByPayload(@RpcParam(paramName = "cancelSubmitPayload") CancelSubmitPayload cancelSubmitPayload);

    /**
     * 终止流程实例
     *
     * @param procInstId  流程实例Id
     * @param abortReason 终止原因
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.abortProcInst")
    void abortProcInst(@RpcParam(paramName = "procInstId") String procInstId,
                       @RpcParam(paramName = "abortReason") String abortReason);

    /**
     * 删除流程实例
     *
     * @param deleteProcessPayload 删除条件
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.deleteProcessInstance")
    void deleteProcessInstance(@RpcParam(paramName = "deleteProcessPayload") DeleteProcessPayload deleteProcessPayload);

    /**
     * 提交工作项
     *
     * @param workItemId  工作项ID
     * @param variables   提交参数
     * @return            执行返回的工作项等信息
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.completeWorkItem")
    ExecutionResponse completeWorkItem(@RpcParam(paramName = "workItemId") String workItemId,
                                       @RpcParam(paramName = "variables") HashMap<String, Object> variables);

    /**
     * 通过流程实例Id获取审批意见
     *
     * @param procInstId  流程实例Id
     * @return            审批意见
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.getCommentsByProcInstId")
    List<CommentImpl> getCommentsByProcInstId(@RpcParam(paramName = "procInstId") String procInstId);

    /**
     * 获取工作项审批意见日志
     *
     * @param procInstId           流程实例Id
     * @param activityDefinitionId 节点定义Id
     * @return                     工作项审批意见日志
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.getWorkItemLogs")
    List<WorkItemLog> getWorkItemLogs(@RpcParam(paramName = "procInstId") String procInstId,
                                      @Nullable @RpcParam(paramName = "activityDefinitionId") String activityDefinitionId);

    /**
     * 根据条件获取工作项审批意见日志
     *
     * @param getLogsPayload getLogsPayload
     * @return 工作项审批意见日志
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.getLogsByPayload")
    List<WorkItemLog> getLogsByPayload(@RpcParam(paramName = "getLogsPayLoad") GetLogsPayload getLogsPayload);

    /**
     * 退回到上一节点
     *
     * @param payload 回退数据
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.rollBackProcessInstance")
    void rollBackProcessInstance(@RpcParam(paramName = "rollBackProcessPayLoad") RollBackProcessPayLoad payload);

    /**
     * 挂起流程实例
     *
     * @param suspendProcessPayload 挂起流程实例
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.suspendProcessInstance")
    void suspendProcessInstance(@RpcParam(paramName = "suspendProcessPayload") SuspendProcessPayload suspendProcessPayload);

    /**
     * 激活流程实例
     *
     * @param resumeProcessPayload 恢复流程实例
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.resumeProcessInstance")
    void resumeProcessInstance(@RpcParam(paramName = "resumeProcessPayload") ResumeProcessPayload resumeProcessPayload);

    /**
     * 流程信号事件接收
     *
     * @param signalEventPayLoad 信号事件接收
     */
    @RpcServiceMethod(serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.signalEventReceived")
    void signalEventReceived(@RpcParam(paramName = "SignalEventPayLoad") SignalEventPayLoad signalEventPayLoad);
}
