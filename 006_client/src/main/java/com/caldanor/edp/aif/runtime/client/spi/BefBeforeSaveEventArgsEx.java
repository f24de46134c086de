package com.caldanor.edp.aif.runtime.client.spi;

import com.caldanor.edp.bef.api.event.save.BeforeSaveEventArgs;

/**
 * Before-save counterpart of the after-save wrapper. It carries BeforeSaveEventArgs plus the
 * inherited tracking tag, and has no serialization.
 */
public class BefBeforeSaveEventArgsEx extends BefSaveEventArgsEx {

    private BeforeSaveEventArgs beforeSaveEventArgs;

    public BeforeSaveEventArgs getBeforeSaveEventArgs() {
        return beforeSaveEventArgs;
    }

    public void setBeforeSaveEventArgs(BeforeSaveEventArgs beforeSaveEventArgs) {
        this.beforeSaveEventArgs = beforeSaveEventArgs;
    }
}
