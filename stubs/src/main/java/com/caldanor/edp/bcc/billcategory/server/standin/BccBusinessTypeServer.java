// Stand-in for the Bcc server (service unit "Bcc"): BusinessTypeServerService over the table BccBusinessType.
package com.caldanor.edp.bcc.billcategory.server.standin;

import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BusinessType;
import com.caldanor.edp.bcc.billcategory.server.api.BusinessTypeServerService;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import java.util.List;

@Service
@Transactional
public class BccBusinessTypeServer implements BusinessTypeServerService {
    private final BccStore store;

    public BccBusinessTypeServer(BccStore store) {
        this.store = store;
    }

    @Override
    public BusinessType getBusinessType(String businessTypeId) {
        return store.find(BusinessType.class, businessTypeId);
    }

    @Override
    public List<BusinessType> getBusinessTypes() {
        return store.findAll(BusinessType.class);
    }

    @Override
    public List<BusinessType> getBusinessTypesByBillCategoryId(String regionId) {
        return store.findBy(BusinessType.class, "billCategoryId", regionId);
    }

    @Override
    public List<BusinessType> getBusinessTypesWithSpec(byte[] spec) {
        return store.findBySpec(BusinessType.class, spec);
    }

    @Override
    public void deleteBusinessType(String id) {
        store.delete(BusinessType.class, id);
    }

    @Override
    public void saveBusinessTypes(List<BusinessType> businessTypes) {
        businessTypes.forEach(store::save);
    }
}
