package com.caldanor.edp.dxf.flows.api;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxf.flows.api.entity.ExecuteResult;

import java.util.Map;

/**
 * 下载模板框架接口
 */
public interface IDownLoadTemplateServer {
    /**
     * 下载模板框架接口
     * @param rule 导入导出规则
     * @param templateName 导出模板名
     * @param params 自定义参数
     * @return
     */
    ExecuteResult process(DataImportExportRule rule, StringBuilder templateName,  Map<String, Object> params);

    /**
     * 下载模板框架接口
     * @param ruleID 导入导出规则名
     * @param templateName 导出模板名
     * @return
     */
    ExecuteResult processByRuleID(String ruleID,String templateName);
}
