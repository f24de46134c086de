/*
 * Serves template downloads for data import/export rules. processByRuleID loads a rule from
 * runtime metadata, fills in missing source BE types, and passes the rule to process. process
 * first runs any configured before-components and returns early if they rewrite the relative path.
 * Otherwise it takes the rule's first file-extract step and, for Excel or WPS inputs, has
 * ExcelTemplateLoader build the template, copying the loader's first error into the result.
 * Exceptions in either method are logged and rethrown as DipCommonException.
 */
package com.caldanor.edp.dxf.flows.core.template;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.step.common.FileInputStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.exception.CommonException;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.excel.extraction.ExcelTemplateLoader;
import com.caldanor.edp.dxc.spi.ComponentInvokeHelper;
import com.caldanor.edp.dxc.spi.domain.ImportActionType;
import com.caldanor.edp.dxc.spi.domain.ImportContext;
import com.caldanor.edp.dxf.flows.api.IDownLoadTemplateServer;
import com.caldanor.edp.dxf.flows.api.entity.ExecuteResult;
import com.caldanor.edp.dxf.flows.core.common.FlowsUtil;
import com.caldanor.edp.dxf.flows.spi.customexception.ExceptionCodeHelper;
import com.caldanor.edp.dxf.flows.spi.ieflowslog.IEFlowsLogUtil;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;

import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class DownLoadTemplateServer implements IDownLoadTemplateServer {

    /**
     * Filled by Spring when the container creates this instance; processByRuleID looks the bean up
     * itself when it is still null.
     */
    @Autowired
    private MetadataRTService rtService;

    @Override
    public ExecuteResult process(DataImportExportRule ieRule, StringBuilder relativePath, Map<String, Object> params) {
        // The result starts as success with no message, and only the failure branches below change
        // that.
        ExecuteResult result = new ExecuteResult();
        result.setSucceed(true);
        result.setMessage(null);
        // An empty default lets the error check after the switch run even when no loader was
        // called.
        CommonResult commonResult = new CommonResult();
        try {
            // 记录自定义组件的扩展点方法，所人为修改前后变量的相对路径
            String beforeExeComponentRelativePath = relativePath.toString();
            ImportContext importContext = new ImportContext();
            // 1.导入前置扩展点挂接
            if (ieRule.getDoBefore() != null && ieRule.getDoBefore().size() > 0) {
                ImportActionType importActionType = ImportActionType.DownloadTemplateAction;
                // 组件上下文信息
                // 导入文件相对路径
                importContext.setRelativePath(relativePath.toString());
                // 设置相对路径
                importContext.setCustomDownLoadRelativePath(relativePath);
                // 界面参数信息
                importContext.setParams(params);
                // Only the first model is given to the components; an empty model list makes
                // get(0) throw, and the catch turns that into a DipCommonException.
                ComponentInvokeHelper.beforeImportFlowsExe(ieRule.getDoBefore(), ieRule.getModels().get(0), importActionType, importContext);
            }
            // Taken after the components ran: for example "a/b.xlsx" before and "custom/b.xlsx"
            // after means a component supplied its own file, so success is returned and no
            // template is built.
            String afterExeComponentRelativePath = relativePath.toString();
            // 自定义组件修改了相对路径时，直接返回
            if (!beforeExeComponentRelativePath.equals(afterExeComponentRelativePath)) {
                IEFlowsLogUtil.info("自定义下载文件的相对路径" + afterExeComponentRelativePath);
                return result;
            }
            IEFlowsLogUtil.debug("表单数据下载模板流程开始");
            // 获取导入执行步骤并转化类型
            CommonStep step = null;
            // 查找规则中的文件拉取步骤
            for (CommonStep item : ieRule.getSteps()) {
                // Only the first FileExtract step counts; any later ones are ignored.
                if (item.getStepType() == IEStepType.FileExtract) {
                    step = item;
                    break;
                }
            }

            if (step == null) {
                IEFlowsLogUtil.error("下载模板，步骤实体为空");
                result.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionCodeHelper.Import_Template_Error, ExceptionLevel.Error));
                return result;
            }
            // A FileExtract step that is not a FileInputStep is reported the same way as a missing
            // step, with Import_Template_Error.
            FileInputStep fileInputStep = (FileInputStep) ((step instanceof FileInputStep) ? step : null);
            if (fileInputStep == null) {
                IEFlowsLogUtil.error("下载模板，文件导入步骤实体为空");
                result.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionCodeHelper.Import_Template_Error, ExceptionLevel.Error));
                return result;
            }
            //步骤类型进行分支判断
            switch (fileInputStep.getType()) {
                case Excel:
                case WPS:
                    ExcelTemplateLoader templateLoader = new ExcelTemplateLoader();
                    // Here the path after the components equals the original, because a changed
                    // path has already returned.
                    commonResult = templateLoader.exportTemplate(ieRule, afterExeComponentRelativePath, params);
                    break;
                default:
                    // Other input types fail with a localized message that names the type, and the
                    // result payload stays unset.
                    DipCommonException dipCommonException = new DipCommonException(ExceptionCodeDefineUtil.Import_CantTemplate_Error, new String[]{fileInputStep.getType().toString()}, null, ExceptionLevel.Error, true);
                    result.setMessage(dipCommonException.getI18nMessage());
                    result.setSucceed(false);
            }
            // Only the first exception's message is shown, and succeed copies
            // commonResult.isSuccess(), so a success result that carries exceptions keeps succeed
            // true but gains a message.
            if (commonResult.getExceptionList() != null && commonResult.getExceptionList().size() > 0) {
                result.setMessage(commonResult.getExceptionList().get(0).getErrorMessage());
                result.setSucceed(commonResult.isSuccess());
            }
            return result;
        } catch (Exception e) {
            String message = "下载模板执行失败";
            IEFlowsLogUtil.error(message, e);
            // The caught exception is kept as the cause; the early-return failures above never get
            // here.
            throw new DipCommonException("pfcommon","dip-dataie-common.properties",ExceptionCodeHelper.Import_Template_Error,new String[0],e,ExceptionLevel.Error,false);
        }
    }

    @Override
    public ExecuteResult processByRuleID(String ieRuleId, String relativePath) {
        ExecuteResult result = new ExecuteResult();
        result.setSucceed(true);
        result.setMessage(null);
        // 规则实体
        DataImportExportRule ieRule = null;
        try {
            if (rtService == null) {
                rtService = SpringBeanUtils.getBean(MetadataRTService.class);
            }
            // A null GspMetadata would throw on getContent, and the catch below wraps it like any
            // other failure.
            GspMetadata gspMetadata = rtService.getMetadata(ieRuleId);
            IMetadataContent metadataContent = gspMetadata.getContent();
            if (metadataContent == null) {
                result.setSucceed(false);
                IEFlowsLogUtil.error("获取元数据为空");
                result.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionCodeHelper.Import_Template_Error, ExceptionLevel.Error));
                return result;
            }
            // Content of any other metadata type becomes null and takes the failure branch below.
            ieRule = (DataImportExportRule) ((metadataContent instanceof DataImportExportRule) ? metadataContent : null);
            if (ieRule == null) {
                result.setSucceed(false);
                IEFlowsLogUtil.error("下载模板，规则实体不能设置为空");
                result.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionCodeHelper.Import_Template_Error, ExceptionLevel.Error));
                return result;
            }
            for(DataExchangeModel tmp : ieRule.getModels()){
                // A model whose source has no BE type and a sourceType of 1 gets the model code as
                // its BE type; this changes the loaded rule object in place.
                boolean isNullOrEmpty = tmp.getSource().getBeType() == null || tmp.getSource().getBeType().isEmpty();
                if(isNullOrEmpty && tmp.getSource().getSourceType() == 1){
                    tmp.getSource().setBeType(tmp.getCode());
                }
            }
            // params is null, so the before-components get null view parameters; a
            // DipCommonException thrown by process is wrapped again by the catch below.
            result = process(ieRule, new StringBuilder(relativePath), null);
            return result;
        } catch (Exception e) {
            String message = "下载模板异常";
            IEFlowsLogUtil.error(message, e);
            // Unlike process, this passes the log message as the exception argument.
            throw new DipCommonException("pfcommon","dip-dataie-common.properties",ExceptionCodeHelper.Import_Template_Error,new String[]{message},e, ExceptionLevel.Error, false);
        }
    }
}
