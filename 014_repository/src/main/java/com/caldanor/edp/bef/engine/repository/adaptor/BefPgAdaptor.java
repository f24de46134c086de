/*
 * Binds a business entity object to the PostgreSQL SQL generator and adds a delete driven by a
 * condition on joined parent tables.
 */
package com.caldanor.edp.bef.engine.repository.adaptor;

import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.cef.api.repository.DbParameter;
import com.caldanor.edp.cef.repository.sqlgenerator.BaseSqlGenerator;
import com.caldanor.edp.cef.repository.sqlgenerator.PgSqlGenerator;

import java.util.List;

public class BefPgAdaptor extends BefBaseAdaptor {

  public BefPgAdaptor(GspBizEntityObject bizEntityObject) {
    super(bizEntityObject);
  }

  @Override
  protected BaseSqlGenerator getSqlGenerator() {
    return new PgSqlGenerator();
  }

  /**
   * Deletes the rows whose key appears in a subquery over this table plus joinInfo. With alias t,
   * key ID and table T1, the SQL is the delete statement followed by Where t.ID In (Select t.ID
   * From T1 joinInfo Where filter), and dbPars fill the filter's placeholders.
   */
  public void deleteByParent(String joinInfo, String filter, List<DbParameter> dbPars) {
    String idWithAlias = String.format("%1$s.%2$s", getTableAlias(), getPrimaryKey());
    executeSql(String.format("%1$s Where %2$s In (Select %2$s From %3$s %4$s Where %5$s)",
        getDeleteSql(), idWithAlias, getTableName(), joinInfo, filter), dbPars);
  }
}
