/*
 * Plain holder that pairs a save event's arguments with an AIF business event entity so both
 * travel together. It has no logic and no JSON support.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.caldanor.edp.aif.common.slimentity.ISlimBizEventEntity;
import com.caldanor.edp.bef.api.event.save.SaveEventArgs;

public class BeEventRouterArgs {

    private SaveEventArgs beSaveEventArgs;
    private ISlimBizEventEntity aifBizEventEntity;

    public SaveEventArgs getBeSaveEventArgs() {
        return beSaveEventArgs;
    }

    public void setBeSaveEventArgs(SaveEventArgs beSaveEventArgs) {
        this.beSaveEventArgs = beSaveEventArgs;
    }

    public ISlimBizEventEntity getAifBizEventEntity() {
        return aifBizEventEntity;
    }

    public void setAifBizEventEntity(ISlimBizEventEntity aifBizEventEntity) {
        this.aifBizEventEntity = aifBizEventEntity;
    }
}
