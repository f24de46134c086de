/*
 * Provides data access for one child object of a business entity, placed in a tree under its
 * parent dac. Dacs for this object's own children are created on first request and cached, each
 * with this instance as parent, so the tree is built one level at a time as it is walked. The
 * adaptor is likewise created once per instance and is chosen from the database type that
 * getDbType reports.
 */
package com.caldanor.edp.bef.engine.repository.dac;

import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.engine.repository.adaptor.BefDmAdaptor;
import com.caldanor.edp.bef.engine.repository.adaptor.BefHighGoAdaptor;
import com.caldanor.edp.bef.engine.repository.adaptor.BefOraAdaptor;
import com.caldanor.edp.bef.engine.repository.adaptor.BefPgAdaptor;
import com.caldanor.edp.bef.engine.repository.adaptor.BefSqlsvrAdaptor;
import com.caldanor.edp.cef.api.repository.adaptor.IEntityAdaptor;
import com.caldanor.edp.cef.repository.dac.ChildEntityDac;
import com.caldanor.edp.cef.repository.dac.EntityDac;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.ArrayList;
import java.util.List;

public class ChildObjectDac extends ChildEntityDac {

  /**
   * Null until getChildDacList first runs; after that the same list is returned.
   */
  private ArrayList<ChildEntityDac> childDac;
  private GspBizEntityObject bizEntityObject;
  private IEntityAdaptor adaptor;

  public ChildObjectDac(EntityDac parentDac, GspBizEntityObject bizEntityObject) {
    super(parentDac);
    this.bizEntityObject = bizEntityObject;
  }

  protected List<ChildEntityDac> getChildDacList() {
    if (childDac != null) {
      return childDac;
    }
    childDac = new ArrayList<ChildEntityDac>();
    // A missing or empty child collection still leaves an empty cached list, so this check runs
    // only once.
    if (bizEntityObject.getContainChildObjects() == null
        || bizEntityObject.getContainChildObjects().size() < 1) {
      return childDac;
    }

    for (IGspCommonObject childObj : bizEntityObject.getContainChildObjects()) {
      // Each child is cast to GspBizEntityObject, so a child of another type fails with
      // ClassCastException.
      childDac.add(new ChildObjectDac(this, (GspBizEntityObject) childObj));
    }
    return childDac;
  }

  public String getNodeCode() {
    return bizEntityObject.getCode();
  }

  @Override
  protected IEntityAdaptor innerGetAdaptor() {
    if (adaptor == null) {
      // HighGo and PgSQL get different adaptor classes, but both generate PostgreSQL SQL.
      switch (getDbType()) {
        case PgSQL:
          adaptor = new BefPgAdaptor(bizEntityObject);
          break;
        case DM:
          adaptor = new BefDmAdaptor(bizEntityObject);
          break;
        case SQLServer:
          adaptor = new BefSqlsvrAdaptor(bizEntityObject);
          break;
        case Oracle:
          adaptor = new BefOraAdaptor(bizEntityObject);
          break;
        case HighGo:
          adaptor = new BefHighGoAdaptor(bizEntityObject);
          break;
        default:
          // A database type without a case here throws on adaptor access, and adaptor stays null,
          // so the next call makes the same choice again.
          throw new RuntimeException("暂不支持数据库类型：");
      }
    }
    return adaptor;
  }
}
