/*
 * Stores business bills that tie a business type and form to an external API, view model, business
 * entity and content, delegating all storage to the injected repository. createBizBill deletes any
 * bill for the same business type and form before saving a new one under a fresh GUID, so each
 * pair keeps at most one bill through this path.
 */
package com.caldanor.edp.customize.impl;

import com.caldanor.edp.cef.designtime.api.util.Guid;
import com.caldanor.edp.customize.entity.GspBizBill;
import com.caldanor.edp.customize.impl.repository.GspBizBillRepository;
import com.caldanor.edp.customize.service.GspBizBillService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class BizBillServiceImpl implements GspBizBillService {

    private GspBizBillRepository repository;

    public BizBillServiceImpl(GspBizBillRepository repository) {
        this.repository = repository;
    }

    @Override
    public List getFormsByBizTypeId(String bizTypeId) {
        ArrayList<GspBizBill> bizBills = getGspBizBillByBizTypeId(bizTypeId);
        List<String> formIds = bizBills.stream().map(GspBizBill::getFormId).collect(Collectors.toList());
        return formIds;
    }

    @Override
    public void createBizBill(String bizTypeId, String formId,
                              String eapiId, String voId, String beId, String content) {
        deleteBizBill(bizTypeId, formId);
        GspBizBill bill = new GspBizBill(Guid.newGuid().toString(), bizTypeId, formId, eapiId, voId, beId, content);
        repository.save(bill);
    }

    @Override
    public void deleteBizBill(String bizTypeId, String formId) {
       repository.deleteByBizTypeIdAndFormId(bizTypeId,formId);
    }

    @Override
    public GspBizBill getGspBizBillByFormId(String formId) {
        return repository.findByFormId(formId);
    }

    private ArrayList<GspBizBill> getGspBizBillByBizTypeId(String bizTypeId){
        return repository.getGspBizBillByBizTypeId(bizTypeId);
    }
}
