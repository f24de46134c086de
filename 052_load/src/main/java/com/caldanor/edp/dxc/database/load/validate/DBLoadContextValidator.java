/*
 * Checks the load context before a database load: a null context gives a failed ValidateResult at
 * Error level with a message and an empty last argument, and any other context gives a success
 * result.
 */
package com.caldanor.edp.dxc.database.load.validate;

import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * 数据库数据写入构件 - 对于LoadContext参数的校验
 *
 */
public class DBLoadContextValidator {
    public DBLoadContextValidator() {
    }

    public ValidateResult execute(LoadContext dbLoadContext) {
        ValidateResult validateResult = new ValidateResult();
        if (dbLoadContext == null) {
            return validateResult.createResult(false, "数据写入上下文不能为空", ExceptionLevel.Error, "");
        }
        return validateResult.createResult(true);
    }
}
