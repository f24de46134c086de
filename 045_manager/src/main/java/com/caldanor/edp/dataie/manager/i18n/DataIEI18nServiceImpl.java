/*
 * Maps the display texts of an import/export rule to dot-joined i18n keys in both directions.
 * getI18nResourceItems collects each text under its key, and mergeI18nResourceItems looks each key
 * up and writes the value back onto the rule in place. Both walk the same tree: the rule, its
 * models, each model's main object and child objects, their elements, enum values and nested UDT
 * elements. They build keys with the same mergeItem calls, so a collection from one can feed the
 * other. The namespace set at construction prefixes every key.
 */
package com.caldanor.edp.dataie.manager.i18n;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.common.DipEnumValue;
import com.caldanor.edp.dataie.entity.model.DataExchangeElement;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.model.DataExchangeObject;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItem;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResourceItemCollection;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

@lombok.Data
public class DataIEI18nServiceImpl {
    /**
     * Prefix for every key. With the no-argument constructor it stays null, and String.format then
     * writes it as the text null.
     */
    private String nameSpace;

    public DataIEI18nServiceImpl(){}

    public DataIEI18nServiceImpl(String nameSpace){
        this.nameSpace=nameSpace;
    }

    /*
   merge要素
   */
    private String mergeI18nResourceItem(String key) {
        // Prepends the namespace, so namespace ns and key R1.FileName give ns.R1.FileName.
        return mergeItem(nameSpace, key);
    }

    private String mergeItem(String str1, String str2) {
        // With %s, String.format writes a null part as null, so a missing code still produces a
        // key instead of throwing.
        return String.format("%s.%s", str1, str2);
    }

    private String mergeItem(String str1, String str2, String str3) {
        return String.format("%s.%s.%s", str1, str2, str3);
    }

    private String mergeItem(String str1, String str2, String str3, String str4) {
        return String.format("%s.%s.%s.%s", str1, str2, str3, str4);
    }

    public DataImportExportRule mergeI18nResourceItems(DataImportExportRule rule, I18nResourceItemCollection strResource) {
        try {
            String ruleCode = rule.getCode();
            // The rule's name comes from the key ns.<ruleCode>.FileName, for example
            // ns.R1.FileName for rule code R1.
            rule.setName(strResource.getResourceItemByKey(mergeI18nResourceItem(mergeItem(rule.getCode(), DataIEI18nConstHelper.FileName))).getValue());
            String modelsKey = mergeItem(ruleCode, DataIEI18nConstHelper.Models);
            // rule.getModels() is iterated without a null check, so the rule must carry a model
            // list. Each model's key prefix is <ruleCode>.Models.<modelCode>, for example
            // R1.Models.M1.
            for (DataExchangeModel model : rule.getModels()) {
                String modelCodeKey = mergeItem(modelsKey, model.getCode());
                mergeObjResourceItem(model.getMainObject(), modelCodeKey, strResource);
            }
            return rule;
        }catch (Exception e){
            // Failures in the nested merge methods arrive here already wrapped, so the cause chain
            // shows which level of the tree failed.
            throw new CAFRuntimeException("","","合并国际化资源异常",e);
        }
    }


    private void mergeObjResourceItem(DataExchangeObject mainObject, String modelCodeKey, I18nResourceItemCollection strResource) {
        try {
            // The object key is ns.<modelKey>.<objectCode>.FileObjectName, for example
            // ns.R1.Models.M1.O1.FileObjectName.
            mainObject.setFileObjectName(strResource.getResourceItemByKey(mergeI18nResourceItem(mergeItem(modelCodeKey,
                    mainObject.getCode(), DataIEI18nConstHelper.FileObjectName))).getValue());
            for (DataExchangeElement element : mainObject.getElements()) {
                // Element keys sit under the object, for example R1.Models.M1.O1.Elements.E1. The
                // same string is passed down as the prefix for that element's enum and UDT
                // entries.
                String elementCodeKey = mergeItem(modelCodeKey, mainObject.getCode(), DataIEI18nConstHelper.Elements, element.getCode());
                element.setFileElementName(strResource.getResourceItemByKey(mergeI18nResourceItem(mergeItem(elementCodeKey, DataIEI18nConstHelper.FileElementName))).getValue());
                mergeEnumElementsResource(element, elementCodeKey, strResource);
                mergeUdtElementsResource(element, elementCodeKey, strResource);
            }
            if (mainObject.getChildrenDeo() != null && mainObject.getChildrenDeo().size() > 0) {
                // Child objects recurse with the model key rather than the parent object's key, so
                // a child C1 is keyed R1.Models.M1.C1 and not nested under O1.
                for (DataExchangeObject obj : mainObject.getChildrenDeo()) {
                    mergeObjResourceItem(obj, modelCodeKey, strResource);
                }
            }
        }catch (Exception e){
            throw new CAFRuntimeException("","","合并对象资源异常",e);
        }
    }

    private void mergeEnumElementsResource(DataExchangeElement element, String elementCodeKey, I18nResourceItemCollection strResource) {
        try {
            if (element.getContainEnumValues() != null && element.getContainEnumValues().size() > 0) {
                for (DipEnumValue enumValue : element.getContainEnumValues()) {
                    // Enum text is keyed by the enum's stored value, not by its position. Element
                    // key E with value 1 gives E.1.DisplayValue, and the looked-up text replaces
                    // the enum's name.
                    enumValue.setName(strResource.getResourceItemByKey(mergeI18nResourceItem(mergeItem(elementCodeKey, enumValue.getValue(), DataIEI18nConstHelper.DisplayValue))).getValue());
                }
            }
        }catch (Exception e){
            throw new CAFRuntimeException("","","合并枚举字段资源异常",e);
        }
    }

    private void mergeUdtElementsResource(DataExchangeElement element, String elementCodeKey, I18nResourceItemCollection strResource) {
        try {
            if (element.getUdtElements() != null && element.getUdtElements().size() > 0) {
                // Nested UDT elements are keyed as <elementKey>.<elementCode>_Child.<childCode>,
                // for example ...Elements.E1.E1_Child.S1. The recursion below repeats this pattern
                // for each deeper level.
                String childUdtEleStr = mergeItem(elementCodeKey, element.getCode() + "_Child");
                for (DataExchangeElement e : element.getUdtElements()) {
                    String childStr = mergeItem(childUdtEleStr, e.getCode());
                    e.setFileElementName(strResource.getResourceItemByKey(mergeI18nResourceItem(mergeItem(childStr, DataIEI18nConstHelper.FileElementName))).getValue());
                    mergeEnumElementsResource(e, childStr, strResource);
                    mergeUdtElementsResource(e, childStr, strResource);
                }
            }
        }catch (Exception e){
            throw new CAFRuntimeException("","","合并udt资源异常",e);
        }
    }

    /**
     * The strings that mergeI18nResourceItems reads, under the same keys.
     */
    public I18nResourceItemCollection getI18nResourceItems(DataImportExportRule rule) {
        // A new collection is built on each call. Entries are added in walk order: the rule name
        // first, then each model's objects depth-first.
        I18nResourceItemCollection items = new I18nResourceItemCollection();
        items.add(new I18nResourceItem(mergeI18nResourceItem(mergeItem(rule.getCode(), DataIEI18nConstHelper.FileName)), rule.getName()));
        String modelsKey = mergeItem(rule.getCode(), DataIEI18nConstHelper.Models);
        for (DataExchangeModel model : rule.getModels()) {
            extractObjResourceItems(model.getMainObject(), mergeItem(modelsKey, model.getCode()), items);
        }
        return items;
    }

    private void extractObjResourceItems(DataExchangeObject object, String modelCodeKey, I18nResourceItemCollection items) {
        items.add(new I18nResourceItem(mergeI18nResourceItem(mergeItem(modelCodeKey, object.getCode(), DataIEI18nConstHelper.FileObjectName)), object.getFileObjectName()));
        for (DataExchangeElement element : object.getElements()) {
            extractElementResourceItems(element, mergeItem(modelCodeKey, object.getCode(), DataIEI18nConstHelper.Elements, element.getCode()), items);
        }
        // A null child list is skipped, and an empty list adds nothing.
        if (object.getChildrenDeo() != null) {
            for (DataExchangeObject child : object.getChildrenDeo()) {
                extractObjResourceItems(child, modelCodeKey, items);
            }
        }
    }

    private void extractElementResourceItems(DataExchangeElement element, String elementCodeKey, I18nResourceItemCollection items) {
        // The element's current file element name is paired with its key as it stands, with no
        // check on the text.
        items.add(new I18nResourceItem(mergeI18nResourceItem(mergeItem(elementCodeKey, DataIEI18nConstHelper.FileElementName)), element.getFileElementName()));
        if (element.getContainEnumValues() != null) {
            for (DipEnumValue enumValue : element.getContainEnumValues()) {
                items.add(new I18nResourceItem(mergeI18nResourceItem(mergeItem(elementCodeKey, enumValue.getValue(), DataIEI18nConstHelper.DisplayValue)), enumValue.getName()));
            }
        }
        if (element.getUdtElements() != null) {
            // Builds the same _Child segment as mergeUdtElementsResource, so the extracted UDT
            // keys match the keys the merge reads back.
            String childUdtEleStr = mergeItem(elementCodeKey, element.getCode() + "_Child");
            for (DataExchangeElement child : element.getUdtElements()) {
                extractElementResourceItems(child, mergeItem(childUdtEleStr, child.getCode()), items);
            }
        }
    }
}
