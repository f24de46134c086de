/*
 * Binds the base adaptor to OraSqlGenerator, whose templates the base class formats into its
 * delete, insert, retrieve and join SQL; everything else is inherited.
 */
package com.caldanor.edp.bef.engine.repository.adaptor;

import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.cef.repository.sqlgenerator.BaseSqlGenerator;
import com.caldanor.edp.cef.repository.sqlgenerator.OraSqlGenerator;

public class BefDmAdaptor extends BefBaseAdaptor {
    public BefDmAdaptor(GspBizEntityObject bizEntityObject) {
        super(bizEntityObject);
    }

    @Override
    protected BaseSqlGenerator getSqlGenerator() {
        return new OraSqlGenerator();
    }
}
