/*
 * Declares operations on GspBizBill records: create from all fields, delete by business type and
 * form ids, and look up by form id or business type id.
 */
package com.caldanor.edp.customize.service;

import com.caldanor.edp.customize.entity.GspBizBill;

import java.util.List;

public interface GspBizBillService {

    List getFormsByBizTypeId(String bizTypeId);

    void createBizBill(String bizTypeId, String formId, String eapiId, String viewObjectId, String beId, String content);

    void deleteBizBill(String bizTypeId, String formId);

    GspBizBill getGspBizBillByFormId(String formId);


}
