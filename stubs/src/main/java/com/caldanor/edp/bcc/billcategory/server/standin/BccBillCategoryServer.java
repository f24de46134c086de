// Stand-in for the Bcc server (service unit "Bcc"): BillCategoryServerService over the tables bfbfconfigdefine,
// BccBusinessType and BccBillCategoryDimension.
package com.caldanor.edp.bcc.billcategory.server.standin;

import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BillCatExtendSettingItem;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BillCategory;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BizTypeHelpData;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BusinessType;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.ExtendSettingTypeEnableType;
import com.caldanor.edp.bcc.billcategory.entity.dimension.BillCategoryDimension;
import com.caldanor.edp.bcc.billcategory.server.api.BillCategoryServerService;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

@Service
@Transactional
public class BccBillCategoryServer implements BillCategoryServerService {
    private final BccStore store;

    public BccBillCategoryServer(BccStore store) {
        this.store = store;
    }

    @Override
    public BillCategory getBillCategory(String billCategoryId) {
        return store.find(BillCategory.class, billCategoryId);
    }

    @Override
    public ArrayList<BizTypeHelpData> getBusinessTypeHelpData(String billCategoryId) {
        return store.findBy(BusinessType.class, "billCategoryId", billCategoryId).stream()
                .map(type -> new BizTypeHelpData(type.getId(), type.getCode(), type.getName()))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    public List<BillCategory> getBillCategories() {
        return store.findAll(BillCategory.class);
    }

    @Override
    public List<BillCategory> getBillCategoriesWithSpec(byte[] spec) {
        return store.findBySpec(BillCategory.class, spec);
    }

    @Override
    public List<BillCategory> getBillCatesByExtendConfigs(boolean enableOnly, String extendCode) {
        return getBillCategories().stream().filter(category -> {
            BillCatExtendSettingItem item = category.getExtendSetting().getSettingItems().get(extendCode);
            return item != null && (!enableOnly || item.getEnableType() == ExtendSettingTypeEnableType.Enable);
        }).collect(Collectors.toList());
    }

    @Override
    public List<BillCategory> getBillCategoriesByParentId(String parentId, Integer level) {
        return store.findBy(BillCategory.class, "parentId", parentId, "hierarchyLevel", level);
    }

    @Override
    public List<BillCategory> getBillCategoriesByLevel(Integer level) {
        return store.findBy(BillCategory.class, "hierarchyLevel", level);
    }

    @Override
    public void deleteBillCagegory(String billCategoryId) {
        store.delete(BillCategory.class, billCategoryId);
    }

    @Override
    public BillCategoryDimension getDimension(String billCategoryId, String dimensionType) {
        return first(store.findBy(BillCategoryDimension.class, "billCategoryId", billCategoryId, "dimensionType", dimensionType));
    }

    @Override
    public BillCategoryDimension getDimensionWithEx1(String billCategoryId, String dimensionType, String ex1) {
        return first(store.findBy(BillCategoryDimension.class, "billCategoryId", billCategoryId,
                "dimensionType", dimensionType, "ex1", ex1));
    }

    private static BillCategoryDimension first(List<BillCategoryDimension> dimensions) {
        return dimensions.isEmpty() ? null : dimensions.get(0);
    }

    @Override
    public List<BillCategoryDimension> getDimensions(String billCategoryId) {
        return store.findBy(BillCategoryDimension.class, "billCategoryId", billCategoryId);
    }

    @Override
    public void saveBillCategory(BillCategory billCategory, HashMap<String, Object> extendProps) {
        store.save(billCategory);
    }

    @Override
    public void saveBillCategoryAndBO(BillCategory billCategory, HashMap<String, Object> extendProps) {
        store.save(billCategory);
    }

    @Override
    public void saveBillCategory(String billCategoryID, String code, boolean enable) {
        BillCategory category = getBillCategory(billCategoryID);
        BillCatExtendSettingItem item = new BillCatExtendSettingItem();
        item.setExtendType(code);
        item.setEnableType(enable ? ExtendSettingTypeEnableType.Enable : ExtendSettingTypeEnableType.Disable);
        category.getExtendSetting().getSettingItems().put(code, item);
        store.save(category);
    }

    @Override
    public void saveBillCategories(List<BillCategory> billCategory, HashMap<String, Object> extendProps) {
        billCategory.forEach(store::save);
    }

    @Override
    public void saveDimension(BillCategoryDimension dimension) {
        store.save(dimension);
    }

    @Override
    public void deleteDimension(String dimensionId) {
        store.delete(BillCategoryDimension.class, dimensionId);
    }

    /** A dimension holds one item: deleting it clears the dimension's item. */
    @Override
    public void deleteDimensionItem(String dimensionItemId) {
        BillCategoryDimension dimension = store.find(BillCategoryDimension.class, dimensionItemId);
        if (dimension != null) {
            dimension.setItemInfo(null);
            store.save(dimension);
        }
    }
}
