/*
 * Entry point of the database load step, with one overload for ready-made change details and one
 * for row-shaped data. Each overload checks its input, runs DBLoadValidator against the rule and
 * context, and requires the rule's service model. It then hands the work to the matching
 * DBLoader.load overload and returns that result. Problems found before the load come back as
 * entries in a CommonResult rather than as exceptions. Any exception raised on the way, including
 * one from DBLoader, is logged and rethrown as a DipCommonException with the execute-error code.
 */
package com.caldanor.edp.dxc.database.load.controller;

import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.database.load.validate.DBLoadValidator;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.ie.load.DBLoadRule;
import com.caldanor.edp.dxc.entity.ie.load.LoadContext;
import com.caldanor.edp.dxc.spi.load.AbstractDBLoadExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.List;

/**
 * 数据库表数据更新引擎
 *
 */
public class DBLoadExecutor extends AbstractDBLoadExecutor {

    /**
     * 数据库表数据更新引擎入口
     *
     * @param rule    更新规则
     * @param context 导入上下文
     * @param details 要导入的数据
     * @return 执行结果
     */
    @Override
    public CommonResult execute(DBLoadRule rule, LoadContext context, List<ModifyChangeDetail> details) {
        DxcLogHelper.debug("数据库表数据更新执行开始");
        CommonResult commonResult = new CommonResult();
        try {
            // Both a null and an empty list stop here with an error entry and an empty error code,
            // before validation runs.
            if (details == null || details.size() <= 0) {
                return commonResult.addException2ExceptionList("写入数据库步骤，数据为空！", ExceptionLevel.Error, "");
            }
            //数据库表数据更新规则验证
            DxcLogHelper.debug("数据库表数据更新规则验证开始");
            DBLoadValidator dbLoadValidator = new DBLoadValidator();
            // Validation comes first, so a bad rule is reported as result entries before any LCP
            // or component is touched; a failed result is converted as it stands.
            ValidateResult validateResult = dbLoadValidator.execute(rule, context);
            if (!validateResult.isSuccess()) {
                return commonResult.convertValidateResult(validateResult);
            }

            // The cast assumes the rule holds a CommonServiceModel; any other type throws
            // ClassCastException, which the catch below wraps.
            CommonServiceModel commonModel = (CommonServiceModel) rule.getCommonServiceModel();
            if (commonModel == null) {
                return commonResult.addException2ExceptionList("数据模型为空", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_DBLoad_ValidateErorr);
            }
            DxcLogHelper.debug("数据库表数据更新规则验证成功");
            commonResult.setExecutedModel(commonModel);

            //更新数据库表
            DxcLogHelper.info("数据库表数据更新，执行数据更新操作");
            long startMili = System.currentTimeMillis();
            // commonResult is replaced here by the result object that DBLoader builds and returns.
            commonResult = DBLoader.load(rule, details, context);
            DxcLogHelper.info("数据库表数据更新，执行数据更新操作结束", System.currentTimeMillis() - startMili);
            return commonResult;
        } catch (Exception e) {
            String errorMessage = "数据更新执行错误，错误位置：数据库表数据更新执行入口";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_DBLoad_ExecuteError,
                    errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * 数据库表数据更新引擎入口
     *
     * @param rule    更新规则
     * @param context 导入上下文
     * @param data    Excel内容数据
     * @return 执行结果
     */
    @Override
    public CommonResult execute(DBLoadRule rule, LoadContext context, DxcCommonData data) {
        DxcLogHelper.debug("数据库表数据更新执行开始");
        CommonResult commonResult = new CommonResult();
        try {
            // Only a null data object or a null data set is rejected; an empty data set goes on to
            // validation and the load, unlike in the list overload.
            if (data == null || data.getDataSet() == null) {
                return commonResult.addException2ExceptionList("写入数据库步骤，数据为空！", ExceptionLevel.Error, "");
            }
            //数据库表数据更新规则验证
            DxcLogHelper.debug("数据库表数据更新规则验证开始");
            DBLoadValidator dbLoadValidator = new DBLoadValidator();
            ValidateResult validateResult = dbLoadValidator.execute(rule, context);
            if (!validateResult.isSuccess()) {
                return commonResult.convertValidateResult(validateResult);
            }

            CommonServiceModel commonModel = (CommonServiceModel) rule.getCommonServiceModel();
            if (commonModel == null) {
                return commonResult.addException2ExceptionList("数据模型为空", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_DBLoad_ValidateErorr);
            }
            DxcLogHelper.debug("数据库表数据更新规则验证成功");
            commonResult.setExecutedModel(commonModel);

            // 更新数据库表
            DxcLogHelper.debug("数据库表数据更新，执行数据更新操作");
            // The validated model is passed on so that DBLoader can take the main object from it
            // and record it as the executed model.
            commonResult = DBLoader.load(rule, data, commonModel, context);
            DxcLogHelper.debug("数据库表数据更新，执行数据更新操作结束");
            return commonResult;
        } catch (Exception e) {
            String errorMessage = "数据更新执行错误，错误位置：数据库表数据更新执行入口";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_DBLoad_ExecuteError,
                    errorMessage, e, ExceptionLevel.Error);
        }
    }


}
