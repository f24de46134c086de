package com.caldanor.edp.dxc.xml.extraction;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;

import java.util.Map;

/**
 * Xml读取数据服务
 *
 */
public interface IXmlReadSrv {
    /**
     * 读取数据
     *
     * @param rule         导入导出规则
     * @param relativePath 相对路径
     * @param configToRead 读取配置
     * @return Common Result
     */
    CommonResult readData(DataImportExportRule rule, String relativePath, Map<String, Object> configToRead);
}
