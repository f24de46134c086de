package com.caldanor.edp.dxf.flows.api;

import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxf.flows.api.entity.ExecuteResult;

import java.util.Map;

/**
 * Export counterpart of the import server. Both methods take remark as a StringBuilder so an
 * implementation can append exception details that the caller reads back after the call returns.
 */
public interface IDataExportServer {

    /**
     * 导出实体数据
     * @param rule 导入导出规则
     * @param entityFilter 实体过滤条件
     * @param params 自定义参数
     * @param remark 备注信息,若导出出现异常则返回
     * @return
     */
     ExecuteResult process(
            DataImportExportRule rule,
            EntityFilter entityFilter,
            Map<String, Object> params,
            StringBuilder remark);

    /**
     *导出实体数据
     * @param ruleID 导入导出规则名
     * @param entityFilter 实体过滤条件
     * @param params 自定义参数
     * @param remark 备注信息,若导出出现异常则返回
     * @return
     */
     ExecuteResult processByRuleID(
            String ruleID,
            EntityFilter entityFilter,
            Map<String, Object> params,
            StringBuilder remark);
}
