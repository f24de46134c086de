package com.caldanor.edp.qdp.api.queryresult;

import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.dynamicProp.IDynamicPropSet;

/**
 * 查询结果数据本身
 *
 */
public interface IQOData extends ICefData {
  // region dynamicProSet

  /**
   * 动态属性数据
   */
  IDynamicPropSet getDynamicPropSet();
  // endregion
}
