/*
 * Guards a submit-for-approval call. excute rejects missing data and runs check on the bill-state
 * properties. It then invokes the workflow function with null and wraps the resulting
 * ExecutionResponse in an ApproveResponse. Any failing check throws before the workflow function
 * runs.
 */
package com.caldanor.edp.common.component.workflow.wfcore;

import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.billstate.entity.BillStateEnum;
import com.caldanor.edp.common.commonudt.billstate.entity.IBillState;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.edp.common.component.workflow.ApproveResponse;
import com.caldanor.edp.wf.runtime.entity.ExecutionResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

public class SubmitToApproveCore {

    private final String propName;

    public SubmitToApproveCore(String propertyName) {
        this.propName = propertyName;
    }

    //提交审批的核心执行方法
    public <T> ApproveResponse excute(IEntityData submitData, Function<T, ExecutionResponse> func) {
        //前置校验，单据中是否含有多个单据状态
        if (submitData == null) {
            throw new BefException("520","获取数据业务单据审批数据失败，请检查！",null,ExceptionLevel.Warning);
        }
        check(submitData);

        //以下为工作流调用
        ExecutionResponse response = func.apply(null);
        ApproveResponse interactionResponse = new ApproveResponse();
        interactionResponse.setExcutionResponse(response);
        return interactionResponse;
    }

    /**
     * @param submitData :业务实体数据
     *                   方法功能：单据中是否包含多个状态UDT，若包含，抛异常
     */
    private void check(IEntityData submitData) {

        List<Class> ls = Arrays.asList(new Class[]{IBillState.class});
        // Gets a map of IBillState values found through CmpUtil scoped to propName. Zero entries
        // skip the approved check, one entry is inspected, and more than one is rejected.
        HashMap<String, Tuple2<IBillState>> maps = CmpUtil.setPropertyName(propName).getTargatPropertyInfo2(
                submitData, ls);
        IBillState bStatus = null;

        if (maps.size() == 1) {
            bStatus = maps.values().stream().findFirst().get().item1;
        }
        if (maps.size() > 1) {
            throw new BefException("520","不允许含有两个状态UDT，请检查",null,ExceptionLevel.Warning);
        }

        // States are compared by their numeric value. A bill whose state equals Approved cannot be
        // submitted again, while any other state, including ApprovalNotPassed, passes.
        if (bStatus != null && bStatus.getBillState().getValue() == BillStateEnum.Approved.getValue()) {
            throw new BefException("520","已经审批通过的单据不允许再次提交！",null,ExceptionLevel.Warning);
        }

    }
}
