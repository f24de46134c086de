/*
 * Submits one instance to approval with an ApprovePayload supplied by the caller, using the
 * payload's start-process dataId as the instance id. The steps are an unlocked read,
 * SubmitToApproveCore with an RPC callback, a save with the lock cleared, setting the result, and
 * a forced unlocked re-read. The static getExecutionResponse sends the whole startProcessPayload
 * to the workflow startProcess service and is shared with the child-payload action.
 */
package com.caldanor.edp.common.component.workflow;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.api.parameter.save.SaveParameter;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.common.CmpBeanUtil;
import com.caldanor.edp.common.component.workflow.dto.ApprovePayload;
import com.caldanor.edp.common.component.workflow.wfcore.SubmitToApproveCore;
import com.caldanor.edp.wf.runtime.entity.ExecutionResponse;

import io.iec.edp.caf.rpc.api.service.RpcClient;

import java.util.LinkedHashMap;

public class SubmitToApproveWithPayloadVOAction extends AbstractFSAction<ApproveResponse> {

    private String propName;

    public SubmitToApproveWithPayloadVOAction(ApprovePayload approvePayload) {
        this.payload = approvePayload;
    }

    public SubmitToApproveWithPayloadVOAction(ApprovePayload approvePayload, String propertyName) {
        this(approvePayload);
        this.propName = propertyName;
    }

    private final ApprovePayload payload;

    @Override
    protected void execute() {
        IStandardLcp lcp = this.getContext().getLcp();

        RetrieveParam rParam = new RetrieveParam();
        rParam.setNeedLock(false);
        // dataId is used as the entity id both here and in the final re-read, so the payload must
        // carry the instance id.
        IEntityData submitData = lcp.retrieve(payload.getStartProcessPayload().getDataId(), rParam).getData();
        SubmitToApproveCore approveCore = new SubmitToApproveCore(propName);
        ApproveResponse response = approveCore.excute(submitData, (a) ->  {
            //发起审批流程
            return approveRpc();
        });

        //保存并解锁
        SaveParameter para = new SaveParameter();
        para.setClearLock(true);
        // ClearLock releases the instance lock once the core has run.
        lcp.save(para);

        //设置返回值
        this.setResult(response);

        //重新获取状态
        RetrieveParam reParam = new RetrieveParam();
        reParam.setNeedLock(false);
        // Reloads the stored state after the save without taking a lock.
        reParam.setForceFromRepository(true);
        lcp.retrieve(payload.getStartProcessPayload().getDataId(), reParam);
    }

    private ExecutionResponse approveRpc() {
        return getExecutionResponse(payload);
    }

    /**
     * Package-private and static so the child-payload action can start a process from a payload
     * alone. The RpcClient bean is looked up on each call, and the only parameter sent is named
     * startProcessPayload.
     */
    static ExecutionResponse getExecutionResponse(ApprovePayload payload) {
        RpcClient rpcClient = CmpBeanUtil.getBean(RpcClient.class);
        String serviceId = "com.caldanor.edp.wf.runtime.api.RuntimeExecutionService.startProcess";
        String suName = "wf";
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("startProcessPayload", payload.getStartProcessPayload());
        return rpcClient.invoke(ExecutionResponse.class, serviceId, suName, params, null);
    }
}
