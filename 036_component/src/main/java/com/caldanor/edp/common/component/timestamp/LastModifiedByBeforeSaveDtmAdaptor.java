/*
 * Adapts LastModifiedByBeforeSaveDetermination to the IDetermination interface under the name
 * LastModifiedByBeforeSaveDetermination.
 */
package com.caldanor.edp.common.component.timestamp;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;

public class LastModifiedByBeforeSaveDtmAdaptor implements IDetermination {
    public String getName() {

        return "LastModifiedByBeforeSaveDetermination";
    }

    /**
     * Accepts every change, including deletions; the wrapped determination returns early for
     * Deleted itself.
     */
    public boolean canExecute(IChangeDetail change){
        return true;
    }

    public void execute(ICefDeterminationContext context, IChangeDetail change){

        // Uses the two-argument constructor, so the property always comes from metadata. The
        // context must be an IDeterminationContext or the cast fails.
        LastModifiedByBeforeSaveDetermination lastModifiedByBeforeSaveDetermination = new LastModifiedByBeforeSaveDetermination((IDeterminationContext)context,change);
        lastModifiedByBeforeSaveDetermination.execute();
    }
}
