/*
 * Base for managers that forward actions, response handling and saving to one IFSManagerContext
 * set through setContext. Each executeAction overload hands the action to that context, and the
 * four-argument form passes autoSave as false.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bff.api.manager.IFSAction;
import com.caldanor.edp.bff.api.manager.IFSManagerContext;

import java.util.Map;

public class AbstractFSManager {

  private IFSManagerContext context;

  /**
   * 帮助方法上下文对象
   */
  protected IFSManagerContext getContext() {
    return context;
  }

  public final void setContext(IFSManagerContext context) {
    this.context = context;
  }

  protected final <TResult> TResult executeAction(IFSAction<TResult> action) {
    // setContext must be called first, or this throws NullPointerException.
    return context.executeAction(action);
  }

  protected final <TResult> TResult executeAction(IFSAction<TResult> action, String actionId,
      String actionCode, Map<String, Object> parameters) {
    return context.executeAction(action, actionId, actionCode, parameters, false);
  }

  protected final <TResult> TResult executeAction(IFSAction<TResult> action, String actionId,
      String actionCode, Map<String, Object> parameters, boolean autoSave) {
    return context.executeAction(action, actionId, actionCode, parameters, autoSave);
  }

  protected final void ProcessResponse() {
    context.processResponse();
  }

  /**
   * Only calls save.
   */
  @Deprecated
  protected final void Save() {
    save();
  }

  /**
   * Reaches the LCP through getContext rather than the field, so a subclass that overrides
   * getContext changes which context gets saved.
   */
  protected final void save() {
    this.getContext().getLcp().save();
  }
}
