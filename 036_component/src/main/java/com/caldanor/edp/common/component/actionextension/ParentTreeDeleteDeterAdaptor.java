/*
 * Adapts ParentTreeDeleteDeter to the IDetermination interface under the name
 * ParentTreeDeleteDeter. Only Deleted changes pass canExecute, and execute runs a fresh instance
 * built with the two-argument constructor, so its property name stays null.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;

public class ParentTreeDeleteDeterAdaptor implements IDetermination {
    @Override
    public String getName() {
        return "ParentTreeDeleteDeter";
    }

    @Override
    public boolean canExecute(IChangeDetail change) {
        return change.getChangeType() == ChangeType.Deleted;
    }

    @Override
    public void execute(ICefDeterminationContext context, IChangeDetail change) {
        ParentTreeDeleteDeter impl = new ParentTreeDeleteDeter((IDeterminationContext) context, change);
        impl.execute();
    }
}
