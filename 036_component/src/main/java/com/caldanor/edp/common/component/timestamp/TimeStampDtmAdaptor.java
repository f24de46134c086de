/*
 * Adapts TimeStampDetermination to the IDetermination interface under the name
 * TimeStampDetermination.
 */
package com.caldanor.edp.common.component.timestamp;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.ChangeType;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;

public class TimeStampDtmAdaptor implements IDetermination {
    public String getName() {

        return "TimeStampDetermination";
    }

    public boolean canExecute(IChangeDetail change) {
        // Rejects deletions here, in line with TimeStampDetermination, which stamps only Added and
        // Modify changes.
        return change.getChangeType() != ChangeType.Deleted;
    }

    public void execute(ICefDeterminationContext context, IChangeDetail change) {

        // Uses the two-argument constructor, so propName stays null. The context must be an
        // IDeterminationContext or the cast fails.
        TimeStampDetermination timeStampDetermination = new TimeStampDetermination((IDeterminationContext) context, change);
        timeStampDetermination.execute();
    }

}
