/*
 * Runs a database extraction for a prepared DBExtractionRule. execute validates the rule with
 * DBExtractionValidator and requires a CommonServiceModel. It then either runs the custom
 * components listed in the context, or reads through DBExtractor according to the model's source
 * type (1 for BE, 2 for VO). Custom components are resolved through ComponentInvokeService,
 * receive the rule's BE type, filter, model, params and a shared CommonResult, and must leave
 * executed data in that result. Failures in either path are logged and rethrown as
 * DipCommonException with a step-specific code.
 */
package com.caldanor.edp.dxc.database.extraction.controller;

import com.caldanor.edp.cdf.component.api.service.ComponentInvokeService;
import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.database.extraction.validate.DBExtractionValidator;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.ie.extraction.DBExtractionRule;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.spi.SpiLogUtil;
import com.caldanor.edp.dxc.spi.components.BaseCustomDBExtractComponent;
import com.caldanor.edp.dxc.spi.extraction.AbstractDBExtractionExecutor;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.List;
import java.util.stream.Collectors;

public class DBExtractExecutor extends AbstractDBExtractionExecutor {
    public CommonResult execute(DBExtractionRule rule, ExtractionContext context) {
        DxcLogHelper.debug("数据库表数据读取开始执行");
        CommonResult commonResult = new CommonResult();

        try {
            DxcLogHelper.debug("数据库表数据读取，数据抽取规则验证");
            DBExtractionValidator extractionValidator = new DBExtractionValidator();
            ValidateResult validateResult = extractionValidator.execute(rule, context);
            // A failed validation is returned as a converted result rather than thrown, so nothing
            // is read.
            if(!validateResult.isSuccess()){
                return commonResult.convertValidateResult(validateResult);
            }

            CommonServiceModel commonModel = (CommonServiceModel) rule.getCommonServiceModel();
            if(commonModel == null) {
                String errorMessage = "获取数据模型为空";
                // The same validateResult object is reused and marked failed with an empty code
                // before it is converted.
                validateResult.createResult(false, errorMessage, ExceptionLevel.Error,"");
                return commonResult.convertValidateResult(validateResult);
            }

            //判断是否执行自定义构件
            if(context.isComponentExecute()){
                commonResult = executeCustomDbExtract(rule, context, commonModel);
            }else {
                DBExtractor dbExtractor = new DBExtractor();
                //通过rule上传的参数commonModel中的source.sourceType去调用dbExtractor中的对应方法execute做具体的数据读取操作
                //如果sourceType是2（vo），使用dbExtractor.getDataByVo() 方法
                //如果SourceType是1（Be），使用dbExtractor.getDataByBe()方法
                if (commonModel.getSource().getSourceType() == 1) {
                    DxcLogHelper.debug("数据库表数据读取 GetDataByBEF开始");
                    commonResult = dbExtractor.getDataByBe(rule, context, commonModel);
                    DxcLogHelper.debug("数据库表数据读取 GetDataByBEF结束");
                } else if (commonModel.getSource().getSourceType() == 2) {
                    DxcLogHelper.debug("数据库表数据读取 GetDataByVO开始");
                    commonResult = dbExtractor.getDataByVo(rule, context, commonModel);
                    DxcLogHelper.debug("数据库表数据读取 GetDataByVO结束");
                }
            }
        } catch (Exception e) {
            // This also catches DipCommonException thrown from the custom-component path, which is
            // wrapped once more under the executor's own code.
            String errorMessage = "数据库抽取步骤异常-数据库表数据读取实现异常，异常位置：数据库表数据读取执行入口(DBExtractExecutor-execute)";
            DxcLogHelper.error(errorMessage, e);

            throw new DipCommonException(ExceptionCodeDefineUtil.Export_DB_DBExtractExecutor_Error, errorMessage, e, ExceptionLevel.Error);
        }
        return commonResult;
    }

    /**
     * 执行自定义数据库表抽取构件
     */
    private CommonResult executeCustomDbExtract(DBExtractionRule rule, ExtractionContext context, CommonServiceModel commonModel){
        // This one result object is passed to every component, so each of them writes into the
        // same result.
        CommonResult result = new CommonResult();
        //将model赋值到执行结果，供构件中使用
        result.setExecutedModel(commonModel);
        try {
            List<ServiceComponent> comps = context.getCustomComponents();
            // A null or empty component list skips the loop and returns a successful result that
            // holds only the model.
            if(comps!=null && comps.size()>0) {
                ComponentInvokeService componentService = SpringBeanUtils.getBean(ComponentInvokeService.class);
                for (ServiceComponent comp : comps) {
                    Object abstractComp =componentService.getInstance(comp.getComponentId());

                    // On the first component that is not a BaseCustomDBExtractComponent, the loop
                    // stops and returns with an Info entry; success is not set, and components
                    // earlier in the list have already run.
                    if (!(abstractComp instanceof BaseCustomDBExtractComponent)) {
                        String errorMessage = "自定义数据库抽取构件没有继承抽象类:BaseCustomDBExtractComponent";
                        SpiLogUtil.info(errorMessage);
                        result.addException2ExceptionList(errorMessage, ExceptionLevel.Info, ExceptionCodeDefineUtil.Component_CustomExtractExe);
                        return result;
                    }
                    BaseCustomDBExtractComponent component = (BaseCustomDBExtractComponent) abstractComp;
                    // The BE type derived from the first export model is passed as the component's
                    // config id.
                    component.setConfigId(rule.getBeType());
                    component.setFilter(rule.getFilter());
                    component.setModel(commonModel);
                    component.setParams(context.getParams());
                    component.setResult(result);
                    // Parameter values are passed in list order. A null parameter list throws
                    // here, and that exception is wrapped by the catch below.
                    List<Object> paras = comp.getParameters().stream().map(x -> x.getValue()).collect(Collectors.toList());
                    SpiLogUtil.debug("执行自定义数据库抽取构件-调用构件执行开始！");
                    componentService.invoke(component,comp.getComponentId(),comp.getMethodCode(),paras);
                    SpiLogUtil.debug("执行自定义数据库抽取构件-调用构件执行完成！");
                    // Every component must leave executed data in the shared result. Because the
                    // result is shared, data set by an earlier component also meets this check for
                    // the components after it.
                    if(result.getExecutedData() == null){
                        String errorMessage = "自定义数据库抽取构件获取执行数据为空";
                        DxcLogHelper.error(errorMessage);
                        throw new DipCommonException(ExceptionCodeDefineUtil.Component_CustomExtractExe, errorMessage, null, ExceptionLevel.Error);
                    }
                }
            }
        } catch (Exception e) {
            // The missing-data exception thrown above is also caught here, so it is rethrown
            // wrapped under the same Component_CustomExtractExe code.
            String errorMessage = "执行自定义数据库抽取构件异常";
            DxcLogHelper.error(errorMessage, e);

            throw new DipCommonException(ExceptionCodeDefineUtil.Component_CustomExtractExe, errorMessage, e, ExceptionLevel.Error);
        }
        // Success is set only after every listed component has run and left executed data in the
        // result.
        result.setSuccess(true);
        return result;
    }
}
