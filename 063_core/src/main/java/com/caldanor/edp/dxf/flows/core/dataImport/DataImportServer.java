/*
 * Runs a form-data import. It builds a DataImportContext from the rule, file path, form content,
 * params and parent id. It then checks the file extension against the rule's file-extract step,
 * runs any before-import components, starts an Import flow controller and maps the context's
 * result type onto an ExecuteResult. The two rule-ID entry points first load the rule from runtime
 * metadata, give blank beType values a model code where the source type is 1, and then delegate to
 * process. Missing or non-rule metadata yields a failed result, while any thrown exception is
 * logged and rethrown as a DipCommonException with Import_Flow_Error.
 */
package com.caldanor.edp.dxf.flows.core.dataImport;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.CsvInputStep;
import com.caldanor.edp.dataie.entity.step.ExcelInputStep;
import com.caldanor.edp.dataie.entity.step.PdfInputStep;
import com.caldanor.edp.dataie.entity.step.XmlInputStep;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.spi.ComponentInvokeHelper;
import com.caldanor.edp.dxc.spi.domain.ImportActionType;
import com.caldanor.edp.dxc.spi.domain.ImportContext;
import com.caldanor.edp.dxf.flows.api.IDataImportServer;
import com.caldanor.edp.dxf.flows.api.entity.ExecuteResult;
import com.caldanor.edp.dxf.flows.core.common.FlowsUtil;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;
import com.caldanor.edp.dxf.flows.spi.iefows.AbstractFlowController;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowControllerFactory;
import com.caldanor.edp.dxf.flows.spi.iefows.FlowType;
import com.caldanor.edp.dxf.flows.spi.iefows.ResultType;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class DataImportServer implements IDataImportServer {
    /**
     * Injected by Spring when the class is a bean. Both rule-ID methods look it up through
     * SpringBeanUtils when it is still null and keep the found bean here for later calls.
     */
    @Autowired
    private MetadataRTService rtService; // 元数据获取

    @Override
    public ExecuteResult process(DataImportExportRule ieRule, String parentId, String formContent, Map<String, Object> params, String relativePath) {
        // The result starts as succeeded with no message; only the flow outcome below overwrites
        // this, because any exception is rethrown and no result is returned.
        ExecuteResult result = new ExecuteResult();
        result.setSucceed(true);
        result.setMessage(null);
        try {
            IEFlowsLogUtil.debug("表单数据导入流程开始");
            // This context carries every input into the flow and carries back the result type,
            // result and validation result read after startFlow. The file-type check runs after it
            // is built and throws before any component or flow starts when the extension does not
            // match.
            DataImportContext context = new DataImportContext();
            context.setIERule(ieRule);
            context.setRelativePath(relativePath);
            context.setFormContent(formContent);
            context.setParams(params);
            context.setParentId(parentId);
            // 添加流程类型
            context.setFlowType(FlowType.Import);
            // 进行导入文件类型校验
            checkImportFileType(ieRule, relativePath);

            // The ImportContext is filled only when before-import components exist, and it is
            // never handed to the flow controller below.
            ImportContext importContext = new ImportContext();
            // 开始执行导入前组件逻辑
            if (ieRule.getDoBefore() != null && ieRule.getDoBefore().size() > 0) {
                ImportActionType importActionType = ImportActionType.DataImportAction;
                importContext.setRelativePath(relativePath);
                importContext.setParams(params);
                importContext.setParentId(parentId);
                // The components receive only the first model of the rule, together with the
                // DataImportAction type and the filled ImportContext.
                ComponentInvokeHelper.beforeImportFlowsExe(ieRule.getDoBefore(), ieRule.getModels().get(0), importActionType, importContext);
            }

            // The controller is given the same context object, and its result fields are read once
            // startFlow returns.
            AbstractFlowController flow = new FlowControllerFactory().createFlowController(FlowType.Import, context);
            flow.startFlow();
            // Cancel maps to a failed result with the stop message and Success to the complete
            // message. Any other value, including null, maps to a failed result with the fail
            // message.
            if (context.getResultType() == ResultType.Cancel) {
                result.setSucceed(false);
                result.setMessage(DipExceptionUtil.getI18nMessage(ExceptionCodeHelper.Import_Flow_Stop));
            } else if (context.getResultType() == ResultType.Success) {
                result.setSucceed(true);
                result.setMessage(DipExceptionUtil.getI18nMessage(ExceptionCodeHelper.Import_Flow_Complete));
            } else {
                result.setSucceed(false);
                result.setMessage(DipExceptionUtil.getI18nMessage(ExceptionCodeHelper.Import_Flow_Fail));
            }

            // The result and validation result are copied for every outcome, so a cancelled or
            // failed run still returns whatever the flow stored in the context.
            result.setResult(context.getResult());
            result.setValidateResult(context.getValidateResult());

        } catch (Exception ex) {
            // Any exception, including the file-type DipCommonException from checkImportFileType,
            // is logged and replaced by a new DipCommonException carrying Import_Flow_Error, with
            // the original as its cause.
            IEFlowsLogUtil.error("表单数据导入执失败！", ex);
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Import_Flow_Error, new String[0],
                    ex, ExceptionLevel.Error, false);
        }
        return result;
    }

    /**
     * Compares the text after the last dot of relativePath, case-insensitively, with the type of
     * the rule's file-extract step. For example, "data.CSV" yields "CSV", which passes a
     * CsvInputStep whose type's toString is "csv". Excel steps, other step classes and rules with
     * no file-extract step are not checked.
     */
    private void checkImportFileType(DataImportExportRule rule, String relativePath) {

        // If several steps are FileExtract, findAny may return any of them. A null result fails
        // every instanceof test below and so leaves the check passing.
        CommonStep eStep = rule.getSteps().stream().filter(x -> x.getStepType() == IEStepType.FileExtract).findAny().orElse(null);
        // With no dot, lastIndexOf yields -1 and the whole path becomes the suffix; "report"
        // compared with "csv" then fails the check.
        String suffix = relativePath.substring(relativePath.lastIndexOf('.') + 1);
        boolean fileTypeTrue = true;
        String type = "";
        if (!(eStep instanceof ExcelInputStep)) {
            if (eStep instanceof CsvInputStep) {

                type = ((CsvInputStep) eStep).getType().toString();
                if (!type.equalsIgnoreCase(suffix)) {
                    fileTypeTrue = false;
                }
            } else if (eStep instanceof PdfInputStep) {
                type = ((PdfInputStep) eStep).getType().toString();
                if (!type.equalsIgnoreCase(suffix)) {
                    fileTypeTrue = false;
                }
            } else if (eStep instanceof XmlInputStep) {
                type = ((XmlInputStep) eStep).getType().toString();
                if (!type.equalsIgnoreCase(suffix)) {
                    fileTypeTrue = false;
                }
            }
        }

        if (!fileTypeTrue) {

            String errorMessage = String.format("导入文件类型不是规则要求的%s格式", type);
            IEFlowsLogUtil.error(errorMessage);
            // The expected type goes in as the message argument. When called from process, this
            // exception is then wrapped again by the catch there.
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_FileTypeError, new String[]{type}, null, ExceptionLevel.Error, true);
        }
    }

    /**
     * Loads the rule by its metadata id. It returns a failed Import_Flow_MetaDataNull result when
     * the content is null or is not a DataImportExportRule; otherwise it runs process with an
     * empty parent id.
     */
    @Override
    public ExecuteResult processByRuleID(String ieRuleId, String formContent, Map<String, Object> params, String relativePath) {
        ExecuteResult result = new ExecuteResult();
        result.setSucceed(true);
        result.setMessage(null);
        DataImportExportRule ieRule = null;
        try {
            // 根据导入规则ID，获取元数据注册的导入导出规则
            if (rtService == null)
                rtService = SpringBeanUtils.getBean(MetadataRTService.class);
            // A null GspMetadata makes the next line throw, which the catch turns into
            // Import_Flow_Error rather than the MetaDataNull result.
            GspMetadata gspMetadata = rtService.getMetadata(ieRuleId);
            IMetadataContent metadataContent = gspMetadata.getContent();
            if (metadataContent == null) {
                result.setSucceed(false);
                //获取元数据为空
                IEFlowsLogUtil.error("获取元数据为空");
                result.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),
                        ExceptionCodeHelper.Import_Flow_MetaDataNull,
                        ExceptionLevel.Error));
                return result;
            }
            // The instanceof test maps content of any other type to null, so it reaches the same
            // failed result as empty content.
            ieRule = (DataImportExportRule) ((metadataContent instanceof DataImportExportRule) ? metadataContent : null);
            if (ieRule == null) {
                result.setSucceed(false);
                IEFlowsLogUtil.error("根据元数据获取规则为空");
                result.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),
                        ExceptionCodeHelper.Import_Flow_MetaDataNull,
                        ExceptionLevel.Error));
                return result;
            }
            // 如果beType没有值且来源类型为1，则取模型编号赋值
            for (DataExchangeModel tmp : ieRule.getModels()) {
                // This mutates the models of the object returned by getMetadata in place. A model
                // with code "SalesOrder", an empty beType and source type 1 ends with beType
                // "SalesOrder"; other source types keep the blank value.
                boolean isNullOrEmpty = tmp.getSource().getBeType() == null || tmp.getSource().getBeType().isEmpty();
                if (isNullOrEmpty) {
                    if (tmp.getSource().getSourceType() == 1) {
                        tmp.getSource().setBeType(tmp.getCode());
                    }

                }
            }
            // 执行表单数据导入-流程
            return process(ieRule, "", formContent, params, relativePath);
        } catch (Exception ex) {
            // 表单数据导入执行失败！
            String message = String.format("表单数据导入执失败！根据ruleID【%s】获取导入导出元数据失败", ieRuleId);
            // Exceptions from process are already DipCommonException and are wrapped again here
            // with the same code. The rule id appears only in the log message, not in the
            // exception arguments.
            IEFlowsLogUtil.error(message, ex);
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Import_Flow_Error, new String[0],
                    ex, ExceptionLevel.Error, false);
        }

    }

    /**
     * Same steps as processByRuleID, but a null or empty parentId is first rejected with a failed
     * Import_Flow_Error result before any metadata lookup, and parentId is passed on to process.
     */
    @Override
    public ExecuteResult processByRuleIDAndParentID(String ieRuleId, String parentId, String formContent, Map<String, Object> params, String relativePath) {
        ExecuteResult result = new ExecuteResult();
        result.setSucceed(true);
        result.setMessage(null);
        DataImportExportRule ieRule = null;
        try {
            if (parentId == null || parentId.isEmpty()) {
                result.setSucceed(false);
                //未指定父级ID
                IEFlowsLogUtil.error("未指定父级ID");
                result.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),
                        ExceptionCodeHelper.Import_Flow_Error,
                        ExceptionLevel.Error));
                return result;
            }
            // 根据导入规则ID，获取元数据注册的导入导出规则
            if (rtService == null)
                rtService = SpringBeanUtils.getBean(MetadataRTService.class);
            GspMetadata gspMetadata = rtService.getMetadata(ieRuleId);
            IMetadataContent metadataContent = gspMetadata.getContent();
            if (metadataContent == null) {
                result.setSucceed(false);
                //根据父级ID导入，获取元数据为空
                IEFlowsLogUtil.error("根据父级ID导入，获取元数据为空");
                result.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),
                        ExceptionCodeHelper.Import_Flow_MetaDataNull,
                        ExceptionLevel.Error));
                return result;
            }
            ieRule = (DataImportExportRule) ((metadataContent instanceof DataImportExportRule) ? metadataContent : null);
            if (ieRule == null) {
                result.setSucceed(false);
                IEFlowsLogUtil.error("根据元数据获取规则为空");
                result.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(),
                        ExceptionCodeHelper.Import_Flow_MetaDataNull,
                        ExceptionLevel.Error));
                return result;
            }
            // 如果beType没有值且来源类型为1，则取模型编号赋值
            for (DataExchangeModel tmp : ieRule.getModels()) {
                boolean isNullOrEmpty = tmp.getSource().getBeType() == null || tmp.getSource().getBeType().isEmpty();
                if (isNullOrEmpty) {
                    if (tmp.getSource().getSourceType() == 1) {
                        tmp.getSource().setBeType(tmp.getCode());
                    }

                }
            }
            // 执行表单数据导入-流程
            return process(ieRule, parentId, formContent, params, relativePath);
        } catch (Exception ex) {
            // Unlike processByRuleID, the formatted message with the rule id is also passed as the
            // exception's message argument.
            String message = String.format("根据父级ID导入执行失败！根据ruleID【%s】获取导入导出元数据失败", ieRuleId);
            IEFlowsLogUtil.error(message, ex);
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties",
                    ExceptionCodeHelper.Import_Flow_Error, new String[]{message},
                    ex, ExceptionLevel.Error, false);
        }
    }
}
