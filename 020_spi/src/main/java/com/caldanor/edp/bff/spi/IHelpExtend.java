/*
 * Declares one hook, beforeHelp, which takes the LookupQueryParam of a lookup.
 */
package com.caldanor.edp.bff.spi;

import com.caldanor.edp.web.help.api.LookupQueryParam;

public interface IHelpExtend {

  public void beforeHelp(LookupQueryParam queryParam);
}
