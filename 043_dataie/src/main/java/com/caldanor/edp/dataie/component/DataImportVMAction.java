/*
 * Runs one data import: execute chooses a rule from the DataImportContext by batch keys or by
 * ruleId. When a suffix is given, it first checks the suffix against the uploaded file's
 * extension, then adapts the rule's FileExtract step and applies any template model.
 * DataImportServer processes the file with that rule, and its success flag, first exception and
 * organised business-validation results go into a DataIEResult. For a successful form import, the
 * changed records are read back through the LCP and attached as form data.
 */
package com.caldanor.edp.dataie.component;

import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveResult;
import com.caldanor.edp.bff.spi.AbstractFSAction;
import com.caldanor.edp.dataie.context.DataImportContext;
import com.caldanor.edp.dataie.domain.DataIEResult;
import com.caldanor.edp.dataie.domain.ValidatedResult;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.utils.DataIELogUtil;
import com.caldanor.edp.dataie.utils.ImpExpUtils;
import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxf.flows.api.entity.ExecuteResult;
import com.caldanor.edp.dxf.flows.core.dataImport.DataImportServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataImportVMAction extends AbstractFSAction<DataIEResult> {
    private DataImportContext context;

    public DataImportVMAction(DataImportContext context) {
        this.context = context;
    }

    @Override
    protected void execute() {
        //1.参数校验
        //2.数据处理
        //2.1判断导入规则是采用列表内的规则还是新增规则
        //2.2有Suffix采用新规则 更新下载动作导入规则
        //2.3无Suffix采用列表内的规则
        //3.根据规则新增或修改数据、执行导入
        //4.结果封装
        //5.返回结果
        DataIEResult ieResult = new DataIEResult();

        try {
            //文件导入
            DataImportServer dataImportServer = new DataImportServer();
            Map<String, Object> params = new HashMap<>();
            params.put("globalParam", context.getGlobalParam());
            params.put("funcId", context.getFuncId());
            //有批量页面信息(通过主键获取规则信息)
            DataImportExportRule importRule;
            // Non-empty keys override ruleId and suffix, and the rule found by keys is neither
            // copied nor checked against the file type.
            if (context.getKeys() != null && context.getKeys().size() > 0) {
                importRule = ImpExpUtils.getRuleByKeys(context.getKeys());
            } else {
                if ((context.getSuffix() != null && context.getSuffix().length() > 0)) {//有导入文件类型
                    String fileName = context.getFileName();
                    // The extension is everything from the last dot, so "data.xlsx" gives ".xlsx".
                    // A name with no dot makes substring(-1) throw, and a null name throws too;
                    // both errors end in the catch below.
                    String suffix = fileName.substring(fileName.lastIndexOf('.'));
                    String newSuffix = context.getSuffix();
                    // The comparison is exact and case-sensitive, so "a.XLSX" with suffix ".xlsx"
                    // is rejected. This path sets the result and returns before any rule is
                    // loaded.
                    if (!suffix.equals(newSuffix)) {
                        ieResult.setSucceed(false);
                        DataIELogUtil.error("请先选择正确的文件类型!");
                        ieResult.setMessage(DipExceptionUtil.getI18nMessage(ExceptionCodeDefineUtil.Common_ImportFileType_Error));
                        setResult(ieResult);
                        return;
                    }
                    importRule = ImpExpUtils.getRuleById(context.getRuleId());
                    //规则信息复制后修改
                    importRule = ImpExpUtils.copyRule(importRule);
                    //根据文件类型，修改excel和xml类型节点

                    CommonStep commonStep = importRule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.FileExtract).findAny().orElse(null);
                    // Unlike export, only the requested suffix decides whether resolveRule runs,
                    // because at this point it already equals the file's extension.
                    if (".xlsx".equals(newSuffix)) {
                        importRule = ImpExpUtils.resolveRule(importRule);
                    }

                    // changeInStepInfo is called even when no FileExtract step was found, and the
                    // step it receives was taken from the rule before resolveRule ran.
                    commonStep = ImpExpUtils.changeInStepInfo(commonStep, newSuffix);
                    // commonStep is null when the rule has no FileExtract step. It replaces the
                    // rule's FileExtract step where that step sits.
                    for (int i = 0; i < importRule.getSteps().size(); i++) {
                        if (importRule.getSteps().get(i).getStepType() == IEStepType.FileExtract) {
                            importRule.getSteps().set(i, commonStep);
                            break;
                        }
                    }
                } else { // 未选择导入文件类型沿用界面勾选文件类型
                    importRule = ImpExpUtils.getRuleById(context.getRuleId());
                    //规则信息复制后修改
                    importRule = ImpExpUtils.copyRule(importRule);
                }
            }
            //如果传入了Model参数，则走模板转化逻辑
            if (context.getModel() != null && context.getModel().length() > 0) {
                importRule = ImpExpUtils.resolveRuleModel(context.getModel(), importRule);
            }
            //调用导入类
            ExecuteResult importResult;
            // Without a main object id, the server receives an empty string rather than null.
            if (context.getMainObjId() != null && !context.getMainObjId().isEmpty()) {
                importResult = dataImportServer.process(importRule, context.getMainObjId(), context.getGlobalParam(), params, context.getFileName());
            } else {
                importResult = dataImportServer.process(importRule, "", context.getGlobalParam(), params, context.getFileName());
            }


            ieResult.setSucceed(importResult.isSucceed());
            ieResult.setMessage(importResult.getMessage());
            // Only the first listed exception sets the message, error level and exception code,
            // and the server's succeed flag is kept.
            if (importResult.getResult().getExceptionList() != null && importResult.getResult().getExceptionList().size() > 0) {
                ieResult.setMessage(importResult.getResult().getExceptionList().get(0).getErrorMessage());
                DataIELogUtil.error(ieResult.getMessage());
                ieResult.setErrorLevel(importResult.getResult().getExceptionList().get(0).getErrorLevel().toString());
                ieResult.setExceptionSource(importResult.getResult().getExceptionList().get(0).getExceptionCode());
            }
            // Business-validation failures are attached separately and leave the succeed flag
            // unchanged.
            if (importResult.getValidateResult() != null && importResult.getValidateResult().size() > 0) {//有业务校验异常
                List<ValidatedResult> validatedResults = ImpExpUtils.organizeValidatedResults(importResult.getValidateResult());
                ieResult.setValidatedResults(validatedResults);
            }

            //如果执行成功 且是表单类型
            boolean isForm = ImpExpUtils.isImportForm(importRule);
            // Form data is fetched only when the rule is a form import and the server reported
            // success, so a failed form import carries no form data.
            if (isForm && importResult.isSucceed()) {
                IStandardLcp lcp = getLcp();
                List<String> changedIds = importResult.getResult().getChangeDetailIdList();
                ArrayList<Object> entityDatas = new ArrayList<>();
                //根据导入id获取导入后数据
                RetrieveResult retrieveResult = lcp.retrieve(changedIds);
                // The retrieved entities are appended in the iteration order of the returned map's
                // values.
                entityDatas.addAll(retrieveResult.getDatas().values());
                ieResult.setFormData(entityDatas);
            }
        } catch (Exception e) {
            DataIELogUtil.error("表单数据导入VM动作异常", e);
            ieResult.setSucceed(false);

            String message = ImpExpUtils.getExceptionMessage(e, ieResult);

            ieResult.setMessage(message);
        }
        // This one setResult covers both success and caught failure; only the suffix-mismatch
        // return sets its result earlier.
        setResult(ieResult);
    }
}
