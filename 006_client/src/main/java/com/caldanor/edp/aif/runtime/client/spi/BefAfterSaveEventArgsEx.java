/*
 * Carries the after-save event arguments together with the tracking tag inherited from
 * BefSaveEventArgsEx. It has no logic or serialization.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.caldanor.edp.bef.api.event.save.AfterSaveEventArgs;

public class BefAfterSaveEventArgsEx extends BefSaveEventArgsEx {

    private AfterSaveEventArgs afterSaveEventArgs;

    public AfterSaveEventArgs getAfterSaveEventArgs() {
        return afterSaveEventArgs;
    }

    public void setAfterSaveEventArgs(AfterSaveEventArgs afterSaveEventArgs) {
        this.afterSaveEventArgs = afterSaveEventArgs;
    }
}
