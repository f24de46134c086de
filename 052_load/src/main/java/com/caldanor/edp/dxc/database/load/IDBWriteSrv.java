package com.caldanor.edp.dxc.database.load;

import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;

import java.util.List;

/**
 * 写数据库操作接口
 */
public interface IDBWriteSrv {

    /**
     * 批量写数据
     * @param rule 数据交换相关导入规则实体
     * @param details 修改后的数据详细信息
     * @param body 请求数据bodyData
     * @return 执行结果
     */
    CommonResult writeDataByChangeDetail(DataImportExportRule rule, List<ModifyChangeDetail> details, String body);


    /**
     * 批量写数据
     * @param rule 数据交换相关导入规则实体
     * @param data 写入到数据库的数据集
     * @param body 请求数据bodyData
     * @param filter 字段过滤规则
     * @return 执行结果
     */
    CommonResult writeData(DataImportExportRule rule, DxcCommonData data, String body, EntityFilter filter);
}
