/*
 * Manager action that switches one entity, identified by dataId, to the enabled state.
 * Constructing SwitchCommon performs the whole switch, so no further call is made.
 */
package com.caldanor.edp.common.component.switch_;

import com.caldanor.edp.bef.api.action.VoidActionResult;
import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.AbstractManagerAction;
import com.caldanor.edp.common.commonudt.isenabled.entity.IsEnabledEnum;

/**
 * 启用
 *
 */
public class Enable extends AbstractManagerAction<VoidActionResult> {
  private final String dataId;

  private String propName;
  public Enable(IBEManagerContext context, String dataId) {
    super(context);
    this.dataId = dataId;
  }


  /**
   * propertyName is passed to SwitchCommon for choosing the property; the two-argument constructor
   * leaves it null.
   */
  public Enable(IBEManagerContext context, String dataId, String propertyName) {
    this(context, dataId);
    this.propName = propertyName;
  }

  @Override
  public void execute() {

    new SwitchCommon(getBEManagerContext(), dataId, IsEnabledEnum.Enable, propName);

  }
}
