/*
 * Stores the StandardLcpParam required by IBEManagerExtend in a private field, inheriting the rest
 * from AbstractCMEntityManagerExtend.
 */
package com.caldanor.edp.bef.spi.extendimpl;

import com.caldanor.edp.bef.api.lcp.StandardLcpParam;
import com.caldanor.edp.bef.spi.extend.IBEManagerExtend;
import com.caldanor.edp.commonmodel.spi.extendimpl.AbstractCMEntityManagerExtend;

public abstract class AbstractBEEntityManagerExtend extends AbstractCMEntityManagerExtend implements IBEManagerExtend {
    /**
     * Starts null, so getLcpParam returns null until setLcpParam runs.
     */
    private StandardLcpParam lcpParam;

    @Override
    public StandardLcpParam getLcpParam() {
        return lcpParam;
    }

    @Override
    public void setLcpParam(StandardLcpParam para) {
        // Stores the given reference directly; passing null clears it.
        lcpParam = para;
    }


}
