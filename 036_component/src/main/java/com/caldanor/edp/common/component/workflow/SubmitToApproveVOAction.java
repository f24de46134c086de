/*
 * Submits one business instance to approval and returns the ApproveResponse from the core as the
 * action result. execute reads the instance without a lock and passes it to SubmitToApproveCore
 * together with a callback. When the callback runs, it starts a workflow process instance over RPC
 * for the lcp's main node. After the core, the action saves with the lock cleared, sets the result
 * and re-reads the instance from the repository. interactionResult from the constructor is
 * forwarded to the workflow service unchanged.
 */
package com.caldanor.edp.common.component.workflow;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.api.parameter.save.SaveParameter;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.common.CmpBeanUtil;
import com.caldanor.edp.common.component.common.ManagerAssmbly;
import com.caldanor.edp.common.component.workflow.wfcore.SubmitToApproveCore;
import com.caldanor.edp.wf.runtime.entity.ExecutionResponse;
import com.caldanor.edp.wf.runtime.entity.InteractionResult;

import io.iec.edp.caf.rpc.api.service.RpcClient;

import java.util.LinkedHashMap;

public class SubmitToApproveVOAction extends AbstractFSAction<ApproveResponse> {

    private final String bizInstID;
    private final InteractionResult interactionResult;
    private String propName;

    public SubmitToApproveVOAction(String bizInstID, InteractionResult interactionResult) {
        this.bizInstID = bizInstID;
        this.interactionResult = interactionResult;
    }

    public SubmitToApproveVOAction(String bizInstID, InteractionResult interactionResult, String propertyName) {
        this(bizInstID, interactionResult);
        this.propName = propertyName;
    }

    @Override
    protected void execute() {
        IStandardLcp lcp = this.getContext().getLcp();
        try {
            ManagerAssmbly.getMethod("SubmitToApprove", lcp.getClass().getMethods());
        } catch (Exception e) {

        }
        // Captured before the lambda so the callback can send the main node id as dataModelId.
        String nodeId = lcp.getMainNodeId();
        RetrieveParam rParam = new RetrieveParam();
        rParam.setNeedLock(false);
        // The instance is read once without taking a lock, and that data is what the core
        // receives.
        IEntityData submitData = lcp.retrieve(this.bizInstID, rParam).getData();
        SubmitToApproveCore approveCore = new SubmitToApproveCore(propName);
        ApproveResponse response = approveCore.excute(submitData, (a) ->  {
            //发起审批流程
            return approveRpc(nodeId);
        });

        //保存并解锁
        SaveParameter para = new SaveParameter();
        // ClearLock releases the instance lock after the core's work, before the result is set.
        para.setClearLock(true);
        lcp.save(para);

        //设置返回值
        this.setResult(response);

        //重新获取状态
        RetrieveParam reParam = new RetrieveParam();
        reParam.setNeedLock(false);
        // Reloads the stored state after the save, again without locking.
        reParam.setForceFromRepository(true);
        lcp.retrieve(this.bizInstID, reParam);
    }

    /**
     * Looks up the RpcClient bean on each call and invokes startProcessInstance on the wf service
     * unit. The LinkedHashMap keeps the insertion order dataModelId, dataId, variables,
     * interactionResult, and variables is sent as null.
     */
    private ExecutionResponse approveRpc(String nodeId) {
        RpcClient rpcClient = CmpBeanUtil.getBean(RpcClient.class);
        String seviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.startProcessInstance";
        String suName = "wf";
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("dataModelId", nodeId);
        param.put("dataId", this.bizInstID);
        param.put("variables", null);
        param.put("interactionResult", this.interactionResult);
        return rpcClient.invoke(ExecutionResponse.class, seviceId, suName, param, null);
    }
}
