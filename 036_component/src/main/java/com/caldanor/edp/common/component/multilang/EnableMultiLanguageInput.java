/*
 * Runs before a retrieve and turns on multi-language loading in the retrieve filter. It first
 * creates the retrieve parameter and the filter when either is missing, so the flag can be set
 * even on a context that arrived with neither.
 */
package com.caldanor.edp.common.component.multilang;

import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bff.api.manager.context.RetrieveContext;
import com.caldanor.edp.bff.spi.action.retrieve.BeforeRetrieveAction;
import com.caldanor.edp.cef.entity.condition.RetrieveFilter;

/**
 * 启用多语
 */
public class EnableMultiLanguageInput extends BeforeRetrieveAction {
  public EnableMultiLanguageInput(RetrieveContext context) {
    super(context);
  }

  @Override
  public void execute() {
    if (getRetrieveContext().getParam() == null) {
      getRetrieveContext().setParam(new RetrieveParam());
    }
    if (getRetrieveContext().getParam().getRetrieveFilter() == null) {
      getRetrieveContext().getParam().setRetrieveFilter(new RetrieveFilter());
    }
    getRetrieveContext().getParam().getRetrieveFilter().setEnableMultiLanguage(true);
  }
}
