/*
 * Turns the lastModifiedTime of an IIsEnabledInfo into its persisted form through
 * DateTimeTransProcesser. The one-argument overload delegates with isNull set to false.
 */
package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.DateTimeTransProcesser;
import com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IIsEnabledInfo;

public class lastModifiedTimePersistanceValueReader implements INullableNestedPersistenceValueReader {
  @Override
  public Object getPersistenceValue(ICefData data, boolean isNull) {
    // isNull is not consulted here. The date is read through the lowercase getlastModifiedTime and
    // converted in every case.
    IIsEnabledInfo cdata = (IIsEnabledInfo)data;
    Object value = cdata.getlastModifiedTime();
    return DateTimeTransProcesser.getInstacne().transType(value);
  }

    @Override
  public Object getPersistenceValue(ICefData data) {
    return this.getPersistenceValue(data, false);
  }
}
