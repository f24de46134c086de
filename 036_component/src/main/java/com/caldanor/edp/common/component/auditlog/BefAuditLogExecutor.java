/*
 * Runs auditing for one save. It scans the current CEF action stack, and for each VO action
 * context with a VO id it looks up every audit configuration of that VO and runs one
 * BefVoActionAuditExecutor per configuration. After all contexts are audited, the extend infos of
 * every VO context are cleared. The save arguments are exposed within the package through
 * getBeforeSaveEventArgs.
 */
package com.caldanor.edp.common.component.auditlog;

import com.caldanor.edp.bef.api.event.save.BeforeSaveEventArgs;
import com.caldanor.edp.bef.auditconfig.api.BefAuditConfigService;
import com.caldanor.edp.bef.auditconfig.entity.BefAuditConfig;
import com.caldanor.edp.bff.spi.action.actionstatck.VoActionContext;
import com.caldanor.edp.cef.api.action.ActionExecuteContext;
import com.caldanor.edp.cef.core.entityaction.CefActionStack;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.List;

/**
 * BE主实体审计执行器。
 *
 */
public class BefAuditLogExecutor {
    private BeforeSaveEventArgs beforeSaveEventArgs;

    /**
     * BE主实体审计执行器。
     * @param beforeSaveEventArgs 获取原始数据、上下文数据
     */
    BefAuditLogExecutor(BeforeSaveEventArgs beforeSaveEventArgs) {
        this.beforeSaveEventArgs = beforeSaveEventArgs;
    }

    BeforeSaveEventArgs getBeforeSaveEventArgs() {
        return beforeSaveEventArgs;
    }

    /**
     * 执行主实体审计。
     */
    void execute() {
        // With an empty action stack there is no VO context to audit.
        if (CefActionStack.count() == 0) {
            return;
        }
        for (ActionExecuteContext item : CefActionStack.getAllContexts()) {
            if (!(item instanceof VoActionContext)) {
                continue;
            }
            audit((VoActionContext) item);
        }
        // Clearing runs in a second pass, after every context has been audited, so no audit runs
        // against extend infos that were already emptied; it also runs for contexts that produced
        // no audit.
        for (ActionExecuteContext item : CefActionStack.getAllContexts()) {
            if (!(item instanceof VoActionContext)) {
                continue;
            }
            VoActionContext vo = (VoActionContext) item;
            if (vo.getExtendInfos() != null) {
                vo.getExtendInfos().clear();
            }
        }
    }

    /**
     * 获取审计配置并启动审计执行器。
     * @param actionContext 动作上下文
     */
    private void audit(VoActionContext actionContext) {
        if (actionContext.getVoId() == null || actionContext.getVoId().equals("")) {
            return;
        }
        // The configuration service is fetched from the Spring context on each call.
        BefAuditConfigService befAuditConfigService = SpringBeanUtils.getBean(BefAuditConfigService.class);
        List<BefAuditConfig> list = befAuditConfigService.getBefAuditConfigsByVoId(actionContext.getVoId());
        if (list == null || list.size() == 0) {
            return;
        }
        for (BefAuditConfig config : list) {
            // Each configuration is audited independently; the sub-executor receives this instance
            // and with it access to the save arguments.
            BefVoActionAuditExecutor voAuditLogExecutor = new BefVoActionAuditExecutor(this, actionContext, config);
            voAuditLogExecutor.audit();
        }
    }

}
