package com.caldanor.edp.dxc.excel.extraction;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;

import java.util.Map;

/**
 * 模板下载接口
 */
public interface IExcelTemplateLoader {

    /**
     * 根据导入导出规则，执行模板下载
     * @param rule 导入导出规则
     * @param relativePath 相对路径
     * @param params 参数
     * @return 方法执行结果实体
     */
    CommonResult exportTemplate(DataImportExportRule rule, String relativePath, Map<String, Object> params);

}
