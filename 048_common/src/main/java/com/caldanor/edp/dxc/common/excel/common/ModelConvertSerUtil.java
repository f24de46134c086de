/*
 * Converts a data-exchange model tree into the common service model used by the Excel layer,
 * copying field by field into newly built objects. exchangeModel2DxcCommonModel validates the
 * model and copies its header and source. It then hands the main object to
 * exchangeObject2ExcelCommonObject, which recurses through child objects and calls convertElements
 * for each object's columns. convertElements and convertUdtElements call each other to descend
 * through UDT sub-columns, while small list converters map enums, associations, help filters,
 * cascade help, language info and repeat bases. The top-level call records its outcome in the
 * thread-local validateResult, so a caller must read it on the same thread after the call to see
 * that call's result.
 */
package com.caldanor.edp.dxc.common.excel.common;

import com.caldanor.edp.dataie.entity.common.CascadeHelpInfo;
import com.caldanor.edp.dataie.entity.common.DipAssociation;
import com.caldanor.edp.dataie.entity.common.DipEnumValue;
import com.caldanor.edp.dataie.entity.common.HelpFilterCondition;
import com.caldanor.edp.dataie.entity.common.LanguageInfo;
import com.caldanor.edp.dataie.entity.common.RefElement;
import com.caldanor.edp.dataie.entity.model.DataExchangeElement;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.model.DataExchangeObject;
import com.caldanor.edp.dataie.entity.model.RepeatBasis;
import com.caldanor.edp.dxc.common.domain.ValidateResult;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.common.DxcCascadeHelpInfo;
import com.caldanor.edp.dxc.entity.ie.common.DxcLanguageInfo;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceElement;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceModel;
import com.caldanor.edp.dxc.entity.ie.domain.CommonServiceObject;
import com.caldanor.edp.dxc.entity.ie.domain.DemSource;
import com.caldanor.edp.dxc.entity.model.AssociationElement;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcAssociation;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import com.caldanor.edp.dxc.entity.model.DxcEnumValue;
import com.caldanor.edp.dxc.entity.model.ElementObjectType;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Static converter from the data-exchange model to the common service model. validateResult holds
 * one result per thread.
 */
public class ModelConvertSerUtil {
    /**
     * 校验结果
     */
    public static final ThreadLocal<ValidateResult> validateResult = ThreadLocal.withInitial(ValidateResult::new);

    /**
     * 方法描述：exchangeModel转DXCCommonModel
     * @param model
     * @return
     */
    public static CommonServiceModel exchangeModel2DxcCommonModel(DataExchangeModel model) throws DipCommonException {
        // Three outcomes are possible. A null model, a missing main object or a main object
        // without columns each record a failure and return null without throwing. Any exception
        // while copying is logged and rethrown as DipCommonException. Only a complete copy reaches
        // the success record at the end.
        String errorMessage = "";
        CommonServiceModel commonServiceModel = new CommonServiceModel();
        try {
            if (model == null) {
                errorMessage = "传入的DataExchangeModel为空";
                DxcLogHelper.error(errorMessage);
                // Only the null-model failure carries a specific exception code; the two checks
                // below pass an empty code.
                validateResult.get().createResult(false, errorMessage, ExceptionLevel.Error, ExceptionCodeDefineUtil.Common_ModelNull);
                return null;
            }

            if (model.getMainObject() == null) {
                errorMessage = "传入的DataExchangeModel的主对象为空";
                DxcLogHelper.error(errorMessage);
                validateResult.get().createResult(false, errorMessage, ExceptionLevel.Error, "");
                return null;
            }
            // exchangeObject2ExcelCommonObject has the same guard, but there an empty object
            // silently becomes null; checking here reports the case through validateResult
            // instead.
            if (model.getMainObject().getElements() == null || model.getMainObject().getElements().isEmpty()) {
                errorMessage = "数据模型中主对象不存在任何列";
                DxcLogHelper.error(errorMessage);
                validateResult.get().createResult(false, errorMessage, ExceptionLevel.Error, "");
                return null;
            }

            // convertDemSource reads the source without a null check, so a model without a source
            // raises a NullPointerException, which the catch below turns into DipCommonException.
            commonServiceModel.setSource(convertDemSource(model.getSource()));
            commonServiceModel.setId(model.getId());
            commonServiceModel.setCode(model.getCode());
            commonServiceModel.setName(model.getName());
            // This conversion recurses through every child object; a failure anywhere in the tree
            // arrives here as a DipCommonException and is wrapped once more with the model-level
            // code.
            commonServiceModel.setMainObject(exchangeObject2ExcelCommonObject(model.getMainObject()));
        } catch (Exception e) {
            errorMessage = "数据转换异常-ExchangeModel转换为ExcelCommonModel异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_DataConverter_ExchangeModel2ExcelCommonModel, errorMessage, e, ExceptionLevel.Error);
        }

        // Success is written to this thread's validateResult, so it reflects only the thread's most
        // recent call.
        validateResult.get().createResult(true);
        return commonServiceModel;
    }

    /**
     * Only the config id and source type are carried into the common-model DemSource.
     */
    private static DemSource convertDemSource(com.caldanor.edp.dataie.entity.model.DemSource source) {
        DemSource demSource = new DemSource();
        demSource.setConfigId(source.getConfigId());
        demSource.setSourceType(source.getSourceType());
        return demSource;
    }

    /**
     * Depth-first search over columns and their UDT sub-columns that returns true at the first
     * write-protected one; a null list at any level counts as none. Example: an unprotected main
     * column whose UDT sub-column is protected returns true through the recursive call.
     */
    private static boolean hasWriteProtectElement(List<DataExchangeElement> elements) {
        if (elements == null) {
            return false;
        }
        for (DataExchangeElement ele : elements) {
            if (ele.isWriteProtect() || hasWriteProtectElement(ele.getUdtElements())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 方法描述：exchangeObject转ExcelCommonObject
     * @param mainObject
     * @return
     */
    private static CommonServiceObject exchangeObject2ExcelCommonObject(DataExchangeObject mainObject) throws DipCommonException {
        // An object with no columns converts to null. For a child object the loop below then drops
        // it, so that child and its whole subtree are left out of the result.
        if (mainObject == null || mainObject.getElements() == null || mainObject.getElements().isEmpty()) {
            return null;
        }

        CommonServiceObject commonServiceObject = new CommonServiceObject();
        String errorMessage;
        try {
            commonServiceObject.setId(mainObject.getID());
            commonServiceObject.setCode(mainObject.getCode());
            commonServiceObject.setName(mainObject.getName());
            commonServiceObject.setParentObjectId(mainObject.getParentObjectId());
            commonServiceObject.setRefObjectName(mainObject.getRefObjectName());
            commonServiceObject.setIdColumn(mainObject.getIdColumn());
            commonServiceObject.setFileObjectName(mainObject.getFileObjectName());
            // convertRepeatBases returns a list in every case, empty when the source has no repeat
            // bases.
            commonServiceObject.setRepeatBases(convertRepeatBases(mainObject.getRepeatBases()));
            commonServiceObject.setEnableFilter(mainObject.isEnableFilter());
            // Columns are converted before the check below, which reads this object's own columns,
            // including UDT sub-columns, for a write-protect flag.
            commonServiceObject.setElements(convertElements(mainObject.getElements(), commonServiceObject));
            // The flag is read from the source elements only after convertElements has run,
            // because convertElements can switch on write-protect for an association's display
            // sub-column; checking earlier would miss an object whose only protected column is
            // such a sub-column.
            if (hasWriteProtectElement(mainObject.getElements())){
                commonServiceObject.setNeedWriteProtect(true);
            }

            // setChildrenDeo is called only when the source has children. Children whose
            // conversion returns null are skipped, so the list can still end up empty.
            if (mainObject.getChildrenDeo() != null && mainObject.getChildrenDeo().size() > 0) {
                List<DxcCommonObject> childObjectList = new ArrayList<>();
                for (DataExchangeObject childExObj : mainObject.getChildrenDeo()) {
                    CommonServiceObject childExcelObj = exchangeObject2ExcelCommonObject(childExObj);
                    if (childExcelObj != null){
                        childObjectList.add(childExcelObj);
                    }

                }
                commonServiceObject.setChildrenDeo(childObjectList);
            }
        } catch (Exception e) {
            // Each child is converted inside this try, so a child's DipCommonException is caught
            // here and wrapped again, once per nesting level.
            errorMessage = "数据转换异常-ExchangeObject转换为ExcelCommonObject异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_DataConverter_ExchangeObject2ExcelCommonObject,
                    errorMessage, e, ExceptionLevel.Error);
        }
        return commonServiceObject;
    }

    /**
     * 方法描述：转换列信息
     * @param elements
     * @param commonServiceObject
     * @return
     */
    public static List<DxcCommonElement> convertElements(List<DataExchangeElement> elements, CommonServiceObject commonServiceObject) {
        // Returns a new list, empty for null or empty input, holding one CommonServiceElement per
        // source column in source order.
        List<DxcCommonElement> dxcCommonElements = new ArrayList<>();
        if (elements != null && elements.size() > 0) {
            for (DataExchangeElement e : elements) {
                CommonServiceElement commonServiceElement = new CommonServiceElement();
                commonServiceElement.setId(e.getId());
                commonServiceElement.setCode(e.getCode());
                commonServiceElement.setName(e.getName());
                commonServiceElement.setLabelId(e.getLabelId());
                // colId gets the same source id as id, so both fields hold the column id.
                commonServiceElement.setColId(e.getId());
                // The enum constant is chosen by position: getValue() indexes DataType.values(),
                // so a value of 2 selects the third declared constant. A value outside the range
                // throws ArrayIndexOutOfBoundsException, which exchangeObject2ExcelCommonObject
                // turns into DipCommonException.
                commonServiceElement.setDataType(DataType.values()[e.getMDataType().getValue()]);
                commonServiceElement.setIsKey(e.isKey());
                commonServiceElement.setObjectId(e.getBelongDeObjectId());
                commonServiceElement.setModelId(e.getBelongDeModelId());
                commonServiceElement.setLength(e.getLength());
                commonServiceElement.setPrecision(e.getPrecision());
                commonServiceElement.setIsRequire(e.isRequire());
                commonServiceElement.setHide(e.isHide());
                // Same positional mapping as the data type, here into ElementObjectType.values().
                commonServiceElement.setObjectType(ElementObjectType.values()[e.getObjectType().getValue()]);
                commonServiceElement.setDefaultValue(e.getDefaultValue());
                // Only the first child association is carried over; see convertAssociation.
                commonServiceElement.setDxcAssociation(convertAssociation(e.getChildAssociations()));
                commonServiceElement.setContainEnumValues(convertEnumList(e.getContainEnumValues()));
                commonServiceElement.setIsUdt(e.isUdt());
                commonServiceElement.setUdtId(e.getUdtId());
                commonServiceElement.setUdtName(e.getUdtName());
                commonServiceElement.setUdtPkgName(e.getUdtPkgName());
                commonServiceElement.setMultiLanguage(e.isMultiLanguage());
                commonServiceElement.setEnableI18nInput(e.isEnableI18nInput());
                commonServiceElement.setLanguageInfos(convertLanguageInfo(e.getLanguageInfos()));

                 // This applies to an associated column that has help enabled and write-protect
                 // on. The UDT sub-column whose id equals the help display id is marked
                 // write-protected on the source element itself, which changes the input model.
                 // The flag then flows into that sub-column's conversion below and into
                 // hasWriteProtectElement. When no sub-column matches, nothing changes.
                 if (e.isAssociation() && e.isEnableHelp() && e.isWriteProtect() ){
                     DataExchangeElement assDisplayEle = e.getUdtElements().stream().filter(
                             ele->ele.getId().equals(e.getAssHelpId())).findFirst().orElse(null);
                if (assDisplayEle != null){
                    //下拉助目显示字段需要开启写保护功能
                    assDisplayEle.setWriteProtect(true);
                }
            }

                // UDT sub-columns are converted recursively against the same owning object.
                commonServiceElement.setUdtElements(convertUdtElements(e.getUdtElements(),commonServiceObject));
                commonServiceElement.setParentElementId(e.getParentElementId());
                commonServiceElement.setIsAssociation(e.isAssociation());
                commonServiceElement.setFileElementName(e.getFileElementName());
                commonServiceElement.setEnableAssHelp(e.isEnableHelp());
                commonServiceElement.setAssDisplayFieldId(e.getAssHelpId());
                // Help filter conditions and cascade help infos each become fresh lists, which are
                // empty when the source has none.
                commonServiceElement.setHelpFilterConditions(convertHelpFilterConditions(e.getHelpFilterConditions()));
                commonServiceElement.setDxcCascadeHelpInfos(convertCascadeHelpInfos(e.getCascadeHelpInfos()));
                // In the recursive call for a display sub-column, this reads the flag its parent
                // set above, so that sub-column comes out protected.
                commonServiceElement.setProtect(e.isWriteProtect());

                // The sum flag is copied as is and marks the column as a sum column in the common
                // model.
                commonServiceElement.setSumCol(e.isSum());

                dxcCommonElements.add(commonServiceElement);
            }
        }
        return dxcCommonElements;
    }

    /**
     * 方法描述：多语信息转换
     * @param languageInfos
     * @return
     */
    private static List<DxcLanguageInfo> convertLanguageInfo(List<LanguageInfo> languageInfos) {
        // Copies id, code, name and field suffix for each language, keeping source order; null or
        // empty input yields an empty list.
        List<DxcLanguageInfo> languageInfoList = new ArrayList<>();
        if (languageInfos != null && languageInfos.size() > 0) {
            for (LanguageInfo langInfo : languageInfos) {
                DxcLanguageInfo dxcLanguageInfo = new DxcLanguageInfo();
                dxcLanguageInfo.setId(langInfo.getId());
                dxcLanguageInfo.setCode(langInfo.getCode());
                dxcLanguageInfo.setName(langInfo.getName());
                dxcLanguageInfo.setFieldSuffix(langInfo.getFieldSuffix());
                languageInfoList.add(dxcLanguageInfo);
            }
        }
        return languageInfoList;
    }

    /**
     * 方法描述：级联助目信息
     * @param assRelations
     * @return
     */
    private static List<DxcCascadeHelpInfo> convertCascadeHelpInfos(List<CascadeHelpInfo> assRelations) {
        // Each cascade entry keeps its preposition id, preposition association column id and
        // custom comparison; null or empty input yields an empty list.
        List<DxcCascadeHelpInfo> dxcAssRelations = new ArrayList<>();
        if (assRelations != null && assRelations.size() > 0) {
            for (CascadeHelpInfo assRelation : assRelations) {
                DxcCascadeHelpInfo dxcAssRelation = new DxcCascadeHelpInfo();
                dxcAssRelation.setPrepositionId(assRelation.getPrepositionId());
                dxcAssRelation.setPrepositionAssociationColumnId(assRelation.getPrepositionAssociationColumnId());
                dxcAssRelation.setCustomPreAssColumnComp(assRelation.getCustomPreAssColumnComp());
                dxcAssRelations.add(dxcAssRelation);
            }
        }
        return dxcAssRelations;
    }

    /**
     * Null or empty input returns a fresh empty list without calling convertElements. Otherwise
     * the two methods recurse into each other, so the call depth follows the UDT nesting depth.
     */
    public static List<DxcCommonElement> convertUdtElements(List<DataExchangeElement> udtElements, CommonServiceObject commonServiceObject) {
        List<DxcCommonElement> dxcCommonElements = new ArrayList<>();
        if (udtElements != null && udtElements.size() > 0) {
            dxcCommonElements = convertElements(udtElements, commonServiceObject);
        }
        return dxcCommonElements;
    }

    /**
     * 方法描述：转换服务助目过滤条件
     * @param helpFilterConditions
     * @return
     */
    public static List<com.caldanor.edp.dxc.entity.ie.common.HelpFilterCondition> convertHelpFilterConditions(List<HelpFilterCondition> helpFilterConditions) {
        // Each condition is copied field by field into the same-named type of the common-service
        // package, in source order, so bracket and relation sequences stay aligned.
        List<com.caldanor.edp.dxc.entity.ie.common.HelpFilterCondition> helpFilterConditionList = new ArrayList<>();
        if (helpFilterConditions != null && helpFilterConditions.size() > 0) {
            for (HelpFilterCondition hfc : helpFilterConditions) {
                com.caldanor.edp.dxc.entity.ie.common.HelpFilterCondition helpFilterCondition = new com.caldanor.edp.dxc.entity.ie.common.HelpFilterCondition();
                helpFilterCondition.setCompare(hfc.getCompare());
                helpFilterCondition.setFilterField(hfc.getFilterField());
                helpFilterCondition.setLbracket(hfc.getLbracket());
                helpFilterCondition.setRbracket(hfc.getRbracket());
                helpFilterCondition.setRelation(hfc.getRelation());
                helpFilterCondition.setValue(hfc.getValue());
                helpFilterConditionList.add(helpFilterCondition);
            }
        }
        return helpFilterConditionList;
    }

    /**
     * 方法描述：转换枚举
     * @param containEnumValues
     * @return
     */
    public static List<DxcEnumValue> convertEnumList(List<DipEnumValue> containEnumValues) {
        // Returns a new list with one DxcEnumValue per source value in source order; null or empty
        // input yields an empty list.
        List<DxcEnumValue> enumValueList = new ArrayList<>();
        if (containEnumValues != null && containEnumValues.size() > 0) {
            for (DipEnumValue enumValue : containEnumValues) {
                DxcEnumValue dxcEnumValue = new DxcEnumValue();
                dxcEnumValue.setValue(enumValue.getValue());
                dxcEnumValue.setName(enumValue.getName());
                dxcEnumValue.setIndex(enumValue.getIndex());
                dxcEnumValue.setDefaultEnum(enumValue.isDefaultEnum());
                dxcEnumValue.setI18nResourceInfoPrefix(enumValue.getI18nResourceInfoPrefix());
                dxcEnumValue.setStringIndex(enumValue.getStringIndex());
                // stringEnumIndex is derived, not copied: a string index of "A" gives true, while
                // null or a zero-length string gives false.
                if (enumValue.getStringIndex()!= null && enumValue.getStringIndex().length() > 0)
                    dxcEnumValue.setStringEnumIndex(true);
                else
                    dxcEnumValue.setStringEnumIndex(false);
                enumValueList.add(dxcEnumValue);
            }
        }
        return enumValueList;
    }

    /**
     * 方法描述：转换服务关联被参照
     * @param childAssociations
     * @return
     */
    public static DxcAssociation convertAssociation(List<DipAssociation> childAssociations) {
        // A DxcAssociation is returned even when there are no associations, with none of its
        // fields set here, so callers never receive null.
        DxcAssociation dxcAssociation = new DxcAssociation();
        if (childAssociations != null && childAssociations.size() > 0) {
            // Only the entry at index 0 is converted; any further associations in the list are not
            // read.
            DipAssociation dipAssociation = childAssociations.get(0);
            dxcAssociation.setRefModelId(dipAssociation.getRefModelId());
            dxcAssociation.setRefModelCode(dipAssociation.getRefModelCode());
            dxcAssociation.setRefModelName(dipAssociation.getRefModelName());
            dxcAssociation.setCustomAssociation(dipAssociation.isCustomAssociation());
            List<AssociationElement> refElements = new ArrayList<>();
            // refElementCollection is iterated directly, so it must be non-null whenever an
            // association is present.
            for (RefElement childAss : dipAssociation.getRefElementCollection()) {
                AssociationElement assElement = new AssociationElement();
                assElement.setId(childAss.getId());
                assElement.setCode(childAss.getCode());
                assElement.setLabelId(childAss.getLabelId());
                assElement.setName(childAss.getName());
                assElement.setRef(childAss.isRef());
                assElement.setUdt(childAss.isUdt());
                assElement.setUdtId(childAss.getUdtId());
                assElement.setUdtName(childAss.getUdtName());
                assElement.setUdtPkgName(childAss.getUdtPkgName());
                refElements.add(assElement);
            }
            dxcAssociation.setRefElements(refElements);
        }
        return dxcAssociation;
    }

    /**
     * 方法描述：转换重复数据判断依据
     * @param repeatBases
     * @return
     */
    public static List<com.caldanor.edp.dxc.entity.model.RepeatBasis> convertRepeatBases(List<RepeatBasis> repeatBases) {
        // Copies the order, name and element ids of each basis, keeping the list in source order;
        // null or empty input yields an empty list.
        List<com.caldanor.edp.dxc.entity.model.RepeatBasis> repeatBasisList = new ArrayList<com.caldanor.edp.dxc.entity.model.RepeatBasis>();
        if (repeatBases != null && repeatBases.size() > 0) {
            for (RepeatBasis rbs : repeatBases) {
                com.caldanor.edp.dxc.entity.model.RepeatBasis repeatBasis = new com.caldanor.edp.dxc.entity.model.RepeatBasis();
                repeatBasis.setOrder(rbs.getOrder());
                repeatBasis.setRepeatBasisName(rbs.getRepeatBasisName());
                repeatBasis.setElementIds(rbs.getElementIds());
                repeatBasisList.add(repeatBasis);
            }
        }
        return repeatBasisList;
    }
}
