/*
 * Fixes execute as an empty final method, so running it through deal returns null; subclasses
 * implement only beforeHelp.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.web.help.api.LookupQueryParam;

public abstract class AbstractHelpAction extends AbstractFSAction<VoidActionResult> implements IHelpExtend {

  protected AbstractHelpAction() {
  }

  @Override
  public abstract void beforeHelp(LookupQueryParam queryParam) ;

  @Override
  protected final void execute() {
  }
}
