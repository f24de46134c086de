/*
 * Declares merge conflict checks as one method overloaded on two argument types, so a single
 * implementation must handle both ConflictCheckArgs and MdConflictCheckArgs.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.metadata.rtcustomization.spi.args.ConflictCheckArgs;
import com.caldanor.edp.metadata.rtcustomization.spi.args.MdConflictCheckArgs;

public interface CustomizationExtChecker {
    void checkMergeConflict(ConflictCheckArgs args);

    void checkMergeConflict(MdConflictCheckArgs args);
}
