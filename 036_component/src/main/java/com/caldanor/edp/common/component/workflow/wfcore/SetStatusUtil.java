/*
 * Performs the state write-back inside a BEF session. excute opens a session when none exists,
 * creates the LCP for the config ID and stores it in the shared context. It then runs executeCore,
 * atomically when it owns the session. executeCore loads the data through the caller's function,
 * finds which properties hold the process instance and the bill state, updates them through
 * UpdateProcessInstanceAndState, then re-retrieves and saves. getState translates workflow action
 * strings into bill states.
 */
package com.caldanor.edp.common.component.workflow.wfcore;

import com.caldanor.edp.bef.api.lcp.ILcpFactory;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.services.IBefSessionManager;
import com.caldanor.edp.bef.engine.api.IEngineStandardLcp;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.billstate.entity.BillStateEnum;
import com.caldanor.edp.common.commonudt.billstate.entity.IBillState;
import com.caldanor.edp.common.commonudt.processinstance.entity.IProcessInstance;
import com.caldanor.edp.common.component.common.CmpBeanUtil;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.workflow.dto.StatuesParamContext;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.function.Function;

import org.springframework.util.StringUtils;

/**
 * 回写单据状态
 */
public class SetStatusUtil {

    //获取lcp
    private final ILcpFactory lcpFactory = CmpBeanUtil.getBean(ILcpFactory.class);

    public void excute(Function<StatuesParamContext, IEntityData> fun, String configId, String processInstanceID,
                       BillStateEnum submitOrCancel, StatuesParamContext param) {

        IBefSessionManager befSessionManager = SpringBeanUtils.getBean(IBefSessionManager.class);
        // This is true only when this call created the session. The same flag decides both atomic
        // execution and closing, so a session opened by the caller is neither wrapped nor closed
        // here.
        boolean isGetSession = createBefSession(befSessionManager);
        try {
            IStandardLcp lcp = lcpFactory.createLcp(configId);
            // The LCP must be in the context before executeCore runs, because the retriever
            // functions read it from there.
            param.setLcp(lcp);

            if (isGetSession) {
                lcp.atomicallyInvoke(() -> executeCore(fun, configId, processInstanceID, submitOrCancel, param, lcp));
            } else {
                executeCore(fun, configId, processInstanceID, submitOrCancel, param, lcp);
            }
        } finally {
            if (isGetSession) {
                befSessionManager.closeCurrentSession();
            }
        }

    }

    private void executeCore(Function<StatuesParamContext, IEntityData> fun, String configId, String processInstanceID, BillStateEnum submitOrCancel, StatuesParamContext param, IStandardLcp lcp) {
        IEntityData submitData = fun.apply(param);
        UpdateProcessInstanceAndState update = new UpdateProcessInstanceAndState();
        String[] names = getPropNames(submitData);
        // names[0] is the process-instance property and names[1] is the bill-state property. The
        // call fails when both are missing, or, for an engine LCP, when a submission finds no
        // process-instance property to write.
        if ((names[0] == null && names[1] == null)
                || (lcp instanceof IEngineStandardLcp && names[0] == null && submitOrCancel == BillStateEnum.SubmitApproval)) {
            throw new RuntimeException("提交审批失败，be未添加流程实例udt和审批状态udt！beConfigid:" + configId + "，若该元数据为IDP生成，请使用IDP专用回写构件。");
        }
        // Only engine LCPs get explicit property names. Other LCPs leave them unset, so the
        // updater falls back to finding getters by reflection.
        if (lcp instanceof IEngineStandardLcp)
            update.setPropertyNames(names);
        update.updateProcessInstanceAndState(submitData, processInstanceID, submitOrCancel);
        // Child writes carry no data ID, so the first ID of the path is retrieved. Root writes
        // retrieve by the loaded entity's own ID. save then persists the changes.
        if (StringUtils.isEmpty(param.getDataId())) {
            lcp.retrieve(param.getIds().get(0));
        } else {
            lcp.retrieve(submitData.getID());
        }
        lcp.save();
    }

    private boolean createBefSession(IBefSessionManager befSessionManager) {
        String sessionId = befSessionManager.getCurrentSessionId();
        if (CmpUtil.strIsNullOrEmpty(sessionId)) {
            befSessionManager.createSession();
            return true;
        }
        return false;
    }

    public static BillStateEnum getState(String submitOrCancel) {
        // Null or empty input raises a CAFRuntimeException with code 5201. Any string outside the
        // cases below raises a RuntimeException.
        if (submitOrCancel == null || submitOrCancel.isEmpty())
            throw new CAFRuntimeException("", "5201", "工作流回写状态参数为空值，请检查", null,
                    ExceptionLevel.Warning, true);
        switch (submitOrCancel) {
            // Submit and Reactivate both become SubmitApproval. Cancel and Rollback return the
            // bill to Billing. Finish marks it Approved, and Failed marks it ApprovalNotPassed.
            case "Submit":
            case "Reactivate":
                return BillStateEnum.SubmitApproval;
            case "Cancel":
            case "Rollback":
                return BillStateEnum.Billing;
            case "Finish":
                return BillStateEnum.Approved;
            case "Failed":
                return BillStateEnum.ApprovalNotPassed;
            default:
                throw new RuntimeException(String.format("submitOrCancel为%1$s，提交审批异常！", submitOrCancel));
        }

    }


    private String[] getPropNames(IEntityData submitData) {
        String[] propNames = new String[2];
        // Each property value is tested by type. If several properties hold the same type, the
        // last one iterated wins, and a type that is not found leaves its slot null.
        for (String key : submitData.getPropertyNames()) {
            Object value = submitData.getValue(key);
            if (value instanceof IProcessInstance) {
                propNames[0] = key;
            }
            if (value instanceof IBillState) {
                propNames[1] = key;
            }
        }
        return propNames;
    }

}
