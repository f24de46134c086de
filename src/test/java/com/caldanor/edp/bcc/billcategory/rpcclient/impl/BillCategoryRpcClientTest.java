/*
 * Writes bill categories and a dimension through the BCC RPC client. It reads them back by id, by
 * parent and level, by criteria, and by dimension keys, then deletes them. A second test saves a
 * business type through the server service and an extend config through its client. It then reads
 * both back through the RPC clients. The first test also checks, after cleanup, that the category
 * and its dimensions are gone.
 */
package com.caldanor.edp.bcc.billcategory.rpcclient.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BillCategory;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.BusinessType;
import com.caldanor.edp.bcc.billcategory.entity.billcategorydef.extendconfig.BillCatExtendConfig;
import com.caldanor.edp.bcc.billcategory.entity.dimension.BillCategoryDimension;
import com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype.EnumInputInfo;
import com.caldanor.edp.bcc.billcategory.entity.dimension.inputtype.InputType;
import com.caldanor.edp.bcc.billcategory.entity.dimension.item.DimensionItemInfo;
import com.caldanor.edp.bcc.billcategory.entity.dimension.item.DimensionItemType;
import com.caldanor.edp.bcc.billcategory.server.api.BusinessTypeServerService;
import java.util.HashMap;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = com.caldanor.edp.EdpApplication.class)
class BillCategoryRpcClientTest {
    @Autowired
    private BillCategoryRpcClient billCategories;
    @Autowired
    private BusinessTypeRpcClient businessTypes;
    @Autowired
    private BillCatExtendConfigRpcClient extendConfigs;

    @Test
    void writesAndReadsCategoriesAndDimensionsThroughBcc() {
        // The parent is level 1, and the child is level 2 under it. That is why a lookup under
        // rpc-parent finds the child at level 2 but nothing at level 3.
        BillCategory parent = category("rpc-parent", "PARENT", null, 1);
        BillCategory child = category("rpc-child", "CHILD", "rpc-parent", 2);
        // Both categories are saved in one call, with an empty map as the second argument.
        billCategories.saveBillCategories(List.of(parent, child), new HashMap<>());
        BillCategoryDimension dimension = new BillCategoryDimension();
        dimension.setId("rpc-dim");
        dimension.setBillCategoryId("rpc-child");
        dimension.setDimensionType("org");
        // Ex1 "x" is the third key of the three-argument getDimension lookup, so asking for "y"
        // instead finds nothing.
        dimension.setEx1("x");
        DimensionItemInfo item = new DimensionItemInfo();
        item.setItemType(DimensionItemType.Custom);
        item.setItemValue("v");
        dimension.setItemInfo(item);
        dimension.setInputInfo(new EnumInputInfo());
        billCategories.saveDimension(dimension);
        try {
            assertEquals("CHILD", billCategories.getBillCategory("rpc-child").getCode());
            assertEquals(1, billCategories.getBillCategoriesByParentId("rpc-parent", 2).size());
            assertTrue(billCategories.getBillCategoriesByParentId("rpc-parent", 3).isEmpty());
            // The lambda builds a criteria predicate from the root, query and builder. Here it
            // selects categories whose code column equals PARENT.
            List<BillCategory> bySpec = billCategories.getBillCategories(
                    (root, query, builder) -> builder.equal(root.get("code"), "PARENT"));
            assertEquals("rpc-parent", bySpec.get(0).getId());
            BillCategoryDimension loaded = billCategories.getDimension("rpc-child", "org", "x");
            assertEquals("v", loaded.getItemInfo().getItemValue());
            // An EnumInputInfo was saved, so the loaded input info must report the EnumInput type.
            assertEquals(InputType.EnumInput, loaded.getInputInfo().getInputType());
            assertNull(billCategories.getDimension("rpc-child", "org", "y"));
            // Deleting the dimension item clears only the item info. The dimension itself stays,
            // so the two-argument lookup still finds it, now with null item info.
            billCategories.deleteDimensionItem("rpc-dim");
            assertNull(billCategories.getDimension("rpc-child", "org").getItemInfo());
        } finally {
            // Cleanup runs in reverse order of creation: the dimension first, then the child, then
            // the parent.
            billCategories.deleteDimension("rpc-dim");
            billCategories.deleteBillCagegory("rpc-child");
            billCategories.deleteBillCagegory("rpc-parent");
        }
        assertNull(billCategories.getBillCategory("rpc-child"));
        // The dimension was deleted by id in finally, so no dimensions remain for the deleted
        // category.
        assertTrue(billCategories.getDimensions("rpc-child").isEmpty());
    }

    @Test
    void readsBusinessTypesAndExtendConfigsThroughBcc() {
        BusinessType type = new BusinessType();
        type.setId("rpc-biztype");
        type.setCode("SALE");
        type.setBillCategoryId("rpc-cat");
        // The business type is written through the server service, and the RPC client is used only
        // to read it. No category with id rpc-cat is created, so lookups by category rely only on
        // the stored category id.
        businessTypeServer.saveBusinessTypes(List.of(type));
        BillCatExtendConfig config = new BillCatExtendConfig();
        config.setExtendCode("rpc-ext");
        config.setDisplayName("Extension");
        extendConfigs.saveBizTypeExtendConfigs(List.of(config));
        try {
            assertEquals("SALE", businessTypes.getBusinessType("rpc-biztype").getCode());
            // Exactly one business type is stored under rpc-cat, so a count of 1 means the lookup
            // matched only the type saved above.
            assertEquals(1, businessTypes.getBusinessTypes("rpc-cat").size());
            assertEquals("rpc-biztype", businessTypes.getBusinessTypes(
                    (root, query, builder) -> builder.equal(root.get("code"), "SALE")).get(0).getId());
            assertEquals("Extension", extendConfigs.getBizTypeExtendConfig("rpc-ext").getDisplayName());
        } finally {
            businessTypeServer.deleteBusinessType("rpc-biztype");
        }
    }

    /**
     * Sets only the id, code, parent id and hierarchy level that the lookups in the first test
     * use.
     */
    private static BillCategory category(String id, String code, String parentId, int level) {
        BillCategory category = new BillCategory();
        category.setId(id);
        category.setCode(code);
        category.setParentId(parentId);
        category.setHierarchyLevel(level);
        return category;
    }

    /**
     * Field injection does not depend on where the field is declared, so this service is available
     * to the test above.
     */
    @Autowired
    private BusinessTypeServerService businessTypeServer;
}
