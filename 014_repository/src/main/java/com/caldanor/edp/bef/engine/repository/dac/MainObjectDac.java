/*
 * Forms the root of the data access tree for a business entity. It wraps the entity's main object,
 * builds one ChildObjectDac per contained child object on first request, and picks a
 * database-specific adaptor on first use. The main object is read from the entity once, in the
 * constructor, so replacing it on the entity later does not change this dac.
 */
package com.caldanor.edp.bef.engine.repository.dac;

import com.caldanor.edp.bef.bizentity.GspBizEntityObject;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.bef.engine.repository.adaptor.BefDmAdaptor;
import com.caldanor.edp.bef.engine.repository.adaptor.BefHighGoAdaptor;
import com.caldanor.edp.bef.engine.repository.adaptor.BefOraAdaptor;
import com.caldanor.edp.bef.engine.repository.adaptor.BefPgAdaptor;
import com.caldanor.edp.bef.engine.repository.adaptor.BefSqlsvrAdaptor;
import com.caldanor.edp.cef.api.repository.adaptor.IEntityAdaptor;
import com.caldanor.edp.cef.repository.dac.ChildEntityDac;
import com.caldanor.edp.cef.repository.dac.MainEntityDac;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.ArrayList;
import java.util.List;

public class MainObjectDac extends MainEntityDac {

  private GspBusinessEntity be;
  private GspBizEntityObject mainObj;
  private IEntityAdaptor adaptor;
  private ArrayList<ChildEntityDac> childDac;

  public MainObjectDac(GspBusinessEntity be) {
    this.be = be;
    this.mainObj = be.getMainObject();
  }

  @Override
  protected List<ChildEntityDac> getChildDacList() {
    if (childDac != null) {
      return childDac;
    }
    // The list is cached even when empty, so later calls return it without checking the main
    // object again.
    childDac = new ArrayList<ChildEntityDac>();
    if (mainObj.getContainChildObjects() == null || mainObj.getContainChildObjects().size() < 1) {
      return childDac;
    }

    for (IGspCommonObject childObj : mainObj.getContainChildObjects()) {
      // Each child gets this dac as its parent and builds its own children only when asked.
      childDac.add(new ChildObjectDac(this, (GspBizEntityObject) childObj));
    }
    return childDac;
  }

  @Override
  public String getNodeCode() {
    return mainObj.getCode();
  }

  @Override
  protected IEntityAdaptor innerGetAdaptor() {
    if (adaptor == null) {
      // The adaptor class follows the database type; PgSQL and HighGo both end up with the
      // PostgreSQL SQL generator.
      switch (getDbType()) {
        case PgSQL:
          adaptor = new BefPgAdaptor(mainObj);
          break;
        case DM:
          adaptor = new BefDmAdaptor(mainObj);
          break;
        case SQLServer:
          adaptor = new BefSqlsvrAdaptor(mainObj);
          break;
        case Oracle:
          adaptor = new BefOraAdaptor(mainObj);
          break;
        case HighGo:
          adaptor = new BefHighGoAdaptor(mainObj);
          break;
        default:
          // Unlisted types throw here and leave adaptor null.
          throw new RuntimeException("暂不支持数据库类型：");
      }
    }
    return adaptor;
  }
}
