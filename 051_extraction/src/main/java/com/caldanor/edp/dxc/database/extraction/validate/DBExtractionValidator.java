/*
 * Checks a database extraction rule and stops at the first problem it finds, returning a failed
 * Error-level result for a null rule, then for a null or empty BE type, then for a null common
 * service model. If all three checks pass, it returns a success result. The context argument is
 * never read.
 */
package com.caldanor.edp.dxc.database.extraction.validate;

import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.entity.ie.extraction.DBExtractionRule;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

/**
 * 数据库抽取——规则校验器
 */
public class DBExtractionValidator {

    public ValidateResult execute(DBExtractionRule rule, ExtractionContext context) {
        ValidateResult validateResult = new ValidateResult();
        ExceptionLevel errorLevel = ExceptionLevel.Error;
        String errorMessage = "";
        if(rule == null){
            errorMessage = "数据库抽取规则不能为空";
            return validateResult.createResult(false, errorMessage, errorLevel, "");
        }
        // This check must follow the null check on rule, because it dereferences rule.
        if (rule.getBeType() == null || rule.getBeType().isEmpty()) {
            errorMessage = "传入的BE类型不能为空";
            return validateResult.createResult(false, errorMessage, errorLevel, "");
        }
        if (rule.getCommonServiceModel() == null) {
            errorMessage = "传入的模型不能为空";
            return validateResult.createResult(false, errorMessage, errorLevel, "");
        }

        return validateResult.createResult(true);
    }
}
