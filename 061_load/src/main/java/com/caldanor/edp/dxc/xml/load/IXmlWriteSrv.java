/*
 * Contract for writing exported entity data to an external file, driven by an import/export rule,
 * a target path and caller parameters.
 */
package com.caldanor.edp.dxc.xml.load;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;

import java.util.Map;

public interface IXmlWriteSrv {
    //将表单数据导入元数据导出实体数据写到外部
    CommonResult writeData(DataImportExportRule dataExchangeRule, DxcCommonData data, String path, Map<String, Object> params);
}
