/*
 * Turns a data import/export rule into an XmlExtractionRule and runs it through
 * XmlExtractExecutor. readData checks the rule, its models and its steps, and reports each missing
 * or wrong part as an error inside the returned CommonResult instead of throwing. It then copies
 * the XML step's before, custom and after components onto the executor, builds the extraction rule
 * from the first model, and calls getData. The conversion helpers walk the model's object tree and
 * element lists recursively, mapping each exchange object and element to its XML counterpart;
 * object conversion failures are thrown as DipCommonException.
 */
package com.caldanor.edp.dxc.xml.extraction;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.IEStepType;
import com.caldanor.edp.dataie.entity.commonstep.CommonStep;
import com.caldanor.edp.dataie.entity.model.DataExchangeElement;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.model.DataExchangeObject;
import com.caldanor.edp.dataie.entity.step.XmlInputStep;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.common.ModelConvertSerUtil;
import com.caldanor.edp.dxc.common.excel.utils.MetaDataUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.common.utils.ExceptionCodeDefineUtil;
import com.caldanor.edp.dxc.entity.ie.extraction.ExtractionContext;
import com.caldanor.edp.dxc.entity.ie.extraction.XmlExtractionRule;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import com.caldanor.edp.dxc.entity.model.ElementObjectType;
import com.caldanor.edp.dxc.spi.extraction.AbstractFileExtractionExecutor;
import com.caldanor.edp.dxc.xml.extraction.entity.XmlElement;
import com.caldanor.edp.dxc.xml.extraction.entity.XmlModel;
import com.caldanor.edp.dxc.xml.extraction.entity.XmlObject;

import io.iec.edp.caf.commons.exception.ExceptionLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Xml读取数据服务
 *
 */
public class XmlReadSrv implements IXmlReadSrv {
    /**
     * 读取数据
     *
     * @param rule         导入导出规则
     * @param relativePath 文件相对路径
     * @param configToRead 读取配置
     * @return 抽取结果
     */
    @Override
    public CommonResult readData(DataImportExportRule rule, String relativePath, Map<String, Object> configToRead) {
        // Each early return hands back this result holding one error entry; on the success path it
        // is replaced by the executor's result.
        CommonResult commonResult = new CommonResult();
        //判断导入导出规则
        if (rule == null) {
            commonResult.addException2ExceptionList("传入的表单导入导出规则为空", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_EntityEmpty);
            return commonResult;
        }

        if (rule.getModels() == null || rule.getModels().isEmpty()) {
            commonResult.addException2ExceptionList("Xml抽取，获取数据交换模型为空", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_ModelNull);
            return commonResult;
        }

        //数据获取上下文
        ExtractionContext extractionContext = new ExtractionContext();
        //存在数据库更新步骤，set false,不存在则set true
        CommonStep dbStep = rule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.DataBaseUpdate).findAny().orElse(null);
        // ImportForm is true only when the rule has no DataBaseUpdate step at all.
        if (dbStep == null) {
            extractionContext.setImportForm(true);
        } else {
            extractionContext.setImportForm(false);
        }

        //获取执行Xml数据导入的执行器
        AbstractFileExtractionExecutor stepExe = new XmlExtractExecutor();
        //查找Xml获取步骤
        CommonStep eStep = rule.getSteps().stream().filter(step -> step.getStepType() == IEStepType.FileExtract).findAny().orElse(null);
        // If more than one FileExtract step exists, findAny may return any one of them, and only
        // that step is used.
        if (eStep == null) {
            commonResult.addException2ExceptionList("Xml抽取数据，获取到的步骤实体为空", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_StepNull);
            return commonResult;
        }
        // A FileExtract step of another kind ends here.
        if (!(eStep instanceof XmlInputStep)) {
            commonResult.addException2ExceptionList("XmlExtract，从导入元数据获取到的步骤实体类型不正确", ExceptionLevel.Error, ExceptionCodeDefineUtil.Import_Excel_StepTypeError);
            return commonResult;
        }
        XmlInputStep xmlStep = (XmlInputStep) eStep;

        //设置自定义导入组件列表
        stepExe.setDoBefore(xmlStep.getDoBefore());
        // These are set on the same executor instance that performs the extraction, before its
        // getData call below.
        stepExe.setCustomExtract(xmlStep.getCustomComponents());
        stepExe.setDoAfter(xmlStep.getDoAfter());

        XmlExtractionRule extractionRule = getXmlExtractionRule(rule, xmlStep);
        //抽取数据
        commonResult = stepExe.getData(extractionRule, extractionContext, relativePath, null);
        return commonResult;
    }

    private XmlExtractionRule getXmlExtractionRule(DataImportExportRule rule, XmlInputStep xmlStep) throws DipCommonException {
        // Only the first model is converted; any further models in the list are ignored here.
        DataExchangeModel dem = rule.getModels().get(0);
        XmlExtractionRule xmlRule = new XmlExtractionRule();
        xmlRule.setCharacterSet(xmlStep.getCharacter());
        // If this rule reaches XmlExtractExecutor.execute, that method sets the file path again
        // and replaces this value.
        xmlRule.setFilePath(xmlStep.getDefaultPath());
        //模型转换
        XmlModel xmlModel = ConvertToXmlModel(dem);
        xmlRule.setCommonServiceModel(xmlModel);

        // The BE type comes from the source metadata id of that same first model.
        xmlRule.setBeType(MetaDataUtil.getBeTypeByMetadataId(dem.getSource().getSourceMetadataId()));

        return xmlRule;
    }

    /**
     * Copies the model's identity fields and converts its main object tree; a null main object
     * gives a model whose main object is null.
     */
    private XmlModel ConvertToXmlModel(DataExchangeModel dem) throws DipCommonException {
        XmlModel xmlModel = new XmlModel();

        xmlModel.setId(dem.getId());
        xmlModel.setCode(dem.getCode());
        xmlModel.setName(dem.getName());
        xmlModel.setMainObject(convertToXmlObject(dem.getMainObject()));

        return xmlModel;
    }

    private XmlObject convertToXmlObject(DataExchangeObject mainObject) throws DipCommonException {
        // Null input yields null, which lets the child loop below skip missing children.
        if (mainObject == null) {
            return null;
        }

        XmlObject xmlObject = new XmlObject();
        try {
            xmlObject.setId(mainObject.getID());
            xmlObject.setCode(mainObject.getCode());
            xmlObject.setName(mainObject.getName());
            xmlObject.setParentObjectId(mainObject.getParentObjectId());
            xmlObject.setRefObjectName(mainObject.getRefObjectName());
            xmlObject.setIdColumn(mainObject.getIdColumn());
            // NodeName takes the object's file object name, not its code.
            xmlObject.setNodeName(mainObject.getFileObjectName());
            //对象下元素转换
            xmlObject.setElements(convertToXmlElements(mainObject.getElements()));

            //子Deo获取
            if (mainObject.getChildrenDeo() != null && mainObject.getChildrenDeo().size() > 0) {
                List<DxcCommonObject> childObjects = new ArrayList<>();
                for (DataExchangeObject childDeo : mainObject.getChildrenDeo()) {
                    XmlObject childXmlObj = convertToXmlObject(childDeo);
                    if (childXmlObj != null) {
                        childObjects.add(childXmlObj);
                    }
                }
                xmlObject.setChildrenDeo(childObjects);
            }

            return xmlObject;
        } catch (Exception e) {
            String errorMessage = "数据转换异常-ExchangeObject转换为XmlObject异常";
            DxcLogHelper.error(errorMessage, e);
            throw new DipCommonException(ExceptionCodeDefineUtil.Common_DataConverter_ExchangeModel2ExcelCommonModel, errorMessage, e, ExceptionLevel.Error);
        }
    }

    private List<DxcCommonElement> convertToXmlElements(List<DataExchangeElement> elements) {
        // Null or empty input gives an empty list, not null; element order is preserved.
        List<DxcCommonElement> dxcElements = new ArrayList<>();
        if (elements != null && elements.size() > 0) {
            for (DataExchangeElement ele : elements) {

                XmlElement xmlElement = new XmlElement();
                xmlElement.setId(ele.getId());
                xmlElement.setCode(ele.getCode());
                xmlElement.setName(ele.getName());
                xmlElement.setLabelId(ele.getLabelId());
                // ColId is filled from the element id, the same value as Id.
                xmlElement.setColId(ele.getId());
                // The enum is mapped by ordinal: a value of 2 selects the third DataType constant.
                // The source numbering must therefore match DataType's declaration order, and a
                // value outside its range throws ArrayIndexOutOfBoundsException.
                xmlElement.setDataType(DataType.values()[ele.getMDataType().getValue()]);
                xmlElement.setIsKey(ele.isKey());
                xmlElement.setObjectId(ele.getBelongDeObjectId());
                xmlElement.setModelId(ele.getBelongDeModelId());
                xmlElement.setLength(ele.getLength());
                xmlElement.setPrecision(ele.getPrecision());
                xmlElement.setIsRequire(ele.isRequire());
                // Same ordinal mapping as above, here into ElementObjectType.
                xmlElement.setObjectType(ElementObjectType.values()[ele.getObjectType().getValue()]);
                xmlElement.setDefaultValue(ele.getDefaultValue());
                xmlElement.setDxcAssociation(ModelConvertSerUtil.convertAssociation(ele.getChildAssociations()));
                xmlElement.setContainEnumValues(ModelConvertSerUtil.convertEnumList(ele.getContainEnumValues()));
                xmlElement.setIsUdt(ele.isUdt());
                xmlElement.setUdtId(ele.getUdtId());
                xmlElement.setUdtName(ele.getUdtName());
                xmlElement.setUdtPkgName(ele.getUdtPkgName());
                // UDT sub-elements are converted recursively by this same method; a null list
                // gives an empty list.
                xmlElement.setUdtElements(convertToXmlElements(ele.getUdtElements()));
                xmlElement.setParentElementId(ele.getParentElementId());
                xmlElement.setIsAssociation(ele.isAssociation());
                xmlElement.setNodeName(ele.getFileElementName());

                dxcElements.add(xmlElement);
            }
        }

        return dxcElements;
    }

}
