/*
 * Checks a load rule before a database load and stops at the first failure. A null rule, then a
 * null or empty BE type, each return a failed Error-level result with its own message; otherwise a
 * success result is returned.
 */
package com.caldanor.edp.dxc.database.load.validate;

import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.entity.ie.load.DBLoadRule;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * 数据库数据写入构件 - 对于DBLoadRule参数的校验
 *
 */
public class DBLoadRuleValidator {
    public DBLoadRuleValidator() {
    }

    public ValidateResult execute(DBLoadRule dbLoadRule) {
        ValidateResult validateResult = new ValidateResult();
        String errorMsg = "";
        //1、dbLoadRule参数非null校验
        if (dbLoadRule == null) {
            errorMsg = "数据更新规则不能为空";
            return validateResult.createResult(false, errorMsg, ExceptionLevel.Error, "");
        }
        //2、dbLoadRule.beType非Empty校验
        if (dbLoadRule.getBeType() == null || dbLoadRule.getBeType().isEmpty()) {
            errorMsg = "数据更新规则，BEType不能为空";
            return validateResult.createResult(false, errorMsg, ExceptionLevel.Error, "");
        }

        return validateResult.createResult(true);
    }
}
