/*
 * Supplies the SQL generator for business entity objects stored in a HighGo database: the same
 * PostgreSQL generator that BefPgAdaptor uses. All other behavior comes from BefBaseAdaptor.
 */
package com.caldanor.edp.bef.engine.repository.adaptor;

import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.cef.repository.sqlgenerator.BaseSqlGenerator;
import com.caldanor.edp.cef.repository.sqlgenerator.PgSqlGenerator;

public class BefHighGoAdaptor extends BefBaseAdaptor {

    public BefHighGoAdaptor(GspBizEntityObject bizEntityObject) {
        super(bizEntityObject);
    }

    @Override
    protected BaseSqlGenerator getSqlGenerator() {
        return new PgSqlGenerator();
    }
}
