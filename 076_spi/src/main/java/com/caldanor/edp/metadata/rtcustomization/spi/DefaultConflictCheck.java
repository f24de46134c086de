/*
 * Supplies a base CustomizationExtChecker that implements only the ConflictCheckArgs overload and
 * leaves the MdConflictCheckArgs overload abstract for subclasses.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.metadata.rtcustomization.spi.args.ConflictCheckArgs;

public abstract class DefaultConflictCheck implements CustomizationExtChecker {
    @Override
    public void checkMergeConflict(ConflictCheckArgs args){
        // Both change sides come from ConflictCheckArgs, and a null on either side returns at
        // once.
        if(args.getChangToParent() == null){
            return;
        }
        if(args.getParentChange() == null){
            return;
        }
    }
}
