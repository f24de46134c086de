/*
 * Runs one data export: execute picks an import/export rule from the DataExportContext, adjusts it
 * for the requested suffix and optional template model, and builds the entity filter with any
 * paging. It then hands the rule, filter, params and a path builder to DataExportServer. The
 * server's outcome, its first reported exception, and the resulting path and file name are copied
 * into a DataIEResult. A runtime, IO or parse failure produces an unsuccessful result instead, and
 * setResult is called on both paths.
 */
package com.caldanor.edp.dataie.component;

import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.dataie.context.DataExportContext;
import com.caldanor.edp.dataie.domain.DataIEResult;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.step.ExcelOutPutStep;
import com.caldanor.edp.dataie.utils.DataIELogUtil;
import com.caldanor.edp.dataie.utils.ImpExpUtils;
import com.caldanor.edp.dxc.common.exception.CommonException;
import com.caldanor.edp.dxf.flows.api.entity.ExecuteResult;
import com.caldanor.edp.dxf.flows.core.dataExport.DataExportServer;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class DataExportVMAction extends AbstractFSAction<DataIEResult> {
    private DataExportContext context;

    public DataExportVMAction(DataExportContext context) {
        this.context = context;
    }

    @Override
    protected void execute() {
        //2.数据处理
        //2.1判断是否有批量导出页面信息
        //2.2获取导出规则
        //2.3如果有model规则的
        //2.4执行导出
        //4.结果封装
        //5.返回结果

        DataIEResult expResult = new DataIEResult();
        //文件导出
        DataImportExportRule rule = null;
        DataExportServer dataExportServer = new DataExportServer();
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("globalParam", context.getGlobalParam());
            params.put("funcId", context.getFuncId());

            // Batch keys take priority over ruleId and suffix, and a rule found by keys is used as
            // returned, without the copy made in the other branches.
            if (context.getKeys() != null && context.getKeys().size() > 0) {
                //有批量页面信息(通过主键获取规则信息)
                rule = ImpExpUtils.getRuleByKeys(context.getKeys());

            } else {
                //不含批量信息
                if ((context.getSuffix() != null && context.getSuffix().length() > 0)) {//有输出文件类型
                    rule = ImpExpUtils.getRuleById(context.getRuleId());
                    //规则信息复制后修改
                    rule = ImpExpUtils.copyRule(rule);
                    //根据规则获取文件格式
                    CommonStep commonStep = rule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.FileUpdate).findAny().orElse(null);
                    String suffix = ImpExpUtils.getFileSuffix(rule);
                    String newSuffix = context.getSuffix();

                    // These two checks exclude each other, so resolveRule runs at most once, and
                    // it runs whenever either format is .xlsx. For example, a current .xls with a
                    // requested .xlsx takes this branch, while a current .xlsx with any request
                    // takes the next one.
                    if (".xlsx".equals(newSuffix) && !newSuffix.equals(suffix)) {
                        rule = ImpExpUtils.resolveRule(rule);
                    }

                    if (".xlsx".equals(suffix)) {
                        rule = ImpExpUtils.resolveRule(rule);
                    }

                    // commonStep is null when the rule has no FileUpdate step. Only an Excel or WPS
                    // step takes the chosen suffix; it is changed in place, so it keeps its own place
                    // among the rule's steps.
                    if (commonStep instanceof ExcelOutPutStep) {
                        commonStep = ImpExpUtils.changeOutStepInfo(commonStep, newSuffix);
                    }

                } else {  //未选择输出文件类型沿用界面勾选文件类型
                    rule = ImpExpUtils.getRuleById(context.getRuleId());
                    //规则信息复制后修改
                    rule = ImpExpUtils.copyRule(rule);
                }
            }

            //如果有传入参数model
            if (context.getModel() != null && context.getModel().length() > 0) {
                // A non-empty model is applied last, after whichever rule branch ran, so it works
                // on the suffix-adjusted rule.
                rule = ImpExpUtils.resolveRuleModel(context.getModel(), rule);
            }
            //校验查询条件是否为空，如果是空 则指定为空条件
            EntityFilter tempFilter = new EntityFilter();
            // When the caller supplies a filter, that same object is used, so the paging set below
            // is written onto the context's filter.
            if (context.getFilter() != null) {
                tempFilter = context.getFilter();
            }
            //判断是否有分页信息
            if (context.getPaginationInfo() != null) {
                Pagination pagination = new Pagination();
                pagination.setPageIndex(context.getPaginationInfo().getPageIndex());
                pagination.setPageSize(context.getPaginationInfo().getPageSize());
                tempFilter.setPagination(pagination);
                tempFilter.setIsUsePagination(true);
            }
            // The path starts as the rule's relative path and is passed to process as a mutable
            // builder. It is read back afterwards, so the result holds whatever the builder
            // contains once process returns.
            StringBuilder relativePath = new StringBuilder(ImpExpUtils.getRelativePathByRule(rule));

            ExecuteResult exeResult = dataExportServer.process(rule, tempFilter, params, relativePath);

            expResult.setSucceed(exeResult.isSucceed());
            expResult.setMessage(exeResult.getMessage());

            // When the run reports exceptions, only the first one supplies the message, error
            // level and exception code. The succeed flag stays as the server returned it.
            if (exeResult.getResult().getExceptionList() != null && exeResult.getResult().getExceptionList().size() > 0) {
                expResult.setMessage(exeResult.getResult().getExceptionList().get(0).getErrorMessage());

                DataIELogUtil.error(exeResult.getMessage());

                expResult.setErrorLevel(exeResult.getResult().getExceptionList().get(0).getErrorLevel().toString());
                expResult.setExceptionSource(exeResult.getResult().getExceptionList().get(0).getExceptionCode());
            }

            expResult.setRelativePath(relativePath.toString());
            // The file name is the second '/'-separated segment: "exp/a.xlsx" gives "a.xlsx", and
            // "d/s/a.xlsx" gives "s". A path with no '/' throws ArrayIndexOutOfBoundsException,
            // which the RuntimeException catch turns into a failed result.
            String fileName = relativePath.toString().split("/")[1];
            expResult.setFileName(fileName);
        } catch (RuntimeException | IOException | ParseException e) {
            DataIELogUtil.error("表单数据导出VM动作异常", e);
            expResult.setSucceed(false);

            String message = ImpExpUtils.getExceptionMessage(e, expResult);

            expResult.setMessage(message);
        }

        setResult(expResult);
    }
}
