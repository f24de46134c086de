/*
 * Turns the IsEnabled value of an IIsEnabledInfo into its persisted form: the enum ordinal, passed
 * through Enum2VarcharProcesser. The one-argument overload delegates with isNull set to false.
 */
package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.api;

import com.caldanor.edp.cef.api.repository.INullableNestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.repository.typetransprocesser.Enum2VarcharProcesser;
import com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity.IIsEnabledInfo;

public class IsEnabledPersistanceValueReader implements INullableNestedPersistenceValueReader {
  @Override
  public Object getPersistenceValue(ICefData data, boolean isNull) {
    // A nested value flagged as null yields null without reading data.
    if (isNull) {
      return null;
    }
    IIsEnabledInfo cdata = (IIsEnabledInfo)data;
    // Uses ordinal(), which equals getValue() for both constants (Disable 0, Enable 1). Reordering
    // the enum constants would change the stored codes.
    Object value = cdata.getIsEnabled().ordinal();
    return Enum2VarcharProcesser.getInstacne().transType(value);
  }

    @Override
  public Object getPersistenceValue(ICefData data) {
    return this.getPersistenceValue(data, false);
  }
}
