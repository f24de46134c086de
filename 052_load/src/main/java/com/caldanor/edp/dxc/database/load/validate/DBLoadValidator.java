/*
 * Runs the two parameter checks for a database load in a fixed order, rule first and then context,
 * and returns the first failed result or a success. validate makes new validators on each call and
 * keeps no state between calls. Any exception in validate is logged and rethrown as
 * DipCommonException with the load-validation code, and execute catches that and wraps it again
 * with the same code and message.
 */
package com.caldanor.edp.dxc.database.load.validate;

import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.load.DBLoadRule;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * 数据库数据入库写入构件验证服务
 *
 */
public class DBLoadValidator {
    public DBLoadValidator() {
    }

    //构件内部的校验
    public ValidateResult execute(DBLoadRule dbLoadRule, LoadContext dbLoadContext) throws DipCommonException{
        try {
            //返回的validResult
            ValidateResult validateResult = this.validate(dbLoadRule, dbLoadContext);
            if (!validateResult.isSuccess()) {
                return validateResult;
            }

            return validateResult.createResult(true);
        } catch (DipCommonException e) {
            String errMsg = "数据更新构件内部校验异常";
            DxcLogHelper.error(errMsg, e);
            // The caught exception is kept as the cause, so the first error stays on the chain
            // beneath both wrappers.
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_DBLoad_ValidateErorr, errMsg, e, ExceptionLevel.Error);
        }
    }

    //校验
    private ValidateResult validate(DBLoadRule dbLoadRule, LoadContext dbLoadContext) throws DipCommonException{
        try {
            //1、对于DBLoadRule参数的校验
            DBLoadRuleValidator dbUpdateDataRuleValidator = new DBLoadRuleValidator();
            // Because the rule is checked first, a null rule returns here before the context is
            // looked at; if both are null, the caller sees only the rule message.
            ValidateResult validateResult = dbUpdateDataRuleValidator.execute(dbLoadRule);
            if (!validateResult.isSuccess()) {
                return validateResult;
            }

            //2、对于LoadContext参数的校验
            DxcLogHelper.debug("数据库表数据更新，上下文验证开始");
            DBLoadContextValidator dbLoadContextValidator = new DBLoadContextValidator();
            validateResult = dbLoadContextValidator.execute(dbLoadContext);
            if (!validateResult.isSuccess()) {
                return validateResult;
            }
            DxcLogHelper.debug("数据库表数据更新，上下文验证结束");

            return validateResult.createResult(true);
        } catch (Exception e) {
            String errMsg = "数据更新构件内部校验异常";
            DxcLogHelper.error(errMsg, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_DBLoad_ValidateErorr, errMsg, e, ExceptionLevel.Error);
        }
    }
}
