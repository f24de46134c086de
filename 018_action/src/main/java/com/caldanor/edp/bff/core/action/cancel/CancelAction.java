/*
 * Cancels work by walking every LCP in the context's LCP map and calling cancel on each one, with
 * a void result.
 */
package com.caldanor.edp.bff.core.action.cancel;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bff.spi.AbstractFSAction;

public class CancelAction extends AbstractFSAction<VoidActionResult>
{
    @Override
    protected void execute() {
        // 底部调用LCP层Cancel
        for (IStandardLcp lcp : this.getContext().getLcps().values())
        {
            lcp.cancel();
        }
    }
}
