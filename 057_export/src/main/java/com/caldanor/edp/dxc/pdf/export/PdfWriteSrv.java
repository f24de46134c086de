/*
 * Checks an export request, converts the first model of a DataImportExportRule into a PdfLoadRule,
 * and hands that rule to PdfLoadExecutor to write the file. The conversion is a recursive tree
 * copy. dxcPdfModel copies the model header and its main object. dxcPdfObject copies an object's
 * fields and elements, then recurses into child objects. convertElements recurses into each
 * element's UDT elements. Enum-typed fields are mapped by position, so the source enums and
 * DataType/ElementObjectType must list their constants in the same order. No state is kept between
 * calls.
 */
package com.caldanor.edp.dxc.pdf.export;

import com.caldanor.edp.dataie.entity.DataImportExportRule;
import com.caldanor.edp.dataie.entity.model.DataExchangeElement;
import com.caldanor.edp.dataie.entity.model.DataExchangeModel;
import com.caldanor.edp.dataie.entity.model.DataExchangeObject;
import com.caldanor.edp.dxc.common.domain.CommonResult;
import com.caldanor.edp.dxc.common.excel.common.ModelConvertSerUtil;
import com.caldanor.edp.dxc.common.exception.DipCommonException;
import com.caldanor.edp.dxc.common.logger.DxcLogHelper;
import com.caldanor.edp.dxc.entity.data.DxcCommonData;
import com.caldanor.edp.dxc.entity.model.DataType;
import com.caldanor.edp.dxc.entity.model.DxcCommonElement;
import com.caldanor.edp.dxc.entity.model.DxcCommonObject;
import com.caldanor.edp.dxc.entity.model.ElementObjectType;
import com.caldanor.edp.dxc.pdf.export.common.PdfLoadExceptionCodeHelper;
import com.caldanor.edp.dxc.pdf.export.rule.DxcPdfElement;
import com.caldanor.edp.dxc.pdf.export.rule.DxcPdfModel;
import com.caldanor.edp.dxc.pdf.export.rule.DxcPdfObject;
import com.caldanor.edp.dxc.pdf.export.rule.PdfLoadRule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * pdf导出入口
 */
public class PdfWriteSrv implements IPdfWriteSrv {


    /**
     * Checks run in a fixed order: rule, then data, then path, each with its own code (2201, 2200,
     * 2205). For example, a non-null rule with data whose getObjectId() is null fails with 2200
     * before the path is looked at. An empty relativePath fails the same way as a null one.
     * Exceptions from the executor pass through unchanged.
     */
    @Override
    public CommonResult writeData(DataImportExportRule rule, DxcCommonData data, String relativePath, Map<String, Object> params) {
        //校验规则为空
        if (rule == null) {
            throw new DipCommonException(PdfLoadExceptionCodeHelper.EXPORT_PDFLOAD_STEPNULL, new String[]{"规则为空"}, null);
        }
        //校验数据为空
        if (data == null || data.getCommonDataHeader() == null || data.getDataSet() == null || data.getObjectId() == null) {
            throw new DipCommonException(PdfLoadExceptionCodeHelper.EXPORT_PDF_LOAD_ENTITY_NULL, new String[]{"数据为空或者导出数据不合法"}, null);
        }
        //校验相对路径为空，上层传输导出路径
        if (relativePath == null || relativePath.isEmpty()) {
            throw new DipCommonException(PdfLoadExceptionCodeHelper.EXPORT_PDFLOAD_PATHNULL, new String[]{"数据为空"}, null);
        }
        DxcLogHelper.info("Pdf导出开始");
        PdfLoadExecutor executor = new PdfLoadExecutor();
        PdfLoadRule pdfRule = pdfLoadRule(rule);

        return executor.execute(pdfRule, data, relativePath, params);

    }

    /**
     * 封装pdf导出模型
     */
    private PdfLoadRule pdfLoadRule(DataImportExportRule rule) {
        PdfLoadRule pdfRule = new PdfLoadRule();
        // Only the first model is converted, and later models are ignored. An empty model list
        // makes get(0) throw IndexOutOfBoundsException, which is not wrapped in a
        // DipCommonException.
        DataExchangeModel dem = rule.getModels().get(0);
        DxcPdfModel model = dxcPdfModel(dem);
        pdfRule.setCommonServiceModel(model);
        return pdfRule;
    }


    /**
     * pdf导出模型转化
     */
    private DxcPdfModel dxcPdfModel(DataExchangeModel dem) {
        // Only id, code, name and the main object are carried over into the PDF model.
        DxcPdfModel model = new DxcPdfModel();
        model.setId(dem.getId());
        model.setCode(dem.getCode());
        model.setName(dem.getName());
        DxcPdfObject obj = dxcPdfObject(dem.getMainObject());
        //主对象
        model.setMainObject(obj);
        return model;
    }

    /**
     * pdf对象转化
     */
    private DxcPdfObject dxcPdfObject(DataExchangeObject deo) {
        // Builds a new DxcPdfObject on every call, including recursive calls for child objects.
        // The source's repeat bases are converted through ModelConvertSerUtil.
        DxcPdfObject obj = new DxcPdfObject();
        obj.setId(deo.getID());
        obj.setCode(deo.getCode());
        obj.setName(deo.getName());
        obj.setIdColumn(deo.getIdColumn());
        obj.setParentObjectId(deo.getParentObjectId());
        obj.setRefObjectName(deo.getRefObjectName());
        obj.setRepeatBases(ModelConvertSerUtil.convertRepeatBases(deo.getRepeatBases()));

        //元素模型
        List<DxcCommonElement> elements = new ArrayList<DxcCommonElement>();
        // Elements are copied in source order. The for-each requires getElements() to be non-null,
        // unlike convertElements, which tolerates null.
        for (DataExchangeElement dee : deo.getElements()) {
            // colId is filled with the element id. The type fields use the source value as an
            // array index: a getMDataType().getValue() of 3 selects DataType.values()[3], the
            // fourth constant. A value outside the array throws ArrayIndexOutOfBoundsException.
            // UDT sub-elements go through convertElements, so nested UDTs are flattened into
            // nested lists at any depth.
            DxcPdfElement element = new DxcPdfElement();
            //元素id
            element.setId(dee.getId());
            //元素编号
            element.setCode(dee.getCode());
            //元素名称
            element.setName(dee.getName());
            //本地化id
            element.setLabelId(dee.getLabelId());
            //文件元素名称
            element.setFileElementName(dee.getFileElementName());
            //列id
            element.setColId(dee.getId());
            //导出模型中元素数据类型转化平台元素数据类型
            element.setDataType(DataType.values()[dee.getMDataType().getValue()]);
            //是否为主键
            element.setIsKey(dee.isKey());
            //元素所属对象
            element.setObjectId(dee.getBelongDeObjectId());
            //元素所属模型
            element.setModelId(dee.getBelongDeModelId());
            //元素长度
            element.setLength(dee.getLength());
            //精度
            element.setPrecision(dee.getPrecision());
            //是否必填
            element.setIsRequire(dee.isRequire());
            //对象类型
            element.setObjectType(ElementObjectType.values()[dee.getObjectType().getValue()]);
            //默认值
            element.setDefaultValue(dee.getDefaultValue());
            //子级关联
            element.setDxcAssociation(ModelConvertSerUtil.convertAssociation(dee.getChildAssociations()));
            //枚举值
            element.setContainEnumValues(ModelConvertSerUtil.convertEnumList(dee.getContainEnumValues()));
            //是否是udt元素
            element.setIsUdt(dee.isUdt());
            //udtId
            element.setUdtId(dee.getUdtId());
            //udt名称
            element.setUdtName(dee.getUdtName());
            //udt包名
            element.setUdtPkgName(dee.getUdtPkgName());
            //udt下元素
            element.setUdtElements(convertElements(dee.getUdtElements()));
            //父级元素id
            element.setParentElementId(dee.getParentElementId());
            //是否是关联
            element.setIsAssociation(dee.isAssociation());
            //文件元素名称
            element.setFileElementName(dee.getFileElementName());
            elements.add(element);
        }

        // The list is typed as DxcCommonElement, so the PDF elements are stored through the common
        // element type.
        obj.setElements(elements);

        // 设置子对象
        if (deo.getChildrenDeo() != null && deo.getChildrenDeo().size() > 0) {
            // Children are set only when the source has at least one. For null or empty children,
            // setChildrenDeo is never called, and the object keeps DxcPdfObject's own default.
            List<DxcCommonObject> childObjectList = new ArrayList<>();
            for (DataExchangeObject childExObj : deo.getChildrenDeo()) {
                // Each child is converted by the same method, so recursion depth equals the depth
                // of the object tree.
                DxcPdfObject chiObj = dxcPdfObject(childExObj);
                if (chiObj != null)
                    childObjectList.add(chiObj);
            }
            obj.setChildrenDeo(childObjectList);
        }

        // The returned object owns newly built element and child lists, but scalar values are the
        // source's references.
        return obj;
    }

    /**
     * 递归地把udt元素加进去
     */
    private static List<DxcCommonElement> convertElements(List<DataExchangeElement> elements) {
        //元素模型
        List<DxcCommonElement> dxcCommonElements = new ArrayList<DxcCommonElement>();
        // A null or empty input yields an empty list, never null. Every converted element
        // therefore gets a non-null UDT list, and this is where the recursion stops.
        if (elements != null && elements.size() > 0) {
            for (DataExchangeElement e : elements) {
                // This copies the same fields as dxcPdfObject's element loop, except that
                // fileElementName is set once, at the end. It is static because it uses no
                // instance state.
                DxcPdfElement pdfElement = new DxcPdfElement();
                //元素id
                pdfElement.setId(e.getId());
                //元素编号
                pdfElement.setCode(e.getCode());
                //元素名称
                pdfElement.setName(e.getName());
                //本地化id
                pdfElement.setLabelId(e.getLabelId());
                //列id
                pdfElement.setColId(e.getId());
                //导出模型中元素数据类型转化平台元素数据类型
                pdfElement.setDataType(DataType.values()[e.getMDataType().getValue()]);
                //是否为主键
                pdfElement.setIsKey(e.isKey());
                //元素所属对象
                pdfElement.setObjectId(e.getBelongDeObjectId());
                //元素所属模型
                pdfElement.setModelId(e.getBelongDeModelId());
                //元素长度
                pdfElement.setLength(e.getLength());
                //精度
                pdfElement.setPrecision(e.getPrecision());
                //是否必填
                pdfElement.setIsRequire(e.isRequire());
                //对象类型
                pdfElement.setObjectType(ElementObjectType.values()[e.getObjectType().getValue()]);
                //默认值
                pdfElement.setDefaultValue(e.getDefaultValue());
                //子级关联
                pdfElement.setDxcAssociation(ModelConvertSerUtil.convertAssociation(e.getChildAssociations()));
                //枚举值
                pdfElement.setContainEnumValues(ModelConvertSerUtil.convertEnumList(e.getContainEnumValues()));
                //是否是udt元素
                pdfElement.setIsUdt(e.isUdt());
                //udtId
                pdfElement.setUdtId(e.getUdtId());
                //udt名称
                pdfElement.setUdtName(e.getUdtName());
                //udt包名
                pdfElement.setUdtPkgName(e.getUdtPkgName());
                //udt下元素
                pdfElement.setUdtElements(convertElements(e.getUdtElements()));
                //父级元素id
                pdfElement.setParentElementId(e.getParentElementId());
                //是否是关联
                pdfElement.setIsAssociation(e.isAssociation());
                //文件元素名称
                pdfElement.setFileElementName(e.getFileElementName());
                dxcCommonElements.add(pdfElement);
            }
        }
        // The returned list keeps the input order.
        return dxcCommonElements;
    }
}
