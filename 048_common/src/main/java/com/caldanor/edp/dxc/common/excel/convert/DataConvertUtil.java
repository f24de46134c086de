/*
 * Rebuilds tabular row data into entity-shaped values. productComplexData walks every row, finds
 * each top-level element's column with StoreInfoUtil.getFieldIndex, and has a ConstructStrategy
 * chosen per element build the value, moving the ID column to slot 0. The other public methods
 * handle associations and enums: getEnumObj resolves an enum entry, which is then turned into a
 * runtime enum by calling forValue reflectively on an enum object read from entity or UDT data.
 * Most methods catch failures, log them and rethrow them wrapped in DipCommonException.
 */
package com.caldanor.edp.dxc.common.excel.convert;

import com.caldanor.edp.cef.api.manager.ICefDataTypeManager;
import com.caldanor.edp.cef.entity.changeset.ValueObjModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.das.commonmodel.entity.GspCommonModel;
import com.caldanor.edp.dxc.common.domain.ExtractionParams;
import com.caldanor.edp.dxc.common.excel.convert.strategy.ConstructCondition;
import com.caldanor.edp.dxc.common.excel.convert.strategy.ConstructStrategy;
import com.caldanor.edp.dxc.common.excel.convert.strategy.ConstructStrategyFactory;
import com.caldanor.edp.dxc.common.excel.utils.SheetPageUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.data.CommonDataHeader;
import com.caldanor.edp.dxc.entity.data.CommonDataRow;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.DxcEnumValue;
import com.caldanor.edp.dxc.entity.model.ElementObjectType;
import com.caldanor.edp.udt.designtime.api.entity.UnifiedDataTypeDef;

import dxc.utils.common.util.ReflectHelper;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.List;

import static com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil.Import_Excel_ConstructComplexData_Error;
import static com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil.Import_Excel_OrganizeUdtData_Error;

public class DataConvertUtil {

    /**
     * Returns a new DxcCommonData with the same object and parent ids, holding one value per
     * top-level element in element order, except that the element coded ID (any case) is swapped
     * into slot 0. Only DipCommonException is caught and rewrapped here; other runtime exceptions
     * pass through unchanged.
     */
    public static DxcCommonData productComplexData(DxcCommonData commonData, CommonServiceObject commonServiceObject, ExtractionParams extractionParams){
        DxcLogHelper.debug("执行关联或多值udt字段组织实体");
        try {
            CommonDataHeader dataHeader = commonData.getCommonDataHeader();
            List<CommonServiceElement> elementList = commonServiceObject.getCommonServiceElements();
            DxcCommonData resultCommonData = new DxcCommonData(commonServiceObject);
            resultCommonData.setObjectId(commonData.getObjectId());
            resultCommonData.setParentObjId(commonData.getParentObjId());
            CommonDataHeader resultDataHeader = new CommonDataHeader(commonServiceObject);
            resultDataHeader.setTableName(dataHeader.getTableName());
            // Shared by all rows and rewritten the same way by each, since field lookups depend
            // only on the header and element, never on row data; a column missing from the header
            // leaves its name null.
            String[] fields = new String[elementList.size()];
            List<CommonDataRow> resultDataSet = new ArrayList<>();
            // Entries with a parent element id are skipped in the loop, so j counts only top-level
            // elements.
            List<CommonServiceElement> allElements = SheetPageUtil.getAllColumns(elementList, false);
            List<CommonDataRow> dataSet = commonData.getDataSet();
            // 遍历行数据
            for (int i = 0; i < commonData.getDataSet().size(); i++) {
                CommonDataRow dataRow = dataSet.get(i);
                Object[] rowData = dataRow.getData();
                CommonDataRow resultDataRow = new CommonDataRow();
                Object[] resultData = new Object[elementList.size()];
                int j = 0;
                for (CommonServiceElement element : allElements) {
                    if(element.getParentElementId() != null && element.getParentElementId().length() > 0){
                        continue;
                    }
                    // 查找字段在头部中的索引
                    int fieldIndex = StoreInfoUtil.getFieldIndex(dataHeader, element, extractionParams);
                    // A missing column still uses up a slot, leaving null there, so later elements
                    // keep their positions.
                    if( fieldIndex == -1){
                        // 头部中是不包含此字段，就赋值 null值
                        j++;
                        continue;
                    }
                    ConstructCondition condition = ConstructCondition.builder().element(element).rowData(rowData)
                            .fieldIndex(fieldIndex).dataHeader(dataHeader).extractionParams(extractionParams).build();
                    // The strategy is picked from the element alone; the condition carries the row
                    // and column index the strategy needs.
                    ConstructStrategy constructStrategy = ConstructStrategyFactory.getInstance().getStrategy(element);
                    resultData[j] = constructStrategy.constructEntity(condition);
                    fields[j] = dataHeader.getFields()[fieldIndex];
                    // 记录父级ID字段索引
                    if("PARENTID".equals(element.getCode().toUpperCase())) {
                        resultCommonData.setParentIdDataIndex(j);
                    }
                    // ID字段放到第0个位置
                    if("ID".equals(element.getCode().toUpperCase()) && j != 0) {
                        changePosition(fields, resultData, j, resultCommonData);
                    }
                    j++;
                }
                // A mismatch means the filtered column list has a different number of top-level
                // elements than the element list, so the conversion fails instead of leaving slots
                // unfilled.
                if( j != fields.length ){
                    String errorMessage = "数据转换构建复杂数据实体异常";
                    DxcLogHelper.error(errorMessage);
                    throw new DipCommonException(Import_Excel_ConstructComplexData_Error, errorMessage, null, ExceptionLevel.Error);
                }
                resultDataRow.setData(resultData);
                resultDataSet.add( resultDataRow );
            }
            resultDataHeader.setFields( fields );
            resultCommonData.setCommonDataHeader( resultDataHeader );
            resultCommonData.setDataSet( resultDataSet );
            return resultCommonData;
        } catch (DipCommonException e) {
            String errorMessage = "将获取的数据组织为实体异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(Import_Excel_ConstructComplexData_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * 组织关联带出实体
     */
    public static void organizeAssEntity(Object assObj, CommonDataHeader dataHeader, Object[] datas, DxcCommonElement element, ExtractionParams extractionParams) {
        // Fills assObj in place. A null or empty cell changes nothing; otherwise the object's own
        // label property gets the cell text and each UDT child gets its converted value. The
        // referenced model's generated config id is looked up once and passed to every child for
        // enum resolution.
        try {
            // 字段英文id取数据
            int fieldIndex = StoreInfoUtil.getFieldIndex(dataHeader, element, extractionParams);
            Object data = datas[fieldIndex];
            if (data == null || data.toString().isEmpty()) {
                return;
            }
            String refModelId = element.getDxcAssociation().getRefModelId();
            GspCommonModel gspCommonModel = StoreInfoUtil.getRefCommonModel(extractionParams, refModelId);
            String configId = gspCommonModel.getGeneratedConfigID();
            // The setter name is "set" + labelId and takes the cell value as a String, e.g.
            // labelId Customer calls setCustomer("C001").
            ReflectHelper.invoke(assObj, "set" + element.getLabelId(), new Object[]{data.toString()});
            for (
                DxcCommonElement e : element.getUdtElements()) {
                Object childData = organizeAssEntityChild(e, dataHeader, datas, assObj, extractionParams, configId);
                // Each child value goes into a field named labelId + "fields", e.g. child Name is
                // stored in Namefields; a child missing from the header stores null.
                ReflectHelper.setFieldValue(assObj, e.getLabelId() + "fields", childData);
            }
            return;
        } catch (Exception e) {
            String errorMessage = String.format("数据转换组织关联实体异常");
            DxcLogHelper.error(errorMessage);
            throw new DipCommonException(Import_Excel_ConstructComplexData_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * 组织关联带出实体子字段
     */
    public static Object organizeAssEntityChild(DxcCommonElement e, CommonDataHeader dataHeader, Object[] datas, Object assObj,
                                                ExtractionParams extractionParams, String configId) {
        // Returns null when the child's column is absent; otherwise starts from the raw cell value
        // and converts it only for enums and plain single-value UDTs, so association children and
        // plain non-enum children come back as the raw cell value.
        Object childData = null;
        try {
            int fIndex = StoreInfoUtil.getFieldIndex(dataHeader, e, extractionParams);
            if (fIndex == -1) {
                return null;
            }
            childData = datas[fIndex];
            // UDT children need the UDT definition and its data-type manager: the enum branch
            // converts through getUdtEnumValue, the plain branch wraps the value in a new
            // data-type instance.
            if (e.isUdt()) {
                UnifiedDataTypeDef unifiedDataType = StoreInfoUtil.getUnifiedDataTypeDef(e, extractionParams);
                ICefDataTypeManager cefDataTypeManager = StoreInfoUtil.getICefDataTypeManager(e, extractionParams, unifiedDataType);
                if (e.isAssociation()) {
                    // 关联带出字段仍是关联的场景 本次不支持
                    DxcLogHelper.info("关联带出字段仍是关联的场景不支持");
                } else if (e.isEnum()) {
                    // 枚举
                    childData = getUdtEnumValue(e, childData, extractionParams, false);
                } else {
                    // 普通类型
                    childData = getSigUdtValue(childData, unifiedDataType.getCode(), cefDataTypeManager);
                }
            } else if (e.isAssociation()) {
                // 关联带出字段仍是关联的场景 本次不支持
                DxcLogHelper.info("关联带出字段仍是关联的场景不支持");
            } else if (e.isEnum()) {
                // 枚举值
                childData = getAssChildCommonEnumValue(e, childData, extractionParams, configId);
            }
            return childData;
        } catch (Exception ex) {
            String errorMessage = String.format("数据转换组织关联实体子字段异常");
            DxcLogHelper.error(errorMessage);
            throw new DipCommonException(Import_Excel_ConstructComplexData_Error, errorMessage, ex, ExceptionLevel.Error);
        }
    }

    /**
     * 获取单值udt类型数据
     */
    private static Object getSigUdtValue(Object childData, String code, ICefDataTypeManager cefDataTypeManager) throws DipCommonException {
        ICefData instance = null;
        try {
            instance = cefDataTypeManager.createDataType();
            instance.setValue(code, childData);
            return instance;
        } catch (Exception e) {
            String errorMessage = String.format("数据转换获取单值udt异常");
            DxcLogHelper.error(errorMessage);
            throw new DipCommonException(Import_Excel_ConstructComplexData_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * Swaps slot 0 with slot j in both field names and row values so the two arrays stay aligned;
     * a PARENTID recorded at slot 0 now lives at j, so its index follows it.
     */
    private static void changePosition(String[] fields, Object[] resultData, int j, DxcCommonData commonData) {
        String tempField = fields[0];
        fields[0] = fields[j];
        fields[j] = tempField;
        Object tempData = resultData[0];
        resultData[0] = resultData[j];
        resultData[j] = tempData;
        if( commonData.getParentIdDataIndex() == 0) {
            commonData.setParentIdDataIndex(j);
        }

    }

    /**
     * 获取关联带出子字段普通枚举值
     */
    public static Object getAssChildCommonEnumValue(DxcCommonElement element, Object data, ExtractionParams extractionParams, String configId) {
        // Resolves the enum for a non-UDT child of an association. Boolean-typed enum fields
        // return true only when the entry's value is TRUE in any case, else false. Other fields
        // load entity data for configId, read the property named by the label without its prefix,
        // and call its forValue with the string index or the integer index, as isStringEnumIndex
        // says.
        Object res = null;
        try {
            // 获取枚举对象
            DxcEnumValue enumValue = getEnumObj(data, element);
            if (enumValue == null) {
                return null;
            }
            // 处理布尔字段
            if (element.getObjectType() == ElementObjectType.Enum && element.getDataType() == DataType.Boolean) {
                if ("TRUE".equalsIgnoreCase(enumValue.getValue())) {
                    return true;
                }
                return false;
            }
            IEntityData entityData = StoreInfoUtil.getEntityDataByConfigId(extractionParams, configId);
            Object enumObj = ExtractUtil.reflexEntity(entityData, getPropName( element.getLabelId() ));
            // 根据数值转化枚举值
            if (enumValue.isStringEnumIndex()) {
                res = ReflectHelper.invoke(enumObj, "forValue", new Object[]{enumValue.getStringIndex()});
            } else {
                res = ReflectHelper.invoke(enumObj, "forValue", new Object[]{enumValue.getIndex()});
            }
            return res;

        } catch (Exception e) {
            String errorMessage = "数据抽取转换数据:获取关联带出子字段普通枚举值异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ConvertData_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    // 获取属性名
    private static  String getPropName(String code) {
        // Drops everything up to and including the first underscore: Order_Status gives Status,
        // a_b_c gives b_c, and a code without one is returned unchanged.
        int index = code.indexOf('_');
        if( index == -1 ) {
            return code;
        }
        return code.substring (index + 1);
    }

    /**
     * 获取udt枚举值
     */
    public static Object getUdtEnumValue(DxcCommonElement element, Object data, ExtractionParams extractionParams, boolean organizeChangeDetail) {
        // Converts data to the enum of an enum UDT. With organizeChangeDetail set, the result is
        // wrapped in a ValueObjModifyChangeDetail whose one property change is keyed by the UDT
        // code; otherwise the value itself is returned.
        ValueObjModifyChangeDetail changeDetail = new ValueObjModifyChangeDetail();
        try {
            // 将数据组织为udt枚举值
            UnifiedDataTypeDef unifiedDataType = StoreInfoUtil.getUnifiedDataTypeDef(element, extractionParams);
            ICefDataTypeManager cefDataTypeManager = StoreInfoUtil.getICefDataTypeManager(element, extractionParams, unifiedDataType);
            // 获取枚举对象
            DxcEnumValue enumValue = getEnumObj(data, element);
            if( enumValue == null ){
                if (organizeChangeDetail) {
                    changeDetail.getPropertyChanges().put(unifiedDataType.getCode(), null);
                    return changeDetail;
                } else {
                    return null;
                }
            }
            ICefData instance = cefDataTypeManager.createDataType();
            // 查找 枚举udt属性对象
            Object prop = ReflectHelper.invoke(instance, "get" + unifiedDataType.getCode(), new Object[]{});
            // The getter result is the receiver for forValue, so without it there is nothing to
            // convert through; the error thrown here is rewrapped by the catch below.
            if( prop == null ) {
                String errorMessage = String.format("没有找到属性{%s}", unifiedDataType.getCode());
                DxcLogHelper.error(errorMessage);
                throw new DipCommonException(Import_Excel_OrganizeUdtData_Error, errorMessage, null, ExceptionLevel.Error);
            }
            Object res;
            // 根据数值转化枚举值
            if (enumValue.isStringEnumIndex()) {
                res = ReflectHelper.invoke(prop, "forValue", new Object[]{enumValue.getStringIndex()});
            } else {
                res = ReflectHelper.invoke(prop, "forValue", new Object[]{enumValue.getIndex()});
            }
            // 组织单值udt枚举值，要将枚举udt转换为Object返回
            if( element.getParentElementId() != null && element.getParentElementId().length() > 0 ){
                ReflectHelper.invoke(instance, "set" +  instance.getPropertyNames().get(0), new Object[]{res});
                if (organizeChangeDetail) {
                    changeDetail.getPropertyChanges().put(unifiedDataType.getCode(), instance);
                    return changeDetail;
                }else {
                    return instance;
                }
            }
            if (organizeChangeDetail) {
                changeDetail.getPropertyChanges().put(unifiedDataType.getCode(), res);
                return changeDetail;
            } else {
                return res;
            }
        } catch (Exception e) {
            String errorMessage = "数据抽取转换数据:获取UDT枚举值异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ConvertData_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }

    /**
     * 获取枚举对象
     */
    public static DxcEnumValue getEnumObj(Object data, DxcCommonElement element) {
        // Picks one entry from the element's enum list. When ExtractUtil.needDefaultValue says so,
        // the default value is matched as an integer index, e.g. 2 selects the entry with index 2,
        // or, if it does not parse, against entry values and then names. A non-empty cell is
        // matched exactly, case-sensitively, against entry names via toString; an empty cell takes
        // the first entry flagged as default. No match throws, so the result is never null.
        List<DxcEnumValue> enumValueList = element.getContainEnumValues();
        DxcEnumValue enumValue;
        if( ExtractUtil.needDefaultValue(data, element) ){
            try {
                int defaultIndex = Integer.parseInt(element.getDefaultValue());
                enumValue = enumValueList.stream().filter(t -> t.getIndex() == defaultIndex).findFirst().orElse(null);
            } catch ( NumberFormatException e) {
                // 默认值可能是枚举值名称或描述
                enumValue = enumValueList.stream().filter(t -> t.getValue().equals( element.getDefaultValue() )).findFirst().orElse(null);
                if(enumValue == null) {
                    enumValue = enumValueList.stream().filter(t -> t.getName().equals( element.getDefaultValue() )).findFirst().orElse(null);
                }
            }
        } else if (data != null && !data.toString().isEmpty()) {
            enumValue = enumValueList.stream().filter(t -> t.getName().equals(data.toString())).findFirst().orElse(null);
        } else {
            enumValue = enumValueList.stream().filter(DxcEnumValue::isDefaultEnum).findFirst().orElse(null);
        }
        if( enumValue == null){
            String errorMessage = String.format("字段{%s}获取的枚举数据未包含在枚举列表中" , element.getCode());
            DxcLogHelper.error(errorMessage);
            throw new DipCommonException(Import_Excel_OrganizeUdtData_Error, errorMessage, null, ExceptionLevel.Error);
        }
        return enumValue;
    }

    /**
     * 获取多值udt内部枚举值对象值
     */
    public static Object getUdtCommonEnumValue(String parentLabel, DxcCommonElement element, Object data, ExtractionParams extractionParams) throws DipCommonException {
        // Same steps as getAssChildCommonEnumValue, but for an enum inside a multi-value UDT:
        // entity data is found by object id using the params' own config id, then the parentLabel
        // property is read from it and the element's label property from that, which is the
        // forValue receiver.
        Object res = null;
        try {
            // 获取枚举对象
            DxcEnumValue enumValue = getEnumObj(data, element);
            if (enumValue == null) {
                return null;
            }
            // 处理布尔字段
            if (element.getObjectType() == ElementObjectType.Enum && element.getDataType() == DataType.Boolean) {
                if ("TRUE".equalsIgnoreCase(enumValue.getValue())) {
                    return true;
                }
                return false;
            }
            IEntityData entityData = StoreInfoUtil.getEntityDataByObjId(extractionParams, extractionParams.getConfigId());
            Object multiUdtObj = ExtractUtil.reflexEntity(entityData, parentLabel);
            Object enumObj = ExtractUtil.reflexEntity(multiUdtObj, element.getLabelId());
            // 根据数值转化枚举值
            if (enumValue.isStringEnumIndex()) {
                res = ReflectHelper.invoke(enumObj, "forValue", new Object[]{enumValue.getStringIndex()});
            } else {
                res = ReflectHelper.invoke(enumObj, "forValue", new Object[]{enumValue.getIndex()});
            }
            return res;
        } catch (Exception e) {
            String errorMessage = "数据抽取转换数据:获取多值UDT内部普通枚举值异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Import_Excel_ConvertData_Error, errorMessage, e, ExceptionLevel.Error);
        }
    }
}
