/*
 * Static accessors that fetch the business-type and bill-category RPC clients from the Spring
 * context. Nothing is cached here, so every call goes through SpringBeanUtils.getBean.
 */
package com.caldanor.edp.bif.runtime.adapter;

import com.caldanor.edp.bcc.billcategory.rpcclient.impl.BillCategoryRpcClient;
import com.caldanor.edp.bcc.billcategory.rpcclient.impl.BusinessTypeRpcClient;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

public class BccServiceManager {
    public static final BusinessTypeRpcClient getBusinessTypeRpcClient() {
        return SpringBeanUtils.getBean(BusinessTypeRpcClient.class);
    }

    public static final BillCategoryRpcClient getBillCategoryRpcClient() {
        return SpringBeanUtils.getBean(BillCategoryRpcClient.class);
    }
}
