package com.caldanor.edp.dxc.excel.load;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;

import java.util.Map;

/**
 * 写入服务Excel
 *
 */
public interface IExcelWriteSrv {
    /**
     * 写入服务Excel
     *
     * @param rule
     * @param orgData
     * @param relativePath
     * @param params
     * @return
     */
    CommonResult writeData(DataImportExportRule rule, DxcCommonData orgData
            , String relativePath, Map<String, Object> params);

}
