/*
 * Entry points that write workflow results back onto a bill. Each one checks the config ID, fills
 * a StatuesParamContext with the target's identity, and hands SetStatusUtil a retriever. That
 * retriever loads the data through the LCP that SetStatusUtil places in the same context. Root
 * bills are addressed by a single data ID, and child rows by parallel node and ID lists. The
 * string form of the state goes through SetStatusUtil.getState, while the enum form is used
 * directly.
 */
package com.caldanor.edp.common.component.workflow.wfcore;

import com.caldanor.common.component.api.service.ISetProcInstIdAndStateService;
import com.caldanor.edp.bef.api.exceptions.BefException;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.entity.exception.ExceptionLevel;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.commonudt.billstate.entity.BillStateEnum;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.workflow.dto.StatuesParamContext;

import java.util.List;
import java.util.Objects;

/**
 * 回写单据状态
 */
public class SetProcInstIdAndStateImp implements ISetProcInstIdAndStateService {

    /**
     * @param submitOrCancel 用来给配置自定义回写单据状态的开发人员，给执行变更状态的实体名称赋状态，实体单据中配置状态，利用该状态判断执行哪个动作，1：请在单据状态UDT中添加如下状态：待回写，审批中，已审批，审核不通过 2：在用户的serviceImpl中编写回写状态代码
     */
    @Override
    public void SetState(String configID, String bizInstID, String processInstanceID, String submitOrCancel) {
        if (CmpUtil.strIsNullOrEmpty(configID)) {
            throw new BefException("520", "回写单据传入configID为空，请检查！", null, ExceptionLevel.Warning);
        }
        StatuesParamContext param = new StatuesParamContext();
        param.setDataId(bizInstID);
        SetStatusUtil util = new SetStatusUtil();
        // For example, submitOrCancel "Rollback" is mapped to BillStateEnum.Billing before the
        // write. Empty or unknown strings throw in getState.
        util.excute((p) -> getEntityData(p), configID, processInstanceID, SetStatusUtil.getState(submitOrCancel), param);
    }

    @Override
    public void setStatus(String configID, String bizInstID, String processInstanceID, BillStateEnum submitStatus) {
        if (CmpUtil.strIsNullOrEmpty(configID)) {
            throw new BefException("520", "回写单据传入configID为空，请检查！", null, ExceptionLevel.Warning);
        }
        StatuesParamContext param = new StatuesParamContext();
        param.setDataId(bizInstID);
        SetStatusUtil util = new SetStatusUtil();
        util.excute((p) -> getEntityData(p), configID, processInstanceID, submitStatus, param);
    }

    /**
     * Null node or ID lists fail with NullPointerException before the config ID is checked. The
     * data ID stays unset, which makes SetStatusUtil re-retrieve by the first entry of ids.
     */
    public void setchildStatus(String configID, List<String> nodes, List<String> ids, String processInstanceID, BillStateEnum submitStatus) {
        Objects.requireNonNull(nodes, "nodes");
        Objects.requireNonNull(ids, "ids");
        StatuesParamContext param = new StatuesParamContext();
        param.setNodes(nodes);
        param.setIds(ids);
        if (CmpUtil.strIsNullOrEmpty(configID)) {
            throw new BefException("520", "回写单据传入configID为空，请检查！", null, ExceptionLevel.Warning);
        }
        SetStatusUtil util = new SetStatusUtil();
        util.excute((p) -> getChildEntityData(p), configID, processInstanceID, submitStatus, param);
    }

    private IEntityData getEntityData(StatuesParamContext param) {
        RetrieveParam rParam = new RetrieveParam();
        // Reads without a lock. getLcp is only filled once SetStatusUtil.excute has created the
        // LCP, so this retriever works only when called from there.
        rParam.setNeedLock(false);

        IEntityData submitData = param.getLcp().retrieve(param.getDataId(), rParam).getData();
        if (submitData == null) {
            throw new BefException("520", String.format("回写数据时获取业务对象数据ID为%1$s为空，请检查！", param.getDataId()), null, ExceptionLevel.Warning);
        }
        return submitData;
    }

    private IEntityData getChildEntityData(StatuesParamContext ctx) {
        RetrieveParam rParam = new RetrieveParam();
        rParam.setNeedLock(false);

        IEntityData submitData = ctx.getLcp().retrieveChild(ctx.getNodes(), ctx.getIds(), rParam).getData();
        if (submitData == null) {
            // The last ID in the path names the child row in the message; for example, ids [a, b]
            // reports b.
            throw new BefException("520", String.format("回写数据时获取业务对象数据ID为%1$s为空，请检查！", ctx.getIds().get(ctx.getIds().size() - 1)), null, ExceptionLevel.Warning);
        }
        return submitData;
    }

}
