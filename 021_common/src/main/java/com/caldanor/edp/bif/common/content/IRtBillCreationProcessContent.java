/*
 * Bill-creation variant of the shared process content contract: it fixes the entity type to the
 * creation entity and adds three string-valued settings, for the form and for upstream and
 * downstream tracking.
 */
package com.caldanor.edp.bif.common.content;

import com.caldanor.edp.bif.common.entity.IRtBillCreationProcessEntity;

public interface IRtBillCreationProcessContent extends IRtBillProcessContent<IRtBillCreationProcessEntity> {
    String getFormSettings();

    void setFormSettings(String formSettings);
    //region 单据关联关系及路由界定关系配置
    String getUpBillTrackingSettings();

    void setUpBillTrackingSettings(String upBillTrackingSettings);

    String getDownBillTrackingSettings();

    void setDownBillTrackingSettings(String downBillTrackingSettings);
    //endregion
}
