/*
 * Binds a business entity object to the Oracle SQL generator and leaves all other data access
 * behavior to BefBaseAdaptor.
 */
package com.caldanor.edp.bef.engine.repository.adaptor;

import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.cef.repository.sqlgenerator.BaseSqlGenerator;
import com.caldanor.edp.cef.repository.sqlgenerator.OraSqlGenerator;

public class BefOraAdaptor extends BefBaseAdaptor {

  public BefOraAdaptor(GspBizEntityObject bizEntityObject) {
    super(bizEntityObject);
  }

  @Override
  protected BaseSqlGenerator getSqlGenerator() {
    // A new generator instance is created on every call.
    return new OraSqlGenerator();
  }
}
