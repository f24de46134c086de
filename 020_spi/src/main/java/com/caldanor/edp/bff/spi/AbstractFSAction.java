/*
 * Base for actions that a manager context runs. deal stores the context, runs the subclass's
 * execute, then returns the value execute passed to setResult, or null if it passed none.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bff.api.manager.IFSAction;
import com.caldanor.edp.bff.api.manager.IFSManagerContext;

public abstract class AbstractFSAction<TResult> implements IFSAction<TResult> {

  private IFSManagerContext context;

  /**
   * Hook that defaults to false.
   */
  protected boolean getIsAutoSave() {
    return false;
  }

  /**
   * 构造函数
   */
  protected AbstractFSAction() {
  }

  /**
   * lcp
   */
  protected final IStandardLcp getLcp() {
    // Reads through the context that deal stored, so calling it before deal throws
    // NullPointerException.
    return getContext().getLcp();
  }

  /**
   * 内部实现，请调用 ExecuteAction 方法
   */
  public final TResult deal(IFSManagerContext context) {
    this.context = context;
    this.execute();
    return this.getResult();
  }
  private TResult result;

  /**
   * 处理结果
   */
  protected final TResult getResult() {
    return result;
  }

  protected final void setResult(TResult value) {
    result = value;
    hasSetValue = true;
  }
  private boolean hasSetValue = false;

  /**
   * 具体实现方法
   */
  protected abstract void execute();

  public IFSManagerContext getContext() {
    return context;
  }
}
