/*
 * Describes the cellphone number type to the manager layer. Each override returns a fixed string,
 * and these match the values CellphoneNumberModelResourceInfo passes to its base constructor.
 */
package com.caldanor.edp.common.commonudt.cellphonenumber.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

/** 手机号码ResourceManager信息描述类
 */

public class CellphoneNumberMgrInfo extends AbstractMgrInfo {
    @Override
    public String getDisplayValueKey() {
        return "Caldanor.Gsp.Common.CommonUdt.CellphoneNumber.Name";
    }

    @Override
    public String getResourceMetaId() {
        // This is the same metadata id used in CellphoneNumberModelResourceInfo, so a change here
        // must be made in both places.
        return "e2682808-9f25-4de5-aee9-5468b284637d";
    }

    @Override
    public String getRootNodeCode() {
        return "CellphoneNumber";
    }

    @Override
    public String getCurrentSU() {
        return "pfcommon";
    }
}
