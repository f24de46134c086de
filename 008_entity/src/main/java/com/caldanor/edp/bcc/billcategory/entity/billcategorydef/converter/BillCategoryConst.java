/*
 * Key names, including the biztypeInfo key that BillCatContentConverter defines again privately.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.converter;

public class BillCategoryConst {

    public static final String biztypeInfo = "biztypeInfo";
    public static final String bizTypeExtendSetting = "bizTypeExtendSetting";
}
