/*
 * Checks that the internal extend action lookup returns a MultiDeleteAction for the multi-delete
 * id, and that this action reports the same id back. An id the lookup does not know must make it
 * throw.
 */
package com.caldanor.edp.formserver.viewmodel.common;

import com.caldanor.edp.formserver.viewmodel.action.internalexternalaction.MultiDeleteAction;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

class InternalExtendActionUtilTest {
    @Test
    void multiDeleteActionIsFoundById() {
        InternalExtendActionUtil util = new InternalExtendActionUtil();
        assertInstanceOf(MultiDeleteAction.class, util.GetInternalExtendActionById(InternalExtendActionUtil.MultiDeleteActionId));
        assertEquals(InternalExtendActionUtil.MultiDeleteActionId, util.GetInternalExtendActionById(InternalExtendActionUtil.MultiDeleteActionId).getID());
        // Any RuntimeException subtype passes this check, so the exact exception type the lookup
        // throws is not pinned.
        assertThrows(RuntimeException.class, () -> util.GetInternalExtendActionById("unknown"));
    }
}
