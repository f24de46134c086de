package com.caldanor.edp.commonmodel.engine.core.data;

import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.spi.extend.datatype.ICefDataExtend;
import com.caldanor.edp.cef.spi.extend.datatype.IDataExtendContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * The extensions of one engine row (EngineRootData, EngineChildData). Each extension brings the
 * data of the properties it adds, which the row's getValue and setValue serve.
 */
final class EngineDataExtends implements IDataExtendContainer {
  private final List<ICefDataExtend> dataExtends = new ArrayList<>();
  private final List<ICefData> extendDatas = new ArrayList<>();

  @Override
  public List<ICefDataExtend> getExtends() {
    return dataExtends;
  }

  @Override
  public void addExtend(ICefDataExtend[] extend) {
    for (ICefDataExtend item : extend) {
      dataExtends.add(item);
      extendDatas.add(item.createData());
    }
  }

  /** The extension data of the row's extensions (null if it has none) that holds the property, or null. */
  static ICefData findData(EngineDataExtends extensions, String labelId) {
    if (extensions != null) {
      for (ICefData data : extensions.extendDatas) {
        if (data.getPropertyNames().contains(labelId)) {
          return data;
        }
      }
    }
    return null;
  }
}
