/*
 * Adapts DeleteDetermination to the IDetermination interface. canExecute accepts only Deleted
 * changes. execute casts the context to IDeterminationContext and runs a new DeleteDetermination
 * built with the two-argument constructor, so no hierarchy property name is passed.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;

/**
 * @description 删除公共组件删除代码
 */
public class DeleteDtmAdaptor implements IDetermination {
    @Override
    public String getName() {
        return "DeleteDetermination";
    }

    @Override
    public boolean canExecute(IChangeDetail change) {
        return change.getChangeType() == ChangeType.Deleted;
    }

    @Override
    public void execute(ICefDeterminationContext context, IChangeDetail change) {
        DeleteDetermination impl = new DeleteDetermination((IDeterminationContext) context, change);
        impl.execute();
    }
}
