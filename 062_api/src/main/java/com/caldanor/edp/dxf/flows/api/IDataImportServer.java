package com.caldanor.edp.dxf.flows.api;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxf.flows.api.entity.ExecuteResult;

import java.util.Map;

/**
 * 导入框架接口
 */
public interface IDataImportServer {
    /**
     * 导入实体数据
     * @param rule 导入导出规则
     * @param parentID 父级ID,顶级导入时可为null
     * @param filePath 导入文件Excel路径
     * @param params 自定义参数
     * @param remark 备注信息,若导入出现异常则返回
     * @return
     */
    ExecuteResult process(
            DataImportExportRule rule,
            String parentID,
            String filePath,
            Map<String, Object> params,
            String remark);

    /**
     * 导入实体数据
     * @param ruleID 导入导出规则名
     * @param parentID 父级ID,顶级导入时可为null
     * @param params 自定义参数
     * @param remark 备注信息,若导入出现异常则返回
     * @return
     */
    ExecuteResult processByRuleID(
            String ruleID,
            String parentID,
            Map<String, Object> params,
            String remark);

    /**
     * 导入实体数据
     * @param ruleID 导入导出规则名
     * @param parentID 父级ID,顶级导入时可为null
     * @param parentIDPropInfo 父级ID在导入包中Json的属性名
     * @param params 自定义参数
     * @param remark 备注信息,若导入出现异常则返回
     * @return
     */
    ExecuteResult processByRuleIDAndParentID(String ruleID,
                                             String parentID,
                                             String parentIDPropInfo,
                                             Map<String, Object> params,
                                             String remark);
}
