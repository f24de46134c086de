/*
 * Subclass that adds no fields or behaviour to BillCatExtendConfig.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.extendconfig;

public class BillCategoryUIExtendConfig extends BillCatExtendConfig {
    public BillCategoryUIExtendConfig() {

    }
}
