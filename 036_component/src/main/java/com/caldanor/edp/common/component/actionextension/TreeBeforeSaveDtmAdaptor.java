/*
 * Registers the tree-path determination with the CEF pipeline, running it only for newly added
 * entities by delegating each call to a fresh TreeBeforSaveDetermination.
 */
package com.caldanor.edp.common.component.actionextension;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;

/**
 * 固定树节点数据保存前联动计算
 */
public class TreeBeforeSaveDtmAdaptor implements IDetermination {

    @Override
    public String getName() {
        return "TreeBeforSaveDetermination";
    }

    @Override
    public boolean canExecute(IChangeDetail change) {
        // Only Added changes get a path; modified or deleted nodes keep theirs.
        return (change.getChangeType() == ChangeType.Added);
    }


    @Override
    public void execute(ICefDeterminationContext context, IChangeDetail change) {
        // Uses the constructor without a property name, so the default hierarchy property is used.
        new TreeBeforSaveDetermination((IDeterminationContext) context, change).execute();
    }

}
