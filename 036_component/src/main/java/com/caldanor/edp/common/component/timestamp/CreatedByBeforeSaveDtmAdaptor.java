/*
 * Adapts CreatedByBeforeSaveDetermination to the IDetermination interface under the name
 * CreatedByBeforeSaveDetermination.
 */
package com.caldanor.edp.common.component.timestamp;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;

public class CreatedByBeforeSaveDtmAdaptor implements IDetermination {
    public String getName() {

        return "CreatedByBeforeSaveDetermination";
    }

    /**
     * Accepts every change; the wrapped determination itself ignores everything except Added.
     */
    public boolean canExecute(IChangeDetail change){
        return true;
    }

    public void execute(ICefDeterminationContext context, IChangeDetail change){

        // Uses the two-argument constructor, so the property always comes from metadata. The
        // context must be an IDeterminationContext or the cast fails.
        CreatedByBeforeSaveDetermination createdByBeforeSaveDetermination = new CreatedByBeforeSaveDetermination((IDeterminationContext)context,change);
        createdByBeforeSaveDetermination.execute();
    }
}
