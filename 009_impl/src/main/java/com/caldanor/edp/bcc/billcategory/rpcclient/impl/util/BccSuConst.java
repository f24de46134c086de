/*
 * Holds the service unit name and the three server interface names as static constants, with the
 * same values as the per-instance fields declared in each RPC client class.
 */
package com.caldanor.edp.bcc.billcategory.rpcclient.impl.util;

public class BccSuConst {
    public static final String BCC_SU="Bcc";
    public static final String BUSINESS_TYPE_SERVER_SERVICE = "com.caldanor.edp.bcc.billcategory.server.api.BusinessTypeServerService";
    public static final String EXTEND_CONFIG_SERVER_SERVICE = "com.caldanor.edp.bcc.billcategory.server.api.BillCatExtendConfigServerService";

    public static final String BILL_CATEGORY_SERVER_SERVICE = "com.caldanor.edp.bcc.billcategory.server.api.BillCategoryServerService";

}
