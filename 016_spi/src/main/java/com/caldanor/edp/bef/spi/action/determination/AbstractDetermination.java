/*
 * Bridges the common determination action base to the business-entity determination interface. It
 * takes a context and a change detail and returns the context cast to the entity-level type.
 */
package com.caldanor.edp.bef.spi.action.determination;

import com.caldanor.edp.bef.api.action.determination.IDTDetermination;
import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.AbstractDeterminationAction;

public abstract class AbstractDetermination extends AbstractDeterminationAction implements IDTDetermination {

  protected AbstractDetermination(IDeterminationContext context, IChangeDetail change) {
    super(context, change);
  }

  @Override
  public IDeterminationContext getContext() {
    // Casts whatever the base holds; if a subclass passed null to the constructor, this returns
    // null.
    return (IDeterminationContext) super.getContext();
  }
}
