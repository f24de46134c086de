package com.caldanor.edp.aif.runtime.client.impl;

import com.caldanor.edp.aif.runtime.client.adapter.BefSaveEventListenerHelper;
import com.caldanor.edp.bef.api.event.save.AfterSaveEventArgs;
import com.caldanor.edp.bef.api.event.save.BeforeSaveEventArgs;
import com.caldanor.edp.bef.spi.event.saveactionevent.IBefSaveEventListener;

import org.springframework.stereotype.Component;

/**
 * Fires the business events of a BE when it is saved, before the changes are written, while the original data of
 * deleted rows can still be read.
 */
@Component
public class AifBefSaveEventListener implements IBefSaveEventListener {
    @Override
    public void beforeSave(BeforeSaveEventArgs args) {
        BefSaveEventListenerHelper.FireBizEvents(args);
    }

    @Override
    public void afterSave(AfterSaveEventArgs args) {
    }
}
