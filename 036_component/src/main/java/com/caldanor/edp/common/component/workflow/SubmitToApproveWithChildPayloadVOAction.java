/*
 * Submits a child-table row to approval using an ApprovePayload built by the caller. execute
 * converts the payload's nodes, reads the child row without locking, and rewrites the payload's
 * start-process dataId from the converted nodes and ids. It then passes the row and a callback to
 * SubmitToApproveCore. The callback reuses SubmitToApproveWithPayloadVOAction.getExecutionResponse
 * to start the process. Unlike the single-instance submit actions, it neither saves nor re-reads
 * afterwards.
 */
package com.caldanor.edp.common.component.workflow;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.common.ConvertParamUtil;
import com.caldanor.edp.common.component.workflow.dto.ApprovePayload;
import com.caldanor.edp.common.component.workflow.wfcore.SubmitToApproveCore;
import com.caldanor.edp.wf.runtime.entity.ExecutionResponse;

import java.util.ArrayList;
import java.util.List;

public class SubmitToApproveWithChildPayloadVOAction extends AbstractFSAction<ApproveResponse> {

    private final ApprovePayload payload;
    private String propName;

    public SubmitToApproveWithChildPayloadVOAction(ApprovePayload approvePayload) {
        payload = approvePayload;
    }

    public SubmitToApproveWithChildPayloadVOAction(ApprovePayload approvePayload, String propertyName) {
        this(approvePayload);
        propName = propertyName;
    }

    @Override
    protected void execute() {
        List<String> nodes = ConvertParamUtil.convertNodes(this.getContext(), payload.getNodes());
        RetrieveParam rParam = new RetrieveParam();
        rParam.setNeedLock(false);
        // Fresh ArrayList copies are passed, so retrieveChild cannot change the converted nodes or
        // the payload's id list.
        IEntityData submitData = this.getLcp().retrieveChild(new ArrayList<>(nodes), new ArrayList<>(payload.getIds()), rParam).getData();
        try {
            // The payload is changed in place: dataId is overwritten before the RPC sends
            // startProcessPayload, so the workflow receives the value convertIdsForWF builds from
            // the nodes and ids, not the caller's value.
            payload.getStartProcessPayload().setDataId(ConvertParamUtil.convertIdsForWF(nodes, payload.getIds()));
        } catch (JsonProcessingException e) {
            // A JSON failure in the conversion becomes a warning-level BefException, code 520,
            // carrying the Jackson message.
            throw new BefException("520", e.getMessage(), null, ExceptionLevel.Warning);
        }
        SubmitToApproveCore approveCore = new SubmitToApproveCore(propName);
        ApproveResponse response = approveCore.excute(submitData, (a) ->  {
            //发起审批流程
            return approveRpc();
        });

        //设置返回值
        this.setResult(response);
    }

    private ExecutionResponse approveRpc() {
        return SubmitToApproveWithPayloadVOAction.getExecutionResponse(this.payload);
    }
}
