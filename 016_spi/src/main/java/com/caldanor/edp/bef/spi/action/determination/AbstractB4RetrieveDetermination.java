/*
 * Base for determinations that run before a retrieve. It works from a before-retrieve context and
 * has no change detail.
 */
package com.caldanor.edp.bef.spi.action.determination;

import com.caldanor.edp.bef.api.action.determination.IBeforeRetrieveDtmContext;

public abstract class AbstractB4RetrieveDetermination extends AbstractDetermination {
  private IBeforeRetrieveDtmContext b4RetrieveDtmContext;

  protected AbstractB4RetrieveDetermination(IBeforeRetrieveDtmContext context) {
    // Gives the base no change detail; the context is also stored in its typed form so
    // getB4RetrieveDtmContext needs no cast.
    super(context, null);
    b4RetrieveDtmContext = context;
  }

  protected IBeforeRetrieveDtmContext getB4RetrieveDtmContext() {
    return b4RetrieveDtmContext;
  }
}
