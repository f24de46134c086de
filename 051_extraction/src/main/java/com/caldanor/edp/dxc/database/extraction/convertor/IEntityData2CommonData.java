/*
 * Turns the root entities of one query into a DxcCommonData tree shaped like the DxcCommonObject
 * model. convert2CommonData first registers an empty list per object code (getAllObjData). It then
 * buckets each root entity under the main object's code, and its descendants, walked depth-first
 * through getChilds(), under the matching child codes (addChildrenDatas). organizeObjData then
 * builds, per model object, a header of field IDs and one row per bucketed entity, recursing into
 * child objects. Each element becomes one or more columns in parallel field and value lists: plain
 * values, enum values mapped to names, and association properties and UDT members read by
 * reflection through getter names built from codes.
 */
package com.caldanor.edp.dxc.database.extraction.convertor;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.dxc.common.excel.utils.UdtTypeUtils;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.database.extraction.domain.ExtractParam;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import com.caldanor.edp.dxc.entity.model.DxcEnumValue;
import com.caldanor.edp.udt.designtime.api.entity.UnifiedDataTypeDef;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static methods and no fields; UDT metadata is cached in an ExtractParam that lives for one
 * organizeObjData call.
 */
public class IEntityData2CommonData {
    /**
     * 将BE或VO的IEntityDatas转换为DxcCommonData（这里转换为树结构，遍历时需要注意层次数目）数据
     * @param entityDatas BE或VO的IEntityDatas
     * @param commonModel CommonServiceModel
     * @return 转换后的数据
     */
    public static DxcCommonData convert2CommonData(List<IEntityData> entityDatas, CommonServiceModel commonModel) {
        try {
            // 存储不同model数据，可以直接通过对象code取数据
            Map<String, List<IEntityData>> allObjDatas = new HashMap<>(16);
            // 为每个节点初始化数据列表
            DxcCommonObject commonObject = commonModel.getMainObject();
            getAllObjData(allObjDatas, commonObject);

            // Rows are grouped by object code only, not by parent: children of all root entities
            // land in one list per child object, in traversal order.
            for (IEntityData data : entityDatas) {
                allObjDatas.get(commonObject.getCode()).add(data);
                addChildrenDatas(data, allObjDatas);
            }
            DxcLogHelper.debug("将IEntityData转换为DxcCommonData");
            // 下面组织数据
            return organizeObjData(commonObject, allObjDatas);
        } catch (Exception e) {
            String errorMessage = "将IEntityData转换为DxcCommonData数据异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_DataConverter_IEntityDataToCommonData, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * Returns null for a null object or map, or for a code that was never registered; the caller
     * drops null child results.
     */
    private static DxcCommonData organizeObjData(DxcCommonObject commonObject, Map<String, List<IEntityData>> allObjDatas) {
        if (commonObject == null || allObjDatas == null){
            return null;
        }
        if (!allObjDatas.keySet().contains(commonObject.getCode())) {
            return null;
        }

        DxcCommonData commonData = new DxcCommonData(commonObject);
        // A fresh ExtractParam per model object, so its UDT metadata cache is shared by every row
        // and nested UDT of this object but not by its child objects.
        ExtractParam extractParam = new ExtractParam();
        try {
            commonData.setObjectId(commonObject.getId());
            commonData.setParentObjId(commonObject.getParentObjectId());
            CommonDataHeader dataHeader = new CommonDataHeader(commonObject);
            dataHeader.setTableName(commonObject.getCode());
            // 添加对应明细数据
            List<CommonDataRow> dataSet = new ArrayList<>();
            List<DxcCommonElement> commonElements = commonObject.getElements();
            List<IEntityData> entityDataList = allObjDatas.get(commonObject.getCode());

            // One row per entity. Each element may add several columns, because associations and
            // UDTs expand into their members, and fieldList and dataList always grow together so
            // column i of the row matches field i. The header fields are overwritten per row and
            // end as the last row's list; with no entities the header gets no fields.
            for (IEntityData entityData : entityDataList) {
                List<Object> dataList = new ArrayList<>();
                List<String> fieldList = new ArrayList<>();
                List<String> propertyNames = entityData.getPropertyNames();
                for (DxcCommonElement element : commonElements) {
                    // A property the entity lacks yields one null column under the element ID,
                    // even for a UDT element that would otherwise expand.
                    if (!propertyNames.contains(element.getCode())) {
                        fieldList.add(element.getId());
                        dataList.add(null);
                        continue;
                    }
                    Object value = entityData.getValue(element.getCode());
                    if (element.isUdt()) {
                        addUdtData(element, value, fieldList, dataList, extractParam);
                    } else {
                        addNotUdtData(element, value, fieldList, dataList, extractParam);
                    }

                }
                CommonDataRow commonDataRow = new CommonDataRow();
                commonDataRow.setData(dataList.toArray());
                dataSet.add(commonDataRow);
                String[] fields = new String[fieldList.size()];
                dataHeader.setFields(fieldList.toArray(fields));
            }
            commonData.setCommonDataHeader(dataHeader);
            commonData.setDataSet(dataSet);
            // 添加子节点数据
            List<DxcCommonData> childCommonDatas = null;
            // Child data stays null when the model object has no children, and is an empty list
            // when it has children but none resolved.
            if (commonObject.getChildrenDeo() != null && commonObject.getChildrenDeo().size() > 0) {
                childCommonDatas = new ArrayList<>();
                for (DxcCommonObject childObj : commonObject.getChildrenDeo()) {
                    DxcCommonData result = organizeObjData(childObj, allObjDatas);
                    if (result != null) {
                        childCommonDatas.add(result);
                    }
                }
            }
            commonData.setChildData(childCommonDatas);

            return commonData;
        } catch (Exception e) {
            // A failure in a child object is caught again at each level above, so the exception is
            // wrapped once per level of nesting.
            String errorMessage = "数据库抽取，组织数据异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_DataConverter_IEntityDataToCommonData, errorMessage, e, ExceptionLevel.Error);
        }
    }

    private static void addNotUdtData(DxcCommonElement element, Object value, List<String> fieldList,List<Object> dataList, ExtractParam extractParam){
        // Only a non-null association with label elements expands into several columns; a null
        // association, or one without label elements, writes a single column holding the raw
        // value.
        if (element.isAssociation() && element.getUdtElements().size() > 0 && value != null) {
            addCommonAssData(element, value, fieldList, dataList, extractParam);
        } else {
            fieldList.add(element.getId());
            // 枚举类型判断一下
            if (element.getContainEnumValues() != null && element.getContainEnumValues().size() > 0 && value != null) {
                for (DxcEnumValue enumValue : element.getContainEnumValues()) {
                    if (enumValue.getValue().equals(value.toString())) {
                        value = enumValue.getName();
                        break;
                    }
                }
            }
            dataList.add(value);
        }
    }

    private static void addCommonAssData(DxcCommonElement element, Object value, List<String> fieldList, List<Object> dataList, ExtractParam extractParam) {
        try {
            Class<?> assObj = value.getClass();
            // Getters are located by name: a label ID "Code" calls getCode() on the association
            // object. The first column is that value under the element's ID, followed by one
            // column per label element in order.
            Method method = assObj.getMethod("get" + element.getLabelId());
            Object assData = method.invoke(value);
            fieldList.add(element.getId());
            dataList.add(assData);
            for (DxcCommonElement childEle : element.getUdtElements()) {
                method = assObj.getMethod("get" + childEle.getLabelId());
                Object childData = method.invoke(value);
                if (childEle.isUdt()) {
                    addUdtData(childEle, childData, fieldList, dataList, extractParam);
                } else {
                    // Label elements get the same enum-to-name mapping as top-level elements; null
                    // data skips the mapping and is written as null.
                    if (childEle.getContainEnumValues() != null && childEle.getContainEnumValues().size() > 0 && childData != null) {
                        fieldList.add(childEle.getId());
                        for (DxcEnumValue enumValue : childEle.getContainEnumValues()) {
                            if (enumValue.getValue().equals(childData.toString())) {
                                childData = enumValue.getName();
                                break;
                            }
                        }
                        dataList.add(childData);
                    } else {
                        fieldList.add(childEle.getId());
                        dataList.add(childData);
                    }
                }
            }
        } catch (RuntimeException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            String errorMessage = "添加普通关联数据异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_DataConverter_IEntityDataToCommonData, errorMessage, e, ExceptionLevel.Error);
        }

    }

    private static void addUdtData(DxcCommonElement element, Object value, List<String> fieldList, List<Object> dataList, ExtractParam extractParam) {
        try {
            // A null UDT value adds null columns matching the UDT's structure.
            if (value == null) {
                addNullUdtData(element, fieldList, dataList, extractParam);
                return;
            }
            // UDT metadata is looked up once per UDT ID per ExtractParam: a miss fetches it with
            // UdtTypeUtils.getUdtMetadataByRTS and stores it. A null fetch result is stored as
            // well, so the next lookup misses again and fetches again.
            UnifiedDataTypeDef unifiedType = extractParam.getUnifiedDataTypeDefHelp().get(element.getUdtId());
            if (unifiedType == null) {
                unifiedType = UdtTypeUtils.getUdtMetadataByRTS(element.getUdtId());
                extractParam.getUnifiedDataTypeDefHelp().put(element.getUdtId(), unifiedType);
            }
            Class<?> valueObj = value.getClass();
            Method method;
            Object data;
            switch (element.getObjectType()) {
                case Enum:
                    // The UDT's code names the getter: a UDT with code "Status" is read with
                    // getStatus() on the value object.
                    method = valueObj.getMethod("get" + unifiedType.getCode());
                    data = method.invoke(value);
                    // As in the non-UDT path, an enum with no matching value writes the raw value.
                    fieldList.add(element.getId());
                    if (data != null) {
                        // The enum list is read without a null check here, so an Enum-typed UDT
                        // element is expected to carry its enum values whenever the read value is
                        // non-null.
                        for (DxcEnumValue enumValue : element.getContainEnumValues()) {
                            if (enumValue.getValue().equals(data.toString())) {
                                data = enumValue.getName();
                                break;
                            }
                        }
                    }
                    dataList.add(data);
                    break;
                case Association:
                    // Associations are read in two hops with the same getter name: value.getX()
                    // gives the association object, and getX() on that object gives the ID written
                    // under the element's ID. A null association object falls back to null
                    // columns.
                    Method assMethod = valueObj.getMethod("get" + unifiedType.getCode());
                    Object assValue = assMethod.invoke(value);
                    if (assValue == null) {
                        addNullUdtData(element, fieldList, dataList, extractParam);
                        break;
                    }
                    Class<?> assObj = assValue.getClass();
                    Method idMethod = assObj.getMethod("get" + unifiedType.getCode());
                    Object idValue = idMethod.invoke(assValue);
                    fieldList.add(element.getId());
                    dataList.add(idValue);
                    // 带权UDT处理
                    if (element.getUdtElements() != null && element.getUdtElements().size() > 0) {
                        for (DxcCommonElement childEle : element.getUdtElements()) {
                            // Child properties of the association are found by label ID with the
                            // prefix up to the first underscore removed, e.g. "Customer_Name"
                            // calls getName().
                            String propName = getPropName(childEle.getLabelId());
                            Method propMethod = assObj.getMethod("get" + propName);
                            Object propValue = propMethod.invoke(assValue);
                            if (childEle.isUdt()) {
                                addUdtData(childEle, propValue, fieldList, dataList, extractParam);
                            } else {
                                addNotUdtData(childEle, propValue, fieldList, dataList, extractParam);
                            }
                        }
                    }
                    break;
                default:
                    // Other UDT kinds with child elements expand into one column group per child,
                    // each read by its label ID; without children the single getter named by the
                    // UDT code supplies one column.
                    if (element.getUdtElements() != null && element.getUdtElements().size() > 0) {
                        for (DxcCommonElement childEle : element.getUdtElements()) {
                            method = valueObj.getMethod("get" + childEle.getLabelId());
                            data = method.invoke(value);
                            if (childEle.isUdt()) {
                                addUdtData(childEle, data, fieldList, dataList, extractParam);
                            } else {
                                addNotUdtData(childEle, data, fieldList, dataList,extractParam);
                            }
                        }
                    } else {
                        method = valueObj.getMethod("get" + unifiedType.getCode());
                        data = method.invoke(value);
                        fieldList.add(element.getId());
                        dataList.add(data);
                    }
            }
        } catch (RuntimeException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            String errorMessage = "添加UDT数据异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_DataConverter_IEntityDataToCommonData, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * Emits null columns following the same branch layout as addUdtData: one column for Enum, the
     * ID column plus the child elements for Association, and for other kinds either the child
     * elements or a single column.
     */
    private static void addNullUdtData(DxcCommonElement element, List<String> fieldList, List<Object> dataList, ExtractParam extractParam) {
        boolean hasChildren = element.getUdtElements() != null && element.getUdtElements().size() > 0;
        switch (element.getObjectType()) {
            // Enum returns at once, so an enum UDT's child elements never add columns here.
            case Enum:
                fieldList.add(element.getId());
                dataList.add(null);
                return;
            case Association:
                fieldList.add(element.getId());
                dataList.add(null);
                break;
            default:
                if (!hasChildren) {
                    fieldList.add(element.getId());
                    dataList.add(null);
                }
        }
        if (hasChildren) {
            for (DxcCommonElement childEle : element.getUdtElements()) {
                if (childEle.isUdt()) {
                    addUdtData(childEle, null, fieldList, dataList, extractParam);
                } else {
                    addNotUdtData(childEle, null, fieldList, dataList, extractParam);
                }
            }
        }
    }

    private static String getPropName(String code) {
        // Only the first underscore matters: "A_B_C" gives "B_C", and a code without one is
        // returned unchanged.
        int index = code.indexOf('_');
        if (index == -1) {
            return code;
        }
        return code.substring(index + 1);
    }

    /**
     * Depth-first walk of an entity's child collections. An entity is collected only when its
     * collection key equals a model object code, but recursion continues through unmatched
     * collections, so deeper matched nodes are still found.
     */
    private static void addChildrenDatas(IEntityData sourceData, Map<String, List<IEntityData>> allObjDatas) {
        Map<String, IEntityDataCollection> childDatas = sourceData.getChilds();
        if (childDatas == null) {
            return;
        }
        for (Map.Entry<String, IEntityDataCollection> entry : childDatas.entrySet()) {
            // 只收集模型中包含的节点数据，但仍继续向下遍历
            for (IEntityData data : entry.getValue()) {
                if (allObjDatas.keySet().contains(entry.getKey())){
                    allObjDatas.get(entry.getKey()).add(data);
                }
                addChildrenDatas(data, allObjDatas);
            }


        }
    }

    /**
     * Pre-order registration of an empty list per object code; a code repeated in the model tree
     * is left with the list from its last visit.
     */
    private static void getAllObjData(Map<String, List<IEntityData>> allObjDatas, DxcCommonObject commonObject) {
        allObjDatas.put(commonObject.getCode(), new ArrayList<>());
        if (commonObject.getChildrenDeo() != null && commonObject.getChildrenDeo().size() > 0) {
            for (DxcCommonObject childObj : commonObject.getChildrenDeo()) {
                getAllObjData(allObjDatas, childObj);
            }
        }
    }

}
