/*
 * Checks that the current user may access the security level stored on each added, modified or
 * deleted entity. Added rows are checked on their current data and deleted rows on their original
 * data. Modified rows are checked on the original level and, when the security-level property
 * itself changed, on the new level too. A null or empty level ID skips the check. A refusal throws
 * a warning-level CAFRuntimeException with code 5201 for add, 5202 for delete or 5203 for modify.
 */
package com.caldanor.edp.common.component.securitylevel;

import com.caldanor.edp.bef.api.action.validation.IValidationContext;
import com.caldanor.edp.bef.spi.action.validation.AbstractValidation;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.common.component.common.CmpBeanUtil;
import com.caldanor.edp.common.component.common.CmpUtil;
import com.caldanor.edp.common.component.common.Dto.Tuple2;
import com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity.ISecurityLevel;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.sys.security.api.manager.SecurityLevelMapManager;

/**
 * 密级校验规则
 *
 */
public class SecurityLevelValidation extends AbstractValidation {
  /**
   * Resolved once per validation instance; canAccess delegates every level check to it.
   */
  private final SecurityLevelMapManager securityLevelMapManager = CmpBeanUtil.getBean(SecurityLevelMapManager.class);
  private final IValidationContext ctx;
  private final IChangeDetail changeDetail;
  private String propName;
  public SecurityLevelValidation(IValidationContext context, IChangeDetail change) {
    super(context, change);
    this.changeDetail = change;
    this.ctx = context;
  }

  public SecurityLevelValidation(IValidationContext context, IChangeDetail change, String propName) {
    this(context, change);
    this.propName = propName;
  }

  @Override
  protected void execute() {

    // Any other change type passes through without a check.
    switch (changeDetail.getChangeType()) {
      case Added:
        // 新增
        checkUserCanAdd(ctx);
        break;
      case Modify:
        // 修改
        checkUserCanModify(ctx);
        break;
      case Deleted:
        // 删除
        checkUserCanDelete(ctx);
        break;
    }
  }

  private void checkUserCanAdd(IValidationContext ctx) {
    IEntityData data = ctx.getCurrentData();
    String securityId = getSecurityLevelId(data);
    // No level assigned means there is no restriction to enforce.
    if (securityId == null || securityId.isEmpty()) {
      return;
    }

    if (!canAccess(securityId)) {
      throw new CAFRuntimeException("", "5201", "用户密级权限不足，不允许新增！", null, ExceptionLevel.Warning, true);
    }
  }

  private void checkUserCanDelete(IValidationContext ctx) {
    // Deleted rows are read from their original data; missing original data is an error rather
    // than a silent pass.
    IEntityData oData = ctx.getOriginalData();
    if (oData == null) {
      throw new CAFRuntimeException("", "", "当前业务对象为空,请检查！", null, ExceptionLevel.Warning, true);
    }
    String securityId = getSecurityLevelId(oData);
    if (securityId == null || securityId.isEmpty()) {
      return;
    }

    if (!canAccess(securityId)) {
      throw new CAFRuntimeException("", "5202", "用户密级权限不足，不允许删除！", null, ExceptionLevel.Warning, true);
    }
  }

  /**
   * The user must be able to access the original level; when the security-level property
   * changed, the new level as well.
   */
  private void checkUserCanModify(IValidationContext ctx) {
    IEntityData oData = ctx.getOriginalData();
    if (oData == null) {
      throw new CAFRuntimeException("", "5204", "当前业务对象为空,请检查！", null, ExceptionLevel.Warning, true);
    }
    // item0 identifies the property that is tested against the change set, and item1 holds the
    // original level value.
    Tuple2<ISecurityLevel> levelInfo = CmpUtil.getPropertyInfoFromData(oData, ISecurityLevel.class);
    // When the security-level property is part of this change, both sides must pass. For example,
    // moving from an accessible level to an inaccessible one fails at the second check, while an
    // inaccessible original fails at the first.
    if (CmpUtil.checkPropNameChange(changeDetail, levelInfo.item0)) {
      String oSecurityId = levelInfo.item1.getSecurityLevel_ID();
      if (oSecurityId != null && !oSecurityId.isEmpty() && !canAccess(oSecurityId)) {
        throw new CAFRuntimeException("", "5203", "用户密级权限不足，不允许修改！", null, ExceptionLevel.Warning, true);
      }
      // 获取当前值
      IEntityData cData = ctx.getCurrentData();
      String cSecurityId = getSecurityLevelId(cData);
      if (cSecurityId == null || cSecurityId.isEmpty()) {
        return;
      }

      if (!canAccess(cSecurityId)) {
        throw new CAFRuntimeException("", "5203", "用户密级权限不足，不允许修改！", null, ExceptionLevel.Warning, true);
      }
      // 检查通过,返回
      return;
    }

    // Otherwise the level is unchanged, so only the original value is checked.
    String securityId = levelInfo.item1.getSecurityLevel_ID();
    if (securityId == null || securityId.isEmpty()) {
      return;
    }

    if (!canAccess(securityId)) {
      throw new CAFRuntimeException("", "5203", "用户密级权限不足，不允许修改！", null, ExceptionLevel.Warning, true);
    }
  }

  /**
   * Reads the level ID from the entity's property of type ISecurityLevel, as located by CmpUtil.
   */
  private String getSecurityLevelId(IEntityData data) {
    Tuple2<ISecurityLevel> levelInfo = CmpUtil.getPropertyInfoFromData(data, ISecurityLevel.class);
    return levelInfo.item1.getSecurityLevel_ID();
  }


  private boolean canAccess(String secId) {
    return securityLevelMapManager.canAccess(secId);
  }
}
