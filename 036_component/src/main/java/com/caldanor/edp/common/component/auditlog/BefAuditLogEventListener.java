/*
 * Hooks auditing into the BE save pipeline: before each save that has pending changes it runs a
 * fresh BefAuditLogExecutor, and after the save it does nothing.
 */
package com.caldanor.edp.common.component.auditlog;

import com.caldanor.edp.bef.api.event.save.AfterSaveEventArgs;
import com.caldanor.edp.bef.api.event.save.BeforeSaveEventArgs;
import com.caldanor.edp.bef.spi.event.saveactionevent.IBefSaveEventListener;

/**
 * BE保存审计接口。
 *
 */
public class BefAuditLogEventListener implements IBefSaveEventListener {
    @Override
    public void beforeSave(BeforeSaveEventArgs beforeSaveEventArgs) {
        // A null or empty change set means there is nothing to audit, so no executor is created.
        if (beforeSaveEventArgs.getChanges() == null
                || beforeSaveEventArgs.getChanges().size() == 0) {
            return;
        }
        // 执行审计
        BefAuditLogExecutor befAuditLogExecutor = new BefAuditLogExecutor(beforeSaveEventArgs);
        befAuditLogExecutor.execute();
    }

    @Override
    public void afterSave(AfterSaveEventArgs afterSaveEventArgs) {

    }
}
