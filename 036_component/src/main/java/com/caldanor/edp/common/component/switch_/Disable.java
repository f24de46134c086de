/*
 * Manager action that switches one entity, identified by dataId, to the disabled state by
 * delegating to SwitchCommon, whose constructor performs the whole switch.
 */
package com.caldanor.edp.common.component.switch_;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.common.commonudt.isenabled.entity.IsEnabledEnum;

/**
 * 停用
 *
 */

public class Disable extends AbstractManagerAction<VoidActionResult> {

  private final String dataId;

  private String propName;

  public Disable(IBEManagerContext context, String dataId) {
    super(context);
    this.dataId = dataId;
  }


  /**
   * propertyName is handed to SwitchCommon to select the property; the two-argument constructor
   * leaves it null.
   */
  public Disable(IBEManagerContext context, String dataId, String propertyName) {
    this(context, dataId);
    this.propName = propertyName;
  }


  @Override
  public void execute() {

    new SwitchCommon(getBEManagerContext(), dataId, IsEnabledEnum.Disable, propName);
  }


}
