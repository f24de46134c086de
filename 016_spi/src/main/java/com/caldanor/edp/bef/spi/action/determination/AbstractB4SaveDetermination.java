/*
 * Base for determinations that run before a save. It narrows the inherited context to the
 * before-save type and lets subclasses register extra filter conditions that apply when data is
 * saved.
 */
package com.caldanor.edp.bef.spi.action.determination;

import com.caldanor.edp.bef.api.action.determination.IBeforeSaveDtmContext;
import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.condition.FilterCondition;

import java.util.List;

/**
 * 保存前联动计算
 */
public abstract class AbstractB4SaveDetermination extends AbstractDetermination {

  protected AbstractB4SaveDetermination(IDeterminationContext context, IChangeDetail change) {
    super(context, change);
  }

  /**
   * 添加数据保存的过滤条件
   *
   * @param filterConditions
   */
  protected void addRepositoryFilter(List<FilterCondition> filterConditions) {
    // Goes through the overridden getContext, so the before-save cast applies here as well.
    getContext().addDataSaveFilter(filterConditions);
  }

  @Override
  public IBeforeSaveDtmContext getContext() {
    // The constructor accepts any IDeterminationContext, so a context of another type fails at
    // this point with a ClassCastException.
    return (IBeforeSaveDtmContext) super.getContext();
  }
}
