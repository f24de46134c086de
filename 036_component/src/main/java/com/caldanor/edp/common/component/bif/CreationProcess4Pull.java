/*
 * Holds one string parameter for a business-flow action. The constructor rejects null or empty
 * input before storing it.
 */
package com.caldanor.edp.common.component.bif;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bff.spi.AbstractFSAction;

import org.springframework.util.StringUtils;

public class CreationProcess4Pull extends AbstractFSAction<VoidActionResult> {

    /**
     * 业务流生单关系ID
     */
    private static final String CreationRelationKey = "1D4E0481-1F9D-4760-A358-B7C4D0544195";

    private String par;

    public CreationProcess4Pull(String par) {
        // StringUtils.isEmpty is true for both null and "", so either input throws before the
        // field is set.
        if (StringUtils.isEmpty(par)) {
            throw new RuntimeException("业务流生单传入参数为空，请检查。");
        }
        this.par = par;
    }

    @Override
    protected void execute() {
    }

}
