package com.caldanor.edp.bcc.billcategory.api;

import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.extendconfig.BillCatExtendConfig;

import java.util.List;

/**
 * The Api Interface Of BillCatExtendConfig Definition
 */
public interface BillCatExtendConfigService {
    /**
     * 获取所有的BizTypeExtendConfig
     */
    List<BillCatExtendConfig> getBizTypeExtendConfigs();

    /**
     * 根据业务类型ID获取业务类型的扩展配置
     */
    BillCatExtendConfig getBizTypeExtendConfig(String bizTypeId);

    /**
     * 保存业务类型的扩展配置
     */
    void saveBizTypeExtendConfigs(List<BillCatExtendConfig> treeNodes);
}
