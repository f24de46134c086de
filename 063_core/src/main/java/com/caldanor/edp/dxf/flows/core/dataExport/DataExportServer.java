/*
 * Runs a data export from an import/export rule. processByRuleID loads the rule from runtime
 * metadata, fills missing BeType values and hands off to process. process merges the rule's sort
 * rules into the filter, runs the rule's before-components and stops early if they rewrote
 * relativePath. Otherwise it fills a DataExportContext, runs the export flow and maps its
 * ResultType to a message. The after-components run only when the flow was not cancelled.
 * relativePath is a StringBuilder the components may change in place, and any exception is logged
 * and rethrown as DipCommonException.
 */
package com.caldanor.edp.dxf.flows.core.dataExport;

import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.condition.SortType;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.common.SortRule;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.utils.DipExceptionUtil;
import com.caldanor.edp.dxc.spi.ComponentInvokeHelper;
import com.caldanor.edp.dxf.flows.api.IDataExportServer;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 数据导出服务
 *
 */
public class DataExportServer implements IDataExportServer {

    /**
     * May be null when this class is not built by Spring, so processByRuleID looks the service up
     * itself and caches it here.
     */
    @Autowired
    private MetadataRTService rtService;

    /**
     * 数据导出流程
     *
     * @param ieRule        数据导入导出规则
     * @param filter        过滤条件
     * @param params        外界参数，用于传递到运行时框架
     * @param relativePath  相对路径
     * @return 执行结果
     */
    @Override
    public ExecuteResult process(DataImportExportRule ieRule, EntityFilter filter, Map<String, Object> params, StringBuilder relativePath) {
        // These defaults, success with an empty message and no result, are what the early return
        // for a rewritten path hands back.
        ExecuteResult result = new ExecuteResult();
        result.setSucceed(true);
        result.setMessage("");
        try {
            IEFlowsLogUtil.debug("表单数据导出流程开始");
            List<SortRule> sortRules = ieRule.getSortRules();

            //快速查询排序
            if (sortRules != null && sortRules.size() > 0) {

                ArrayList<SortCondition> conditions = null;
                if (filter.getSortConditions() != null && filter.getSortConditions().size() > 0) {
                    // This reuses the filter's own list, so the additions below change it in
                    // place.
                    conditions = filter.getSortConditions();
                } else {
                    conditions = new ArrayList<SortCondition>();
                }

                for (SortRule item : sortRules) {
                    SortCondition sortCondition = new SortCondition();
                    sortCondition.setSortField(item.getSortField());
                    sortCondition.setSortType(SortType.forValue(item.getSortType()));
                    conditions.add(sortCondition);
                }
                filter.setSortConditions(conditions);
            }

            // beforeExe
            String beforeExeComponentRelativePath = relativePath.toString();
            if (ieRule.getDoBefore() != null && ieRule.getDoBefore().size() > 0) {
                // Only the first model is passed to the before-components, so the rule must have
                // at least one model here.
                ComponentInvokeHelper.beforeExportFlowsExe(ieRule.getDoBefore(), ieRule.getModels().get(0), filter, params, relativePath);
            }

            // 若自定义组件修改了relativePath值，则不执行导出流程的流程框架
            String afterExeComponentRelativePath = relativePath.toString();
            // Strings are compared by content. A component that rewrote the path is taken to have
            // produced the file itself, so the flow framework is skipped.
            if (!beforeExeComponentRelativePath.equals(afterExeComponentRelativePath)) {
                IEFlowsLogUtil.info("自定义导出文件的相对路径" + afterExeComponentRelativePath);
                return result;
            }

            // 启动流程框架
            DataExportContext context = new DataExportContext();
            context.setIERule(ieRule);
            context.setRelativePath(afterExeComponentRelativePath);
            context.setFilter(filter);
            context.setParams(params);
            context.setFlowType(FlowType.Export);
            // The ResultType is read right after startFlow returns, so the flow must have set its
            // outcome on the context by then.
            AbstractFlowController flow = new FlowControllerFactory().createFlowController(FlowType.Export, context);
            flow.startFlow();

            // Cancel yields the stop message with no result attached and skips the
            // after-components. Every type other than Success and Cancel counts as failure.
            if (context.getResultType() != ResultType.Cancel) {

                if (context.getResultType() == ResultType.Success) {
                    // 成功
                    result.setSucceed(true);
                    result.setMessage(DipExceptionUtil.getI18nMessage(ExceptionCodeHelper.Export_Flow_Complete));
                } else {
                    // 失败
                    result.setSucceed(false);
                    result.setMessage(DipExceptionUtil.getI18nMessage(ExceptionCodeHelper.Export_Flow_Fail));
                }
                // afterExe
                if (ieRule.getDoAfter() != null && ieRule.getDoAfter().size() > 0) {

                    // The after-components run on failure as well as on success, and receive the
                    // flow result and the same path builder.
                    ComponentInvokeHelper.afterExportFlowsExe(ieRule.getDoAfter(), context.getResult(), params, relativePath);
                }
                result.setResult(context.getResult());
            } else {
                // 终止
                result.setSucceed(false);
                result.setMessage(DipExceptionUtil.getI18nMessage(ExceptionCodeHelper.Export_Flow_Stop));
            }
        } catch (Exception e) {
            String message = "数据导出执行失败";
            IEFlowsLogUtil.error(message, e);
            // Every exception, including those thrown by components, is wrapped with the export
            // error code and keeps the original as its cause.
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties", ExceptionCodeHelper.Export_Flow_Error, new String[]{message}, e,ExceptionLevel.Error, false);
        }
        return result;
    }

    /**
     * 数据导出流程接口.
     *
     * @param ieRuleId      数据导入导出规则Id
     * @param filter        过滤条件
     * @param params        外界参数，用于传递到运行时框架
     * @param relativePath  相对路径
     * @return 执行结果
     */
    @Override
    public ExecuteResult processByRuleID(String ieRuleId, EntityFilter filter, Map<String, Object> params, StringBuilder relativePath) {
        ExecuteResult result = new ExecuteResult();
        result.setSucceed(true);
        result.setMessage("");
        DataImportExportRule ieRule = null;
        try {
            if (rtService == null) {
                rtService = SpringBeanUtils.getBean(MetadataRTService.class);
            }
            // If no metadata comes back, the getContent call throws and ends in the catch block
            // below.
            GspMetadata gspMetadata = rtService.getMetadata(ieRuleId);
            IMetadataContent metadataContent = gspMetadata.getContent();
            // Missing content and content that is not a DataImportExportRule are reported as a
            // failed result holding a CommonResult with the default message, not as an exception.
            if (metadataContent == null) {
                result.setSucceed(false);
                IEFlowsLogUtil.error("获取元数据为空");
                result.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionLevel.Error));
                return result;
            }
            ieRule = metadataContent instanceof DataImportExportRule ? (DataImportExportRule) metadataContent : null;
            if (ieRule == null) {
                result.setSucceed(false);
                IEFlowsLogUtil.error("根据元数据获取规则为空");
                result.setResult(FlowsUtil.convertResult(DipExceptionUtil.getDefaultMessage(), ExceptionLevel.Error));
                return result;
            }


            //来源类型为1且未设置BeType时，以模型编码作为BeType
            for (DataExchangeModel tmp : ieRule.getModels()) {
                // The model's code replaces a null or empty BeType only for source type 1. For
                // example, a model coded "Order" with BeType "" gets BeType "Order". This changes
                // the loaded rule object in place.
                boolean isNullOrEmpty = tmp.getSource().getBeType() == null ||
                        (tmp.getSource().getBeType() != null && tmp.getSource().getBeType().isEmpty());
                if ( isNullOrEmpty && tmp.getSource().getSourceType() == 1) {
                    tmp.getSource().setBeType(tmp.getCode());
                }
            }
            // A DipCommonException thrown by process is caught again below and wrapped with this
            // method's rule-ID message, with process's exception as its cause.
            result = process(ieRule, filter, params, relativePath);
        } catch (Exception e) {
            String message = String.format("表单数据导出执失败！根据ruleID【%s】获取导入导出元数据失败", ieRuleId);
            IEFlowsLogUtil.error(message, e);
            throw new DipCommonException("pfcommon", "dip-dataie-common.properties", ExceptionCodeHelper.Export_Flow_Error, new String[]{message}, e,ExceptionLevel.Error, false);

        }
        return result;
    }

}
