package com.caldanor.edp.dxc.excel.extraction;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;

import java.util.Map;

/**
 * excel数据导入接口
 */
public interface IExcelReadSrv {

    /**
     * 执行Excel数据导入过程
     * @param rule 导入导出规则
     * @param relativePath 相对路径
     * @param params 参数
     * @return 方法执行结果实体
     */
    CommonResult readData(DataImportExportRule rule, String relativePath, Map<String, Object> params);

    /**
     * 根据上级ID执行Excel数据导入过程
     * @param rule 导入导出规则
     * @param relativePath 相对路径
     * @param parentId 父级ID
     * @param params 参数
     * @return 方法执行结果实体
     */
    CommonResult readDataByParentId(DataImportExportRule rule, String relativePath, String parentId, Map<String, Object> params);

}
